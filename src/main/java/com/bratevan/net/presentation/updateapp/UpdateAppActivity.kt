/*
 * Shows an app update prompt whose "later" button can be hidden by the caller through an intent
 * extra. onCreate reads that flag, builds and binds the layout, then applies the button's
 * visibility. Button clicks go to the presenter, which calls back onUpdateAppNow or onCloseScreen.
 * Both callbacks end by finishing the activity.
 */
package com.bratevan.net.presentation.updateapp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bratevan.net.R
import com.bratevan.net.presentation.common.MvpActivityBase

class UpdateAppActivity : MvpActivityBase(), UpdateAppView {

    @InjectPresenter
    lateinit var updateAppPresenter: UpdateAppPresenter

    @BindView(R.id.update_later_button)
    lateinit var updateLaterButton: AppCompatButton

    /**
     * Defaults to true, so the later button shows unless the caller passes the extra as false.
     */
    private var showLaterButton = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is read before ready() runs, because ready() uses it to pick the button's
        // visibility.
        injectExtras()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_app)
        // Must run before ready(), since updateLaterButton is lateinit and reading it unbound
        // throws UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        ready()
    }

    private fun ready() {
        // GONE also frees the button's space in the layout, rather than leaving a blank gap.
        if (showLaterButton) updateLaterButton.visibility = View.VISIBLE else updateLaterButton.visibility = View.GONE
    }

    @OnClick(R.id.update_now_button)
    fun updateNowButtonAction() {
        updateAppPresenter.clickUpdateAppNowButton()
    }

    @OnClick(R.id.update_later_button)
    fun updateLaterButtonAction() {
        updateAppPresenter.clickUpdateAppLaterButton()
    }

    // Opens the store page in the market app, falling back to the web page
    override fun onUpdateAppNow() {
        val appPackageName = packageName
        try {
            // Throws ActivityNotFoundException when no installed app handles the market scheme.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
        } catch (androidException: ActivityNotFoundException) {
            // If this web fallback also throws, the exception propagates and finish() below is
            // never reached.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")))
        }
        finish()
    }

    override fun onCloseScreen() {
        finish()
    }

    /**
     * Progress and error callbacks are no-ops, so this screen shows no loading or error state.
     */
    override fun onShowProgress() {
    }

    override fun onHideProgress() {
    }

    override fun onShowError(message: String?) {
    }

    override fun onHideError() {
    }

    private fun injectExtras() {
        val qIntent: Intent = intent
        val qExtras = qIntent.extras
        if (qExtras != null) {
            val qKey = EXTRA_SHOW_LATER_BUTTON
            // The containsKey check matters: getBoolean returns false for a missing key, which
            // would hide the button when no extra was sent.
            if (qExtras.containsKey(qKey)) {
                showLaterButton = qExtras.getBoolean(qKey)
            }
        }
    }

    companion object {
        const val EXTRA_SHOW_LATER_BUTTON = "EXTRA_SHOW_LATER_BUTTON"
    }

}
