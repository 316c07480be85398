package belrevia.feature.selfie_verification.api.domain

import android.net.Uri
import com.arkivanov.mvikotlin.core.store.StoreFactory
import belrevia.core.utils.DispatchersProvider
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State.Step

/**
 * What SelfieVerificationStoreImpl is built from.
 */
class SelfieVerificationStoreFactory(
    private val storeFactory: StoreFactory,
    private val dependencies: SelfieVerificationDependencies,
    private val dispatchers: DispatchersProvider,
    private val cameraController: CameraController,
    private val respondSelfiePuttingInteractor: RespondSelfiePuttingInteractor,
) {
    fun storeFactory(): StoreFactory = storeFactory
    fun dependencies(): SelfieVerificationDependencies = dependencies
    fun dispatchers(): DispatchersProvider = dispatchers
    fun cameraController(): CameraController = cameraController
    fun respondSelfiePuttingInteractor(): RespondSelfiePuttingInteractor = respondSelfiePuttingInteractor

    fun create(): SelfieVerificationStore = SelfieVerificationStoreImpl(this)

    sealed class Msg {
        data class ChangeStep(val step: Step) : Msg()
        data class ChangeUrl(val url: String?) : Msg()
    }
}

interface SelfieVerificationDependencies {
    fun dataProvider(): SelfieVerificationDataProvider
}

/**
 * The member's verification on the server.
 */
interface SelfieVerificationDataProvider {

    /** The step last known, shown until the server answers. */
    fun initialValue(): Step

    /** The member's verification as the server holds it now. */
    suspend fun loadStep(): Step

    /** Sends the selfie in the file at uri. */
    suspend fun upload(uri: Uri): belrevia.core.network.api.core.ApiResult<Unit>
}

/**
 * The camera the selfie is taken with: where the next selfie goes, and letting it go.
 */
interface CameraController {
    /** A new file for the next selfie. */
    fun newCaptureUri(): Uri

    /** Drops the file of a selfie that is not needed any more. */
    fun discard(uri: Uri)

    /** The camera is no longer needed: drops what it held. */
    fun release()
}

/**
 * A selfie was sent: the file taken for it is no longer needed, and the app's own view of the
 * member's verification is updated.
 */
fun interface RespondSelfiePuttingInteractor {
    suspend operator fun invoke(url: String, uri: Uri)
}
