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
 * DialogsModule (the dialogs' and the chat's), on the app's network stack pointed at the stand-in.
 */
class DialogsTestApp : Application(), DependenciesHolder, InteropLegacyApplication, androidx.work.Configuration.Provider {
    val dependencies = HashMap<Class<out BaseDependencies>, BaseDependencies>()
    var memberToken: String? = null

    override fun getDependencies(dependenciesClass: Class<out BaseDependencies>): BaseDependencies =
        dependencies[dependenciesClass] ?: throw IllegalStateException(dependenciesClass.name)

    override fun getToken(): String? = memberToken
    override fun getLanguage(): String = "en"
    override fun getUdid(): String = "udid-10"

    /** The app's WorkManager configuration (the chat's upload workers) on the chat's dependencies. */
    override val workManagerConfiguration
        get() = com.bratevan.net.BrateVanApplication.workManagerConfiguration(
            getDependencies(com.bratevan.net.di.main.chat.ChatDependencies::class.java) as com.bratevan.net.di.main.chat.ChatDependencies)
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
    private val myProfileFeatureApi = object : belrevia.feature.my_profile_api.MyProfileFeatureApi {
        override val myProfileDataSource = profiles
        override val searchFilterData get() = throw UnsupportedOperationException()
    }

    init {
        profiles.refreshProfile()
        runBlocking { withTimeout(5000) { profiles.observeMyProfile().first { it != null } } }
        val module = DialogsModule()
        val dialogs = module.provideDialogsDependencies(
            // The app keeps one chat list feature (its holder); each test builds its own on its server.
            object : belrevia.feature.chat_list.api.ChatListFeatureApi {
                override val chatListRepository = belrevia.feature.chat_list.impl.data.ChatListRepositoryImpl(
                    api.getRetrofit().create(belrevia.feature.chat_list.impl.data.ChatListApiService::class.java),
                    app.getString(il.co.dateland.R.string.dialogs_titles_no_messages)
                )
            }, myProfileFeatureApi, ads, news, routing, PromoRouterImpl(routing, cicerone.router)
        )
        app.dependencies[com.bratevan.net.di.main.dialogs.DialogsDependencies::class.java] = module.provideBaseDependencies(dialogs)
        // Chat images are not under test: their addresses point at the stand-in's files.
        val images = object : com.bratevan.net.data.chat.ChatImageUrlFactory {
            override fun getChatImageUrlThumbBlur(i: Int) = "${server.url()}/files/$i?blur=1"
            override fun getChatImageUrlThumb(i: Int) = "${server.url()}/files/$i"
            override fun getChatImageUrlFull(i: Int) = "${server.url()}/files/$i"
            override fun getChatVoiceUrl(id: Int) = "${server.url()}/files/$id"
        }
        val chat = module.provideChatDependencies(
            api.getRetrofit().create(com.bratevan.net.data.main.chat.ChatApiService::class.java), images,
            myProfileFeatureApi, news, routing, PromoRouterImpl(routing, cicerone.router)
        )
        app.dependencies[com.bratevan.net.di.main.chat.ChatDependencies::class.java] = module.provideChatBaseDependencies(chat)
    }

    /** The host activity with the navigator set, as AppActivity sets it. */
    fun startHost(): HostActivity {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.setContentView(android.widget.FrameLayout(activity).apply { id = CONTAINER })
        cicerone.getNavigatorHolder().setNavigator(AppNavigator(activity, CONTAINER))
        shownHost = activity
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

/** The host whose window is laid out while waiting. */
var shownHost: android.app.Activity? = null

/** Runs the main looper (frames and layout included) until [done], for up to ten seconds. */
fun waitUntil(what: String = "", state: () -> Any? = { null }, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10000
    while (!done() && System.currentTimeMillis() < deadline) {
        // Compose lays out on drawing, which Robolectric's windows don't do: the test asks for it.
        shownHost?.window?.decorView?.let(::composeRoots)?.forEach { it.measureAndLayoutForTest() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
    assertTrue("timed out: $what ${state()}", done())
}

private fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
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

/** The test tags shown under [view]. */
fun tags(view: View): List<String> = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

/** Types [text] into the field tagged [tag]. */
fun type(view: View, tag: String, text: String) {
    val field = nodes(view).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    field.config[SemanticsActions.SetText].action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
}

/** Clicks the first node shown with [text] (or that test tag / description) that is, or sits in, something clickable. */
fun click(view: View, text: String) {
    val named = nodes(view).filter { n ->
        n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == text } ||
            n.config.getOrNull(SemanticsProperties.TestTag) == text ||
            n.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }.contains(text)
    }
    if (named.isEmpty()) throw AssertionError("no '$text' in ${texts(view)}")
    val target = named.firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.contains(SemanticsActions.OnClick) } }
    target?.config?.get(SemanticsActions.OnClick)?.action?.invoke() ?: throw AssertionError("'$text' is not clickable")
}
