/*
 * Shows a trial-tariff subscription popup whose screen is driven by one LiveData of combined
 * states from TrialTariffPopupViewModel. Clicks are forwarded to the view model, which answers by
 * emitting a new message. On every emission, subscribeUI handles three parts in order: the init
 * state sets visibility, constraints and the close dialog; the buy state sets button enabling or
 * shows toasts; the finish state shows the dialog or closes the screen. Before the activity
 * finishes after a purchase or a close, markPopupAsRead sends the popup id to PopupsService.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.bratevan.net.R
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.databinding.FragmentTrialTariffVariantTwoBinding
import com.bratevan.net.presentation.common.InAppBillingActivityBase
import com.bratevan.net.presentation.common.htmlText
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingAdapter
import com.bratevan.net.presentation.inappbilling.InAppBillingActivity_
import com.bratevan.net.presentation.inappbilling.InAppBillingPresenter
import com.bratevan.net.presentation.main.popups.PopupView
import com.bratevan.net.services.PopupsService
import javax.inject.Inject

class TrialTariffPopupVariantTwoActivity : InAppBillingActivityBase(), PopupView {

    companion object {
        /**
         * Intent extra key for the popup id read by markPopupAsRead, and reused as the extra key
         * in the intent sent to the service.
         */
        const val POPUP_ID = "popup_id"
    }

    val adapter = IabOnBoardingAdapter()
    /**
     * Cloned from the root layout in onCreate, so each connect below edits a copy that keeps every
     * other constraint from the layout and only takes effect when applyTo runs.
     */
    private val constraintSet = ConstraintSet()
    lateinit var binding: FragmentTrialTariffVariantTwoBinding

    /**
     * Built only on SuccessInitialization, so before that the close-dialog finish states have
     * nothing to show.
     */
    private var alertDialog: AlertDialog? = null

    @Inject
    lateinit var trialTariffPopupViewModelFactory: TrialTariffPopupViewModelFactory

    /**
     * The lambda runs on first access of viewModel, so injection fills the lateinit factory before
     * it is read; reading the factory earlier would throw.
     */
    private val viewModel by viewModels<TrialTariffPopupViewModel> {
        BrateVanApplication_.getComponentsManager().trialTariffPopupComponent.inject(this)
        trialTariffPopupViewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.fragment_trial_tariff_variant_two)
        // Must follow setContentView, since the clone copies the constraints of the inflated root.
        constraintSet.clone(binding.root as ConstraintLayout)
        binding.setCloseClickListener {
            viewModel.clickCloseButton()
        }
        binding.setMoreSubscriptionOptionsClickListener {
            viewModel.clickOtherSubscriptionOptionsButton()
        }
        subscribeUI()
    }

    /**
     * The empty body keeps back from closing the popup, so leaving goes only through the close
     * button and the view model's finish states.
     */
    override fun onBackPressed() {
        // Ignore back button
    }

    override fun onDestroy() {
        // Dismissing here keeps a dialog window from staying attached to a finishing activity.
        alertDialog?.dismiss()
        super.onDestroy()
    }

    private fun subscribeUI() {
        viewModel.messageLiveData.observe(this, Observer {
            // The three when blocks read separate parts of the same message, so a single emission
            // can both update the layout and trigger finish.
            when (val initState = it.trialTariffPopupInitState) {
                is TrialTariffPopupInitState.Initialization -> {
                    binding.getSubscriptionButton.visibility = View.GONE
                    binding.serviceErrorImage.visibility = View.GONE
                    binding.warningText.visibility = View.GONE
                    binding.progressBar.show()
                }

                is TrialTariffPopupInitState.SuccessLocalInitialization -> {
                    // Attaches the button's bottom to the parent's top, moving it off the visible
                    // area while it is hidden.
                    constraintSet.connect(
                        R.id.getSubscriptionButton,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    constraintSet.applyTo(binding.root as ConstraintLayout)

                    val onBoardingResources = initState.trialTariffResourcesData
                    showAnimatedIllustration()
                    binding.getSubscriptionButton.visibility = View.GONE
                    binding.serviceErrorImage.visibility = View.GONE
                    binding.progressBar.show()
                    binding.titleText.text = onBoardingResources.title
                    htmlText(binding.messageText, onBoardingResources.message)
                    binding.warningText.visibility = View.GONE
                }

                is TrialTariffPopupInitState.SuccessInitialization -> {
                    val onBoardingResources = initState.trialTariffResourcesData
                    // Places the button directly above the more-options text button now that it
                    // becomes visible.
                    constraintSet.connect(
                        R.id.getSubscriptionButton,
                        ConstraintSet.BOTTOM,
                        R.id.moreAbonementOptionsTextButton,
                        ConstraintSet.TOP,
                        0
                    )
                    constraintSet.applyTo(binding.root as ConstraintLayout)
                    binding.serviceErrorImage.visibility = View.GONE
                    binding.warningText.visibility = View.VISIBLE
                    binding.warningText.text = onBoardingResources.warningAfterTrial
                    binding.getSubscriptionButton.visibility = View.VISIBLE
                    binding.progressBar.hide()
                    
                    // A new non-cancelable dialog is built on each successful init emission, so
                    // the user must pick one of its two buttons.
                    alertDialog = AlertDialog.Builder(this)
                        .setMessage(onBoardingResources.warningClose)
                        .setCancelable(false)
                        .setNegativeButton(R.string.popups_trial_tariff_buttons_lose_trial) { _, _ ->
                            viewModel.clickNegativeCloseDialogButton()
                        }
                        .setPositiveButton(onBoardingResources.closeDialogPositiveButtonTitle) { _, _ ->
                            viewModel.clickPositiveCloseDialogButton()
                        }.create()

                    // The continue listener is only set after successful initialization, so taps
                    // before that do nothing.
                    binding.setContinueClickListener { viewModel.clickContinueButton() }
                }

                is TrialTariffPopupInitState.ErrorInitialization -> {
                    constraintSet.connect(
                        R.id.getSubscriptionButton,
                        ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        0
                    )
                    constraintSet.applyTo(binding.root as ConstraintLayout)
                    binding.titleText.setText(R.string.common_titles_service_error)
                    binding.errorMessageText.text = initState.errorMessage
                    binding.serviceErrorImage.visibility = View.VISIBLE
                    binding.getSubscriptionButton.visibility = View.GONE
                    binding.warningText.visibility = View.GONE
                    binding.illustrationImage.visibility = View.GONE
                    binding.messageText.visibility = View.GONE
                    binding.progressBar.hide()
                }
            }
            // BuyProcessing disables the button to block repeated purchases, while Nothing and
            // BuyError enable it again.
            when (val buyState = it.trialTariffPopupBuyState) {
                is TrialTariffPopupBuyState.Nothing -> binding.getSubscriptionButton.isEnabled =
                    true

                is TrialTariffPopupBuyState.BuyProcessing -> binding.getSubscriptionButton.isEnabled =
                    false

                is TrialTariffPopupBuyState.BuySuccess -> {
                    // The popup is marked as delivered before finish, so the service receives the
                    // id even though the activity is closing.
                    markPopupAsRead()
                    Toast.makeText(
                        applicationContext,
                        R.string.buy_subscription_success,
                        Toast.LENGTH_LONG
                    )
                        .show()
                    finish()
                }

                is TrialTariffPopupBuyState.BuyError -> {
                    viewModel.buyErrorWasShowed()
                    Toast.makeText(
                        applicationContext,
                        buyState.errorMessage,
                        Toast.LENGTH_SHORT
                    ).show()
                    binding.getSubscriptionButton.isEnabled = true
                }
            }
            // Both dialog states only show the dialog; if initialization never succeeded,
            // alertDialog is null and the safe call does nothing.
            when (it.trialTariffPopupFinishState) {
                is TrialTariffPopupFinishState.CloseDialog,
                is TrialTariffPopupFinishState.CloseDialogWithMoreSubscriptionOptions -> alertDialog?.show()

                is TrialTariffPopupFinishState.JustClose -> {
                    markPopupAsRead()
                    finish()
                }

                is TrialTariffPopupFinishState.CloseWithMoreSubscriptionOptions -> {
                    markPopupAsRead()
                    // Opens the billing screen in subscription mode before this popup finishes.
                    InAppBillingActivity_
                        .intent(this)
                        .mode(InAppBillingPresenter.Mode.SUBS)
                        .start()
                    finish()
                }

                is TrialTariffPopupFinishState.Nothing -> {}
            }
            // Applies pending binding changes, including listener variables set above, immediately
            // rather than on the next frame.
            binding.executePendingBindings()
        })
    }

    private fun markPopupAsRead() {
        // Defaults to 0 when the extra is missing, and the check below then skips the service, so
        // an intent without POPUP_ID sends nothing.
        val popupId = intent.getLongExtra(POPUP_ID, 0L)
        if (popupId > 0) {
            val intent = Intent(this, PopupsService::class.java)
            intent.putExtra("action", "action_delivery")
            intent.putExtra(POPUP_ID, popupId)
            intent.putExtra("design_id", 2)
            startService(intent)
        }
    }

    private fun showAnimatedIllustration() {
        // Checking for an existing controller keeps repeated SuccessLocalInitialization emissions
        // from restarting the animation with a new controller.
        if (binding.illustrationImage.controller == null) {
            val imageRequest = ImageRequestBuilder
                .newBuilderWithResourceId(R.raw.anim_trial_tariff)
                .build()
            // Autoplay starts the animation as soon as Fresco has loaded it.
            val draweeController =
                Fresco.newDraweeControllerBuilder()
                    .setUri(imageRequest.sourceUri)
                    .setAutoPlayAnimations(true)
                    .build()
            binding.illustrationImage.controller = draweeController
        }
    }
}
