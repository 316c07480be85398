/*
 * Runs the app's main screen: a drawer and a bottom bar around one fragment container, whose
 * screens are switched by a Cicerone router and the navigator declared here. onCreate reads the
 * intent extras, opens a first screen, binds the inner notification service, registers a
 * connectivity receiver, builds both menus and queues three start-up steps. handleStep works
 * through that queue as the welcome, add-avatar and permission activities return their results,
 * and starts the popups service once the queue is empty. Each fragment published on fragmentRelay
 * selects its drawer and bottom-bar items, or hides the bar and locks the drawer when it has no
 * item. Push notifications, deep links and inner notifications are parsed from intents into
 * fields, applied either after a short delay or on a new intent, and cleared once handled.
 */
package com.bratevan.net.presentation.main

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.bratevan.net.utils.analytics.AnalyticsTracker
import belrevia.core.utils.presentation.common.FragmentBackButtonListener as OnBackPressedListener
import com.bratevan.net.presentation.main.drawables.BottomBarIconWithBadgeDrawable as BadgeDrawable
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.broadcastreceivers.WifiReceiver
import com.bratevan.net.models.entities.innernotifications.InnerNotification
import com.bratevan.net.models.entities.innernotifications.InnerNotificationType as NotificationType
import com.bratevan.net.mvp.common.MvpAppCompatActivity
import com.bratevan.net.mvp.models.DeepLinkingDataModel
import com.bratevan.net.mvp.models.gcm.NotificationDataModel
import com.bratevan.net.presentation.common.views.IconButton
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import com.bratevan.net.presentation.innernotifications.InnerNotificationService_
import com.bratevan.net.presentation.main.common.photopagerview.FullScreenPhotoFragment
import com.bratevan.net.presentation.main.welcome.MainWelcomeActivity
import com.bratevan.net.services.GeoLocationService_
import com.bratevan.net.services.PopupsService
import com.bratevan.net.ui.activities.AddAvatarActivity_
import com.bratevan.net.ui.activities.PermissionsActivity
import com.bratevan.net.ui.activities.PermissionsActivity_
import com.bratevan.net.presentation.common.SchedulersProvider
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource as AppConfig
import com.bratevan.net.utils.command.CountersCommand as Counters
import com.bratevan.net.presentation.main.drawer.NavigationCallbacks
import com.bratevan.net.mvp.events.RefreshScreenEvent
import com.bratevan.net.ui.fragments.main.GiftsFragment
import com.bratevan.net.ui.fragments.main.GiftsFragment_
import com.bratevan.net.ui.fragments.main.MyGuestsFragment as GuestsFragment
import com.bratevan.net.ui.fragments.main.MyGuestsFragment_ as GuestsFragment_
import com.bratevan.net.ui.fragments.main.MembersListFragment
import com.bratevan.net.ui.fragments.main.MembersListFragment_
import com.bratevan.net.ui.fragments.main.ContactsFragment as MessagesFragment
import com.bratevan.net.ui.fragments.main.ContactsFragment_ as MessagesFragment_
import com.bratevan.net.ui.fragments.main.MyPhotosFragment as PhotosFragment
import com.bratevan.net.ui.fragments.main.MyPhotosFragment_ as PhotosFragment_
import com.bratevan.net.ui.fragments.main.MyProfileFragment as ProfileFragment
import com.bratevan.net.ui.fragments.main.MyProfileFragment_ as ProfileFragment_
import com.bratevan.net.ui.fragments.main.SettingsFragment
import com.bratevan.net.ui.fragments.main.SettingsFragment_
import com.bratevan.net.ui.fragments.main.SympathyFragment
import com.bratevan.net.ui.fragments.main.SympathyFragment_
import com.bratevan.net.ui.fragments.main.HelpFragment
import com.bratevan.net.utils.helpers.DeviceInfoHelper
import com.bratevan.net.utils.helpers.MainActivityHelper
import com.bratevan.net.utils.helpers.MainActivityHelper_
import com.bratevan.net.utils.helpers.PermissionHelper
import com.bratevan.net.utils.command.UserCommand as UserStore
import com.bratevan.net.utils.command.UserCommand_ as UserStore_
import com.bratevan.net.utils.helpers.ViewHelper as ViewUtils
import il.co.dateland.R
import com.bratevan.net.business.main.MainInteractor
import com.bratevan.net.presentation.invitefriends.InviteFriendsDialogFragment_
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.Date
import javax.inject.Inject
import me.leolin.shortcutbadger.ShortcutBadger
import com.bratevan.net.presentation.main.navigation.PhotoTransitions
import com.bratevan.net.presentation.main.navigation.ScreenFactory
import com.bratevan.net.presentation.main.navigation.ScreenHost
import org.greenrobot.eventbus.EventBus
import org.parceler.Parcels
import com.bratevan.net.utils.prefs.PermissionDataPreferences
import com.bratevan.net.presentation.main.polls.PollsFragment
import com.bratevan.net.presentation.main.polls.PollsFragment_
import androidx.core.app.NotificationManagerCompat
import com.bratevan.net.data.subscription.SubscriptionButtonDynamicTitleDataSource
import com.bratevan.net.ui.fragments.main.GameOfSympathyFragment
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupStarter
import com.github.terrakok.cicerone.androidx.FragmentScreen

open class MainActivity : MvpAppCompatActivity(), MainView, NavigationCallbacks, ScreenHost {

    /**
     * Start-up steps not yet reached; pendingSteps holds them, and handleStep removes each one and
     * runs the step's action.
     */
    sealed class PendingStep {
        object Welcome : PendingStep()
        object Permissions : PendingStep()
        object Continue : PendingStep()
    }

    /**
     * Screens that have a drawer item. selectMenuTarget maps each to a drawer id, and five of them
     * (Search, Guest, Message, Profile, GameOfSympathy) also to a bottom-bar id.
     */
    sealed class MenuTarget {
        object Profile : MenuTarget()
        object Search : MenuTarget()
        object Photo : MenuTarget()
        object GameOfSympathy : MenuTarget()
        object Guest : MenuTarget()
        object Polls : MenuTarget()
        object Settings : MenuTarget()
        object Message : MenuTarget()
        object Gifts : MenuTarget()
        object Sympathy : MenuTarget()
        object Help : MenuTarget()
    }

    companion object {
        private val TAG = MainActivity::class.java.simpleName
    }

    /**
     * Built in onCreate rather than injected; holds the flag and the last-shown time that
     * shouldShowPermissionScreen uses to limit how often the permission screen appears.
     */
    lateinit var permissionDataPreferences: PermissionDataPreferences
    /**
     * Taken from MainActivityHelper_ in onCreate; it fills the drawer and opens the user profile
     * and messages screens for notifications and deep links.
     */
    lateinit var mainActivityHelper: MainActivityHelper
    /**
     * Built by providePresenter from the injected interactor and schedulers.
     */
    @InjectPresenter
    lateinit var mainPresenter: MainPresenter
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    @Inject
    lateinit var mainInteractor: MainInteractor
    @Inject
    lateinit var trialTariffPopupStarter: TrialTariffPopupStarter
    @Inject
    lateinit var appConfig: AppConfig
    @Inject
    lateinit var subscriptionButtonDynamicTitleDataSource: SubscriptionButtonDynamicTitleDataSource
    /**
     * Shared with the screens through ScreenHost. Its commands reach the navigator only while
     * onResume has set it on navigatorHolder; Cicerone buffers commands sent in between and
     * replays them once the navigator is set again.
     */
    @Inject
    override lateinit var router: Router
    @Inject
    lateinit var navigatorHolder: NavigatorHolder

    lateinit var userStore: UserStore

    /**
     * Subscription to fragmentRelay. It is made in onResume and disposed in onPause, so menu
     * selection follows fragment changes only while the activity is resumed.
     */
    private var disposable: Disposable? = null

    /**
     * Watches the subscription button title from onCreate until onDestroy; each emission calls
     * updateSubscriptionButton.
     */
    private var bottomDisposable: Disposable? = null
    lateinit var drawerLayout: DrawerLayout
    lateinit var mainContainerLayout: RelativeLayout
    lateinit var mainContainer: FrameLayout
    lateinit var navigationView: NavigationView
    lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Set from the "login" extra or from saved state. resumeFlow reads it to run the post-login
     * steps, and onResume resets it to false, so it is true for the first resume at most.
     */
    var isLoginFlow = false
    /**
     * Together with firstResume, decides whether startWelcomeFlow opens the welcome activity.
     */
    var afterRegister = false
    /**
     * Set by serviceConnection while the inner notification service is connected, and saved as
     * "lpIsWork". resumeFlow checks it before binding again, and onDestroy checks it before
     * unbinding.
     */
    var locationServiceBound = false
    /**
     * Filled by handleIntentExtras, acted on by updateNotification, and set back to null once its
     * action has run.
     */
    var notificationDataModel: NotificationDataModel? = null
    /**
     * Filled by handleIntentExtras, consumed by applyDeepLink, and set back to null once its
     * action has run.
     */
    var deepLinkingDataModel: DeepLinkingDataModel? = null
    /**
     * Filled by handleIntentExtras and applied only by applyInnerNotification, which runs from
     * onNewIntent.
     */
    var innerNotification: InnerNotification? = null
    var contactMemberId = 0
    private var wifiReceiver: WifiReceiver? = null
    /**
     * Height of the status bar inset, in pixels; the insets listener set on drawerLayout in
     * onCreate updates it.
     */
    var topInset = 0
    /**
     * Navigator for R.id.main_container. It is attached to navigatorHolder only between onResume
     * and onPause, but the show methods also call it directly to apply a back-to-root and forward
     * pair together.
     */
    private val navigator = object : AppNavigator(
        this,
        R.id.main_container
    ) {
        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment
        ) {
            // The photo transition is set up only when going from the game screen to the
            // full-screen photo; every other change keeps the default transaction.
            if (currentFragment is GameOfSympathyFragment && nextFragment is FullScreenPhotoFragment) {
                PhotoTransitions.setup(
                    this@MainActivity, currentFragment,
                    nextFragment, fragmentTransaction
                )
            }
            // Applied to every screen change, not only the photo transition.
            fragmentTransaction.setReorderingAllowed(true)
        }
    }
    /**
     * Weak references to the shown fragments. Its size picks the branch in each show method: 0
     * sets a new root, 1 navigates forward from the root, and more than 1 returns to the root and
     * then goes forward.
     */
    override val fragmentStack = ArrayList<WeakReference<Fragment?>>()
    /**
     * Holds the latest fragment reference. currentFragmentReference reads its value, and because
     * it is a BehaviorSubject, the subscription made in onResume at once receives the current
     * fragment again.
     */
    override val fragmentRelay: BehaviorSubject<WeakReference<Fragment?>?> =
        BehaviorSubject.create()
    /**
     * Filled in onCreate with Welcome, Permissions and Continue, in that order; handleStep removes
     * them one at a time.
     */
    private val pendingSteps = ArrayList<PendingStep>()
    /**
     * True until handleStep sees the step queue empty; it is saved and restored across recreation.
     * It gates the welcome activity, the login handling in resumeFlow and the service rebind.
     */
    var firstResume = true
    private var serviceConnection: ServiceConnection? = null

    val currentFragmentReference: WeakReference<Fragment?>?
        get() = fragmentRelay.value

    /**
     * The presenter needs mainInteractor and schedulersProvider, which is why onCreate injects
     * before calling super.onCreate.
     */
    @ProvidePresenter
    fun providePresenter(): MainPresenter {
        return MainPresenter(mainInteractor, schedulersProvider)
    }

    /**
     * Only keys present in the extras overwrite fields, so an intent without a key leaves the
     * earlier value in place; a null intent or an intent without extras changes nothing.
     */
    private fun handleIntentExtras(intent: Intent?) {
        if (intent == null) return
        val args = intent.extras ?: return

        if (args.containsKey("login")) isLoginFlow = args.getBoolean("login")
        if (args.containsKey("afterRegister")) afterRegister = args.getBoolean("afterRegister")

        if (args.containsKey("notificationDataModel")) {
            // The extra is a Parceler wrapper; Parcels.unwrap turns it back into the model.
            notificationDataModel =
                Parcels.unwrap<NotificationDataModel>(args.getParcelable<Parcelable>("notificationDataModel"))
        }

        if (args.containsKey("deepLinkingDataModel")) {
            deepLinkingDataModel =
                Parcels.unwrap<DeepLinkingDataModel>(args.getParcelable<Parcelable>("deepLinkingDataModel"))
        }

        if (args.containsKey("innerNotification")) {
            innerNotification =
                Parcels.unwrap<InnerNotification>(args.getParcelable<Parcelable>("innerNotification"))
        }

        if (args.containsKey("contactMemberId")) {
            contactMemberId = args.getInt("contactMemberId")
        }
    }

    /**
     * A null step removes nothing and runs nothing, so onResume uses it only to test whether the
     * queue is empty. Continue is only removed, with no action of its own. For example, with the
     * queue [Welcome, Permissions, Continue] and no pending activities, handleStep(Welcome) leads
     * to Permissions, and then to Continue, which empties the queue.
     */
    private fun handleStep(pending: PendingStep?) {
        pending?.let { pendingSteps.remove(it) }
        if (pending == PendingStep.Welcome) {
            startWelcomeFlow()
        } else if (pending == PendingStep.Permissions) {
            checkPermissions()
        }
        // Welcome and Permissions call back into handleStep, so each outer call also reaches this
        // test after the inner call returns. Once the queue is empty, every onResume reaches it
        // again through handleStep(null).
        if (pendingSteps.isEmpty()) {
            checkAndStartPopupsService()
            firstResume = false
        }
    }

    /**
     * The welcome activity opens only after registration and on first resume, under request code
     * 11; its result moves on to the Permissions step. In every other case the Permissions step
     * runs at once.
     */
    private fun startWelcomeFlow() {
        if (afterRegister && firstResume) {
            startActivityForResult(
                Intent(this, MainWelcomeActivity::class.java),
                11
            )
        } else {
            handleStep(PendingStep.Permissions)
        }
    }

    /**
     * Returns true only when the preference flag is on, isFirst is true and more than 86,400,000
     * ms (24 × 60 × 60 × 1000, one day) have passed since the stored time. A true result stores
     * the current time. For example, if the screen was last shown at time T, then T + 90,000,000
     * passes and is stored as the new time, while T + 80,000,000 returns false.
     */
    private fun shouldShowPermissionScreen(isFirst: Boolean): Boolean {
        val prefs = permissionDataPreferences
        if (prefs.showingPermissionScreen().get()) {
            val now = Date().time
            val last = prefs.lastShowingPermissionScreen().get().toLong()
            if (now - last > 24 * 60 * 60 * 1000 && isFirst) {
                prefs.lastShowingPermissionScreen().put(Date().time)
                return true
            }
        }
        return false
    }

    /**
     * Schedules GeoLocationService_ to repeat when the location permission is granted and the
     * service is not started. Then, if the permission screen is due, it asks for location first
     * and for notifications second, each under request code 0, whose result leads to Continue.
     */
    fun checkPermissions() {
        if (PermissionHelper.hasLocationPermission(this) && !GeoLocationService_.isStarted()) {
            GeoLocationService_.scheduleRepeat(this)
        }
        if (shouldShowPermissionScreen(true)) {
            if (!PermissionHelper.hasLocationPermission(this)) {
                PermissionsActivity_.intent(this)
                    .typePermission(PermissionsActivity.TypePermission.type_geo)
                    .startForResult(0)
            } else if (!DeviceInfoHelper.isNotificationEnabled(this)) {
                PermissionsActivity_.intent(this)
                    .typePermission(PermissionsActivity.TypePermission.type_notify)
                    .startForResult(0)
            } else {
                handleStep(PendingStep.Continue)
            }
        } else {
            handleStep(PendingStep.Continue)
        }
    }

    /**
     * Each step code moves the queue on by one. The result is then passed to the fragment in the
     * main container in every case, including the step codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 0: permissions screen, 10: add avatar screen, 11: welcome screen
        when (requestCode) {
            11 -> {
                EventBus.getDefault().post(RefreshScreenEvent())
                handleStep(PendingStep.Permissions)
            }
            10 -> handleStep(PendingStep.Welcome)
            0 -> handleStep(PendingStep.Continue)
        }
        val afterActivityResult = supportFragmentManager.findFragmentById(R.id.main_container)
        afterActivityResult?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home button opens the drawer.
        if (item.itemId == android.R.id.home) {
            drawerLayout.openDrawer(8388611)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        Log.e("onBackPressed", "onBackPressed")
        // An open drawer takes the back press and closes; only when it is already closed does the
        // back press reach the screens.
        if (drawerLayout.isDrawerOpen(8388611)) {
            drawerLayout.closeDrawer(8388611)
        } else {
            handleBackPressed()
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    /**
     * The first visible fragment, in the fragment manager's order, gets the back press if it
     * implements the listener. If there is no such fragment, or if it returns false, router.exit
     * goes back one screen; at the root screen, Cicerone's AppNavigator finishes the activity.
     */
    private fun handleBackPressed() {
        val fragments = supportFragmentManager.fragments
        var current: Fragment? = null
        for (f in fragments) {
            if (f.isVisible) {
                current = f
                break
            }
        }
        val handled = if (current is OnBackPressedListener) {
            current.onBackPressed()
        } else {
            false
        }
        if (!handled) router.exit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so the fields that providePresenter reads are set
        // whenever the presenter is built.
        BrateVanApplication.getComponentsManager().getMainComponent().inject(this)
        super.onCreate(savedInstanceState)
        permissionDataPreferences = PermissionDataPreferences(this)
        mainActivityHelper = MainActivityHelper_.getInstance_(this)
        userStore = UserStore_.getInstance_(this)

        // Intent extras are read first; values saved in the bundle then overwrite the login flag,
        // firstResume and the bound state.
        handleIntentExtras(intent)

        if (savedInstanceState != null) {
            isLoginFlow = savedInstanceState.getBoolean("login")
            firstResume = savedInstanceState.getBoolean("firstResume")
            locationServiceBound = savedInstanceState.getBoolean("lpIsWork")
        }

        setContentView(R.layout.activity_main)
        trackScreens(supportFragmentManager)

        bindViews()
        // Keeps topInset equal to the status bar height each time insets are applied. The insets
        // are returned unchanged, so the views below still receive them.
        drawerLayout.doOnApplyWindowInsets { _, insets, _, _ ->
            topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            insets
        }
        // The first screen opens only when the stack is empty. The "like_or_not" default opens the
        // game; any other value opens search.
        if (fragmentStack.isEmpty()) {
            if (userStore.getAppDefaultScreen() == "like_or_not") {
                showGameOfSympathy()
            } else {
                showSearch()
            }
        }

        // handleStep expects this order: Welcome leads to Permissions, and Permissions leads to
        // Continue.
        pendingSteps.add(PendingStep.Welcome)
        pendingSteps.add(PendingStep.Permissions)
        pendingSteps.add(PendingStep.Continue)

        bottomDisposable = subscriptionButtonDynamicTitleDataSource.observeTitle()
            .subscribeOn(schedulersProvider.ui())
            .subscribe({ updateSubscriptionButton() }) { it.printStackTrace() }

        // Tracks whether the inner notification service is bound, so that resumeFlow and onDestroy
        // know whether to bind or unbind.
        serviceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                locationServiceBound = true
                Log.e(TAG, "onCreate onServiceConnected")
            }

            override fun onServiceDisconnected(name: ComponentName) {
                locationServiceBound = false
                Log.e(TAG, "onCreate onServiceDisconnected")
            }
        }
        // BIND_AUTO_CREATE creates the service if it is not running.
        bindService(
            InnerNotificationService_.intent(this).get(), serviceConnection!!, Context.BIND_AUTO_CREATE
        )

        // Listens for connectivity-change broadcasts until onDestroy unregisters the receiver.
        if (wifiReceiver == null) wifiReceiver = WifiReceiver()
        registerReceiver(
            wifiReceiver, IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"
            )
        )

        // Both menus must exist before updateBadges. setDrawerBadge and setBottomBadge look up
        // menu items, and the bottom badges need the BadgeDrawable icons that
        // setupBottomNavigation installs.
        setupDrawer()
        setupBottomNavigation()
        updateBadges()
        // Push and deep-link navigation run 500 ms later on the main looper, after the first
        // screen has been requested. Inner notifications from the launching intent are not applied
        // on this path.
        Handler(Looper.getMainLooper()).postDelayed({
            applyPendingNavigation()
        }, 500)
        // Starts the chain of start-up steps.
        resumeFlow()
    }

    private fun bindViews() {
        mainContainerLayout = findViewById(R.id.main_container_layout)
        drawerLayout = findViewById(R.id.drawer_layout)
        mainContainer = findViewById(R.id.main_container)
        navigationView = findViewById(R.id.navigation_view)
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
    }

    private fun setupDrawer() {
        val header = navigationView.getHeaderView(0)
        // The drawer menu variant follows the same default-screen setting that chose the first
        // screen.
        val menuRes = if (userStore.getAppDefaultScreen() == "like_or_not") {
            R.menu.drawer_menu_like_or_not_variant
        } else {
            R.menu.drawer_menu
        }
        navigationView.inflateMenu(menuRes)

        // Users for whom isMale() is false see the female title of the sympathy item.
        if (!userStore.isMale()) {
            navigationView.menu.findItem(R.id.drawer_sympathy)?.setTitle(R.string.drawer_like_me_f_item)
        }

        mainActivityHelper.fillDrawer(navigationView)

        if (header != null) {
            // Tapping the header opens the profile and closes the drawer.
            header.setOnClickListener {
                showProfile()
                drawerLayout.closeDrawers()
            }

            val params = header.layoutParams as LinearLayout.LayoutParams
            // The top margin equals the status bar height, which keeps the header below the status
            // bar.
            params.topMargin = ViewUtils.getStatusBarHeight(this)
            header.layoutParams = params
        }

        updateSubscriptionButton()
        mainActivityHelper.disableNavigationViewScrollbars(navigationView)

        navigationView.setNavigationItemSelectedListener { item ->
            onDrawerItemSelected(item)
        }
    }

    /**
     * Safe to call many times: the click listener is set only when the button has none. A missing
     * header or button makes the call do nothing.
     */
    fun updateSubscriptionButton() {
        val header = navigationView.getHeaderView(0) ?: return
        val button = header.findViewById<IconButton>(R.id.buy_abonement_button)
        if (button == null) return

        if (!button.hasOnClickListeners()) {
            button.setOnClickListener {
                mainPresenter.onBuySubscriptionClick()
                drawerLayout.closeDrawers()
            }
        }

        // Posting runs the visibility and title change on the UI thread, whichever thread calls
        // this method.
        button.post {
            // The button is visible with the current dynamic title only while abonementIsClosed()
            // is true; otherwise it is removed from the layout.
            if (userStore.abonementIsClosed()) {
                button.visibility = View.VISIBLE
                button.setText(subscriptionButtonDynamicTitleDataSource.getTitle())
            } else {
                button.visibility = View.GONE
            }
        }
    }

    private fun setupBottomNavigation() {
        val gameItem = bottomNavigationView.menu.findItem(R.id.bottom_bar_game_of_sympathy)
        val messagesItem = bottomNavigationView.menu.findItem(R.id.bottom_bar_messages)
        val guestsItem = bottomNavigationView.menu.findItem(R.id.bottom_bar_guests)

        // The game item's title follows the user's gender as isMale() reports it.
        gameItem?.title = getString(
            if (BrateVanApplication.getUserCommand().isMale()) {
                R.string.bottom_navigation_titles_item_game_of_sympathy_m
            } else {
                R.string.bottom_navigation_titles_item_game_of_sympathy_f
            }
        )
        // Only these two items get BadgeDrawable icons, and setBottomBadge skips any item whose
        // icon is of another type.
        messagesItem?.icon = BadgeDrawable(this, R.drawable.ic_bottom_bar_messages)
        guestsItem?.icon = BadgeDrawable(this, R.drawable.ic_bottom_bar_guests)

        // Returns true for every item, so the tapped item is shown as selected; selectMenuTarget
        // sets the checked item again when the fragment changes.
        bottomNavigationView.setOnNavigationItemSelectedListener { item ->
            onBottomItemSelected(item)
        }
    }

    private fun onBottomItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.bottom_bar_search -> showSearch()
            R.id.bottom_bar_game_of_sympathy -> showGameOfSympathy()
            R.id.bottom_bar_guests -> showGuests()
            R.id.bottom_bar_messages -> showMessages()
            R.id.bottom_bar_my_profile -> showProfile()
        }
        return true
    }

    private fun onDrawerItemSelected(item: MenuItem): Boolean {
        // Tapping the screen that is already checked only closes the drawer.
        if (item.isChecked) {
            drawerLayout.closeDrawers()
            return false
        }
        // Every branch returns false, so NavigationView does not check the item itself; the
        // checked item comes from selectMenuTarget once the new fragment is published. Balance and
        // invite leave the drawer open for the presenter to handle. Unknown ids return without
        // closing it.
        when (item.itemId) {
            R.id.drawer_search -> showSearch()
            R.id.drawer_photo -> showPhotos()
            R.id.drawer_profile -> showProfile()
            R.id.drawer_message -> showMessages()
            R.id.drawer_guest -> showGuests()
            R.id.drawer_sympathy -> showSympathy()
            R.id.drawer_gifts -> showGifts()
            R.id.drawer_settings -> showSettings()
            R.id.drawer_polls -> showPolls()
            R.id.drawer_help -> showHelp()
            R.id.drawer_balance -> {
                mainPresenter.onBalanceClick()
                return false
            }
            R.id.drawer_invite -> {
                mainPresenter.onInviteFriendsClick()
                return false
            }
            R.id.drawer_game_of_sympathy -> showGameOfSympathy()
            else -> return false
        }
        drawerLayout.closeDrawers()
        return false
    }

    /**
     * The first resume after a login checks the main photo. A non-empty photo for which isAvatar()
     * is false goes straight to the Welcome step. An empty photo, or one for which isAvatar() is
     * true, first opens the add-avatar screen under code 10, whose result starts Welcome. Every
     * other case starts Welcome directly.
     */
    fun resumeFlow() {
        val first = firstResume
        Log.e(TAG, "firstResume() firstResume $first login $isLoginFlow")
        if (firstResume) {
            if (isLoginFlow) {
                // Removing the extra keeps a later read of this intent from treating it as a login
                // again.
                intent.removeExtra("login")
                val photo = userStore.getMainPhoto()
                if (!photo?.photo.isNullOrEmpty()) {
                    if (!photo!!.isAvatar()) {
                        handleStep(PendingStep.Welcome)
                    } else {
                        AddAvatarActivity_.intent(this).startForResult(10)
                    }
                } else {
                    AddAvatarActivity_.intent(this).startForResult(10)
                }
                onRefreshInbox()
            } else {
                handleStep(PendingStep.Welcome)
                // A first resume without login restores the session instead of running the avatar
                // check.
                mainPresenter.onRestoreSession()
            }
            mainPresenter.onFirstResume()
        } else {
            handleStep(PendingStep.Welcome)
        }

        Log.e(TAG, "onResume firstResume $first login $isLoginFlow")

        // On a later run, the service is bound again if its connection was lost; the first run
        // relies on the binding made in onCreate.
        if (!first && !locationServiceBound) {
            serviceConnection?.let {
                bindService(
                    InnerNotificationService_.intent(this).get(), it,
                    Context.BIND_AUTO_CREATE
                )
            }
        }

        // The push token is sent on the first resume after login, or whenever the application
        // reports that the token changed; the device data goes with it on a separate thread.
        if ((first && isLoginFlow) || BrateVanApplication.isPushTokenChanged()) {
            mainPresenter.sendPushToken(
                BrateVanApplication.getPushToken(),
                "firebase"
            )
            sendProfileDataInBackground()
        }
    }

    /**
     * The service starts only when the first process in runningAppProcesses has importance at or
     * below IMPORTANCE_FOREGROUND, where a lower number means more important. For example, a
     * process at 100 passes, but a visible one at 200 does not.
     */
    private fun checkAndStartPopupsService() {
        val activityService = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processes = activityService.runningAppProcesses
        if (processes != null && processes.isNotEmpty() &&
            processes[0].importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        ) {
            val intent = Intent(this, PopupsService::class.java)
            // Asks PopupsService to start only if it is not already running.
            intent.putExtra("action", "action_start_if_not_started")
            startService(intent)
            IntentFilter().addAction("PopupsService_ShowPopup")
        }
    }

    /**
     * Runs sendProfileData on a new plain thread, so the calls to the package manager and device
     * helpers stay off the main thread.
     */
    fun sendProfileDataInBackground() {
        Thread { sendProfileData() }.start()
    }

    /**
     * Gathers the client id, the app version name, the OS release, the language code, the cell
     * operator and the push token, and hands them to the presenter in one call.
     */
    private fun sendProfileData() {
        val lastGuestId = DeviceInfoHelper.getClientUUID(this)
        val appVersion = packageManager.getPackageInfo(packageName, 0).versionName
        val systemVersion = android.os.Build.VERSION.RELEASE
        val language = java.util.Locale.getDefault().language
        val carrier = DeviceInfoHelper.getCellOperator(this)
        val pushToken = BrateVanApplication.getPushToken()
        mainPresenter.sendDeviceInfo(lastGuestId, appVersion, systemVersion, language, carrier, pushToken)
    }

    /**
     * The total counter sets both the launcher badge and the toolbar title. Messages and visits
     * are shown in both the drawer and the bottom bar, likes and gifts only in the drawer, and the
     * balance is refreshed last.
     */
    override fun updateBadges() {
        val notificationsCount = BrateVanApplication.getCountersCommand().getCounter(Counters.CounterType.TOTAL)
        ShortcutBadger.applyCount(this, notificationsCount)

        supportActionBar?.title =
            ViewUtils.getToolbarTitle(this, BrateVanApplication.getCountersCommand().getCounter(Counters.CounterType.TOTAL))

        val messagesCount = BrateVanApplication.getCountersCommand().getCounter(Counters.CounterType.MESSAGES)
        val guestsCount = BrateVanApplication.getCountersCommand().getCounter(Counters.CounterType.VISITS)

        setDrawerBadge(R.id.drawer_guest, guestsCount)
        setDrawerBadge(R.id.drawer_message, messagesCount)
        setDrawerBadge(R.id.drawer_sympathy, BrateVanApplication.getCountersCommand().getCounter(Counters.CounterType.LIKES))
        setDrawerBadge(R.id.drawer_gifts, BrateVanApplication.getCountersCommand().getCounter(Counters.CounterType.GIFTS))

        setBottomBadge(R.id.bottom_bar_messages, messagesCount)
        setBottomBadge(R.id.bottom_bar_guests, guestsCount)

        updateDrawerBalance()
    }

    /**
     * A count above 0 shows the number; 0 or less clears the text and hides the action view. For
     * example, 3 shows "3", and 0 hides the badge. A missing item or action view leaves the call
     * with no effect.
     */
    fun setDrawerBadge(menuId: Int, count: Int) {
        val item = navigationView.menu.findItem(menuId) ?: return
        val actionView = item.actionView ?: return
        (actionView.findViewById<View>(R.id.count_text) as TextView).text =
            if (count > 0) count.toString() else null
        actionView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    private fun setBottomBadge(menuId: Int, count: Int) {
        val item = bottomNavigationView.menu.findItem(menuId) ?: return
        // Returns before any layout change if the icon is not a BadgeDrawable, as happens before
        // setupBottomNavigation has run.
        val icon = item.icon as? BadgeDrawable ?: return
        val menu = bottomNavigationView.getChildAt(0) as BottomNavigationMenuView

        // The child positions are fixed: messages is at index 1 and guests at index 2 of the menu
        // view, counted from 0. This relies on the order of the bottom menu; any other id returns
        // here.
        val index = when (menuId) {
            R.id.bottom_bar_messages -> 1
            R.id.bottom_bar_guests -> 2
            else -> -1
        }
        if (index < 0) return

        val itemView = menu.getChildAt(index) as BottomNavigationItemView
        val iconView = itemView.findViewById<ImageView>(R.id.navigation_bar_item_icon_view)
        val lp = iconView.layoutParams as FrameLayout.LayoutParams
        val size = resources.getDimensionPixelSize(R.dimen.bottom_navigation_icon_size)
        // The icon view spans the item width, leaving room for the badge drawable, while its
        // height stays at the standard icon size.
        lp.width = FrameLayout.LayoutParams.MATCH_PARENT
        lp.height = size
        iconView.layoutParams = lp
        // The drawable draws the count itself; the layout above only makes room for it.
        icon.setBadgeCount(count)
    }

    /**
     * Does nothing once the activity is finishing. showIfNeeded receives the launch of the billing
     * screen in subscription mode as its action.
     */
    override fun showBuySubscription() {
        if (isFinishing) return
        drawerLayout.closeDrawers()
        trialTariffPopupStarter.showIfNeeded(this) {
            InAppBillingActivity_.intent(this)
                .mode(InAppBillingPresenter.Mode.SUBS)
                .start()
        }
    }

    /**
     * Opens the billing screen in one-time purchase mode, not subscription mode.
     */
    override fun onInAppBilling() {
        if (isFinishing) return
        drawerLayout.closeDrawers()
        InAppBillingActivity_.intent(this)
            .mode(InAppBillingPresenter.Mode.INAPP)
            .start()
    }

    override fun showInviteFriends() {
        if (isFinishing) return
        drawerLayout.closeDrawers()
        // The dialog is shown under a fixed tag in the activity's fragment manager.
        InviteFriendsDialogFragment_.builder().build().show(
            supportFragmentManager, "InviteFriendsDialogFragment_"
        )
    }

    /**
     * Refreshes the drawer's subscription button.
     */
    override fun showBottomTariff() {
        updateSubscriptionButton()
    }

    override fun onRefreshDrawer() {
        // Refills the drawer items, then the balance and the subscription button, which fillDrawer
        // does not set.
        mainActivityHelper.fillDrawer(navigationView)
        updateDrawerBalance()
        updateSubscriptionButton()
    }

    override fun onSubscriptionChanged() {
        updateSubscriptionButton()
    }

    override fun onBackStackCleared() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the fragment back stack.
        supportFragmentManager.popBackStack(
            null,
            FragmentManager.POP_BACK_STACK_INCLUSIVE
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a real finish unbinds the service and stops PopupsService; a recreation keeps both
        // running.
        if (isFinishing) {
            if (locationServiceBound) {
                serviceConnection?.let { unbindService(it) }
                locationServiceBound = false
            }
            stopService(Intent(this, PopupsService::class.java))
        }
        // The receiver is unregistered on every destroy, matching the registration made on every
        // create.
        unregisterReceiver(wifiReceiver)
        // Empties this intent's extras, action, data and flags, so nothing left on this intent
        // object is read again as a notification or deep link.
        intent.replaceExtras(Bundle())
        intent.action = ""
        intent.data = null
        intent.flags = 0
        bottomDisposable!!.dispose()
        bottomDisposable = null
    }

    /**
     * The new extras overwrite the pending-navigation fields, and all three kinds of navigation
     * are applied, including the inner notification.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e(TAG, "onNewIntent")

        handleIntentExtras(intent)

        runOnUiThread {
            applyNewIntentNavigation()
        }
    }

    /**
     * Runs the action once the drawer has fully closed, or at once if it is already closed. The
     * listener removes itself on the first close, so each call runs its action only once.
     */
    fun closeDrawerThen(action: Action) {
        val drawer = drawerLayout
        if (drawer.isDrawerOpen(8388611)) {
            drawer.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {}

                override fun onDrawerClosed(drawerView: View) {
                    drawer.removeDrawerListener(this)
                    action.run()
                }

                override fun onDrawerStateChanged(newState: Int) {}
            })
            drawer.closeDrawers()
        } else action.run()
    }

    override fun onPause() {
        super.onPause()
        // Stops menu selection and detaches the navigator, so router commands from now on are held
        // until onResume.
        disposable?.dispose()
        navigatorHolder.removeNavigator()
    }

    override fun onResume() {
        super.onResume()
        // The navigator is attached before anything else on resume, so commands buffered while
        // paused are applied now.
        navigatorHolder.setNavigator(navigator)
        // Removes no step; when the queue is already empty, it starts the popups service again.
        handleStep(null)
        // The relay replays the current fragment at once, so the drawer and bottom bar catch up
        // with any change made while paused.
        disposable = fragmentRelay.subscribe { value -> onFragmentChanged(value) }
        // From here on, a saved state stores false, so recreation does not repeat the login
        // handling.
        isLoginFlow = false
    }

    /**
     * Saved under the same keys that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean("login", isLoginFlow)
        outState.putBoolean("firstResume", firstResume)
        outState.putBoolean("lpIsWork", locationServiceBound)
        super.onSaveInstanceState(outState)
    }

    /**
     * The matching uses the base fragment classes, so their generated subclasses match too. Any
     * other fragment, such as the full-screen photo, or a cleared reference gives null, which
     * hides the bottom bar and locks the drawer.
     */
    private fun onFragmentChanged(ref: WeakReference<Fragment?>?) {
        selectMenuTarget(
            when (ref?.get()) {
                is ProfileFragment -> MenuTarget.Profile
                is MembersListFragment -> MenuTarget.Search
                is GameOfSympathyFragment -> MenuTarget.GameOfSympathy
                is MessagesFragment -> MenuTarget.Message
                is PhotosFragment -> MenuTarget.Photo
                is SympathyFragment -> MenuTarget.Sympathy
                is GuestsFragment -> MenuTarget.Guest
                is PollsFragment -> MenuTarget.Polls
                is GiftsFragment -> MenuTarget.Gifts
                is SettingsFragment -> MenuTarget.Settings
                is HelpFragment -> MenuTarget.Help
                else -> null
            }
        )
    }

    /**
     * An id of 0 means the target has no item. For example, Gifts checks drawer_gifts, unlocks the
     * drawer and hides the bar, while Search checks items in both menus and shows the bar.
     */
    fun selectMenuTarget(target: MenuTarget?) {
        val navigationMenuId: Int
        val bottomNavigationMenuId: Int
        if (target != null) {
            when (target) {
                MenuTarget.Photo -> {
                    navigationMenuId = R.id.drawer_photo
                    bottomNavigationMenuId = 0
                }

                MenuTarget.Search -> {
                    bottomNavigationMenuId = R.id.bottom_bar_search
                    navigationMenuId = R.id.drawer_search
                }

                MenuTarget.Guest -> {
                    bottomNavigationMenuId = R.id.bottom_bar_guests
                    navigationMenuId = R.id.drawer_guest
                }

                MenuTarget.Message -> {
                    bottomNavigationMenuId = R.id.bottom_bar_messages
                    navigationMenuId = R.id.drawer_message
                }

                MenuTarget.Profile -> {
                    navigationMenuId = R.id.drawer_profile
                    bottomNavigationMenuId = R.id.bottom_bar_my_profile
                }

                MenuTarget.GameOfSympathy -> {
                    navigationMenuId = R.id.drawer_game_of_sympathy
                    bottomNavigationMenuId = R.id.bottom_bar_game_of_sympathy
                }

                MenuTarget.Gifts -> {
                    navigationMenuId = R.id.drawer_gifts
                    bottomNavigationMenuId = 0
                }

                MenuTarget.Sympathy -> {
                    navigationMenuId = R.id.drawer_sympathy
                    bottomNavigationMenuId = 0
                }

                MenuTarget.Settings -> {
                    navigationMenuId = R.id.drawer_settings
                    bottomNavigationMenuId = 0
                }

                MenuTarget.Polls -> {
                    navigationMenuId = R.id.drawer_polls
                    bottomNavigationMenuId = 0
                }

                MenuTarget.Help -> {
                    navigationMenuId = R.id.drawer_help
                    bottomNavigationMenuId = 0
                }
            }
        } else {
            navigationMenuId = 0
            bottomNavigationMenuId = 0
        }

        // App resource ids are positive, so the test at 0 tells a real item from none.
        if (navigationMenuId > 0) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
            navigationView.setCheckedItem(navigationMenuId)
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        }

        // The bottom bar shows only for screens that have an item in it.
        if (bottomNavigationMenuId > 0) {
            showBottomBar()
            val bottom = bottomNavigationView.menu.findItem(bottomNavigationMenuId)
            if (bottom != null) {
                bottom.isChecked = true
            }
        } else {
            hideBottomBar()
        }
    }

    /**
     * Returns to the root screen.
     */
    private fun showDefaultScreen() = router.backTo(null)

    /**
     * With an empty stack, search becomes the root. With only the root, a root search screen just
     * receives the deep link; otherwise search is opened on top of it. With more screens, an
     * existing search fragment is returned to and then given the deep link; if there is none, the
     * stack is cleared to the root and search is opened forward.
     */
    private fun showSearch(deepLinkingDataModel: DeepLinkingDataModel? = null) {
        when (fragmentStack.size) {
            0 -> router.newRootScreen(ScreenFactory.search(deepLinkingDataModel))
            1 -> {
                if (fragmentStack[0].get() is MembersListFragment_) {
                    if (deepLinkingDataModel != null) {
                        (fragmentStack[0].get() as MembersListFragment_).setDeepLinking(deepLinkingDataModel)
                    }
                } else {
                    router.navigateTo(ScreenFactory.search(deepLinkingDataModel))
                }
            }
            else -> {
                if (currentFragmentReference?.get() !is MembersListFragment_) {
                    val fragment: MembersListFragment? =
                        findFragment(MembersListFragment_::class.java) as MembersListFragment_?
                    if (fragment != null) {
                        router.backTo(ScreenFactory.search())
                        if (deepLinkingDataModel != null) fragment.setDeepLinking(
                            deepLinkingDataModel
                        )
                    } else {
                        // These commands go straight to the navigator instead of through the
                        // router, so the back-to-root and the forward step are applied together at
                        // once.
                        navigator.applyCommands(
                            arrayOf<Command>(
                                BackTo(null),
                                Forward(
                                    ScreenFactory.search(
                                        deepLinkingDataModel
                                    ))
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * When the profile is already shown, only startSearchCriteria runs, and only when
     * initNavigation is true. An empty stack opens nothing.
     */
    private fun showProfile(initNavigation: Boolean = false) {
        val fragment = currentFragmentReference?.get()
        if (fragment is ProfileFragment_) {
            if (initNavigation) fragment.startSearchCriteria()
        } else {
            if (fragmentStack.size == 1) {
                router.navigateTo(ScreenFactory.profile(initNavigation))
            } else if (fragmentStack.size > 1) {
                navigator.applyCommands(
                    arrayOf<Command>(
                        BackTo(null),
                        Forward(ScreenFactory.profile(initNavigation))
                    )
                )
            }
        }
    }

    /**
     * Does nothing when photos are already shown or the stack is empty. With only the root it
     * navigates forward; with more screens it clears to the root first.
     */
    private fun showPhotos() {
        if (currentFragmentReference?.get() is PhotosFragment_) return
        if (fragmentStack.size == 1) {
            router.navigateTo(ScreenFactory.photo())
        } else if (fragmentStack.size > 1) {
            navigator.applyCommands(
                arrayOf<Command>(
                    BackTo(null),
                    Forward(ScreenFactory.photo())
                )
            )
        }
    }

    /**
     * When guests are already shown, initNavigation only resets their data; otherwise it follows
     * the same sizes as showPhotos.
     */
    private fun showGuests(initNavigation: Boolean = false) {
        val fragment = currentFragmentReference?.get()
        if (fragment is GuestsFragment_) {
            if (initNavigation) fragment.resetData()
        } else {
            if (fragmentStack.size == 1) {
                router.navigateTo(ScreenFactory.guests())
            } else if (fragmentStack.size > 1) {
                navigator.applyCommands(
                    arrayOf<Command>(
                        BackTo(null),
                        Forward(ScreenFactory.guests())
                    )
                )
            }
        }
    }

    /**
     * When messages are already shown, initNavigation only resets their data; otherwise it follows
     * the same sizes as showPhotos.
     */
    private fun showMessages(initNavigation: Boolean = false) {
        Log.e(TAG, "showMessages chain " + fragmentStack.size)
        val fragment = currentFragmentReference?.get()
        if (fragment is MessagesFragment_) {
            if (initNavigation) fragment.resetData()
        } else {
            if (fragmentStack.size == 1) {
                router.navigateTo(ScreenFactory.messages())
            } else if (fragmentStack.size > 1) {
                navigator.applyCommands(
                    arrayOf<Command>(
                        BackTo(null),
                        Forward(ScreenFactory.messages())
                    )
                )
            }
        }
    }

    /**
     * Works like showSearch without a deep link. When only the root is present and it is the game,
     * nothing happens; when more screens are present, an existing game fragment is returned to and
     * not recreated.
     */
    private fun showGameOfSympathy() {
        Log.e(TAG, "showGameOfSympathy")
        when (fragmentStack.size) {
            0 -> router.newRootScreen(ScreenFactory.gameOfSympathy())
            1 -> {
                if (fragmentStack[0].get() !is GameOfSympathyFragment) {
                    router.navigateTo(ScreenFactory.gameOfSympathy())
                }
            }
            else -> {
                if (currentFragmentReference?.get() !is GameOfSympathyFragment) {
                    if (findFragment(GameOfSympathyFragment::class.java) != null) {
                        router.backTo(ScreenFactory.gameOfSympathy())
                    } else {
                        navigator.applyCommands(
                            arrayOf<Command>(
                                BackTo(null),
                                Forward(ScreenFactory.gameOfSympathy())
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * When sympathy is already shown, initNavigation switches it to the matched likes; otherwise
     * the flag is passed to the new screen.
     */
    private fun showSympathy(initNavigation: Boolean = false) {
        val fragment = currentFragmentReference?.get()
        if (fragment is SympathyFragment_) {
            if (initNavigation) fragment.showMatchLikes()
        } else {
            if (fragmentStack.size == 1) {
                router.navigateTo(ScreenFactory.sympathy(initNavigation))
            } else if (fragmentStack.size > 1) {
                navigator.applyCommands(
                    arrayOf<Command>(
                        BackTo(null),
                        Forward(ScreenFactory.sympathy(initNavigation))
                    )
                )
            }
        }
    }

    /**
     * When gifts are already shown, initNavigation marks them as received; otherwise the flag is
     * passed to the new screen.
     */
    private fun showGifts(initNavigation: Boolean = false) {
        val fragment = currentFragmentReference?.get()
        if (fragment is GiftsFragment_) {
            if (initNavigation) fragment.setReceived(initNavigation)
        } else {
            if (fragmentStack.size == 1) {
                router.navigateTo(ScreenFactory.gifts(initNavigation))
            } else if (fragmentStack.size > 1) {
                navigator.applyCommands(
                    arrayOf<Command>(
                        BackTo(null),
                        Forward(ScreenFactory.gifts(initNavigation))
                    )
                )
            }
        }
    }

    /**
     * Does nothing when settings are already shown or the stack is empty.
     */
    private fun showSettings() {
        if (currentFragmentReference?.get() is SettingsFragment_) return
        if (fragmentStack.size == 1) {
            router.navigateTo(ScreenFactory.settings())
        } else if (fragmentStack.size > 1) {
            navigator.applyCommands(
                arrayOf<Command>(
                    BackTo(null),
                    Forward(ScreenFactory.settings())
                )
            )
        }
    }

    /**
     * Does nothing when polls are already shown or the stack is empty.
     */
    private fun showPolls() {
        if (currentFragmentReference?.get() is PollsFragment_) return
        if (fragmentStack.size == 1) {
            router.navigateTo(ScreenFactory.polls())
        } else if (fragmentStack.size > 1) {
            navigator.applyCommands(
                arrayOf<Command>(
                    BackTo(null),
                    Forward(ScreenFactory.polls())
                )
            )
        }
    }

    override fun onHelpClicked() = showHelp()

    /**
     * Does nothing when help is already shown or the stack is empty.
     */
    private fun showHelp() {
        if (currentFragmentReference?.get() is HelpFragment) return
        if (fragmentStack.size == 1) {
            router.navigateTo(ScreenFactory.help())
        } else if (fragmentStack.size > 1) {
            navigator.applyCommands(
                arrayOf<Command>(
                    BackTo(null),
                    Forward(ScreenFactory.help())
                )
            )
        }
    }

    /**
     * Used for intents that arrive while the activity exists; it is the only path that applies
     * inner notifications.
     */
    private fun applyNewIntentNavigation() {
        updateNotification()
        applyDeepLink()
        applyInnerNotification()
    }

    /**
     * Used 500 ms after onCreate, for the intent that launched the activity.
     */
    private fun applyPendingNavigation() {
        updateNotification()
        applyDeepLink()
    }

    /**
     * Reports the opened push by its id and tracks it, then waits for the drawer to close. It then
     * cancels all of this app's shown notifications and routes by push type. A null or unlisted
     * type opens nothing, but the model is still cleared.
     */
    private fun updateNotification() {
        notificationDataModel?.let { data ->
            val pushId = data.pushId
            mainPresenter.onPushOpened(pushId.toInt())
            AnalyticsTracker.trackNotificationOpened(data)
            closeDrawerThen(Action {
                NotificationManagerCompat.from(this).cancelAll()
                data.pushType?.let { pushType ->
                    when (pushType) {
                        "photos_accepted", "photo_accepted" -> {
                            showDefaultScreen()
                        }
                        "service_reminder" -> {
                            showDefaultScreen()
                        }
                        "photos_declined", "photo_declined" -> {
                            // Declined photos open the conversation with the user when the push
                            // carries one, and otherwise the root screen.
                            val user = data.user
                            if (user != null) {
                                mainActivityHelper.gotoMessagesScreen(user)
                            } else {
                                showDefaultScreen()
                            }
                        }
                        "birthday_gift" -> {
                            showDefaultScreen()
                        }
                        "like", "gift" -> {
                            // Likes and gifts open the sender's profile from the user or from
                            // initMemberId.
                            mainActivityHelper.gotoUserProfile(data.user, data.initMemberId)
                        }
                        "like_match" -> {
                            showSympathy(true)
                        }
                        "message", "unread_messages" -> {
                            showMessages(true)
                        }
                        "visit" -> {
                            showGuests(true)
                        }
                    }
                }
                notificationDataModel = null
                intent.removeExtra("notificationDataModel")
            })
        }
    }

    /**
     * Tracks the link, waits for the drawer to close, then opens the screen for its type. A null
     * or unknown type returns to the root screen, and in every case the model and its extra are
     * cleared afterwards.
     */
    private fun applyDeepLink() {
        deepLinkingDataModel?.let { data ->
            AnalyticsTracker.trackDeepLink(data)
            closeDrawerThen(Action {
                data.type?.let { type ->
                    when (type) {
                        "settings" -> showSettings()
                        "guests" -> showGuests()
                        "messages" -> showMessages()
                        "likes" -> showSympathy()
                        "common_likes" -> showSympathy(true)
                        "profile" -> showProfile()
                        "profile_search_criteria" -> showProfile(true)
                        "search" -> showSearch(data)
                        "gifts" -> showGifts(true)
                        "user_profile" -> {
                            // A missing or empty username falls back to the root screen, not to a
                            // profile.
                            val username = data.username
                            if (username != null && username.isNotEmpty()) {
                                mainActivityHelper.gotoUserProfile(username)
                            } else {
                                showDefaultScreen()
                            }
                        }
                        else -> showDefaultScreen()
                    }
                } ?: showDefaultScreen()
                deepLinkingDataModel = null
                intent.removeExtra("deepLinkingDataModel")
            })
        }
    }

    /**
     * Runs without waiting for the drawer. Accepted photos open the photos screen. Gifts, likes,
     * matches and visits open the member's profile. Messages and declined photos open the
     * conversation, with a null memberId passed as 0. Other types do nothing, and the field and
     * extra are cleared in every case.
     */
    private fun applyInnerNotification() {
        innerNotification?.let { data ->
            when (data.type) {
                NotificationType.PHOTOS_ACCEPTED -> {
                    showPhotos()
                }
                NotificationType.GIFT,
                NotificationType.LIKE,
                NotificationType.LIKE_MATCH,
                NotificationType.VISIT -> {
                    mainActivityHelper.gotoUserProfile(null, data.memberId)
                }
                NotificationType.MESSAGE,
                NotificationType.PHOTOS_DECLINED -> {
                    mainActivityHelper.gotoMessagesScreen(data.memberId ?: 0)
                }
                else -> {}
            }
            innerNotification = null
            intent.removeExtra("innerNotification")
        }
    }

    override fun onShowPolls() = showPolls()

    override fun onShowPhotos() = showPhotos()

    override fun onCountChanged(count: Int) {}

    override fun onDrawerToggle() {}

    override fun onRefreshInbox() {}

    private fun hideBottomBar() {
        bottomNavigationView.visibility = View.GONE
    }

    private fun showBottomBar() {
        bottomNavigationView.visibility = View.VISIBLE
    }

    /**
     * Writes the balance into the item's counter view without changing its visibility; a missing
     * item or action view leaves it unchanged.
     */
    override fun updateDrawerBalance() {
        val item = navigationView.menu.findItem(R.id.drawer_balance) ?: return
        val actionView = item.actionView ?: return
        (actionView.findViewById<View>(R.id.count_text) as TextView).text =
            userStore.getBalance().toString()
    }

    /**
     * The screens as the older fragments name themselves to this host; each has its menu target.
     */
    enum class ScreenVariant(val target: MenuTarget) {
        SEARCH(MenuTarget.Search),
        GAME_OF_SYMPATHY(MenuTarget.GameOfSympathy),
        PROFILE(MenuTarget.Profile),
        PHOTO(MenuTarget.Photo),
        GUEST(MenuTarget.Guest),
        MESSAGE(MenuTarget.Message),
        SYMPATHY(MenuTarget.Sympathy),
        GIFTS(MenuTarget.Gifts),
        POLLS(MenuTarget.Polls),
        SETTINGS(MenuTarget.Settings),
        HELP(MenuTarget.Help),
    }

    /** A shown screen marks its item in the drawer and the bottom bar. */
    fun setCheckedItem(screenVariant: ScreenVariant) = selectMenuTarget(screenVariant.target)

    /**
     * Opens a screen built by the caller, under the tag it is found by again (the older screens'
     * way of navigating; the router keeps it in the back stack under that tag).
     */
    fun changeFragment(fragment: Fragment, screenVariant: ScreenVariant, tag: String) {
        router.navigateTo(FragmentScreen(tag) { fragment })
        // The menu selection is set right away, without waiting for the fragment to be published
        // on fragmentRelay.
        selectMenuTarget(screenVariant.target)
    }

    fun visibilityTitle(visible: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(visible)
    }

    /** A screen drawn under the status bar (the game's ad mode) or below it. */
    fun modeTranslucent(translucent: Boolean) {
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(window, !translucent)
    }

    /** The title with the count of what is new beside it, as the toolbar shows it. */
    fun setTitle(title: String, count: Int) {
        setTitle(ViewUtils.getToolbarTitle(title, count))
    }

    /**
     * A single-method interface, so callers of closeDrawerThen can pass a lambda as Action { }.
     */
    fun interface Action {
        fun run()
    }
}
