/*
 * Builds and fills the user's own profile screen and forwards its taps to a Moxy presenter or to
 * the router. onCreateView finds every view, attaches the click listeners and calls initViews, and
 * initViews calls bindProfile, so all lateinit views are set before any binding. bindProfile
 * copies userCommand into the control view, verification block, location, avatar, parameter
 * sections and photo carousel. It then runs the one-shot start action and restores the scroll
 * offset. The presenter calls back through the MyProfileView methods to update bold, invisible,
 * coins and subscription state or to show dialogs. scrollPosition is shared by onPause, onRefresh,
 * bindProfile and onViewStateRestored so that rebinds keep the reader's place.
 */
package com.bratevan.net.ui.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.adapters.LoopPhotoAdapter
import com.bratevan.net.adapters.LoopPhotoAdapter_
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.mvp.presenters.MyProfilePresenter
import com.bratevan.net.mvp.views.MyProfileView
import com.bratevan.net.presentation.main.MainActivityFragmentBase
import com.bratevan.net.presentation.main.Screens
import com.bratevan.net.presentation.main.balanceScreen
import com.bratevan.net.presentation.main.linkScreen
import com.bratevan.net.presentation.main.myPhotosScreen
import com.bratevan.net.presentation.main.photoGalleryScreen
import com.bratevan.net.presentation.main.searchCriteriaScreen
import com.bratevan.net.presentation.main.subscriptionScreen
import com.bratevan.net.presentation.myprofile.confirmsocialnetwork.ConfirmSocialNetworkDialogFragment_
import com.bratevan.net.ui.activities.settings.SettingsChangeEmailActivity_
import com.bratevan.net.ui.fragments.main.invisiblememberdialog.InvisibleMemberDialogFragment_
import com.bratevan.net.ui.views.MyProfileControlView
import com.bratevan.net.ui.views.ParallaxImagePagerItemView
import com.bratevan.net.ui.views.ParamsProfileView
import com.bratevan.net.ui.views.PhotoCarouselView
import com.bratevan.net.ui.views.VerificationProfileView
import com.bratevan.net.utils.helpers.ProfileActivityHelper
import com.bratevan.net.utils.helpers.ProfileActivityHelper_
import belrevia.core.utils.ConstantManager
import com.bratevan.net.mvp.models.photo.Photo
import belrevia.core.utils.helpers.DialogHelper
import belrevia.core.utils.presentation.common.CustomToolbarView
import belrevia.core.utils.presentation.common.ViewHelper
import com.bratevan.net.mvp.models.setting.SettingCategoryModel
import com.bratevan.net.ui.fragments.main.boldmemberdialog.BoldMemberDialogFragment_
import il.co.dateland.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The parameter layouts are public, and profileActivityHelper.bindProfileParams receives the
 * fragment itself.
 */
open class MyProfileFragment : MainActivityFragmentBase(), MyProfileView {

    /**
     * Set only by newInstance and consumed by handleStartFlag, which resets it to null after
     * acting on it.
     */
    private var startFlag: StartFlag? = null

    companion object {
        /**
         * Pass null for a plain profile screen; any StartFlag makes the first bindProfile trigger
         * the matching action.
         */
        fun newInstance(s: StartFlag?): MyProfileFragment {
            val result = MyProfileFragment()
            result.startFlag = s
            return result
        }
    }

    /**
     * Each case maps to exactly one branch in handleStartFlag, so adding a case makes that when
     * fail to compile until it is handled.
     */
    sealed class StartFlag {
        data object SearchCriteria: StartFlag()
        data object Bold: StartFlag()
        data object Bounce: StartFlag()
        data object Incognito: StartFlag()
    }

    private lateinit var photoCarouselView: PhotoCarouselView
    private lateinit var gradientImage: ImageView
    private lateinit var photoCounterText: TextView
    private lateinit var nestedScrollView: NestedScrollView
    private lateinit var avatarImage: ImageView
    private lateinit var myProfileControlView: MyProfileControlView
    lateinit var horoscopeText: TextView
    private lateinit var locationText: TextView
    lateinit var verificationLayout: VerificationProfileView
    lateinit var aboutYourselfLayout: ParamsProfileView
    lateinit var searchCriteriaLayout: ParamsProfileView
    lateinit var gayLifeStyleLayout: ParamsProfileView
    lateinit var personalLayout: ParamsProfileView
    lateinit var appearanceLayout: ParamsProfileView
    lateinit var countryLayout: ParamsProfileView
    lateinit var habitsLayout: ParamsProfileView
    lateinit var hobbiesLayout: ParamsProfileView
    lateinit var extraLayout: ParamsProfileView
    lateinit var internationalLayout: ParamsProfileView

    @InjectPresenter
    lateinit var myProfilePresenter: MyProfilePresenter

    /**
     * Vertical offset of nestedScrollView in pixels. It is saved in onPause and just before an
     * onRefresh rebind, and reapplied at the end of bindProfile and after view state restore.
     * Zero, the start value, means the top.
     */
    private var scrollPosition = 0

    /**
     * Obtained in onCreate from the host activity and used by bindProfile for the parameter
     * sections and the zodiac sign.
     */
    private lateinit var profileActivityHelper: ProfileActivityHelper

    /**
     * Created once in onCreate and reused by every bindProfile, which replaces its photos through
     * setPhotos.
     */
    private lateinit var loopPhotoAdapter: LoopPhotoAdapter

    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var customToolbar: CustomToolbarView
    private lateinit var mainContent: CoordinatorLayout
    private lateinit var appBarLayout: AppBarLayout

    /**
     * Exposes the toolbar to the base class; it is only valid after onCreateView has assigned
     * customToolbar.
     */
    override val toolbarView: CustomToolbarView
        get() = customToolbar

    private fun updateToolbarHeight() {
        collapsingToolbarLayout.layoutParams.height = ViewHelper.getCollapsingToolbarHeight(context)
    }

    // Runs the action requested when the fragment was created, only once
    private fun handleStartFlag() {
        val s = startFlag
        when (s) {
            // Bold, Bounce and Incognito go through the same presenter calls as the matching
            // control buttons, while SearchCriteria navigates directly.
            StartFlag.Bold -> myProfilePresenter.onMemberBoldClick()
            StartFlag.Bounce -> myProfilePresenter.onSearchPositionClick()
            StartFlag.Incognito -> myProfilePresenter.onMemberInvisibleClick()
            StartFlag.SearchCriteria -> getRouter()?.navigateTo(Screens.searchCriteriaScreen())
            null -> {}
        }
        // Clearing it means later bindProfile calls, such as the one from onRefresh, do not repeat
        // the start action.
        startFlag = null
    }

    private fun bindProfile() {
        // Stays empty when userCommand is null, which makes the carousel block below do nothing.
        var photoList: List<Photo> = emptyList()

        // With no userCommand, the control view, verification block, location and avatar keep
        // whatever they showed before.
        userCommand?.let {
            myProfileControlView.bind(
                it.abonement,
                it.coins,
                it.searchPosition,
                it.searchPositionTime,
                it.isMemberBold,
                it.isMemberInvisible
            )
            verificationLayout.bind(it.verificationInfo, true)
            locationText.text = it.location
            locationText.visibility = View.VISIBLE
            photoList = it.photos
            avatarImage.setImageResource(if (it.isMale) R.drawable.ic_male_female_profile else R.drawable.ic_female_profile)
        }

        // Fills the public parameter layouts from this fragment. This runs after the userCommand
        // block, and the result does not depend on photoList.
        profileActivityHelper.bindProfileParams(this, true)

        updateBoldState()

        // When zodiacSign is null, the horoscope text and icon are left unchanged.
        val horoscope = profileActivityHelper.zodiacSign
        horoscope?.let {
            horoscopeText.text = it.title
            horoscopeText.setCompoundDrawablesRelativeWithIntrinsicBounds(it.iconRes, 0, 0, 0)
        }

        // The listener, photos and adapter are set again on every bind that has photos. Nothing
        // here hides gradientImage once it has been shown.
        if (photoList.isNotEmpty()) {
            loopPhotoAdapter.setOnEventItemView(object : ParallaxImagePagerItemView.OnEventItemView {
                override fun onItemClick(position: Int) {
                    openPhotoGallery(position)
                }
            })

            loopPhotoAdapter.setPhotos(photoList)
            photoCarouselView.setLoopPhotoAdapter(loopPhotoAdapter)
            gradientImage.visibility = View.VISIBLE
        }
        // Both read BrateVanApplication.getUserCommand(), not userCommand. They therefore set
        // abonement and coins again after myProfileControlView.bind, and where the two objects
        // differ the application's values win.
        updateAbonement()
        updateCoins()
        // Runs after all views are bound, so any navigation or dialog starts over a filled screen.
        handleStartFlag()

        // Applied last, once the content and its height are in place. On the first bind
        // scrollPosition is 0 and the view stays at the top.
        nestedScrollView.scrollY = scrollPosition
    }

    /**
     * One-time setup called from onCreateView after the listeners are attached. It ends with the
     * first bindProfile.
     */
    private fun initViews() {
        userCommand?.let {
            // The name and age are the two arguments of the join_string_integer_comma format
            // string. Without a userCommand the title is not set.
            setupToolbarTitle(
                getString(
                    R.string.join_string_integer_comma,
                    it.name,
                    it.age
                )
            )
        }

        // Uses the application's user command. A resource id of 0 means no start icon when
        // notifications are off.
        customToolbar.setStartDrawable(
            if (BrateVanApplication.getUserCommand().isNotificationsEnabled) R.drawable.ic_notifications_on else 0
        )

        verificationLayout.visibility = View.VISIBLE

        // Uploading a photo navigates straight to the photo screen, and the other three actions
        // are handed to the presenter.
        verificationLayout.setOnClickVerificationListener(object : VerificationProfileView.OnClickVerificationListener {
            override fun onUploadPhotoClick() {
                getRouter()?.navigateTo(Screens.myPhotosScreen())
            }

            override fun onPhoneLinkClick(url: String) {
                myProfilePresenter.onPhoneLinkClick(url)
            }

            override fun onEmailConfirmClick() {
                myProfilePresenter.onEmailConfirmClick()
            }

            override fun onProfileConfirmClick() {
                myProfilePresenter.onProfileConfirmClick()
            }
        })

        // Set before bindProfile so the collapsing header already has its final height when
        // content is bound.
        updateToolbarHeight()

        bindProfile()

        onProfileUpdated()
    }

    private fun openBalanceScreen() {
        getRouter()?.navigateTo(Screens.balanceScreen())
    }

    private fun openPhotoGallery(position: Int) {
        // Returns without navigating when there is no userCommand or no host activity. It uses the
        // activity's app router rather than getRouter().
        val user = userCommand ?: return
        val appActivity = activity as AppActivity? ?: return
        val router = appActivity.getAppRouter()
        // mapNotNull drops photos with no photo value, and position is passed through unchanged as
        // the carousel index.
        router.navigateTo(
            Screens.photoGalleryScreen(
                "",
                user.photos.mapNotNull { it.photo },
                position
            )
        )
    }

    override fun openUrlScreen(url: String) {
        getRouter()?.navigateTo(Screens.linkScreen(url))
    }

    /**
     * Refreshes only the search position and its time. The other controls are updated by their own
     * methods.
     */
    override fun refreshControls() {
        userCommand?.let { myProfileControlView.setSearchPosition(it.searchPosition, it.searchPositionTime) }
    }

    override fun showErrorMessage(message: String) {
        DialogHelper.createMessageDialog(context, null, message, null).show()
    }

    override fun onDataLoaded() {

    }

    override fun hideLoading() {

    }

    override fun showMessage(message: String) {

    }

    /**
     * Moxy calls this to build the presenter, passing the repository, the news and the schedulers
     * from the application component.
     */
    @ProvidePresenter
    fun createPresenter(): MyProfilePresenter = MyProfilePresenter(
        BrateVanApplication.getAppComponent().myProfileRepository(),
        BrateVanApplication.getInstance().globalNewsDataSource,
        BrateVanApplication.getInstance().componentsHolder.getComponent().getSchedulersProvider()
    )

    /**
     * Like the other dialog methods, it does nothing when the fragment has no activity or the
     * activity is finishing. The dialog is attached to childFragmentManager under a fixed tag.
     */
    override fun showInvisibleMemberDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        val f = InvisibleMemberDialogFragment_()
        f.show(childFragmentManager, "InvisibleMemberDialogFragment_")
    }

    override fun updateBoldState() {
        // A null userCommand counts as not bold.
        myProfileControlView.setMemberBold(userCommand?.isMemberBold == true)
    }

    /**
     * The work waits 200 ms on Dispatchers.Default and then switches to the main thread for view
     * access. lifecycleScope cancels it if the fragment is destroyed first.
     */
    override fun onRefresh() {
        // Give the profile data a moment to settle before rebinding on the main thread
        lifecycleScope.launch(Dispatchers.Default) {
            delay(200)
            withContext(Dispatchers.Main) {
                // A refresh whose delay ends while the fragment is not resumed is dropped, not
                // deferred.
                if (isResumed) {
                    // Captured right before rebinding so bindProfile puts the reader back at the
                    // same offset.
                    scrollPosition = nestedScrollView.scrollY
                    bindProfile()
                }
            }
        }
    }

    override fun onProfileUpdated() {

    }

    override fun showBoldMemberDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        BoldMemberDialogFragment_.builder().build().show(childFragmentManager, "BoldMemberDialogFragment_")
    }

    override fun updateInvisibleState() {
        // A null userCommand counts as not invisible.
        myProfileControlView.setMemberInvisible(userCommand?.isMemberInvisible == true)
    }

    override fun openEmailChange() {
        // The category id is looked up in ConstantManager.SETTING_CATEGORY_IDS using the same
        // string resource id that titles the model.
        val model =
            SettingCategoryModel(R.string.setting_category_email_change, ConstantManager.SETTING_CATEGORY_IDS[R.string.setting_category_email_change])
        // Launched with singleScreen(true) and this fragment as the starting context.
        SettingsChangeEmailActivity_
            .intent(this)
            .settingCategoryModel(model)
            .singleScreen(true)
            .start()
    }

    /**
     * Both helpers need an attached activity, since requireActivity throws otherwise. They are
     * assigned before super.onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        profileActivityHelper = ProfileActivityHelper_.getInstance_(requireActivity())
        loopPhotoAdapter = LoopPhotoAdapter_.getInstance_(requireActivity())
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_my_profile, container, false)

        // Every lateinit view must be assigned here before initViews, because bindProfile and the
        // listeners read them.
        customToolbar = view.findViewById(R.id.toolbar)
        mainContent = view.findViewById(R.id.main_content)
        collapsingToolbarLayout = view.findViewById(R.id.collapsing_toolbar)
        appBarLayout = view.findViewById(R.id.appbar)
        photoCarouselView = view.findViewById(R.id.photo_carousel_view)
        gradientImage = view.findViewById(R.id.gradient)
        photoCounterText = view.findViewById(R.id.photo_counter_text)
        nestedScrollView = view.findViewById(R.id.nested_scroll_view)
        avatarImage = view.findViewById(R.id.avatar_image)
        myProfileControlView = view.findViewById(R.id.my_profile_control_view)
        horoscopeText = view.findViewById(R.id.horoscope_text)
        locationText = view.findViewById(R.id.location_text)
        verificationLayout = view.findViewById(R.id.verification_layout)
        aboutYourselfLayout = view.findViewById(R.id.about_yourself_layout)
        searchCriteriaLayout = view.findViewById(R.id.search_criteria_layout)
        gayLifeStyleLayout = view.findViewById(R.id.gay_life_style_layout)
        personalLayout = view.findViewById(R.id.personal_layout)
        appearanceLayout = view.findViewById(R.id.appearance_layout)
        countryLayout = view.findViewById(R.id.country_layout)
        habitsLayout = view.findViewById(R.id.habits_layout)
        hobbiesLayout = view.findViewById(R.id.hobbies_layout)
        extraLayout = view.findViewById(R.id.extra_layout)
        internationalLayout = view.findViewById(R.id.international_layout)

        // Each action has a button and a background view that share one listener, so tapping
        // either does the same thing.
        val balanceButton = view.findViewById<View>(R.id.balance_button)
        val viewBackBalance = view.findViewById<View>(R.id.view_back_balance)
        val balanceListener = View.OnClickListener { openBalanceScreen() }
        balanceButton.setOnClickListener(balanceListener)
        viewBackBalance.setOnClickListener(balanceListener)

        val buyAbonementButton = view.findViewById<View>(R.id.buy_abonement_button)
        val viewBackSubscription = view.findViewById<View>(R.id.view_back_subscription)
        // Only react while the buy button itself is shown
        val subscriptionListener = View.OnClickListener {
            if (buyAbonementButton.visibility == View.VISIBLE) {
                getRouter()?.navigateTo(Screens.subscriptionScreen())
            }
        }
        buyAbonementButton.setOnClickListener(subscriptionListener)
        viewBackSubscription.setOnClickListener(subscriptionListener)

        val searchPositionButton = view.findViewById<View>(R.id.search_position_button)
        val viewBackSearchPosition = view.findViewById<View>(R.id.view_back_search_position)
        val searchPositionListener = View.OnClickListener { myProfilePresenter.onSearchPositionClick() }
        searchPositionButton.setOnClickListener(searchPositionListener)
        viewBackSearchPosition.setOnClickListener(searchPositionListener)

        val memberBoldButton = view.findViewById<View>(R.id.member_bold_button)
        val viewBackMemberBold = view.findViewById<View>(R.id.view_back_member_bold)
        val memberBoldListener = View.OnClickListener { myProfilePresenter.onMemberBoldClick() }
        memberBoldButton.setOnClickListener(memberBoldListener)
        viewBackMemberBold.setOnClickListener(memberBoldListener)

        val memberInvisibleButton = view.findViewById<View>(R.id.member_invisible_button)
        val viewBackMemberInvisible = view.findViewById<View>(R.id.view_back_member_invisible)
        val memberInvisibleListener = View.OnClickListener { myProfilePresenter.onMemberInvisibleClick() }
        memberInvisibleButton.setOnClickListener(memberInvisibleListener)
        viewBackMemberInvisible.setOnClickListener(memberInvisibleListener)

        val avatarChangeImage = view.findViewById<View>(R.id.avatar_change_image)
        avatarChangeImage.setOnClickListener { getRouter()?.navigateTo(Screens.myPhotosScreen()) }

        searchCriteriaLayout.setOnActionParamsProfileView {
            getRouter()?.navigateTo(Screens.searchCriteriaScreen())
        }

        // Called last, once all fields and listeners exist, because it immediately binds the
        // profile.
        initViews()

        return view
    }

    override fun onPause() {
        // Saved before the view can be torn down, so the next bind or state restore can return to
        // it.
        scrollPosition = nestedScrollView.scrollY
        super.onPause()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // With an offset of 0 there is nothing to restore. The 30 ms delay lets layout finish
        // before the smooth scroll, which keeps the current x.
        if (scrollPosition > 0) {
            // Restore the saved scroll position once the content has been laid out
            nestedScrollView.postDelayed({
                nestedScrollView.smoothScrollTo(nestedScrollView.scrollX, scrollPosition)
            }, 30)
        }
    }

    /**
     * Reads the application's user command rather than this fragment's userCommand.
     */
    override fun updateAbonement() {
        myProfileControlView.setAbonement(BrateVanApplication.getUserCommand().abonement)
    }

    /**
     * Passes the navigation to the base class's runAfterResume instead of navigating at once.
     */
    fun openSearchCriteriaOnResume() {
        runAfterResume(object : DoOnAfterResume {
            override fun run() {
                getRouter()?.navigateTo(Screens.searchCriteriaScreen())
            }
        })
    }

    /**
     * The old main host's entry (and the builder's startSearchCriteria argument): the search
     * criteria open once the screen is shown.
     */
    fun startSearchCriteria() = openSearchCriteriaOnResume()

    override fun showConfirmSocialNetworkDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        ConfirmSocialNetworkDialogFragment_().show(
            childFragmentManager,
            "ConfirmSocialNetworkDialogFragment_"
        )
    }

    /**
     * Like updateAbonement, it takes coins from the application's user command.
     */
    override fun updateCoins() {
        myProfileControlView.setCoins(BrateVanApplication.getUserCommand().coins)
    }

    override fun showBounceDialog() {
        val activity = activity ?: return
        if (activity.isFinishing) return
        // Shows TopMemberDialogFragment_ under the tag "BounceDialogFragment", which is the name
        // childFragmentManager knows it by.
        val f = TopMemberDialogFragment_.builder().build()
        f.show(childFragmentManager, "BounceDialogFragment")
    }
}
