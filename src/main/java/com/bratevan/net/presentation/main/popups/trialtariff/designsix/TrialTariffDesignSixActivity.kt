package com.bratevan.net.presentation.main.popups.trialtariff.designsix

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView
import com.bratevan.net.presentation.main.popups.trialtariff.GlareButton
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import ep.applyRoundedCurrencyFormat
import ep.applyWindowInsets
import fk.Injector
import f5.Store
import jp.OnBoardAdapter
import kj.Analytics
import nq.TariffState
import nq.TrialTariffBindings
import nq.TrialTariffViewModel
import oq.TrialTariffState
import il.co.dateland.R
import javax.inject.Inject

class TrialTariffDesignSixActivity : TrialTariffPopupActivityBase<TariffState, TrialTariffViewModel>() {

    override fun getFinishAction(): () -> Unit = { Analytics.trialTariff.closedDesign() }

    override fun getBackPressedAction(): () -> Unit = { publish(TariffState.Dismiss) }

    override fun onPurchaseClick() { findViewById<GlareButton>(R.id.buttonBuy).performClick() }

    override fun getLastTryView(): TrialLastTryView = findViewById(R.id.trialLastTryView)

    private val store = Store.Builder<TrialTariffViewModel>().apply {
        sideEffect(TrialTariffViewModel::isExecuted) { isExecuted ->
            if (isExecuted) closePopup()
        }

        // Reacts only when the last-try status of the model changes
        sideEffect(
            map = { it },
            areEqual = { p1, p2 -> p1.status != p2.status }
        ) { model ->

            model.status?.let { status ->
                when (status) {

                    TrialTariffState.Status.Active -> {
                        findViewById<GlareButton>(R.id.buttonBuy).post {
                            showLastTryView(
                                price = model.price,
                                priceWithCurrency = model.packDescription
                            )
                        }
                    }

                }
            } ?: hideLastTryView()

        }

        render(
            or(
                TrialTariffViewModel::initialLoading,
                TrialTariffViewModel::isError
            )
        ) { state ->

            if (!state.initialLoading && !state.isError) {
                publish(TariffState.Shown)
                findViewById<TrialTimerView>(R.id.timer).setTimer(state.finishTs)
                findViewById<GlareButton>(R.id.buttonBuy).setOnClickListener {
                    publish(TariffState.Close)
                }
            }
            findViewById<AppCompatTextView>(R.id.textTitle).text = state.title
            findViewById<AppCompatTextView>(R.id.messageText).applyRoundedCurrencyFormat(state.message)
            findViewById<AppCompatTextView>(R.id.textSubscriptionPeriod).text = state.packDescription

            if (state.initialLoading) {
                findViewById<ContentLoadingProgressBar>(R.id.progress).show()
            } else {
                findViewById<ContentLoadingProgressBar>(R.id.progress).hide()
            }

            findViewById<AppCompatImageView>(R.id.errorImageView).visibility =
                if (state.isError) View.VISIBLE else View.GONE
            findViewById<TrialTimerView>(R.id.timer).visibility =
                if (state.isError) View.INVISIBLE else View.VISIBLE
            findViewById<GlareButton>(R.id.buttonBuy).visibility =
                if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textSubscriptionPeriod).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.textTitle).visibility =
                if (state.initialLoading) View.GONE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.termsOfSubscriptionTextView).visibility =
                if (state.initialLoading || state.isError) View.INVISIBLE else View.VISIBLE
            findViewById<AppCompatTextView>(R.id.messageText).visibility =
                if (state.initialLoading || state.isError) View.GONE else View.VISIBLE
        }

        sideEffect(TrialTariffViewModel::onBoardData) { data ->
            if (data != null) {
                with(findViewById<IabOnBoardingView>(R.id.onBoardingView)) {
                    adapter = OnBoardAdapter().apply { submitList(data) }
                }
            }
        }

    }.make()

    override fun render(viewModel: TrialTariffViewModel) {
        store.render(viewModel)
    }

    private fun onCloseClick(view: View) {
        getBackPressedAction()()
    }

    protected fun setupCloseButton() {
        findViewById<AppCompatImageView>(R.id.closeImageView).applyWindowInsets { view, windowInsets, _, margin ->
            view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                topMargin = margin.top + windowInsets.systemWindowInsetTop
            }
            windowInsets
        }
        findViewById<AppCompatImageView>(R.id.closeImageView).setOnClickListener { closeButton ->
            onCloseClick(closeButton)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.component(this).inject(this)
        setContentView(R.layout.activity_trial_tariff_design_six)
        setupCloseButton()
        bindings(this)
    }

    @Inject
    lateinit var bindings: TrialTariffBindings

    companion object
}
