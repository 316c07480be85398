package belrevia.feature.selfie_verification.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineBootstrapper

/**
 * The selfie that confirms the member's photos: the member takes a selfie, looks at it, sends it
 * and waits for the service to check it.
 */
interface SelfieVerificationStore :
    Store<SelfieVerificationStore.Intent, SelfieVerificationStore.State, SelfieVerificationStore.Label> {

    sealed class Intent {
        /** Open the camera. */
        data object StartVerification : Intent()

        /** Leave the verification (the camera is no longer needed). */
        data object EndVerification : Intent()

        /** A selfie was taken into the file at url. */
        data class PreviewCapturedPhoto(val url: String) : Intent()

        /** Drop the selfie and take another. */
        data object RecapturedSelfie : Intent()

        /** Send the selfie of the preview. */
        data object UploadCapturedPhoto : Intent()
    }

    /**
     * step is where the member is; url the file of the selfie taken, once there is one.
     */
    data class State(
        val step: Step,
        val url: String? = null,
    ) {
        sealed class Step {
            /** The member has not sent a selfie (or it was declined): the verification is offered. */
            data object NotVerified : Step()
            data object Camera : Step()
            data object Preview : Step()
            data object Uploading : Step()

            /** The selfie was sent and the service is checking it. */
            data object Moderating : Step()
            data object Verified : Step()
        }
    }

    sealed class Action {
        /** Read the member's verification from the server. */
        data object Init : Action()
    }

    sealed class Label {
        /** The selfie could not be sent; message is the server's, null when there was no answer. */
        data class Error(val message: String?) : Label()
    }

    class SelfieVerificationBootstrapper : CoroutineBootstrapper<Action>() {
        override fun invoke() {
            dispatch(Action.Init)
        }
    }
}
