package com.bratevan.net.dialogs

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import com.bratevan.module_injector.BaseDependencies
import com.bratevan.net.di.appscope.module.DialogsModule
import com.bratevan.net.impl.routing.GlobalRoutingImpl
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import belrevia.core.app_preferences.impl.data.UserAppPreferencesDataSourceImpl
import belrevia.core.app_variants.impl.data.BuildConfigDataSourceImpl
import belrevia.core.network.api.AdApiService
import belrevia.core.network.api.MyProfileApiService
import belrevia.core.network.impl.CoreNetworkApiImpl
import belrevia.core.routing.api.domain.GlobalRouting
import belrevia.core.utils.DispatchersProvider
import belrevia.core.utils.InteropLegacyApplication
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.core.utils.di.general.DependenciesHolder
import belrevia.feature.advertising.impl.data.AdvertisingRepositoryImpl
import belrevia.feature.app_events.impl.di.AppEventsFeatureComponent
import belrevia.feature.my_profile_impl.data.MyProfileDataSourceImpl
import belrevia.feature.popups.api.domain.PopupDataStore
import belrevia.feature.search_criteria.impl.data.SearchCriteriaDataSourceImpl
import com.bratevan.net.di.appscope.module.PromoRouterImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The application of the dialogs tests: it hands out the dependencies the app graph builds with
 * DialogsModule (and, once there, the chat's), on the app's network stack pointed at the stand-in.
 */
class DialogsTestApp : Application(), DependenciesHolder, InteropLegacyApplication {
    val dependencies = HashMap<Class<out BaseDependencies>, BaseDependencies>()
    var memberToken: String? = null

    override fun getDependencies(dependenciesClass: Class<out BaseDependencies>): BaseDependencies =
        dependencies[dependenciesClass] ?: throw IllegalStateException(dependenciesClass.name)

    override fun getToken(): String? = memberToken
    override fun getLanguage(): String = "en"
    override fun getUdid(): String = "udid-10"
}

/** The main host's part the screens need: a container the Cicerone navigator shows them in. */
class HostActivity : FragmentActivity()

class DialogsWorld(val server: BackendServer, val app: DialogsTestApp) {
    val cicerone: Cicerone<Router> = Cicerone.create()
    val routing: GlobalRouting = GlobalRoutingImpl(cicerone.router)
    val api = CoreNetworkApiImpl(app, app, BuildConfigDataSourceImpl())
    val dispatchers = object : DispatchersProvider {
        override val main = Dispatchers.Main
        override val io = Dispatchers.IO
    }
    val news = AppEventsFeatureComponent.getOrCreate().globalNewsDataSource
    val scope = ApplicationCoroutineScope()
    val profiles = MyProfileDataSourceImpl(
        app.resources, UserAppPreferencesDataSourceImpl(app).apply { app.memberToken?.let(::saveAuthToken) }, news, PopupDataStore(app),
        api.getRetrofit().create(MyProfileApiService::class.java), api.getMemberProfileApiServiceV2(),
        SearchCriteriaDataSourceImpl(api.getSearchApiService(), news, scope, dispatchers, app), scope, dispatchers
    )
    val ads = AdvertisingRepositoryImpl(app, api.getRetrofit().create(AdApiService::class.java), scope, dispatchers)

    init {
        profiles.refreshProfile()
        runBlocking { withTimeout(5000) { profiles.observeMyProfile().first { it != null } } }
        val module = DialogsModule()
        val dialogs = module.provideDialogsDependencies(
            module.provideChatListFeatureApi(app, api), profiles.let { p ->
                object : belrevia.feature.my_profile_api.MyProfileFeatureApi {
                    override val myProfileDataSource = p
                    override val searchFilterData get() = throw UnsupportedOperationException()
                }
            }, ads, news, routing, PromoRouterImpl(routing)
        )
        app.dependencies[com.bratevan.net.di.main.dialogs.DialogsDependencies::class.java] = module.provideBaseDependencies(dialogs)
    }

    /** The host activity with the navigator set, as AppActivity sets it. */
    fun startHost(): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.setContentView(android.widget.FrameLayout(activity).apply { id = CONTAINER })
        cicerone.getNavigatorHolder().setNavigator(AppNavigator(activity, CONTAINER))
        return activity
    }

    companion object {
        const val CONTAINER = 0x7f0affff

        fun start(memberToken: (BackendServer) -> String): DialogsWorld {
            val server = BackendServer.start(0)
            val app = org.robolectric.RuntimeEnvironment.getApplication() as DialogsTestApp
            NetworkHostDataStore(app).setCurrentHost(server.url())
            app.memberToken = memberToken(server)
            return DialogsWorld(server, app)
        }
    }
}

/** Runs the main looper (frames included) until [done], for up to five seconds. */
fun waitUntil(what: String = "", done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    assertTrue("timed out: $what", done())
}

/** The Compose nodes shown under [view] and in the dialog shown over it, in the order they are laid out. */
fun nodes(view: View): List<SemanticsNode> =
    treeNodes(view) + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::treeNodes) ?: emptyList())

private fun treeNodes(view: View): List<SemanticsNode> = when (view) {
    is ViewRootForTest -> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) {
            out += n
            n.children.forEach(::walk)
        }
        walk(view.semanticsOwner.unmergedRootSemanticsNode)
        out
    }
    is ViewGroup -> (0 until view.childCount).flatMap { treeNodes(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts shown under [view], in order. */
fun texts(view: View): List<String> = nodes(view).flatMap { n ->
    n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) }.orEmpty()
}

/** Clicks the node shown with [text] (or its clickable parent), or with that test tag / description. */
fun click(view: View, text: String) {
    val node = nodes(view).firstOrNull { n ->
        n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.TestTag) == text ||
            n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(text)
    } ?: throw AssertionError("no '$text' in ${texts(view)}")
    var target: SemanticsNode? = node
    while (target != null && !target.config.contains(SemanticsActions.OnClick)) target = target.parent
    target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: throw AssertionError("'$text' is not clickable")
}
