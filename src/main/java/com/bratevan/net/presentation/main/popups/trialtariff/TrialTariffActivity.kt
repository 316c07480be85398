/*
 * Shows a trial-tariff offer popup. It reads its ids from the launching intent and sends every
 * button click to a view model. One observer renders each emitted view state through three
 * independent sub-states in turn: initialization, purchase and finishing. Closing paths report the
 * popup as delivered to PopupsService before finishing. The Dagger component used for injection is
 * created lazily inside the view-model factory and is cleared once the activity is finishing.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bratevan.net.R
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.databinding.FragmentTrialTariffBinding
import com.bratevan.net.presentation.common.htmlText
import com.bratevan.net.presentation.common.InAppBillingActivityBase
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingAdapter
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import com.bratevan.net.presentation.main.popups.PopupView
import com.bratevan.net.services.PopupsService

import javax.inject.Inject

class TrialTariffActivity : InAppBillingActivityBase(),
    PopupView {

    /**
     * Intent extra keys that the launching code must use. Missing extras fall back to zero or an
     * empty string in onCreate.
     */
    companion object {
        const val POPUP_ID = "popup_id"
        const val PLAN_ID = "plan_id"
        const val PRODUCT_ID = "product_id"
    }

    /**
     * This is set only by the inject call inside the viewModels factory producer. Reading it
     * before viewModel is first accessed throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trialTariffPopupViewModelFactory: TrialTariffPopupViewModelFactory

    /**
     * The first access to viewModel is in subscribeUI. That access runs the producer, which
     * injects the factory and then returns it.
     */
    internal val viewModel: TrialTariffPopupViewModel
            by viewModels(
                factoryProducer = {
                    BrateVanApplication_.getComponentsManager().trialTariffPopupComponent.inject(this)
                    trialTariffPopupViewModelFactory
                }
            )

    /**
     * Zero means no popup id was passed. markPopupAsRead then skips the delivery report.
     */
    var popupId: Long = 0L
    var planId: Int = 0
    lateinit var productId: String
    val adapter = IabOnBoardingAdapter()
    /**
     * This stays null until SuccessInitialization arrives. A close state that comes earlier
     * therefore shows nothing, because of the safe calls.
     */
    internal var alertDialog: AlertDialog? = null
    lateinit var binding: FragmentTrialTariffBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        popupId = intent.getLongExtra(POPUP_ID, 0)
        planId = intent.getIntExtra(PLAN_ID, 0)
        productId = intent.getStringExtra(PRODUCT_ID) ?: ""

        // The binding must exist before subscribeUI, because the observer writes to it on its
        // first emission.
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_trial_tariff)

        binding.closeClickListener = View.OnClickListener { viewModel.clickCloseButton() }
        binding.moreSubscriptionOptionsClickListener = View.OnClickListener {
            viewModel.clickOtherSubscriptionOptionsButton()
        }

        subscribeUI()
    }

    private fun subscribeUI() {
        // Update the UI
        viewModel.messageLiveData.observe(this, Observer { viewState ->
            when (val initState = viewState.trialTariffPopupInitState) {

                is TrialTariffPopupInitState.Initialization -> {
                    Log.e("subscribeUI", "Initialization")
                    binding.getSubscriptionButton.visibility = View.GONE
                    binding.serviceErrorImage.visibility = View.GONE
                    binding.warningText.visibility = View.GONE
                    binding.progressBar.show()
                }

                is TrialTariffPopupInitState.SuccessLocalInitialization -> {
                    Log.e("subscribeUI", "SuccessLocalInitialization")

                    initState.trialTariffResourcesData.let { data ->
                        binding.getSubscriptionButton.visibility = View.GONE
                        binding.serviceErrorImage.visibility = View.GONE
                        binding.progressBar.show()

                        binding.titleText.text = data.title
                        htmlText(binding.messageText, data.message)
                        binding.warningText.visibility = View.GONE

                        val newAdapterData = viewState.localData.onBoardingData

                        // The lists are compared with equals. When a state is emitted again with
                        // equal on-boarding data, the adapter is not reattached and the pager is
                        // not reset.
                        if (adapter.iabOnBoardModelList != newAdapterData) {
                            adapter.iabOnBoardModelList = viewState.localData.onBoardingData
                            binding.onBoardView.setAdapter(adapter)
                        }

                    }
                }

                is TrialTariffPopupInitState.SuccessInitialization -> {
                    initState.trialTariffResourcesData.let { data ->

                        binding.serviceErrorImage.visibility = View.GONE
                        binding.warningText.visibility = View.VISIBLE
                        binding.warningText.text = data.warningAfterTrial
                        binding.getSubscriptionButton.visibility = View.VISIBLE

                        // The dialog is rebuilt on every SuccessInitialization emission. It is not
                        // cancelable, so it closes only through one of its two buttons, and each
                        // button reports to the view model.
                        alertDialog = AlertDialog.Builder(this)
                            .setMessage(data.warningClose)
                            .setCancelable(false)
                            .setNegativeButton(R.string.popups_trial_tariff_buttons_lose_trial) { _, _ ->
                                viewModel.clickNegativeCloseDialogButton()
                            }
                            .setPositiveButton(data.closeDialogPositiveButtonTitle) { _, _ ->
                                viewModel.clickPositiveCloseDialogButton()
                            }
                            .create()

                        // The continue action is wired only after successful initialization.
                        // Before that, the button has no listener and is also hidden.
                        binding.continueClickListener = View.OnClickListener { viewModel.clickContinueButton() }

                        binding.progressBar.hide()
                    }
                }

                is TrialTariffPopupInitState.ErrorInitialization -> {
                    binding.titleText.setText(R.string.common_titles_service_error)
                    binding.messageText.text = initState.errorMessage

                    binding.serviceErrorImage.visibility = View.VISIBLE
                    binding.getSubscriptionButton.visibility = View.GONE
                    binding.warningText.visibility = View.GONE
                    binding.onBoardView.visibility = View.GONE
                    binding.progressBar.hide()
                }
            }

            // The buy state is handled on every emission, whatever the init state. Nothing and
            // BuyError both leave the purchase button enabled so that a retry is possible.
            when (val buyState = viewState.trialTariffPopupBuyState) {

                is TrialTariffPopupBuyState.Nothing -> {
                    binding.getSubscriptionButton.isEnabled = true
                }

                is TrialTariffPopupBuyState.BuyProcessing -> {
                    binding.getSubscriptionButton.isEnabled = false
                }

                is TrialTariffPopupBuyState.BuySuccess -> {
                    markPopupAsRead()
                    Toast.makeText(
                        applicationContext,
                        R.string.buy_subscription_success,
                        Toast.LENGTH_LONG
                    ).show()

                    finish()
                }

                is TrialTariffPopupBuyState.BuyError -> {
                    // The view model is told that the error was shown, and then the short toast
                    // displays the error message.
                    viewModel.buyErrorWasShowed()

                    Toast.makeText(
                        applicationContext,
                        buyState.errorMessage,
                        Toast.LENGTH_SHORT
                    )
                        .show()

                    binding.getSubscriptionButton.isEnabled = true
                }
            }

            // Both dialog-type finish states show the same confirmation dialog. Which path follows
            // is decided by the dialog button the user picks.
            when (viewState.trialTariffPopupFinishState) {
                is TrialTariffPopupFinishState.CloseDialog,
                is TrialTariffPopupFinishState.CloseDialogWithMoreSubscriptionOptions -> {
                    alertDialog?.show()
                }

                is TrialTariffPopupFinishState.JustClose -> {
                    markPopupAsRead()
                    finish()
                }

                is TrialTariffPopupFinishState.CloseWithMoreSubscriptionOptions -> {
                    // The popup is reported as delivered before the subscription screen opens in
                    // SUBS mode and this activity finishes.
                    markPopupAsRead()
                    // остальные варианты
                    InAppBillingActivity_.intent(this)
                        .mode(InAppBillingPresenter.Mode.SUBS)
                        .start()
                    finish()
                }

                is TrialTariffPopupFinishState.Nothing -> {
                    // hide only makes the dialog invisible and keeps its window. The window is
                    // released by dismiss in onDestroy.
                    alertDialog?.hide()
                }
            }

            // This forces pending binding variables, such as the click listeners, to apply now
            // rather than on the next frame.
            binding.executePendingBindings()
        })
    }

    /**
     * The service is started only for a positive popup id. For example, a missing extra gives 0,
     * so no intent is sent. The intent carries action_delivery, the popup id and a design id of 1.
     */
    internal fun markPopupAsRead() {
        if (popupId > 0) {
            val trialTariffIntent = Intent(this, PopupsService::class.java)
            trialTariffIntent.putExtra("action", "action_delivery")
            trialTariffIntent.putExtra("popup_id", popupId)
            trialTariffIntent.putExtra("design_id", 1)
            startService(trialTariffIntent)
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before destruction so that a showing dialog does not outlive the
        // activity window.
        alertDialog?.dismiss()
        super.onDestroy()

        // The component is cleared only when the activity is really finishing. After recreation on
        // a configuration change, the injected dependencies are still there.
        if (isFinishing) {
            BrateVanApplication_.getComponentsManager().clearTrialTariffPopupComponent()
        }
    }

    /**
     * This override is empty and does not call super, so the back button does nothing. The popup
     * closes only through its own buttons and the view-model finish states.
     */
    override fun onBackPressed() {

    }

}
