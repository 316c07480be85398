/*
 * Shows another member's profile and turns the member's taps into UIEvents. The private Views
 * class builds every view in code. Each listener passes its tap to dispatchEvent, and the
 * ModelWatcher hands each new ViewModel to render, which redraws the screen. The public methods
 * carry out navigation, dialogs, sharing and copying, and several of those dialogs answer by
 * dispatching further events. Views exist only between onCreateView and onDestroyView, while the
 * injected component lives from onCreate to onDestroy.
 */
package com.bratevan.net.presentation.main.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.di.main.profile.ProfileUIInjector
import com.bratevan.net.features.main.profile.State
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.chat.ChatFragment
import com.bratevan.net.presentation.main.common.UserCarouselView
import com.bratevan.net.presentation.main.gameofsympathy.SympathyMatchDialogFragment
import com.bratevan.net.presentation.main.common.complaint.TemporaryUserComplaintActivity
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import com.bratevan.net.presentation.main.common.delegationadapter.DslListAdapterDelegate
import com.bratevan.net.presentation.main.common.photopagerview.PhotoPagerDelegationAdapter
import com.bratevan.net.presentation.main.profile.views.ProfileGiftCarouselView
import com.bratevan.net.presentation.main.profile.views.PropertyChipItemView
import com.bratevan.net.presentation.main.profile.views.PropertySocialListView
import com.bratevan.net.presentation.main.profile.views.PropertyVotedPollsView
import com.bratevan.net.presentation.main.profile.views.WrapPropertiesView
import com.bratevan.net.presentation.main.profile.views.pager.PhotoStubWithOverlayView
import com.bratevan.net.presentation.main.profile.views.pager.PhotoWithOverlayView
import com.bratevan.net.presentation.main.profile.views.pager.RandomGiftGivingView
import com.bratevan.net.ui.activities.FullscreenPhotoActivity
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment
import com.bratevan.net.ui.fragments.main.SendGiftDialogFragment_
import belrevia.core.profile.api.domain.models.DictionaryProperty
import belrevia.core.profile.api.domain.models.PropertyId
import belrevia.core.utils.domain.models.Gender
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.ObservableSourceFragment
import belrevia.core.utils.presentation.common.profile.ProfileInitialData
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.popups.api.domain.PopupStarter
import belrevia.feature.unlock_likes.impl.presentation.UnlockLikesDialogFragment
import il.co.dateland.R

/**
 * Another member's profile (G3): photos, relation buttons, the property groups, gifts, polls and
 * similar members. The view is built in code; ProfileFeature holds the state.
 */
class ProfileFragment : ObservableSourceFragment<UIEvent, ViewModel>() {

    /**
     * lateinit, so reading it before it is assigned throws; onCreate runs the component's inject
     * on this fragment before any view is made.
     */
    lateinit var appRouting: AppRouting

    lateinit var bindingsFactory: BindingsFactory

    lateinit var popupStarter: PopupStarter

    lateinit var promoRouter: PromoRouter

    /**
     * Tells this fragment apart from other profile fragments of the same member, which share one
     * feature.
     */
    val fragmentId: Long = nextFragmentId++

    private val initialData: ProfileInitialData
        get() = requireArguments().getSerializable(ARG_INITIAL_DATA) as ProfileInitialData

    /**
     * Non-null only between onCreateView and onDestroyView; render reaches the views through it
     * and stops when it is null.
     */
    private var views: Views? = null

    /**
     * lazy because requireContext throws before the fragment is attached; the first read happens
     * in onCreateView.
     */
    private val pagerAdapter: PhotoPagerDelegationAdapter by lazy {
        PhotoPagerDelegationAdapter(
            listOf(
                DslListAdapterDelegate(
                    {
                        // ViewPager2 requires pages to fill the pager
                        ImageView(requireContext()).apply {
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                    },
                    { it is PhotoPagerDelegationAdapter.ItemData },
                    { holder ->
                        holder.bind {
                            (holder.itemView as ImageView).load((holder.item as PhotoPagerDelegationAdapter.ItemData).url)
                            // adapterPosition is read at click time, so the event carries the
                            // page's current index.
                            holder.itemView.setOnClickListener { dispatchEvent(UIEvent.ClickPhotoButton(holder.adapterPosition)) }
                        }
                    }
                ),
                PhotoWithOverlayView.getAdapterDelegate(requireContext(), object : PhotoWithOverlayView.OnClickListener {
                    // A tap on an overlaid photo sends the random-gift event, and the position is
                    // not used.
                    override fun onPhotoClick(position: Int) = dispatchEvent(UIEvent.ClickRandomSendGiftButton)
                }),
                PhotoStubWithOverlayView.getAdapterDelegate(requireContext()),
                RandomGiftGivingView.getAdapterDelegate(requireContext(), View.OnClickListener { dispatchEvent(UIEvent.ClickRandomSendGiftButton) }, 0 to 0)
            )
        )
    }

    /**
     * Watches the whole model, so each model passed on is drawn in full by render.
     */
    private val modelWatcher = ModelWatcher.Builder<ViewModel>().apply {
        watch({ it }) { render(it) }
    }.build()

    override fun getModelWatcher(): ModelWatcher<ViewModel> = modelWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // stateInitialData reads the arguments, so the bundle set by newInstance must be in place
        // before this runs.
        ProfileUIInjector.createComponent(this, stateInitialData()).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val v = Views(context)
        views = v
        v.pager.adapter = pagerAdapter
        // Reports each selected page, including moves made by render's setCurrentItem.
        v.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = dispatchEvent(UIEvent.PhotoPagerChangedPosition(position))
        })
        v.backButton.setOnClickListener { dispatchEvent(UIEvent.ClickBackButton) }
        v.menuButton.setOnClickListener { dispatchEvent(UIEvent.ClickContextMenuButton) }
        v.likeButton.setOnClickListener { dispatchEvent(UIEvent.ClickLikeButton) }
        v.favoriteButton.setOnClickListener { dispatchEvent(UIEvent.ClickFavoriteButton) }
        v.sendMessageButton.setOnClickListener { dispatchEvent(UIEvent.ClickSendMessageButton) }
        v.highlightedText.setOnClickListener { dispatchEvent(UIEvent.ClickMemberIsHighlightedSection) }
        // The same button unblocks when the last rendered state is YouHaveBlocked and retries
        // otherwise, matching the label render gives it.
        v.retryButton.setOnClickListener {
            dispatchEvent(if (v.lastState is ViewModel.State.YouHaveBlocked) UIEvent.ClickUnblockedUserButton else UIEvent.ClickRetryButton)
        }
        v.shareButton.setOnClickListener { dispatchEvent(UIEvent.ClickShareToFriendButton) }
        v.gifts.setActionButtonClickListener { dispatchEvent(UIEvent.ClickSendGiftButton) }
        v.polls.onActions = object : PropertyVotedPollsView.OnActions {
            override fun onGoToPolls() = dispatchEvent(UIEvent.ClickGetPollsButton)
            override fun onShowMore() = dispatchEvent(UIEvent.ClickGetMoreVotedPollsButton)
        }
        return v.root
    }

    /**
     * Clearing views first makes any later render return early instead of touching the removed
     * hierarchy.
     */
    override fun onDestroyView() {
        views = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the component under the same member id and user name, only when the fragment
        // itself is destroyed rather than just its view.
        ProfileUIInjector.release(this, initialData.id, initialData.userName)
    }

    /**
     * Copies the arguments into the feature's starting data; isMale false maps to Female, and the
     * similar-members list is capped at SIMILAR_USERS_LIMIT.
     */
    private fun stateInitialData(): State.InitialData = with(initialData) {
        State.InitialData(
            userId = id,
            userName = userName,
            name = displayTitle,
            age = age,
            gender = if (isMale) Gender.Male else Gender.Female,
            thumbPhotoUrl = thumbPhotoUrl,
            mainPhotoUrl = photoUrl,
            similarUsersLimit = SIMILAR_USERS_LIMIT
        )
    }

    private fun render(model: ViewModel) {
        // A model that arrives while no view exists is dropped.
        val v = views ?: return
        // Kept for the retry button's click handler, which must know whether the member was
        // blocked by the user.
        v.lastState = model.state
        v.title.text = model.title
        // Resource 0 clears the end drawable, so the check mark goes away when the flag turns
        // false.
        v.title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, if (model.markTitleAsVerified) R.mipmap.ic_verified_24dp else 0, 0)
        v.menuButton.visibility = if (model.visibilityData.contextMenu) View.VISIBLE else View.GONE
        // A zero id leaves the placeholder image that was set before.
        if (model.placeholderResourceId != 0) v.placeholder.setImageResource(model.placeholderResourceId)

        // Without carousel data, the pager is emptied and hidden.
        model.photoCarouselData?.also { carousel ->
            pagerAdapter.items = carousel.items
            v.pager.visibility = if (carousel.items.isNotEmpty()) View.VISIBLE else View.GONE
            // Jumps without animation only to a new position inside the list: with 3 items,
            // position 2 moves the pager, while 3 is ignored.
            carousel.curentPosition?.let { if (it != v.pager.currentItem && it < carousel.items.size) v.pager.setCurrentItem(it, false) }
        } ?: run { pagerAdapter.items = emptyList(); v.pager.visibility = View.GONE }

        // Each visibility arrives from the model as a ready View constant; the pager's visibility
        // is set above from the carousel instead.
        with(model.visibilityData) {
            v.placeholder.visibility = placeholderAvatarImage
            v.favoriteButton.visibility = favoriteButton
            v.likeButton.visibility = likeButton
            v.progressBar.visibility = progressBar
            v.errorText.visibility = errorMessage
            v.retryButton.visibility = errorActionButton
            v.highlightedText.visibility = profileHighlighted
            v.onlineText.visibility = onlineTitle
            v.locationText.visibility = locationTitle
            v.zodiacText.visibility = zodiacSignTitle
            v.distanceText.visibility = distanceTitle
            v.sendMessageButton.visibility = sendMessageButton
            v.verification.visibility = verificationWrap
            v.gifts.visibility = giftsWrap
            v.aboutMe.visibility = aboutMeWrap
            v.searchCriteria.visibility = searchCriteriaWrap
            v.personalDetails.visibility = personalDetailsWrap
            v.appearance.visibility = appearanceWrap
            v.countryAndReligion.visibility = countryAndReligionWrap
            v.habits.visibility = habitsWrap
            v.characterAndHobbies.visibility = characterAndHobbiesWrap
            v.additionally.visibility = additionallyWrap
            v.polls.visibility = pollsWrap
            v.shareButton.visibility = shareButton
            v.similarUsers.visibility = similarUsersCarousel
        }

        // The when is exhaustive over the states, so a new state needs a branch here; Loading and
        // Showing clear the text.
        v.errorText.text = when (val state = model.state) {
            is ViewModel.State.NetworkError -> state.message
            is ViewModel.State.OtherError -> state.message
            is ViewModel.State.YouHaveBlocked -> state.message
            is ViewModel.State.YouAreBlocked -> state.message
            ViewModel.State.Loading, ViewModel.State.Showing -> ""
        }
        // Follows the same rule as the retry button's click handler.
        v.retryButton.setText(if (model.state is ViewModel.State.YouHaveBlocked) R.string.profile_buttons_unblock else R.string.common_retry)

        // With visibilityCounter set, the count is formatted into the label; for example, 3 unread
        // messages give the counter text with 3.
        v.sendMessageButton.text = if (model.unreadMessagesData.visibilityCounter) {
            getString(R.string.profile_buttons_send_message_with_counter, model.unreadMessagesData.counter)
        } else {
            getString(R.string.profile_buttons_send_message)
        }

        // Without user info, the detail fields keep their last contents.
        model.userInfo?.let { renderUserInfo(v, it) }

        v.gifts.setItems(model.giftsData.items)
        v.gifts.setVisibleButton(model.giftsData.sendGiftButtonIsVisible)

        // The listener is made again on each render and reports the tapped member's user id.
        v.similarUsers.showUsers(model.similarUsers.orEmpty(), object : UserCarouselView.OnClickListener {
            override fun onItemClick(item: UserCarouselView.UserCarouselItemView.Data) =
                dispatchEvent(UIEvent.ClickMemberCarouselItem(item.userId))
        })

        // The tag check keeps to one match dialog while repeated models still carry the match
        // data.
        model.matchLikesDialogUsersData?.let { users ->
            if (childFragmentManager.findFragmentByTag(MATCH_DIALOG) == null) {
                SympathyMatchDialogFragment().apply {
                    matchData = SympathyMatchDialogFragment.Data(
                        users.userPhotoUrl, users.memberPhotoUrl, users.isUserMale, users.isMemberMale
                    )
                    listener = object : SympathyMatchDialogFragment.ActionListener {
                        // Dismisses, then sends the message-button event, then reports the dialog
                        // closed, in that order.
                        override fun onClose() {
                            dismiss()
                            dispatchEvent(UIEvent.ClickSendMessageButton)
                            dispatchEvent(UIEvent.ClickCloseMatchLikesButton)
                        }

                        // Continuing only reports the dialog closed.
                        override fun onContinue() {
                            dispatchEvent(UIEvent.ClickCloseMatchLikesButton)
                        }
                    }
                }.show(childFragmentManager, MATCH_DIALOG)
            }
        }
    }

    /**
     * Every section below gets its contents replaced by freshly made views on each call, so
     * nothing from an earlier render stays.
     */
    private fun renderUserInfo(v: Views, userInfo: ViewModel.UserInfo) {
        v.likeButton.setImageResource(userInfo.likeButtonImageResId)
        v.favoriteButton.setImageResource(userInfo.favoriteButtonImageResId)
        v.onlineText.text = userInfo.onlineStatus
        with(userInfo.staticFields) {
            v.locationText.text = locationTitle
            v.distanceText.text = distanceTitle
            v.zodiacText.text = zodiacSign?.first.orEmpty()
            // zodiacSign pairs the sign's text with its icon; when it is null, the text is empty
            // and the icon is removed.
            v.zodiacText.setCompoundDrawablesRelativeWithIntrinsicBounds(zodiacSign?.second ?: 0, 0, 0, 0)

            v.verification.replaceContents(
                listOf(PropertySocialListView(requireContext()).apply { addSocialIcons(profileVerificationData.socialNetworkItems) })
            )
            v.aboutMe.replaceContents(listOf(TextView(requireContext()).apply { text = aboutMeData.aboutMeText.orEmpty() }))
            // Text rows come before chip rows.
            v.searchCriteria.replaceContents(
                searchCriteriaData.textData.orEmpty().map { data -> PropertyTextItemView(requireContext()).apply { bindData(data) } } +
                    searchCriteriaData.chipData.orEmpty().map { data -> PropertyChipItemView(requireContext()).apply { bind(data) } }
            )
        }
        // Role and safety chips come first in personal details, followed by the personal-details
        // chips.
        v.personalDetails.replaceContents(propertyViews(userInfo.roleAndSafetyData) + propertyViews(userInfo.personalDetailsData))
        v.appearance.replaceContents(propertyViews(userInfo.appearanceData))
        v.countryAndReligion.replaceContents(propertyViews(userInfo.countryAndReligionData))
        v.habits.replaceContents(propertyViews(userInfo.habitsData))
        v.characterAndHobbies.replaceContents(propertyViews(userInfo.characterAndHobbiesData))
        v.additionally.replaceContents(propertyViews(userInfo.additionallyData))

        v.polls.setItems(userInfo.pollsData.items)
        v.polls.setMoreButtonVisibility(userInfo.pollsData.visibilityMoreButton)
        v.polls.setProgressVisibility(userInfo.pollsData.visibilityProgressBar)
    }

    // A hidden property's button asks to fill the same property of my own profile
    private fun propertyViews(data: ViewModel.UserInfo.PropertiesData): List<View> =
        data.data.orEmpty().mapIndexed { index, item ->
            PropertyChipItemView(requireContext()).apply {
                // Chips and ids are matched by position: the chip at index 2 uses propertyIds[2],
                // and a chip with no id at its index sends nothing.
                bind(item) { data.propertyIds.getOrNull(index)?.let { dispatchEvent(UIEvent.FillMyProperty(it)) } }
            }
        }

    /**
     * News reach the screen only while it is shown.
     */
    fun isScreenActive(): Boolean = isAdded && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

    /**
     * urls is copied into an ArrayList because putStringArrayListExtra takes one; position is the
     * page to open first.
     */
    fun showFullscreenPhoto(title: String, urls: List<String>, position: Int) {
        startActivity(
            Intent(requireContext(), FullscreenPhotoActivity::class.java)
                .putExtra("title", title)
                .putExtra("start_position", position)
                .putStringArrayListExtra("list_urls", ArrayList(urls))
        )
    }

    /**
     * Works only when hosted by an AppActivity; the cast throws otherwise.
     */
    fun openChat(data: ChatFragment.InitialData) {
        (requireActivity() as AppActivity).router.navigateTo(Screens.chatScreen(data))
    }

    fun showMyPolls() {
        promoRouter.routeTo(PromoTarget.Polls)
    }

    /**
     * A plain-text send intent shown through a chooser titled with title.
     */
    fun shareToFriend(title: String, subject: String, message: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, title))
    }

    fun exit() {
        appRouting.goBack()
    }

    fun showSendGift(data: SendGiftDialogFragment.Data) {
        SendGiftDialogFragment_.builder().withData(data).build().show(childFragmentManager, SEND_GIFT_DIALOG)
    }

    /**
     * The item ids are the actions of the profile's menu: 0 gift, 1 share, 2 complain, 3 block,
     * 4 copy the id, 5 cancel.
     */
    fun showContextMenu(items: List<Pair<Int, String>>) {
        // Only the labels are shown; the tapped row's index picks the pair, and its id picks the
        // event. An id outside 0 to 4, such as 5, sends nothing, and the tap still closes the
        // list.
        AlertDialog.Builder(requireContext())
            .setItems(items.map { it.second }.toTypedArray()) { _, which ->
                when (items[which].first) {
                    0 -> dispatchEvent(UIEvent.ClickSendGiftButton)
                    1 -> dispatchEvent(UIEvent.ClickShareToFriendButton)
                    2 -> dispatchEvent(UIEvent.ClickSendComplainButton)
                    3 -> dispatchEvent(UIEvent.ClickBlockedUserButton)
                    4 -> dispatchEvent(UIEvent.ClickCopyUserIdButton)
                }
            }
            .show()
    }

    fun copyUserId(userId: Int) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip holds the id in decimal under the label "ID".
        clipboard.setPrimaryClip(ClipData.newPlainText("ID", userId.toString()))
    }

    /**
     * The negative button has no listener, so it only closes; only the positive button confirms
     * the block.
     */
    fun showConfirmBlockUser(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.context_item_block) { _, _ -> dispatchEvent(UIEvent.ClickConfirmBlockedUserButton) }
            .setNegativeButton(R.string.common_cancel, null)
            .show()
    }

    fun showHighlightedProfileStore() {
        promoRouter.routeTo(PromoTarget.Bold)
    }

    /**
     * Single and multiple selection both call showSelectPropertyItems with the same arguments, so
     * any difference lies in data.
     */
    fun showSingleSelectPropertyItems(property: DictionaryProperty, data: SelectPropertyItemsDialogFragment.InitialData) {
        showSelectPropertyItems(property, data)
    }

    fun showMultipleSelectPropertyItems(property: DictionaryProperty, data: SelectPropertyItemsDialogFragment.InitialData) {
        showSelectPropertyItems(property, data)
    }

    // The dialog answers with the chosen item ids under the property's title
    private fun showSelectPropertyItems(property: DictionaryProperty, data: SelectPropertyItemsDialogFragment.InitialData) {
        // Registered before the dialog is shown and keyed by the property title, replacing any
        // earlier listener for that title; a missing list sends nothing.
        childFragmentManager.setFragmentResultListener(data.propertyTitle, this) { _, result ->
            result.getIntegerArrayList("result")?.let { dispatchEvent(UIEvent.SendMyPropertyValues(property, it)) }
        }
        SelectPropertyItemsDialogFragment.newInstance(data).show(childFragmentManager, SELECT_PROPERTY_DIALOG)
    }

    fun showSpinnerPropertyItems(property: DictionaryProperty, data: SpinnerPropertyItemsDialogFragment.InitialData) {
        // The spinner returns one int, wrapped into a one-element list; Bundle.getInt gives 0 when
        // the key is absent. Both selection dialogs share the SELECT_PROPERTY_DIALOG tag.
        childFragmentManager.setFragmentResultListener(data.propertyTitle, this) { _, result ->
            dispatchEvent(UIEvent.SendMyPropertyValues(property, listOf(result.getInt("TestMotionDialogFragments_result"))))
        }
        SpinnerPropertyItemsDialogFragment.newInstance(data).show(childFragmentManager, SELECT_PROPERTY_DIALOG)
    }

    fun showUserComplaint(data: UserComplaintFragment.InitialData) {
        // data travels as the "initial_data" extra, so it must be storable in an Intent.
        startActivity(Intent(requireContext(), TemporaryUserComplaintActivity::class.java).putExtra("initial_data", data))
    }

    fun showUnlockLikes() {
        // The tag check keeps to one unlock dialog however often this is called.
        if (childFragmentManager.findFragmentByTag(UNLOCK_LIKES_DIALOG) == null) {
            UnlockLikesDialogFragment().show(childFragmentManager, UNLOCK_LIKES_DIALOG)
        }
    }

    /**
     * The screen's views, made in code in the order they are shown.
     */
    private class Views(context: Context) {
        /**
         * Loading until the first render.
         */
        var lastState: ViewModel.State = ViewModel.State.Loading
        /**
         * Must come first: each later field adds itself to content while the class initializes,
         * and wrap reads it, so moving this down would fail at construction.
         */
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        /**
         * A scroll view wraps content, so the whole profile scrolls as one column.
         */
        val root = FrameLayout(context).apply {
            addView(ScrollView(context).apply { addView(content) })
        }
        val topBar = LinearLayout(context).also { content.addView(it) }
        val backButton = ImageView(context).apply { setImageResource(R.mipmap.back_white) }.also { topBar.addView(it) }
        /**
         * Width 0 with weight 1 makes the title fill the space between the back and menu buttons.
         */
        val title = TextView(context).also { topBar.addView(it, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)) }
        val menuButton = ImageView(context).apply { setImageResource(R.mipmap.ic_more_vert_24dp) }.also { topBar.addView(it) }
        /**
         * The height equals the screen width, making the photo area square.
         */
        val photoFrame = FrameLayout(context).also { content.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (context.resources.displayMetrics.widthPixels))) }
        val placeholder = ImageView(context).also { photoFrame.addView(it) }
        /**
         * Added after the placeholder, so the pager draws over it when visible.
         */
        val pager = ViewPager2(context).also { photoFrame.addView(it) }
        val progressBar = ProgressBar(context).also { content.addView(it) }
        val errorText = TextView(context).also { content.addView(it) }
        val retryButton = Button(context).also { content.addView(it) }
        val buttons = LinearLayout(context).also { content.addView(it) }
        val likeButton = ImageView(context).also { buttons.addView(it) }
        val favoriteButton = ImageView(context).also { buttons.addView(it) }
        val sendMessageButton = Button(context).also { buttons.addView(it) }
        val highlightedText = TextView(context).apply { setText(R.string.profile_titles_highlighted) }.also { content.addView(it) }
        val onlineText = TextView(context).also { content.addView(it) }
        val locationText = TextView(context).also { content.addView(it) }
        val distanceText = TextView(context).also { content.addView(it) }
        val zodiacText = TextView(context).also { content.addView(it) }
        val verification = wrap(context, R.string.profile_titles_verification)
        val aboutMe = wrap(context, R.string.profile_titles_about_me)
        val searchCriteria = wrap(context, R.string.profile_titles_search_criteria)
        val personalDetails = wrap(context, R.string.profile_titles_personal_details)
        val appearance = wrap(context, R.string.profile_titles_appearance)
        val countryAndReligion = wrap(context, R.string.profile_titles_country_and_religion)
        val habits = wrap(context, R.string.profile_titles_habits)
        val characterAndHobbies = wrap(context, R.string.profile_titles_character_and_hobbies)
        val additionally = wrap(context, R.string.profile_titles_additionally)
        val gifts = ProfileGiftCarouselView(context).also { content.addView(it) }
        val polls = PropertyVotedPollsView(context).also { content.addView(it) }
        val shareButton = Button(context).apply { setText(R.string.profile_send_to_friend_button_title) }.also { content.addView(it) }
        val similarUsers = UserCarouselView(context).also { content.addView(it) }

        /**
         * Makes a titled properties section and appends it to content, so sections appear in
         * declaration order.
         */
        private fun wrap(context: Context, titleResId: Int): WrapPropertiesView =
            WrapPropertiesView(context).apply { setTitle(context.getString(titleResId)) }.also { content.addView(it) }
    }

    companion object {
        /**
         * Key of the serialized ProfileInitialData in the arguments.
         */
        private const val ARG_INITIAL_DATA = "initial_data"
        private const val SIMILAR_USERS_LIMIT = 6
        private const val SEND_GIFT_DIALOG = "tag_gift_dialog_fragment"
        private const val SELECT_PROPERTY_DIALOG = "select_property_dialog"
        private const val UNLOCK_LIKES_DIALOG = "UnlockLikesDialogFragment"
        private const val MATCH_DIALOG = "MatchLikesDialog"

        /**
         * Shared by every instance in the process; each new fragment takes the next value,
         * starting at 0.
         */
        private var nextFragmentId = 0L

        /**
         * The initialData getter and onDestroy read these arguments back.
         */
        fun newInstance(initialData: ProfileInitialData): ProfileFragment = ProfileFragment().apply {
            arguments = bundleOf(ARG_INITIAL_DATA to initialData)
        }
    }
}
