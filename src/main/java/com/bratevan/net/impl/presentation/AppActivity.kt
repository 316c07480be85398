/*
 * Hosts the app's main navigation screen: it shows a splash screen, inflates a layout with a
 * drawer, bottom navigation and a Compose view, and wraps the content view in an MVI view that
 * receives Events. Injected fields are filled by MainUIInjector inside onCreate. A Cicerone
 * navigator is attached only between onResume and onPause, and the first resume with no screens
 * turns the launch intent into an Init event. A StateFlow of the current fragment, collected only
 * while resumed, drives UI dependencies and MainScreenShowed events. Singleton holders are
 * released only when the activity is finishing, not on recreation.
 */
package com.bratevan.net.impl.presentation

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.bratevan.net.impl.di.MainStoreComponent
import com.bratevan.net.impl.presentation.di.MainUIInjector
import com.bratevan.net.presentation.main.gameofsympathy.GameOfSympathyContainerFragment
import com.bratevan.net.presentation.main.welcome.MainWelcomeFragment

import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.di.general.AppActivityStoreHolder
import belrevia.core.utils.presentation.common.ChainHolder
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.search_members.impl.presentation.SearchMembersFragment

import il.co.dateland.R

import java.lang.ref.Reference
import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Serves ChainHolder from two fields: fragmentReferences is the screen chain and
 * currentFragmentReference is the screen shown now.
 */
class AppActivity : BelreviaActivityBase(), ChainHolder, InstallReferrerStateListener {
    lateinit var composeView: ComposeView
    @Inject
    lateinit var navigatorHolder: NavigatorHolder
    /**
     * Assigned in onCreate before injection; any dispatch before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mviView: BaseMviView<*, Event>
    @Inject
    lateinit var router: Router
    lateinit var drawerLayout: DrawerLayout
    @Inject
    lateinit var globalRouting: GlobalRouting
    lateinit var bottomNavigationView: BottomNavigationView
    @Inject
    lateinit var binder: AppBinder
    /**
     * Stays null until a client is created and stored here; readInstallReferrer receives it as it
     * is.
     */
    var installReferrerClient: InstallReferrerClient? = null
    /**
     * bindService in onResume passes this object; both callbacks ignore the connection.
     */
    var innerNotificationsServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }
    lateinit var drawerNavigationView: NavigationView

    var popupServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        }

        override fun onServiceDisconnected(name: ComponentName?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen has to run before super.onCreate to take over the launch theme.
        val splashScreen = installSplashScreen()

        // The condition is polled while the splash is up. Through shouldKeepSplash, pending=false
        // keeps it; pending=true with an empty chain keeps it; pending=true with one fragment
        // hides it.
        splashScreen.setKeepOnScreenCondition {
            shouldKeepSplash()
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        checkGoogleServices()

        setContentView(R.layout.activity_app)

        val contentView = findViewById<View>(android.R.id.content)

        mviView = AppViewImpl(contentView)

        MainUIInjector.component(this).create(
            this,
        )

        drawerLayout = findViewById(R.id.drawer_layout)
        drawerNavigationView =
            findViewById(R.id.navigation_view)
        bottomNavigationView = findViewById(R.id.bottom_navigation_view)
        composeView = findViewById(R.id.compose_view)
        drawerNavigationView.hideScrollBarIfRecycler()

        registerBackPressedCallback()
        setupOpenApp()

        startDrawerMenuNavSync()
        startBottomNavigationMenuNavSync()

        // repeatOnLifecycle cancels collection on pause and restarts it on each resume, and the
        // StateFlow replays its latest value, so every resume re-applies the current screen.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                currentFragmentFlow()
                    .collect {
                        setUiDependency(it?.get())

                        // Both screens count as the main screen, so MainScreenShowed is sent again
                        // on each resume while one of them is shown.
                        if (it?.get() is SearchMembersFragment || it?.get() is GameOfSympathyContainerFragment) {
                            mviView.dispatch(Event.MainScreenShowed)
                        }
                    }
            }
        }
    }

    override fun onDestroy() {
        // Recreation for a configuration change skips this, so the store holders survive it.
        if (this.isFinishing) {
            unbindServices()
            AdvertisingHolder.release()
            MainStoreComponent.release()
            AppActivityStoreHolder.release()
        }
        super.onDestroy()
    }

    /**
     * Only OK is handled. If reading throws, the exception is swallowed and
     * markInstallReferrerHandled is skipped.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                // Connection established.
                try {
                    readInstallReferrer(installReferrerClient)?.let {
                        mviView.dispatch(Event.SendInstallReferrerData(it))
                    }

                    markInstallReferrerHandled()
                } catch (_: Exception) {
                }
            }
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
    }

    var isNavigationPending = false
    /**
     * Weak references keep the chain from holding destroyed fragments; the last entry is the top
     * screen, as topFragmentReference shows.
     */
    private val fragmentReferences = ArrayList<WeakReference<Fragment>>()
    private val currentFragmentReference = MutableStateFlow<WeakReference<Fragment>?>(null)
    /**
     * The lambda reads drawerLayout only when invoked, so invoking it before onCreate assigns the
     * layout throws.
     */
    private val closeDrawerAction = { drawerLayout.closeDrawer(GravityCompat.START) }
    val composeState: MutableState<Any?> = mutableStateOf(null)

    override fun currentFragmentFlow(): MutableStateFlow<WeakReference<Fragment>?> = currentFragmentReference

    fun topFragmentReference(): WeakReference<Fragment>? = fragmentChain().lastOrNull()

    override fun drawerCloseAction(): () -> Unit = closeDrawerAction

    override fun fragmentChain(): List<WeakReference<Fragment>> = fragmentReferences

    override fun onResume() {
        super.onResume()
        // Cicerone buffers router commands while no navigator is set, so commands issued while
        // paused run on the next resume.
        navigatorHolder.setNavigator(navigator)
        bindService(com.bratevan.net.presentation.innernotifications.InnerNotificationService_.intent(this).get(), innerNotificationsServiceConnection, android.content.Context.BIND_AUTO_CREATE)

        // An empty chain means no screen has been shown yet. Later resumes with screens present do
        // not re-read the intent here.
        if (fragmentChain().isEmpty()) {
            val notificationData = getIntent().getPushNotificationData()
            val deepLinkData = getIntent().parseAppLink(this)
            val widgetClickData = getIntent().getWidgetClickData()
            mviView.dispatch(Event.Init(deepLinkData, notificationData, widgetClickData))
        }
    }

    override fun onPause() {
        super.onPause()
        pauseServices()
        navigatorHolder.removeNavigator()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // handleInnerNotification always runs. The || chain short-circuits: a push that returns
        // true stops the app-link and widget checks, and an app link that returns true stops the
        // widget check.
        enqueueAction {
            handleInnerNotification(intent)

            setIntentHandled(
                handlePushNotification(intent) ||
                    handleAppLink(intent) ||
                    handleWidgetClick(intent)
            )
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Forward the result to the fragment shown in the main container
        supportFragmentManager.findFragmentById(R.id.main_container)
            ?.onActivityResult(requestCode, resultCode, data)
        // Runs checkGoogleServices again, as onCreate does, when this request code returns.
        if (requestCode == 1001) {
            checkGoogleServices()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Transactions go into R.id.container, while onActivityResult forwards results to the fragment
     * in R.id.main_container.
     */
    val navigator: Navigator = object : AppNavigator(this, R.id.container) {
        override fun setupFragmentTransaction(
            screen: FragmentScreen,
            fragmentTransaction: FragmentTransaction,
            currentFragment: Fragment?,
            nextFragment: Fragment,
        ) {
            // Every transaction sets open-app advertising: off when moving to MainWelcomeFragment,
            // on for any other screen.
            if (nextFragment is MainWelcomeFragment) {
                mviView.dispatch(Event.DisableOpenAppAdvertising)
            } else {
                mviView.dispatch(Event.EnableOpenAppAdvertising)
            }
            // Lets FragmentManager reorder and merge operations within the transaction.
            fragmentTransaction.setReorderingAllowed(true)
        }
    }

    /**
     * The splash hides only once navigation is pending and at least one screen is in the chain.
     */
    private fun shouldKeepSplash() = !isNavigationPending || fragmentChain().isEmpty()

    fun updateCounter(counter: Int) {
        counterStoreHolder.setCounter(counter)
    }

    fun getAppRouter(): Router = router

    /**
     * The screen shown now, for the services that decide whether a banner or a push about it is
     * needed; null before the first screen.
     */
    fun getCurrentFragmentReference(): Reference<Fragment>? = currentFragmentReference.value

    /**
     * The shown screen's reference; the caller checks whether it is a chat.
     */
    fun chatFragmentRef(): WeakReference<Fragment>? = currentFragmentReference.value

    /**
     * A screen of the host is leaving the foreground: the drawer must not still be open when the
     * user comes back.
     */
    fun onFragmentPause() {
        // Passing false closes the drawer without animation.
        drawerLayout.closeDrawer(GravityCompat.START, false)
    }

    companion object
}
