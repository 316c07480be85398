/*
 * Turns the profile screen's State into the ViewModel that ProfileFragment renders, choosing a
 * different set of view data for each State.Status. The class is itself a function (State) ->
 * ViewModel, and invoke is its only entry point. Only the Success branch builds the full profile:
 * it calls buildUserInfo, createGiftsData and mapSimilarUsers and assembles the photo pager, which
 * may include gift items. The other branches work from state.initialData and show a placeholder
 * avatar with an error or progress view. The only shared state is the fragment, used to resolve
 * strings, so invoke must run while the fragment is attached to a context.
 */
package com.bratevan.net.presentation.main.profile

import android.view.View
import com.bratevan.net.features.main.profile.State
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile
import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import com.bratevan.net.presentation.main.common.UserCarouselView
import com.bratevan.net.presentation.main.common.delegationadapter.DisplayableItem
import com.bratevan.net.presentation.main.common.photopagerview.PhotoPagerDelegationAdapter
import com.bratevan.net.presentation.main.profile.views.ProfileGiftCarouselView
import com.bratevan.net.presentation.main.profile.views.PropertyChipItemView
import com.bratevan.net.presentation.main.profile.views.PropertySocialListView
import com.bratevan.net.presentation.main.profile.views.PropertyVotedPollsView
import com.bratevan.net.presentation.main.profile.views.pager.PhotoStubWithOverlayView
import com.bratevan.net.presentation.main.profile.views.pager.PhotoWithOverlayView
import com.bratevan.net.presentation.main.profile.views.pager.RandomGiftGivingView
import belrevia.core.profile.api.domain.models.SocialNetworks
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.advertising.impl.presentation.ProfileAdvertisingUIData
import belrevia.feature.like_or_not.impl.presentation.MatchLikesDialogUsersData
import il.co.dateland.R

/**
 * Implementing the function type lets callers write transformer(state); the instance holds nothing
 * but the fragment, so one instance can map any number of states.
 */
class ViewModelTransformer constructor(
    private val fragment: ProfileFragment
) : (State) -> ViewModel {

    /**
     * Returns an empty title when the name is empty or the age is zero or negative, without
     * touching the context; for example name "Anna" with age 0 gives "". Only a non-empty name
     * with a positive age is formatted through the join_string_integer_comma resource, which needs
     * the fragment attached.
     */
    private fun formatNameAndAge(name: String, age: Int): String {
        return if (name.isEmpty() || age <= 0) "" else fragment.requireContext().getString(
            R.string.join_string_integer_comma, name, age
        )
    }

    /**
     * Pairs the sign's title with its mipmap icon for each of the twelve listed subtypes; a null
     * sign or any other subtype yields null, which the caller stores as the zodiac icon of the
     * static fields.
     */
    private fun zodiacIconPair(zodiacSign: Profile.ZodiacSign?): Pair<String, Int>? {
        return when (zodiacSign) {
            is Profile.ZodiacSign.Aries -> zodiacSign.title to R.mipmap.aries
            is Profile.ZodiacSign.Taurus -> zodiacSign.title to R.mipmap.taurus
            is Profile.ZodiacSign.Gemini -> zodiacSign.title to R.mipmap.gemini
            is Profile.ZodiacSign.Cancer -> zodiacSign.title to R.mipmap.cancer
            is Profile.ZodiacSign.Leo -> zodiacSign.title to R.mipmap.leo
            is Profile.ZodiacSign.Virgo -> zodiacSign.title to R.mipmap.virgo
            is Profile.ZodiacSign.Libra -> zodiacSign.title to R.mipmap.libra
            is Profile.ZodiacSign.Scorpio -> zodiacSign.title to R.mipmap.scorpio
            is Profile.ZodiacSign.Sagittarius -> zodiacSign.title to R.mipmap.sagittarius
            is Profile.ZodiacSign.Capricorn -> zodiacSign.title to R.mipmap.capricorn
            is Profile.ZodiacSign.Aquarius -> zodiacSign.title to R.mipmap.aquarius
            is Profile.ZodiacSign.Pisces -> zodiacSign.title to R.mipmap.pisces
            else -> null
        }
    }

    /**
     * The gifts section is visible when gifts already exist or gift giving is available, while the
     * giving button depends on availability alone. Example: no gifts and no availability give
     * (false, false); one gift without availability gives a visible section with a hidden button.
     */
    private fun createGiftsData(
        profile: Profile,
        alreadyExistsGifts: List<Profile.GiftsData.Gift>
    ): ViewModel.UserInfo.GiftsData {
        val isGiftsEmpty = alreadyExistsGifts.isEmpty()
        val isGiftsVisible = !isGiftsEmpty || profile.giftsData.isGiftGivingAvailable
        val isGiftsGivingButtonVisible = profile.giftsData.isGiftGivingAvailable
        // Each gift becomes a carousel item in input order. isPublic is the inverse of
        // isAnonymous, a null sender photo becomes "", and isMale, isSupport and locationTitle are
        // fixed values because the gift model does not supply them.
        val gifts = alreadyExistsGifts.map {
            ProfileGiftCarouselView.Item(
                title = it.message, iconUrl = it.imageUrl, isPublic = !it.isAnonymous, name = it.senderName,
                isMale = false, isSupport = false, photoUrl = it.senderPhotoUrl.orEmpty(), locationTitle = ""
            )
        }
        return ViewModel.UserInfo.GiftsData(isGiftsVisible, isGiftsGivingButtonVisible, gifts)
    }

    /**
     * Called only from the Success branch, which guarantees a non-null profile. Gathers the header
     * flags, verification, about text, search criteria, seven property groups and polls into one
     * UserInfo.
     */
    private fun buildUserInfo(profile: Profile, pollsData: State.PollsData): ViewModel.UserInfo {
        val userId = profile.userId
        val favoriteButtonImg = if (profile.isInFavorites) {
            R.mipmap.ic_favorite_on
        } else {
            R.mipmap.ic_favorite_off
        }
        val likeButtonImg = if (profile.isLiked) R.mipmap.ic_like_on else R.mipmap.ic_like_off
        // The profile counts as online only when the status equals Online, but the status title is
        // passed through in every case, so an offline title can still be shown.
        val isOnlineStatus = profile.onlineStatus.status == Profile.OnlineStatus.Status.Online
        val onlineStatus = profile.onlineStatus.title
        val isMale = profile.gender == Gender.Male
        val isVerified = profile.verification.isVerified
        val isHighlighted = profile.isHighlighted
        val nearestCity = profile.location.nearestCity
        val zodiacIcon = zodiacIconPair(profile.zodiacSign)
        val locationTitle = profile.location.title
        // The isVerifiedByFavorite flag becomes the isVisible of the verification block below, the
        // same flag invoke uses for verificationWrap, so the two stay consistent.
        val isFavorite = profile.verification.isVerifiedByFavorite

        val isVerificationByEmail = profile.verification.isVerifiedByEmail
        val isVerificationByPhoto = profile.verification.isVerifiedByPhoto
        val isVerificationByPhone = profile.verification.isVerifiedByPhone
        val isVerificationBySocialNetworks = profile.verification.isVerifiedBySocialNetworks
        // The when is used as a value and has no else branch, so it must cover every
        // SocialNetworks value; adding a value there stops compilation until it is mapped here.
        // The list order is kept.
        val socialNetworks = profile.verification.socialNetworks.map { socialNetwork ->
            when (socialNetwork) {
                SocialNetworks.Facebook -> PropertySocialListView.SocialNetworks.Facebook
                SocialNetworks.Google -> PropertySocialListView.SocialNetworks.Google
                SocialNetworks.Instagram -> PropertySocialListView.SocialNetworks.Instagram
                SocialNetworks.Linkedin -> PropertySocialListView.SocialNetworks.Linkedin
                SocialNetworks.Livejournal -> PropertySocialListView.SocialNetworks.Livejournal
                SocialNetworks.Loginza -> PropertySocialListView.SocialNetworks.Loginza
                SocialNetworks.Mailru -> PropertySocialListView.SocialNetworks.Mailru
                SocialNetworks.Odnoklassniki -> PropertySocialListView.SocialNetworks.Odnoklassniki
                SocialNetworks.Twitter -> PropertySocialListView.SocialNetworks.Twitter
                SocialNetworks.Vkontakte -> PropertySocialListView.SocialNetworks.Vkontakte
                SocialNetworks.Yandex -> PropertySocialListView.SocialNetworks.Yandex
                SocialNetworks.Apple -> PropertySocialListView.SocialNetworks.Apple
                SocialNetworks.Tiktok -> PropertySocialListView.SocialNetworks.Tiktok
                SocialNetworks.Telegram -> PropertySocialListView.SocialNetworks.Telegram
            }
        }
        val profileVerificationData = ViewModel.UserInfo.ProfileVerificationData(
            isVisible = isFavorite,
            byPhoto = isVerificationByPhoto,
            byEmail = isVerificationByEmail,
            bySocialNetwork = isVerificationBySocialNetworks,
            byPhone = isVerificationByPhone,
            socialNetworkItems = socialNetworks
        )

        // An empty about text gives a hidden block and a null text rather than "", so the view can
        // tell missing text from blank text.
        val isAboutField = profile.about.isNotEmpty()
        val aboutText = if (profile.about.isNotEmpty()) {
            profile.about
        } else {
            null
        }
        val aboutMeData = ViewModel.UserInfo.AboutMeData(isAboutField, aboutText)

        // Visibility looks at the whole criteria list, while the rows are split by isChips.
        // Example: three criteria, two of them chips, give one text row and two chip rows, and the
        // section is visible even when every criterion is a chip.
        val isSearchCriteriaVisible = profile.searchCriteria.isNotEmpty()
        val searchCriteriaTextFields = profile.searchCriteria.filter { cs ->
            !cs.isChips
        }.map {
            // Text rows show the criterion name with the titles of its items, in their original
            // order.
            PropertyTextItemView.Data(
                it.name,
                it.items.map { item ->
                    item.title
                }
            )
        }
        val searchCriteriaChipFields = profile.searchCriteria.filter { cs ->
            cs.isChips
        }.map {
            // A chip is highlighted only when its item state is Matched. isFilterApplied drives
            // both the blur and the show button, so the two flags are always equal.
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val searchCriteriaData = ViewModel.UserInfo.SearchCriteriaData(
            isSearchCriteriaVisible,
            searchCriteriaTextFields,
            searchCriteriaChipFields
        )

        // The arguments are positional, and isMale, isVerified and isHighlighted are all Booleans,
        // so reordering them would still compile but would show the wrong flags.
        val staticFields = ViewModel.UserInfo.StaticFields(
            isMale,
            zodiacIcon,
            isVerified,
            profileVerificationData,
            isHighlighted,
            nearestCity,
            locationTitle,
            aboutMeData,
            searchCriteriaData
        )

        // The same pattern repeats for all seven groups: the group is visible when its list is
        // non-empty, and the id list and chip list are built from the same source list, so index i
        // in one matches index i in the other. For example ids [a, b] pair with two chip entries
        // in that order.
        val isHowToMeetVisible = profile.howToMeet.isNotEmpty()
        val howToMeetFields = profile.howToMeet.map { it.id }
        val howToMeetProperties = profile.howToMeet.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        // PropertiesData takes visibility, ids and chip data positionally, in that order.
        val howToMeetData = ViewModel.UserInfo.PropertiesData(
            isHowToMeetVisible, howToMeetFields, howToMeetProperties
        )

        // Characteristics use the same chip mapping; invoke ties their visibility to
        // personalDetailsWrap.
        val isCharacteristicsVisible = profile.characteristics.isNotEmpty()
        val characteristicsFields = profile.characteristics.map { it.id }
        val characteristicsProperties = profile.characteristics.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val characteristicsData = ViewModel.UserInfo.PropertiesData(
            isCharacteristicsVisible, characteristicsFields, characteristicsProperties
        )

        // Appearance and style feed appearanceWrap in invoke.
        val isAppearanceAndStyleVisible = profile.appearanceAndStyle.isNotEmpty()
        val appearanceAndStyleFields = profile.appearanceAndStyle.map { it.id }
        val appearanceAndStyleProperties = profile.appearanceAndStyle.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val appearanceAndStyleData = ViewModel.UserInfo.PropertiesData(
            isAppearanceAndStyleVisible, appearanceAndStyleFields, appearanceAndStyleProperties
        )

        // The lifeStyle group feeds countryAndReligionWrap in invoke.
        val isLifesStyleVisible = profile.lifeStyle.isNotEmpty()
        val lifeStyleFields = profile.lifeStyle.map { it.id }
        val lifeStyleProperties = profile.lifeStyle.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val lifeStyleData = ViewModel.UserInfo.PropertiesData(
            isLifesStyleVisible, lifeStyleFields, lifeStyleProperties
        )

        // The interests group feeds habitsWrap in invoke.
        val isInterestsVisible = profile.interests.isNotEmpty()
        val interestsFields = profile.interests.map { it.id }
        val interestsProperties = profile.interests.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val interestsData = ViewModel.UserInfo.PropertiesData(
            isInterestsVisible, interestsFields, interestsProperties
        )

        // The future group feeds characterAndHobbiesWrap in invoke.
        val isFutureVisible = profile.future.isNotEmpty()
        val futureFields = profile.future.map { it.id }
        val futureProperties = profile.future.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val futureData = ViewModel.UserInfo.PropertiesData(
            isFutureVisible, futureFields, futureProperties
        )

        // The lifeImportant group feeds additionallyWrap in invoke.
        val isLifeImportantVisible = profile.lifeImportant.isNotEmpty()
        val lifeImportantFields = profile.lifeImportant.map { it.id }
        val lifeImportantProperties = profile.lifeImportant.map {
            PropertyChipItemView.Data(
                title = it.name,
                items = it.items.map { item ->
                    PropertyChipItemView.Data.Item(
                        value = item.value,
                        iconUrl = null,
                        isHighlighted = item.state == Profile.Property.ItemState.Matched
                    )
                },
                isBlurred = it.isFilterApplied,
                isVisibleShowButton = it.isFilterApplied
            )
        }
        val lifeImportantData = ViewModel.UserInfo.PropertiesData(
            isLifeImportantVisible,
            lifeImportantFields,
            lifeImportantProperties
        )

        // The vote button shows only while the next portion is awaited, and the progress bar only
        // while loading. Any other status hides both, so at most one of them is visible at a time.
        val voteButtonVisible = when (pollsData.status) {
            State.PollsData.Status.WaitingNextPortion -> View.VISIBLE
            else -> View.GONE
        }
        val progressBarVisible = when (pollsData.status) {
            State.PollsData.Status.Loading -> View.VISIBLE
            else -> View.GONE
        }
        // Each voted poll keeps its question, answer and match flag, in the order of the state's
        // list.
        val votedPolls =
            pollsData.votedPolls.map { PropertyVotedPollsView.Item(it.questionTitle, it.answerTitle, it.isMatch) }
        val pollsFields = ViewModel.UserInfo.PollsData(
            voteButtonVisible,
            progressBarVisible,
            votedPolls
        )

        // The positional order here must match the UserInfo constructor. The seven property groups
        // in particular share one type, so swapping two of them would compile and show the
        // sections under the wrong headings.
        return ViewModel.UserInfo(
            userId,
            staticFields,
            favoriteButtonImg,
            likeButtonImg,
            isOnlineStatus,
            onlineStatus,
            howToMeetData,
            characteristicsData,
            appearanceAndStyleData,
            lifeStyleData,
            interestsData,
            futureData,
            lifeImportantData,
            pollsFields
        )
    }

    /**
     * A null input returns null rather than an empty list, so callers can tell an absent list from
     * an empty one. The lambda parameter reuses the name similarUsers for a single element.
     */
    private fun mapSimilarUsers(
        similarUsers: List<SimilarUser>?
    ): List<UserCarouselView.UserCarouselItemView.Data>? {
        return similarUsers?.map { similarUsers ->
            val userId = similarUsers.userId
            val name = similarUsers.name
            val age = similarUsers.age
            val thumbPhotoUrl = similarUsers.thumbPhotoUrl
            // Falls back to the single mainPhotoUrl when photoUrls is empty, so every card has at
            // least one photo; for example photoUrls [] gives [mainPhotoUrl]. The card's
            // mainPhotoUrl field is filled from thumbPhotoUrl instead.
            val photoUrls = ArrayList<String>().apply {
                if (similarUsers.photoUrls.isNotEmpty()) {
                    addAll(similarUsers.photoUrls)
                } else {
                    add(similarUsers.mainPhotoUrl)
                }
            }
            // numberOfPhotos is passed through as given, not derived from the list built above, so
            // the two can differ.
            val numberOfPhotos = similarUsers.numberOfPhotos
            val distanceTitle = similarUsers.distanceTitle
            val isUserOnline = similarUsers.isOnline
            val isVerifiedByUser = similarUsers.isVerified
            val isFavorite = similarUsers.isFavorite
            val isMale = similarUsers.gender == SimilarUser.Gender.Male
            UserCarouselView.UserCarouselItemView.Data(
                userId = userId,
                name = name,
                age = age,
                mainPhotoUrl = thumbPhotoUrl,
                photoUrls = photoUrls,
                numberOfPhotos = numberOfPhotos,
                distanceTitle = distanceTitle,
                isOnline = isUserOnline,
                isVerified = isVerifiedByUser,
                isFavorite = isFavorite,
                isMale = isMale
            )
        }
    }

    /**
     * Each status maps to its own ViewModel. Fields not passed by name take ViewModel's defaults,
     * so a branch hides anything it leaves out only as far as those defaults do.
     */
    override fun invoke(state: State): ViewModel = when (state.status) {
        // Loading has only initialData, so the title, the placeholder and at most one photo come
        // from it. The photo is added only when mainPhotoUrl is non-null, with the thumbnail as
        // its preview.
        State.Status.Loading -> {
            val mainState = ViewModel.State.Loading
            val name = formatNameAndAge(state.initialData.name, state.initialData.age)
            // Male gives the man placeholder, a null gender gives 0 (no resource), and any other
            // gender gives the woman placeholder; every non-Success branch repeats this rule.
            val avatar = when (state.initialData.gender) {
                is Gender.Male -> R.mipmap.ava_man_big
                null -> 0
                else -> R.mipmap.ava_woman_big
            }
            val pagerItems: ArrayList<DisplayableItem> = ArrayList()
            state.initialData.mainPhotoUrl?.let {
                val item = PhotoPagerDelegationAdapter.ItemData(state.initialData.thumbPhotoUrl, it)
                pagerItems.add(item)
            }
            val photoCarouselData = ViewModel.PhotoCarouselData(
                pagerItems, visibilityCounter = false
            )
            // While loading, both the placeholder avatar and the progress bar are shown.
            val visibilityData = ViewModel.VisibilityData(
                placeholderAvatarImage = View.VISIBLE,
                progressBar = View.VISIBLE
            )
            ViewModel(
                state = mainState,
                title = name,
                photoCarouselData = photoCarouselData,
                placeholderResourceId = avatar,
                visibilityData = visibilityData
            )
        }
        is State.Status.Success -> {
            // Success requires state.profile; every !! below throws a NullPointerException if the
            // status is Success while the profile is null.
            val mainState = ViewModel.State.Showing
            val name = formatNameAndAge(
                state.profile!!.name,
                state.profile!!.age
            )
            val isStars = state.profile!!.verification.isVerified
            // The profile gender has no null case here, so anything other than Male gets the woman
            // placeholder.
            val avatar = when (state.profile!!.gender) {
                Gender.Male -> R.mipmap.ava_man_big
                else -> R.mipmap.ava_woman_big
            }
            val pagerItems: MutableList<DisplayableItem> = mutableListOf()
            // Photos may be null, in which case the pager starts empty; otherwise each photo
            // becomes a preview/full-size pair in order.
            val photoItems = state.profile!!.photosData.photos?.map {
                PhotoPagerDelegationAdapter.ItemData(it.previewUrl, it.url)
            }
            photoItems?.let { pagerItems.addAll(it) }
            var blurredPhotoUrl: String?
            var isPhotoGivingItemVisible: Int

            // The gift items are added only when a random gift price exists and gift giving is
            // available. First comes an overlay copy of the first photo, or a stub when there are
            // no photos, then the gift item. Example: photos [p1, p2, p3] give [p1, p2, p3,
            // overlay(p1), gift], with p3's url blurred; no photos give [stub, gift] with no
            // blurred url.
            if (state.randomGiftPrice != null) {
                if (state.profile!!.giftsData.isGiftGivingAvailable) {
                    // This runs before anything is appended, so the last item is still a photo and
                    // the cast holds. Moved after the appends, it would reach the gift item and
                    // throw a ClassCastException.
                    blurredPhotoUrl = pagerItems.lastOrNull()?.let {
                        val imageItem = it as PhotoPagerDelegationAdapter.ItemData
                        imageItem.url
                    }

                    if (pagerItems.isNotEmpty()) {
                        pagerItems.firstOrNull()?.let {
                            val imageItem = it as PhotoPagerDelegationAdapter.ItemData
                            pagerItems.add(
                                PhotoWithOverlayView.ItemData(
                                    imageItem.previewUrl,
                                    imageItem.url
                                )
                            )
                        }
                    } else {
                        pagerItems.add(PhotoStubWithOverlayView.ItemData())
                    }

                    // The gift item always goes last, so its index is pagerItems.size - 1 after
                    // this add.
                    val giftItem =
                        RandomGiftGivingView.ItemData(
                            state.randomGiftPrice!!.id,
                            state.randomGiftPrice!!.icon
                        )
                    pagerItems.add(giftItem)
                    // The favorite and like buttons hide only while the current position lands on
                    // the gift item. In the five-item example, position 4 gives GONE and position
                    // 2 gives VISIBLE; an out-of-range or null position leaves them visible.
                    isPhotoGivingItemVisible = if (state.currentPhotoPosition != null) {
                        if (pagerItems.getOrNull(state.currentPhotoPosition!!) is RandomGiftGivingView.ItemData) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    } else {
                        View.VISIBLE
                    }
                } else {
                    isPhotoGivingItemVisible = View.VISIBLE
                    blurredPhotoUrl = null
                }

            } else {
                isPhotoGivingItemVisible = View.VISIBLE
                blurredPhotoUrl = null
            }

            // The last positional argument is false only when a gift price exists but the pager is
            // empty, which happens when gift giving is unavailable and there are no photos. In the
            // gift path the pager holds at least two items, so it is true.
            val photoCarouselData = ViewModel.PhotoCarouselData(
                pagerItems,
                blurredPhotoUrl,
                state.currentPhotoPosition,
                state.randomGiftPrice == null || pagerItems.isNotEmpty()
            )
            val userInfo = buildUserInfo(
                state.profile!!, state.pollsData
            )
            // The unread flag is true only for counts above zero, so zero or negative values hide
            // it.
            val unreadMessages =
                ViewModel.UnreadMessagesData(state.unreadMessagesCounter > 0, state.unreadMessagesCounter)
            val giftsData = createGiftsData(state.profile!!, state.alreadyExistsGifts)
            val similarUsers = mapSimilarUsers(state.similarUsers)
            // The top and bottom ad data copy the item and the closeable flag from their state
            // configs; only Success builds the bottom one.
            val topAdvertisingData =
                ProfileAdvertisingUIData(
                    state.adConfigTop.adItem, state.adConfigTop.closeable
                )
            val bottomAdvertisingData =
                ProfileAdvertisingUIData(
                    state.adConfigBottom.adItem, state.adConfigBottom.closeable
                )

            // Each section wrap is visible exactly when its source data is non-empty, matching the
            // isVisible flags in buildUserInfo. The names differ from the sources: personalDetails
            // uses characteristics, countryAndReligion uses lifeStyle, habits uses interests,
            // characterAndHobbies uses future and additionally uses lifeImportant, so a change to
            // one group must be made in both places. A null or empty similar-users list hides the
            // carousel.
            val visibilityData = ViewModel.VisibilityData(
                contextMenu = true,
                placeholderAvatarImage = View.VISIBLE,
                favoriteButton = isPhotoGivingItemVisible,
                likeButton = isPhotoGivingItemVisible,
                profileHighlighted = if (state.profile!!.isHighlighted) View.VISIBLE else View.GONE,
                onlineTitle = View.VISIBLE,
                locationTitle = View.VISIBLE,
                zodiacSignTitle = if (state.profile!!.zodiacSign != null) View.VISIBLE else View.GONE,
                distanceTitle = if (state.profile!!.location.title.isNotEmpty()) View.VISIBLE else View.GONE,
                adViewTop = View.VISIBLE,
                sendMessageButton = View.VISIBLE,
                verificationWrap = if (state.profile!!.verification.isVerifiedByFavorite) View.VISIBLE else View.GONE,
                giftsWrap = if (state.alreadyExistsGifts.isNotEmpty() || state.profile!!.giftsData.isGiftGivingAvailable) View.VISIBLE else View.GONE,
                aboutMeWrap = if (state.profile!!.about.isNotEmpty()) View.VISIBLE else View.GONE,
                searchCriteriaWrap = if (state.profile!!.searchCriteria.isNotEmpty()) View.VISIBLE else View.GONE,
                personalDetailsWrap = if (state.profile!!.characteristics.isNotEmpty()) View.VISIBLE else View.GONE,
                appearanceWrap = if (state.profile!!.appearanceAndStyle.isNotEmpty()) View.VISIBLE else View.GONE,
                countryAndReligionWrap = if (state.profile!!.lifeStyle.isNotEmpty()) View.VISIBLE else View.GONE,
                habitsWrap = if (state.profile!!.interests.isNotEmpty()) View.VISIBLE else View.GONE,
                characterAndHobbiesWrap = if (state.profile!!.future.isNotEmpty()) View.VISIBLE else View.GONE,
                additionallyWrap = if (state.profile!!.lifeImportant.isNotEmpty()) View.VISIBLE else View.GONE,
                pollsWrap = View.VISIBLE,
                shareButton = View.VISIBLE,
                adViewBottom = View.VISIBLE,
                similarUsersCarousel = if (state.similarUsers?.isNotEmpty() == true) View.VISIBLE else View.GONE
            )

            // Match dialog data is built only when matchLikes is set, otherwise it is null. Each
            // side's male flag comes from its gender being Male, and a missing partner main photo
            // becomes "".
            val maybeMatchLikesVO = run {
                if (state.matchLikes) {
                    val isYourGenderWoman = state.profile!!.gender is Gender.Male
                    val partnerAvatarUrl = state.profile!!.photosData
                        .mainPhoto?.run { url }
                        ?: ""
                    val isMyGenderWoman = state.myGender is Gender.Male
                    val myAvatarUrl = state.myPhotoUrl
                    return@run MatchLikesDialogUsersData(
                        isMemberMale = isYourGenderWoman,
                        memberPhotoUrl = partnerAvatarUrl,
                        isUserMale = isMyGenderWoman,
                        userPhotoUrl = myAvatarUrl
                    )
                }
                return@run null
            }
            ViewModel(
                state = mainState,
                title = name,
                markTitleAsVerified = isStars,
                photoCarouselData = photoCarouselData,
                userInfo = userInfo,
                unreadMessagesData = unreadMessages,
                giftsData = giftsData,
                similarUsers = similarUsers,
                adConfigTop = topAdvertisingData,
                adConfigBottom = bottomAdvertisingData,
                placeholderResourceId = avatar,
                visibilityData = visibilityData,
                matchLikesDialogUsersData = maybeMatchLikesVO)
        }
        is State.Status.YouAreBlocked -> {
            // The blocked view carries the status message, and its photo carousel is always empty
            // with the counter hidden. The similar-users carousel is set VISIBLE whatever the list
            // holds, unlike Success.
            val mainState = ViewModel.State.YouAreBlocked(
                message = state.status.message
            )
            val name = formatNameAndAge(state.initialData.name, state.initialData.age)
            val pagerItems: ArrayList<DisplayableItem> = ArrayList()
            state.initialData.mainPhotoUrl?.let { }
            val photoCarouselData = ViewModel.PhotoCarouselData(
                pagerItems, visibilityCounter = false
            )
            val avatar = when (state.initialData.gender) {
                is Gender.Male -> R.mipmap.ava_man_big
                null -> 0
                else -> R.mipmap.ava_woman_big
            }
            val similarUsers = mapSimilarUsers(state.similarUsers)
            val topAdvertisingData =
                ProfileAdvertisingUIData(
                    state.adConfigTop.adItem, state.adConfigTop.closeable
                )

            // The error message and its action button are shown next to the placeholder avatar.
            val visibilityData = ViewModel.VisibilityData(
                placeholderAvatarImage = View.VISIBLE,
                errorMessage = View.VISIBLE,
                errorActionButton = View.VISIBLE,
                similarUsersCarousel = View.VISIBLE
            )
            ViewModel(
                state = mainState,
                title = name,
                photoCarouselData = photoCarouselData,
                similarUsers = similarUsers,
                adConfigTop = topAdvertisingData,
                placeholderResourceId = avatar,
                visibilityData = visibilityData
            )
        }
        is State.Status.YouHaveBlocked -> {
            // Built the same way as YouAreBlocked; only the ViewModel state type differs, which
            // lets the view tell the two blocking directions apart.
            val mainState = ViewModel.State.YouHaveBlocked(
                message = state.status.message
            )
            val name = formatNameAndAge(state.initialData.name, state.initialData.age)
            val pagerItems: ArrayList<DisplayableItem> = ArrayList()
            state.initialData.mainPhotoUrl?.let { }
            val photoCarouselData = ViewModel.PhotoCarouselData(
                pagerItems, visibilityCounter = false
            )
            val similarUsers = mapSimilarUsers(state.similarUsers)
            val topAdvertisingData =
                ProfileAdvertisingUIData(
                    state.adConfigTop.adItem, state.adConfigTop.closeable
                )
            val avatar = when (state.initialData.gender) {
                is Gender.Male -> R.mipmap.ava_man_big
                null -> 0
                else -> R.mipmap.ava_woman_big
            }

            val visibilityData = ViewModel.VisibilityData(
                placeholderAvatarImage = View.VISIBLE,
                errorMessage = View.VISIBLE,
                errorActionButton = View.VISIBLE,
                similarUsersCarousel = View.VISIBLE
            )
            ViewModel(
                state = mainState,
                title = name,
                photoCarouselData = photoCarouselData,
                similarUsers = similarUsers,
                adConfigTop = topAdvertisingData,
                placeholderResourceId = avatar,
                visibilityData = visibilityData
            )
        }
        // The service error message comes from a string resource, so this branch always needs an
        // attached context. It builds no pager, similar users or ads, and shows no action button.
        State.Status.ServiceError -> {
            val mainState = ViewModel.State.OtherError(
                message = fragment.requireContext()
                    .getString(R.string.service_temporarily_unavailable_title)

            )
            val name = formatNameAndAge(state.initialData.name, state.initialData.age)
            val avatar = when (state.initialData.gender) {
                is Gender.Male -> R.mipmap.ava_man_big
                null -> 0
                else -> R.mipmap.ava_woman_big
            }

            val visibilityData = ViewModel.VisibilityData(
                placeholderAvatarImage = View.VISIBLE,
                errorMessage = View.VISIBLE
            )
            ViewModel(
                state = mainState,
                title = name,
                placeholderResourceId = avatar,
                visibilityData = visibilityData
            )
        }
        is State.Status.NetworkError -> {
            // Matches the ServiceError branch except for the network string and a visible action
            // button.
            val mainState = ViewModel.State.NetworkError(
                message = fragment.requireContext()
                    .getString(R.string.service_temporarily_error_network)
            )
            val name = formatNameAndAge(state.initialData.name, state.initialData.age)
            val avatar = when (state.initialData.gender) {
                is Gender.Male -> R.mipmap.ava_man_big
                null -> 0
                else -> R.mipmap.ava_woman_big
            }

            val visibilityData = ViewModel.VisibilityData(
                placeholderAvatarImage = View.VISIBLE,
                errorMessage = View.VISIBLE,
                errorActionButton = View.VISIBLE
            )
            ViewModel(
                state = mainState,
                title = name,
                placeholderResourceId = avatar,
                visibilityData = visibilityData
            )
        }
        is State.Status.OtherError -> {
            // Shows the message from the status itself, together with similar users and the top
            // ad, but no photo carousel and no action button.
            val mainState = ViewModel.State.OtherError(
                message = (state.status as State.Status.OtherError).message
            )
            val name = formatNameAndAge(state.initialData.name, state.initialData.age)
            val similarUsers = mapSimilarUsers(state.similarUsers)
            val topAdvertisingData =
                ProfileAdvertisingUIData(
                    state.adConfigTop.adItem, state.adConfigTop.closeable
                )
            val avatar = when (state.initialData.gender) {
                is Gender.Male -> R.mipmap.ava_man_big
                null -> 0
                else -> R.mipmap.ava_woman_big
            }

            val visibilityData = ViewModel.VisibilityData(
                placeholderAvatarImage = View.VISIBLE,
                errorMessage = View.VISIBLE,
                similarUsersCarousel = View.VISIBLE
            )
            ViewModel(
                state = mainState,
                title = name,
                similarUsers = similarUsers,
                adConfigTop = topAdvertisingData,
                placeholderResourceId = avatar,
                visibilityData = visibilityData
            )
        }
    }
}
