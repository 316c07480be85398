/*
 * Turns the ApiResult of a selfie upload into step changes and error labels for the verification
 * store. Both kinds of error return the flow to the Preview step. Success first records the photo
 * through the interactor, then moves to Moderating and runs Init again.
 */
package belrevia.feature.selfie_verification.api.domain

import android.net.Uri
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Action
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Label
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State.Step
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory.Msg
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory.Msg.ChangeStep
import kotlinx.coroutines.withContext

// Maps the upload result to store messages and labels.
internal suspend fun handleUploadResult(
    result: ApiResult<*>,
    scope: CoroutineExecutorScope<State, Msg, Action, Label>,
    factory: SelfieVerificationStoreFactory,
    url: String,
    uri: Uri,
) {
    when (result) {
        is ApiResult.Loading -> {
            scope.dispatch(ChangeStep(Step.Uploading))
        }

        is ApiResult.NetworkError -> {
            // A network error publishes Label.Error with a null message, while a service error
            // carries result.message.
            scope.publish(Label.Error(null))
            scope.dispatch(ChangeStep(Step.Preview))
        }

        is ApiResult.ServiceError -> {
            scope.publish(Label.Error(result.message))
            scope.dispatch(ChangeStep(Step.Preview))
        }

        is ApiResult.Success -> {
            // This call must return before Moderating is dispatched. If it throws, neither the
            // step change nor the Init forward happens.
            withContext(factory.dispatchers().io) {
                factory.respondSelfiePuttingInteractor().invoke(url, uri)
            }
            scope.dispatch(ChangeStep(Step.Moderating))
            // forward re-enters the store's onAction Init handler, which launches initVerification
            // again on io.
            scope.forward(Action.Init)
        }
    }
}
