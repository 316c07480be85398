// Stand-in for the VK Android SDK core's login screen (com.vk.api.sdk.auth): there is no VK app or VK web
// login here, so the screen returns at once as cancelled; a result carrying a token is read as success.
package com.vk.api.sdk.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.exceptions.VKAuthException

class VKAuthActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_CANCELED)
        finish()
    }

    internal class Contract : ActivityResultContract<Collection<VKScope>, VKAuthenticationResult>() {
        override fun createIntent(context: Context, input: Collection<VKScope>): Intent =
            Intent(context, VKAuthActivity::class.java)
                .putExtra(EXTRA_SCOPES, input.map { it.name.lowercase() }.toTypedArray())

        override fun parseResult(resultCode: Int, intent: Intent?): VKAuthenticationResult {
            val token = intent?.getStringExtra(EXTRA_ACCESS_TOKEN)
            return if (resultCode == RESULT_OK && !token.isNullOrEmpty()) {
                VKAuthenticationResult.Success(VKAccessToken(token))
            } else {
                VKAuthenticationResult.Failed(VKAuthException(authError = intent?.getStringExtra(EXTRA_ERROR)))
            }
        }
    }

    companion object {
        const val EXTRA_SCOPES = "vk_scopes"
        const val EXTRA_ACCESS_TOKEN = "access_token"
        const val EXTRA_ERROR = "error"
    }
}
