/*
 * Base activity for the trial-tariff popup, with subclass hooks for rendering, purchase, back
 * handling and finishing. As an Rx `Consumer`, each emitted view model is passed straight to
 * `render`. The base class also drives the last-try overlay and the close-confirmation dialog.
 * Both of these route their buttons back to `onPurchaseClick`, the back-pressed action or
 * `finish`.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Intent
import android.os.Build
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bratevan.net.presentation.common.ObservableSourceActivity

import io.reactivex.functions.Consumer

import com.bratevan.net.presentation.main.popups.PopupView

import belrevia.feature.popups.impl.PopupsService

import il.co.dateland.R

import com.bratevan.net.models.entities.myprofile.UserGender

abstract class TrialTariffPopupActivityBase<E : Any, VM>() : ObservableSourceActivity<E>(),
        Consumer<VM>, PopupView {

    abstract fun render(viewModel: VM)
    abstract fun getLastTryView(): TrialLastTryView?
    abstract fun getFinishAction(): () -> Unit
    abstract fun getBackPressedAction(): () -> Unit
    abstract fun onPurchaseClick()

    /**
     * Builds the positive button label by inserting the pluralised day count into the trial button
     * string.
     */
    private fun getTrialButtonText(daysCount: Int): String {
        val days: String = getResources().getQuantityString(
                R.plurals.days, daysCount, daysCount
        )
        return this.getResources().getString(R.string.popups_trial_tariff_buttons_get_trial, days)
    }

    private fun getCloseMessage(userGender: UserGender): String {
        val stringResource = when (userGender) {
            UserGender.Male -> R.string.popups_trial_tariff_titles_close_message_male
            UserGender.Female -> R.string.popups_trial_tariff_titles_close_message_female
        }
        return this.getResources().getString(stringResource)
    }

    /**
     * Does nothing when the subclass has no overlay view. The elevation of 100 lifts the overlay
     * above the other content on API 21 and later.
     */
    fun showLastTryView(imageUrl: String?, warningText: String) {
        getLastTryView()?.apply {
            setBackgroundUrl(imageUrl)
            setWarningText(warningText)
            setButtonAction({ onPurchaseClick() })
            setCloseAction({ getBackPressedAction().invoke() })
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                setElevation(100f)
            }
            visibility = View.VISIBLE
        }
    }

    fun hideLastTryView() {
        getLastTryView()?.visibility = View.GONE
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a closing window. The
     * dialog cannot be cancelled: the user has to pick either losing the trial, which finishes the
     * activity, or purchasing.
     */
    fun showCloseDialog(userGender: UserGender, daysCount: Int) {
        if (!this.isFinishing()) {
            AlertDialog.Builder(this)
                    .setMessage(getCloseMessage(userGender))
                    .setCancelable(false)
                    .setNegativeButton(
                            R.string.popups_trial_tariff_buttons_lose_trial
                    ) { _, _ -> this@TrialTariffPopupActivityBase.finish() }
                    .setPositiveButton(getTrialButtonText(daysCount))
                    { _, _ -> this@TrialTariffPopupActivityBase.onPurchaseClick() }
                    .create()
                    .show()
        }
    }

    override fun accept(viewModel: VM) = render(viewModel)

    /**
     * Tells the popups service the offer is gone, so it asks the server for the next popup.
     */
    protected fun reportPopupFinished() {
        startService(
            Intent(this, PopupsService::class.java)
                .putExtra(PopupsService.ACTION, PopupsService.ACTION_REFRESH)
        )
    }

    /**
     * Every finish path, including the dialog's negative button, runs the subclass finish action
     * after the activity is marked finishing.
     */
    override fun finish() {
        super.finish()
        getFinishAction().invoke()
    }

    /**
     * The superclass is not called, so Back closes the screen only if the subclass action does so.
     */
    override fun onBackPressed() {
        getBackPressedAction().invoke()
    }
}
