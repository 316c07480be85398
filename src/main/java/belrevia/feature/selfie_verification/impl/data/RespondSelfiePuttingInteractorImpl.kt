package belrevia.feature.selfie_verification.impl.data

import android.net.Uri
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.app_events.api.news.NeedUpdateMyProfileDataNews
import belrevia.feature.selfie_verification.api.domain.CameraController
import belrevia.feature.selfie_verification.api.domain.RespondSelfiePuttingInteractor

/**
 * After a selfie was sent: its file goes, and the member's profile is read again (the server now
 * shows the selfie under review).
 */
class RespondSelfiePuttingInteractorImpl(
    private val cameraController: CameraController,
    private val globalNewsDataSource: GlobalNewsDataSource,
) : RespondSelfiePuttingInteractor {

    override suspend fun invoke(url: String, uri: Uri) {
        cameraController.discard(uri)
        globalNewsDataSource.publish(NeedUpdateMyProfileDataNews())
    }
}
