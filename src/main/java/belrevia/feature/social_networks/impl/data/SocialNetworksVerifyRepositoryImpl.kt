/*
 * Gets a Google server auth code through the Identity authorization API and exchanges it with the
 * backend for an ApiResult. verifyGoogle takes the first GoogleAuthResult from authGoogle and maps
 * it to a backend call, an error or nothing. authGoogle wraps the asynchronous authorization in a
 * callbackFlow tied to the current activity. The ProducerScope helpers each send one outcome and
 * then close the channel. When the user must grant consent, the resolution intent is launched
 * through the activity, and its result is parsed back into the same open flow.
 */
package belrevia.feature.social_networks.impl.data

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.auth.api.identity.AuthorizationRequest
import com.google.android.gms.auth.api.identity.AuthorizationResult
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import belrevia.core.app_variants.api.domain.BuildConfigDataSource
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.social_networks.SocialNetworksApiService
import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import belrevia.feature.social_networks.api.domain.SocialNetworksVerifyRepository
import belrevia.feature.social_networks.api.domain.models.GoogleAuthResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.take

internal class SocialNetworksVerifyRepositoryImpl(
    private val context: Context,
    private val socialNetworksApiService: SocialNetworksApiService,
    private val activityManagerDataSource: ActivityManagerDataSource,
    private val buildConfigDataSource: BuildConfigDataSource,
    private val applicationCoroutineScope: CoroutineScope,
) : SocialNetworksVerifyRepository {
    /**
     * take(1) makes sure only the first authorization outcome is handled. flatMapLatest then turns
     * that outcome into the flow that collectors see.
     */
    override fun verifyGoogle(): Flow<ApiResult<Unit>> = authGoogle()
        .take(1)
        .flatMapLatest { authResult ->
            when (authResult) {
                // A user cancellation produces no value, so collectors only see the flow complete.
                GoogleAuthResult.Cancelled -> emptyFlow()
                is GoogleAuthResult.Error -> flowOf<ApiResult<Unit>>(
                    ApiResult.ServiceError(
                        code = "",
                        message = authResult.message
                    )
                )

                is GoogleAuthResult.Success -> flow {
                    // The backend call runs only when the flow is collected, using the server auth
                    // code from a successful authorization.
                    emit(
                        socialNetworksApiService.loginGoogle(
                            code = authResult.authCode,
                        )
                    )
                }
            }
        }
        .catch {
            // Catches exceptions from upstream, including ones thrown by loginGoogle. A Throwable
            // that is not an Exception is wrapped so that NetworkError always gets an Exception.
            emit(
                ApiResult.NetworkError(
                    throwable = (
                            if (it is Exception) it else Exception(it)
                            )
                )
            )
        }

    private fun authGoogle(): Flow<GoogleAuthResult> {
        // If there is no current activity, or it is not a BelreviaActivityBase, the flow falls
        // through to a single Error with an empty message. The consent screen can only be launched
        // through that activity type.
        val activity = activityManagerDataSource.getCurrentActivity() as? BelreviaActivityBase

        return if (activity != null) {
            // Emits the authorization outcome and closes once the Google flow completes
            callbackFlow {
                val requestedScopes = listOf(
                    Scope(Scopes.EMAIL),
                    Scope(Scopes.PROFILE)
                )
                // requestOfflineAccess with the server client id asks Google for a server auth
                // code instead of only an access token. The true flag forces a code that can be
                // exchanged for a refresh token.
                val authorizationRequest = AuthorizationRequest
                    .builder().
                    setRequestedScopes(requestedScopes).
                    requestOfflineAccess(
                        buildConfigDataSource.getGoogleServerClientId(),
                        true
                    )
                    .build()

                Identity.getAuthorizationClient(activity)
                    .authorize(authorizationRequest)
                    .addOnSuccessListener {
                        onAuthorizationResult(
                            authorizationResult = it,
                            activity = activity
                        )
                    }
                    .addOnFailureListener {
                        onAuthError(
                            error = it,
                        )
                    }

                // Keeps the producer suspended until one of the helpers calls close. callbackFlow
                // requires this call, and without it the flow would end before the Task listeners
                // fire.
                awaitClose()
            }
        } else {
            flowOf(
                GoogleAuthResult.Error("")
            )
        }
    }

    private fun ProducerScope<GoogleAuthResult>.onAuthorizationResult(
        activity : BelreviaActivityBase,
        authorizationResult: AuthorizationResult,
    ) {
        when {
            // A resolution means the user still has to grant consent. The channel stays open until
            // onActivityResult sends a result and closes it.
            authorizationResult.hasResolution() -> {
                try {
                    authorizationResult.pendingIntent?.let { pendingIntent ->
                        val intentSenderRequest = IntentSenderRequest.Builder(pendingIntent)
                            .build()

                        activity.launchIntentSenderForResult(intentSenderRequest) {
                            onActivityResult(
                                it,
                                activity = activity,
                            )
                        }
                    } ?: kotlin.run {
                        // A resolution without a PendingIntent cannot be shown, so it ends as an
                        // Error.
                        trySend(GoogleAuthResult.Error(""))

                        close()
                    }
                } catch (e: IntentSender.SendIntentException) {
                    trySend(GoogleAuthResult.Error(""))

                    close()
                }
            }
            else -> {
                trySend(
                    authorizationResult.serverAuthCode?.let {
                        // An empty code is treated the same as a missing one: both become
                        // Error("").
                        if (it.isNotEmpty()) {
                            GoogleAuthResult.Success(it)
                        } else {
                            GoogleAuthResult.Error("")
                        }
                    } ?: GoogleAuthResult.Error("")
                )

                close()
            }
        }
    }

    private fun ProducerScope<GoogleAuthResult>.onAuthError(
        error: Exception,
    ) {
        // Task failures close the flow with the exception's message, or with an empty string when
        // the message is null.
        trySend(GoogleAuthResult.Error(error.message ?: ""))

        close()
    }

    private fun ProducerScope<GoogleAuthResult>.onActivityResult(
        activityResult : ActivityResult,
        activity: BelreviaActivityBase,
    ) {
        when (activityResult.resultCode) {
            // A dismissed consent screen becomes Cancelled, which verifyGoogle turns into an empty
            // flow.
            Activity.RESULT_CANCELED -> {
                trySend(GoogleAuthResult.Cancelled)
            }

            else -> {
                try {
                  Identity.getAuthorizationClient(activity)
                      .getAuthorizationResultFromIntent(activityResult.data)

                    .let {
                        trySend(
                            it.serverAuthCode?.let { authText ->
                                if (authText.isNotEmpty()) {
                                    GoogleAuthResult.Success(authText)
                                } else {
                                    GoogleAuthResult.Error("")
                                }
                            } ?: GoogleAuthResult.Error("")
                        )
                    }
                } catch (apiException: ApiException) {
                    // ApiException carries a Status whose message may be null, so it falls back to
                    // an empty string.
                    val message = apiException.status.statusMessage

                    trySend(
                        GoogleAuthResult.Error(
                            message ?: ""
                        )
                    )
                }
            }
        }

        // Runs after every branch, so each activity result sends exactly one value and then ends
        // the flow.
        close()
    }
}
