/*
 * Subscribes to the global news stream when it is built and switches screens on each
 * QuarantineNews, while front-screen lookups go to ActivityLifecycleProcessing. The Disposable of
 * that subscription is not kept here.
 */
package belrevia.feature.activity_manager.impl.data

import android.app.Activity
import android.content.Context
import android.content.Intent
import belrevia.feature.activity_manager.api.domain.ActivityLifecycleProcessing
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.QuarantineNews

/**
 * Also opens the quarantine screen when the account is put into quarantine, and goes back to the
 * main screen when it is let out.
 */
class ActivityManagerDataSourceImpl(
    private val context: Context,
    override val activityLifecycleProcessing: ActivityLifecycleProcessing,
    globalNewsDataSource: GlobalNewsDataSource,
    private val mainActivityClass: Class<out Activity>,
    private val quarantineActivityClass: Class<out Activity>,
) : ActivityManagerDataSource {

    init {
        globalNewsDataSource.observeNews()
            .filter { it is QuarantineNews }
            .subscribe { onQuarantine((it as QuarantineNews).type) }
    }

    override fun getCurrentActivity(): Activity? = activityLifecycleProcessing.getCurrentActivity()

    private fun onQuarantine(type: QuarantineNews.Type) {
        val current = getCurrentActivity()
        // A target is picked only when the screen in front disagrees with the news. Any type other
        // than None opens the quarantine screen unless it is already in front, and None on the
        // quarantine screen goes back to main. Every other case returns without starting anything,
        // so repeated news changes nothing.
        val target = when {
            type != QuarantineNews.Type.None && !quarantineActivityClass.isInstance(current) -> quarantineActivityClass
            type == QuarantineNews.Type.None && quarantineActivityClass.isInstance(current) -> mainActivityClass
            else -> return
        }
        // The new screen is started from the front screen when there is one. CLEAR_TOP with
        // SINGLE_TOP reuses an existing instance of the target and drops the screens above it.
        val intent = Intent(current ?: context, target)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // Starting from the plain context, before any screen was resumed, needs NEW_TASK.
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        (current ?: context).startActivity(intent)
    }
}
