package com.bratevan.net.popups

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import belrevia.feature.popups.impl.PopupsService
import com.bratevan.net.impl.presentation.AppActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import java.time.Duration

private var launched: ActivityController<AppActivity>? = null

/** The launcher, as a phone starts it (MAIN/LAUNCHER). */
fun launch(): AppActivity = Robolectric.buildActivity(AppActivity::class.java,
    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).also { launched = it }.setup().get()

/** The member backs out of the launcher: its store ends with it, and the next launch starts anew. */
fun leaveLauncher() {
    launched?.apply { get().finish(); pause().stop().destroy() }
    launched = null
}

private val started get() = shadowOf(ApplicationProvider.getApplicationContext<Application>())

/** The next activity the app starts that [matches]; those started before it are passed over. */
fun startedActivity(matches: (Intent) -> Boolean): Intent = awaitStarted(started::getNextStartedActivity, matches)

/** The next service start the app asks for that [matches]; those asked for before it are passed over. */
fun startedService(matches: (Intent) -> Boolean): Intent = awaitStarted(started::getNextStartedService, matches)

/** The app's next start of the popups service, run as the system runs it (on [running], once it runs). */
fun startedPopupsService(running: ServiceController<PopupsService>? = null): ServiceController<PopupsService> {
    val intent = startedService { it.component?.className == PopupsService::class.java.name }
    return (running?.withIntent(intent) ?: Robolectric.buildService(PopupsService::class.java, intent).create()).startCommand(0, 1)
}

private fun awaitStarted(next: () -> Intent?, matches: (Intent) -> Boolean): Intent {
    var intent: Intent? = null
    waitFor { intent = generateSequence(next).firstOrNull(matches); intent != null }
    return intent!!
}

/**
 * Runs the main looper frame by frame until [done], while the app's network calls answer on their
 * threads.
 */
fun waitFor(timeoutMs: Long = 10_000, what: () -> String = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out ${what()}" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(10)
    }
}

/** The texts the screen shows (visible views only). */
fun View.shownTexts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}
