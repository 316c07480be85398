/*
 * Talks to the verification API and keeps the last selfie_status string in private shared
 * preferences. initialValue reads that cache synchronously, while loadStep and upload refresh it
 * only when the server answers with success. toStep maps a status string to a Step, and any
 * unknown or null status counts as NotVerified.
 */
package belrevia.feature.selfie_verification.impl.data

import android.content.Context
import android.net.Uri
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationDataProvider
import belrevia.feature.selfie_verification.api.domain.SelfieVerificationStore.State.Step
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The member's verification on the server; the last status the server gave is kept, so the
 * screen shows it at once next time.
 */
class SelfieVerificationDataProviderImpl(
    private val apiService: SelfieVerificationApiService,
    private val context: Context,
) : SelfieVerificationDataProvider {

    private val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    override fun initialValue(): Step = preferences.getString(KEY_STATUS, null).toStep()

    override suspend fun loadStep(): Step {
        val answer = apiService.getSelfieStatus()
        // A non-success answer becomes an IOException, which initVerification catches, leaving the
        // step as it is. The cache is not touched in that case.
        if (answer.alertCode != SUCCESS) {
            throw IOException(answer.alertMessage ?: answer.alertCode)
        }
        // A null status is stored too, which removes the key, so the next initialValue gives
        // NotVerified.
        remember(answer.selfieStatus)
        return answer.selfieStatus.toStep()
    }

    /**
     * Failures are returned as ApiResult values instead of being thrown. CancellationException is
     * not an IOException, so it reaches its own catch and is rethrown before the general Exception
     * catch could swallow it.
     */
    override suspend fun upload(uri: Uri): ApiResult<Unit> = try {
        // The whole selfie file is read into memory before it is sent.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw IOException("No selfie at $uri")
        val photo = MultipartBody.Part.createFormData(
            "photo", "selfie.jpg", RequestBody.create(MediaType.parse("image/jpeg"), bytes)
        )
        // The service and task names go as plain-text parts next to the photo.
        val answer = apiService.uploadSelfie(text("MemberPhotos"), text("UploadSelfie"), photo)
        if (answer.alertCode == SUCCESS) {
            remember(answer.selfieStatus)
            ApiResult.Success(Unit)
        } else {
            ApiResult.ServiceError(answer.alertCode.orEmpty(), answer.alertMessage.orEmpty())
        }
    } catch (e: IOException) {
        ApiResult.NetworkError(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.NetworkError(e)
    }

    private fun remember(status: String?) {
        preferences.edit().putString(KEY_STATUS, status).apply()
    }

    private fun text(value: String): RequestBody = RequestBody.create(MediaType.parse("text/plain"), value)

    /**
     * Statuses such as "declined" or "none" fall to the else branch, NotVerified.
     */
    private fun String?.toStep(): Step = when (this) {
        "moderation" -> Step.Moderating
        "approved" -> Step.Verified
        else -> Step.NotVerified
    }

    private companion object {
        const val PREFERENCES = "selfie_verification"
        const val KEY_STATUS = "selfie_status"
        const val SUCCESS = "success"
    }
}
