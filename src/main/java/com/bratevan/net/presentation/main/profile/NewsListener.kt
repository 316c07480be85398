/*
 * Turns each one-shot event from the profile feature into one action on the ProfileFragment, such
 * as opening a screen or dialog, showing a context menu, sharing or copying text. The listener
 * receives events as an RxJava Consumer and branches on the event type. Most branches only copy
 * fields from the event into the target screen's initial data and hand it to a fragment method.
 * The context-menu and fill-property branches first build their own data: menu entries with fixed
 * numeric ids, or dialog items mapped from the property's selectable data. Profile navigation
 * skips the fragment and goes straight to the host activity's router.
 */
package com.bratevan.net.presentation.main.profile

import com.bratevan.net.features.main.profile.ProfileFeature
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.models.entities.main.similarusers.SimilarUser
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment
import belrevia.core.profile.api.domain.models.PropertyData
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import il.co.dateland.R
import io.reactivex.functions.Consumer

/**
 * Keeps a reference to the fragment for its whole lifetime. Every branch below reads its resources
 * or calls its methods.
 */
class NewsListener(
    private val fragment: ProfileFragment
): Consumer<ProfileFeature.News> {
    override fun accept(news: ProfileFeature.News) {
        // Events that arrive while the screen is inactive are dropped, not queued, so they are
        // lost rather than replayed later.
        if (!fragment.isScreenActive()) return

        when (news) {
            is ProfileFeature.News.NavigateToFullscreenPhoto -> {
                // The title joins the name and age through a format resource. Only each photo's
                // url is passed on, and startIndex goes through unchanged.
                val title = fragment.resources.getString(
                    R.string.join_string_integer_comma,
                    news.name,
                    news.age
                )
                fragment.showFullscreenPhoto(title, news.photos.map { it.url }, news.startIndex)
            }
            is ProfileFeature.News.ShowChat -> {
                fragment.openChat(
                    ChatFragment.InitialData(
                        userId = news.userId,
                        name = news.userFirstName,
                        age = news.userAge,
                        location = news.userLocation,
                        gender = news.userGender,
                        photoUrl = news.userPhotoUrl,
                        onlineStatus = news.onlineStatus,
                        photoForEffects = news.photosData
                    )
                )
            }
            // ShowMyPolls and Exit are matched by equality rather than with is, because they are
            // single objects with no fields.
            ProfileFeature.News.ShowMyPolls -> {
                fragment.showMyPolls()
            }
            is ProfileFeature.News.ShareToFriend -> {
                val title = fragment.resources.getString(R.string.profile_send_to_friend_button_title)
                fragment.shareToFriend(title, news.subject, news.message)
            }
            ProfileFeature.News.Exit -> {
                fragment.exit()
            }
            is ProfileFeature.News.ShowGiftStore -> {
                // The Gender enum is reduced to a Boolean by checking for Male, so Female becomes
                // false.
                fragment.showSendGift(
                    SendGiftDialogFragment.Data(
                        news.userId,
                        news.name,
                        news.gender == Gender.Male,
                        news.photoUrls
                    )
                )
            }
            is ProfileFeature.News.ShowGiftStoreWithSelectedGift -> {
                // Builds the same arguments as the plain gift-store branch, plus giftId as a fifth
                // value.
                fragment.showSendGift(
                    SendGiftDialogFragment.Data(
                        news.userId,
                        news.name,
                        news.gender == Gender.Male,
                        news.photoUrls,
                        news.giftId
                    )
                )
            }
            is ProfileFeature.News.ShowContextMenu -> {
                // The Int in each pair is a fixed id per action, independent of position. With
                // isFull false, only ids 4 and 5 are added, so a short menu carries ids [4, 5],
                // not [0, 1].
                val items = mutableListOf<Pair<Int, String>>()

                if (news.isFull) {
                    items.add(
                        Pair(
                            0,
                            fragment.resources.getString(R.string.context_item_send_gift)
                        )
                    )
                    items.add(
                        Pair(
                            1,
                            fragment.resources.getString(R.string.context_item_send_friend)
                        )
                    )
                    items.add(
                        Pair(
                            2,
                            fragment.resources.getString(R.string.context_item_complain)
                        )
                    )
                    items.add(
                        Pair(
                            3,
                            fragment.resources.getString(R.string.context_item_block)
                        )
                    )
                }

                // The ID and Cancel entries are added in every case. The ID label joins the
                // literal "ID" and the user id through a space-join format resource.
                items.add(
                    Pair(
                        4,
                        fragment.resources.getString(R.string.join_string_integer_space, "ID", news.userId)
                    )
                )
                items.add(
                    Pair(
                        5,
                        fragment.resources.getString(R.string.common_cancel)
                    )
                )

                fragment.showContextMenu(items)
            }
            is ProfileFeature.News.CopyUserId -> {
                fragment.copyUserId(news.userId)
            }
            is ProfileFeature.News.ShowConfirmBlockUser -> {
                // Used as an expression, this when must be exhaustive, so these two branches cover
                // every Gender. The name is placed into a gender-specific warning string.
                val message = when(news.gender) {
                    Gender.Female -> fragment.getString(R.string.confirm_block_contact_warning_female, news.name)
                    Gender.Male -> fragment.getString(R.string.confirm_block_contact_warning_male, news.name)
                }
                fragment.showConfirmBlockUser(message)
            }
            is ProfileFeature.News.NavigateToProfile -> {
                // Goes through the activity's router instead of a fragment method. requireActivity
                // throws if the fragment is detached, and the cast requires the host to be an
                // AppActivity. Inside with, userId, name and the other bare names are read from
                // the SimilarUser.
                with(news.similarUser) {
                    (fragment.requireActivity() as AppActivity).router.navigateTo(
                        Screens.profileScreen(
                            ProfileInitialData(
                                id = userId,
                                displayTitle = name,
                                age = age,
                                isMale = gender == SimilarUser.Gender.Male,
                                photoUrl = mainPhotoUrl
                            )
                        )
                    )
                }
            }
            is ProfileFeature.News.ShowHighlightedProfileStore -> {
                fragment.showHighlightedProfileStore()
            }
            is ProfileFeature.News.ShowFillingMyEmptyProperty -> {
                // The kind of the property's data decides which dialog opens: single select,
                // multiple select or spinner. Any other kind falls into the empty else branch, and
                // no dialog is shown.
                val property = news.dictionaryProperty
                val propertyData = property.data
                when (propertyData) {
                    is PropertyData.SelectableSingle -> {
                        // The property itself is passed alongside the dialog data. Each selectable
                        // item keeps its id and icon, and its name becomes the title.
                        fragment.showSingleSelectPropertyItems(
                            property,
                            SelectPropertyItemsDialogFragment.InitialData(
                                propertyTitle = property.title,
                                items = propertyData.items.map {
                                    SelectPropertyItemsDialogFragment.InitialData.Item(
                                        id = it.id,
                                        title = it.name,
                                        iconUrl = it.iconUrl
                                    )
                                }
                            )
                        )
                    }
                    is PropertyData.SelectableMultiple -> {
                        // Differs from the single-select case only in multipleSelect = true and a
                        // selection limit taken from maxCount.
                        fragment.showMultipleSelectPropertyItems(
                            property,
                            SelectPropertyItemsDialogFragment.InitialData(
                                propertyTitle = property.title,
                                multipleSelect = true,
                                maxSelect = propertyData.maxCount,
                                items = propertyData.items.map {
                                    SelectPropertyItemsDialogFragment.InitialData.Item(
                                        id = it.id,
                                        title = it.name,
                                        iconUrl = it.iconUrl
                                    )
                                }
                            )
                        )
                    }
                    is PropertyData.SelectableDimension -> {
                        // Each dimension value is converted with toInt, and the labels are passed
                        // as display strings. selectedIndex picks which value the spinner starts
                        // on.
                        fragment.showSpinnerPropertyItems(
                            property,
                            SpinnerPropertyItemsDialogFragment.InitialData(
                                propertyTitle = property.title,
                                values = propertyData.values.map { it.toInt() },
                                displayValues = propertyData.labels,
                                defaultValueIndex = propertyData.selectedIndex
                            )
                        )
                    }
                    else -> {}
                }
            }
            is ProfileFeature.News.NavigateToUserComplaint -> {
                // Copies the user's identity fields from the event into the complaint screen's
                // initial data.
                fragment.showUserComplaint(
                    UserComplaintFragment.InitialData(
                        userId = news.userId,
                        name = news.userFirstName,
                        age = news.userAge,
                        photoUrl = news.userPhotoUrl,
                        location = news.userLocation,
                        gender = news.userGender
                    )
                )
            }
            is ProfileFeature.News.ShowUnlockLikes -> fragment.showUnlockLikes()
        }
    }
}
