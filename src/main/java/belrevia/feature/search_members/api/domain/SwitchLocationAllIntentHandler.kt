/*
 * Runs a supplied action only for SwitchLocationAll intents; its Boolean is true exactly when the
 * intent matched and the action was invoked, with invoke forwarding to handle.
 */
package belrevia.feature.search_members.api.domain

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.search_members.api.domain.SearchMembersStore.Intent

class SwitchLocationAllIntentHandler(
    private val action: CoroutineExecutorScope<*, *, *, *>.(intent: Intent) -> Unit
) : (CoroutineExecutorScope<*, *, *, *>, Intent) -> Boolean {
    fun handle(
        scope: CoroutineExecutorScope<*, *, *, *>,
        intent: Intent
    ): Boolean =
        if (intent is Intent.SwitchLocationAll) {
            // Receiver is the scope; the intent arrives typed as plain Intent.
            scope.action(intent)
            true
        } else {
            false
        }

    override fun invoke(scope: CoroutineExecutorScope<*, *, *, *>, intent: Intent): Boolean =
        handle(scope, intent)
}
