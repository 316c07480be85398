/*
 * Runs the Telegram sign-in in a web view: onCreate loads the backend page for the token passed
 * through createIntent, and each navigation the page starts goes through finishOn. A navigation
 * whose path ends in telegram_auth/done or telegram_auth/error, or a back press, ends the activity
 * through finishWith, which sets the result intent and then finishes. Any other address loads in
 * place.
 */
package belrevia.feature.telegram_auth

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import belrevia.core.utils.data.hosts.NetworkHostDataStore
import belrevia.feature.telegram_auth.api.domain.models.TelegramAuthData
import il.co.dateland.R

/**
 * The Telegram sign-in: the backend's Telegram login page (for the member's session) in a web
 * view. The page ends on telegram_auth/done or telegram_auth/error with a message; the result
 * extra "result_dara" carries the outcome.
 */
class TelegramAuthActivity : AppCompatActivity() {

    companion object {
        private const val EXTRA_TOKEN = "token"
        private const val EXTRA_RESULT = "result_dara"

        /**
         * The token is the only input; it travels as an intent extra and ends up URL-encoded in
         * the page's query.
         */
        fun createIntent(context: Context, token: String): Intent =
            Intent(context, TelegramAuthActivity::class.java).putExtra(EXTRA_TOKEN, token)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning true keeps the view from loading the address, since finishOn has already
            // ended the activity; false lets the page go on to it.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                finishOn(request.url)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back is the only path that gives RESULT_CANCELED; an error page still returns
                // RESULT_OK, so a caller must read the TelegramAuthData, not just the result code.
                finishWith(Activity.RESULT_CANCELED, TelegramAuthData.Error(getString(R.string.telegram_auth_cancelled)))
            }
        })
        // Dropping trailing slashes keeps one slash between host and path: a stored host ending in
        // "/" gives host/telegram_auth rather than host//telegram_auth.
        val host = NetworkHostDataStore(this).getCurrentHost().trimEnd('/')
        // With no token extra the token is empty, and the page is still requested.
        val token = intent.getStringExtra(EXTRA_TOKEN).orEmpty()
        // Encoding keeps a token that contains characters such as & or = as one query value.
        webView.loadUrl("$host/telegram_auth?token=${Uri.encode(token)}")
    }

    /** The page's last step: done or error; any other address stays in the view. */
    private fun finishOn(url: Uri): Boolean {
        // endsWith lets the done and error paths sit under any prefix; a URI with no path gives an
        // empty string and falls to the else branch.
        val path = url.path.orEmpty()
        // A missing message parameter gives an empty message, not null.
        val message = url.getQueryParameter("message").orEmpty()
        return when {
            path.endsWith("/telegram_auth/done") -> {
                finishWith(Activity.RESULT_OK, TelegramAuthData.Verified(message))
                true
            }
            path.endsWith("/telegram_auth/error") -> {
                finishWith(Activity.RESULT_OK, TelegramAuthData.Error(message))
                true
            }
            else -> false
        }
    }

    private fun finishWith(resultCode: Int, data: TelegramAuthData) {
        setResult(resultCode, Intent().putExtra(EXTRA_RESULT, data))
        finish()
    }
}
