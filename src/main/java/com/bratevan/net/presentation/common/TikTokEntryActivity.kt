/*
 * Runs a TikTok authorization as its own activity and returns the outcome to whichever activity
 * started it. onCreate builds the SDK client and sends an authorization request for the
 * user.info.basic scope. When the SDK's answer reaches onNewIntent, it is passed to handleIntent,
 * which calls back onResp. onResp maps the response to an AuthResult, stores it under the "answer"
 * extra with RESULT_OK and finishes. The result code is RESULT_OK whether the authorization
 * succeeded or failed, so the caller must read the extra to tell the two apart.
 */
package com.bratevan.net.presentation.common

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import java.io.Serializable

import com.bytedance.sdk.open.aweme.authorize.model.Authorization
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler
import com.bytedance.sdk.open.aweme.common.model.BaseReq
import com.bytedance.sdk.open.aweme.common.model.BaseResp
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi

class TikTokEntryActivity : Activity(), IApiEventHandler {
    companion object {
    }

    /**
     * This is assigned in onCreate, and onNewIntent relies on it having been set.
     */
    private lateinit var tiktokOpenApi: TikTokOpenApi

    /**
     * AuthResult is Serializable so that onResp can place it in an Intent extra. Success carries
     * the auth code with the fixed message "Success.", and Error carries only its message.
     */
    sealed class AuthResult(open val message: String) : Serializable {
        data class Success(val authCode:String) : AuthResult("Success.")
        data class Error(override val message: String) : AuthResult(message)
    }

    // Turns the SDK's response code into a result that is handed back to the caller.
    private fun mapResponse(baseResp: BaseResp): AuthResult = when (baseResp) {
        is Authorization.Response -> {
            // Worked cases: errorCode 0 gives Success with the response's authCode, -2 gives "User
            // cancelled.", and 10007 gives "Authorization code expired.". A code that neither when
            // lists, such as 1, falls through to the "Params parsing
            // error(Authorization.Response)." fallback.
            when (val errCode = baseResp.errorCode) {
                0 -> AuthResult.Success(baseResp.authCode)
                -2 -> AuthResult.Error("User cancelled.")
                -4 -> AuthResult.Error("Auth denied.")
                -1 -> AuthResult.Error("Unknown error.")
                -3 -> AuthResult.Error("Send failed.")
                -5 -> AuthResult.Error("Unsupported.")
                else -> when(errCode){
                    // This inner when is reached only for codes that the outer when did not match.
                    // It holds the codes from the 10000, 20000 and 2100000 ranges and the negative
                    // codes from -12 to -21.
                    10002 -> AuthResult.Error("Parameter error.")
                    10003 -> AuthResult.Error("Illegal application configuration.")
                    10004 -> AuthResult.Error("Illegal authorization scope.")
                    10005 -> AuthResult.Error("Missing parameters.")
                    10006 -> AuthResult.Error("Illegal redirection URI needs to be consistent with the \"authorized callback domain\" in the app configuration.")
                    10007 -> AuthResult.Error("Authorization code expired.")
                    10008 -> AuthResult.Error("Illegal call credentials.")
                    10009 -> AuthResult.Error("Illegal parameter.")
                    10010 -> AuthResult.Error("Refresh_token expired.")
                    10011 -> AuthResult.Error("The application package name is inconsistent with the configuration.")
                    10012 -> AuthResult.Error("App is under review and cannot be authorized.")
                    10013 -> AuthResult.Error("Client key or client secret error.")
                    10014 -> AuthResult.Error("The authorized client key is inconsistent with the access token obtained.")
                    10015 -> AuthResult.Error("Application type error, such as using the client_key of APP application for PC application.")
                    10017 -> AuthResult.Error("Authorization failed, the signature information needs to be completed.")

                    20002 -> AuthResult.Error("Params parsing error.")
                    20003 -> AuthResult.Error("Not enough permissions to operation.")
                    20004 -> AuthResult.Error("User not login.")
                    20005 -> AuthResult.Error("TikTok has no album permissions.")
                    20006 -> AuthResult.Error("TikTok Network error.")
                    20007 -> AuthResult.Error("Video length doesn't meet requirements.")
                    20008 -> AuthResult.Error("Photo doesn't meet requirements.")
                    20010 -> AuthResult.Error("Processing photo resources failed.")
                    20011 -> AuthResult.Error("Video resolution doesn't meet requirements.")
                    20012 -> AuthResult.Error("Video format is not supported.")
                    20013 -> AuthResult.Error("Sharing canceled.")
                    20015 -> AuthResult.Error("Users store shared content for draft or user accounts are not allowed to post videos.")
                    22001 -> AuthResult.Error("Unsupported resolution.")

                    2100005 -> AuthResult.Error("Invalid parameter.")
                    2100004 -> AuthResult.Error("The system is busy. Please try again later.")
                    2100007 -> AuthResult.Error("No permission operation.")
                    2100009 -> AuthResult.Error("The user is banned from using this operation.")
                    2190001 -> AuthResult.Error("Quota has been used up.")
                    2190002 -> AuthResult.Error("Invalid access_token.")
                    2190003 -> AuthResult.Error("The user has not authorized the api.")
                    2190004 -> AuthResult.Error("The application has not obtained this ability. Please register for it on developer portal.")
                    2190008 -> AuthResult.Error("Access_token expired, please refresh or re-authorize.")
                    2190015 -> AuthResult.Error("Request parameter access_token openid does not match.")

                    -21 -> AuthResult.Error("Network ssl error.")
                    -16 -> AuthResult.Error("Network unknown host error.")
                    -15 -> AuthResult.Error("Network IO error.")
                    -14 -> AuthResult.Error("Network Timeout.")
                    -13 -> AuthResult.Error("Network connection timed out.")
                    -12 -> AuthResult.Error("Network not connected.")
                    else -> AuthResult.Error("Params parsing error(Authorization.Response).")
                }
            }
        }
        else -> AuthResult.Error("Params parsing error(not Authorization.Response).")
    }

    /**
     * Left empty; only onResp() hands a result back to the caller.
     */
    override fun onErrorIntent(req: Intent?) {
    }

    /**
     * Any BaseResp produces a result, including a response that is not an Authorization.Response,
     * which becomes an Error.
     */
    override fun onResp(resp: BaseResp) {
        setResult(RESULT_OK, Intent().apply {
            this@apply.putExtra("answer", mapResponse(resp))
        })
        // Finishing the activity is what delivers the result intent to the caller.
        finish()
    }

    /**
     * Incoming requests are ignored, because this activity only takes part as the receiver of an
     * authorization response.
     */
    override fun onReq(resp: BaseReq) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tiktokOpenApi = TikTokOpenApiFactory.create(this)

        val request = Authorization.Request().apply {
            // callerLocalEntry names this activity's class, so the SDK returns its answer here.
            // That answer is then picked up in onNewIntent.
            this.scope = "user.info.basic"
            this.callerLocalEntry = "com.bratevan.net.presentation.common.TikTokEntryActivity"
        }

        // The request starts the authorization flow. Nothing is returned here, since the outcome
        // arrives later through onNewIntent.
        tiktokOpenApi.authorize(request)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Passing this routes the response to onResp(), which sets the result.
        tiktokOpenApi.handleIntent(intent, this)
    }
}
