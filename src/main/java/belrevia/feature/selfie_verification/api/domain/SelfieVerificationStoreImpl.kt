/*
 * Builds the selfie verification store with MVIKotlin and hands the whole Store interface to the
 * instance the factory creates. Intents, and the Init action from the bootstrapper, are handled by
 * an executor on the main dispatcher. Longer work runs in coroutines launched on the io
 * dispatcher: init, recapture and upload. These helpers receive the executor scope so they can
 * dispatch and publish from there. State changes only through ChangeStep and ChangeUrl messages,
 * which the reducer copies into step and url.
 */
package belrevia.feature.selfie_verification.api.domain

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.extensions.coroutines.coroutineExecutorFactory
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Action.Init
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent.EndVerification
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent.PreviewCapturedPhoto
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent.RecapturedSelfie
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent.StartVerification
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Intent.UploadCapturedPhoto
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.Label
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State.Step
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory.Msg
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory.Msg.ChangeStep
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStoreFactory.Msg.ChangeUrl
import kotlinx.coroutines.launch

public class SelfieVerificationStoreImpl(
    storeFactory: SelfieVerificationStoreFactory
) : SelfieVerificationStore, Store<Intent, State, Label> by storeFactory.storeFactory().create(
    name = "SelfieVerificationStore",
    initialState = State(
        storeFactory.dependencies().dataProvider().initialValue()
    ),
    bootstrapper = SelfieVerificationStore.SelfieVerificationBootstrapper(),
    executorFactory = coroutineExecutorFactory(
        mainContext = storeFactory.dispatchers().main
    ) {
        onIntent<StartVerification> {
            // Starting only moves the flow to the Camera step; no camera call is made here.
            dispatch(ChangeStep(Step.Camera))
        }
        onIntent<EndVerification> {
            // Ending releases the camera controller without dispatching, so the step stays where
            // it was.
            storeFactory.cameraController().release()
        }

        /**
         * Init arrives from the bootstrapper when the store starts, and again whenever
         * handleUploadResult forwards it after a successful upload.
         */
        onAction<Init> {
            launch(storeFactory.dispatchers().io) {
                // this@onAction passes the executor scope, not the launched coroutine's scope, so
                // initVerification can dispatch messages and publish labels.
                initVerification(storeFactory, this@onAction)
            }
        }

        /**
         * The url is dispatched before the step, so by the time the step reads Preview the state
         * already holds the new photo url.
         */
        onIntent<PreviewCapturedPhoto> { (url) ->
            dispatch(ChangeUrl(url))
            dispatch(ChangeStep(Step.Preview))
        }

        onIntent<RecapturedSelfie> {
            // The Camera step is set at once on the main context, before the recapture work starts
            // on io.
            dispatch(ChangeStep(Step.Camera))
            launch(storeFactory.dispatchers().io) {
                recaptureSelfie(this@onIntent, storeFactory)
            }
        }

        onIntent<UploadCapturedPhoto> {
            // Uploading is shown before the io work begins. handleUploadResult may set it again,
            // or move the flow to Preview on an error or to Moderating on success.
            dispatch(ChangeStep(Step.Uploading))
            launch(storeFactory.dispatchers().io) {
                uploadCapturedPhoto(this@onIntent, storeFactory)
            }
        }
    },
    reducer = { msg: Msg ->
        when (msg) {
            is ChangeStep -> copy(
                step = msg.step
            )
            is ChangeUrl -> copy(
                url = msg.url
            )
        }
    }
)
