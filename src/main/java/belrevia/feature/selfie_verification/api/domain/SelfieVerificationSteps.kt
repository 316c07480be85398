package belrevia.feature.selfie_verification.api.domain

import android.net.Uri
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutorScope
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Action
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Label
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory.Msg
import kotlinx.coroutines.withContext

/**
 * Reads the member's verification from the server; without an answer the step stays.
 */
internal suspend fun initVerification(
    factory: SelfieVerificationStoreFactory,
    scope: CoroutineExecutorScope<State, Msg, Action, Label>,
) {
    val step = try {
        factory.dependencies().dataProvider().loadStep()
    } catch (e: Exception) {
        return
    }
    withContext(factory.dispatchers().main) {
        // A selfie being taken or sent is not interrupted by the server's view of the member.
        if (scope.state().step !in listOf(State.Step.Camera, State.Step.Preview, State.Step.Uploading)) {
            scope.dispatch(Msg.ChangeStep(step))
        }
    }
}

/**
 * The selfie of the preview is dropped.
 */
internal suspend fun recaptureSelfie(
    scope: CoroutineExecutorScope<State, Msg, Action, Label>,
    factory: SelfieVerificationStoreFactory,
) {
    val url = withContext(factory.dispatchers().main) { scope.state().url } ?: return
    factory.cameraController().discard(Uri.parse(url))
    withContext(factory.dispatchers().main) {
        scope.dispatch(Msg.ChangeUrl(null))
    }
}

/**
 * Sends the selfie of the preview and hands the answer to handleUploadResult.
 */
internal suspend fun uploadCapturedPhoto(
    scope: CoroutineExecutorScope<State, Msg, Action, Label>,
    factory: SelfieVerificationStoreFactory,
) {
    val url = withContext(factory.dispatchers().main) { scope.state().url }
    if (url == null) {
        withContext(factory.dispatchers().main) {
            scope.dispatch(Msg.ChangeStep(State.Step.Camera))
        }
        return
    }
    val uri = Uri.parse(url)
    val result = factory.dependencies().dataProvider().upload(uri)
    withContext(factory.dispatchers().main) {
        handleUploadResult(result, scope, factory, url, uri)
    }
}
