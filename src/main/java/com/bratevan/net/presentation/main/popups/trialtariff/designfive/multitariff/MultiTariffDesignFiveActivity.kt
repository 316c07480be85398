/*
 * Shows a purchase popup with three tariff price cards, a movable tip badge, rotating review
 * pairs, a last-try view, and loading and error states. Each view model the base class passes to
 * render goes into a ModelWatcher, which runs only the callbacks whose watched values changed, and
 * those callbacks update the views. User actions flow back out as Event values through publish.
 * The injected feature is used lazily by Bindings, so onCreate must inject before it touches
 * bindings, and it must set the content view before any callback or base-class hook looks up
 * views.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive.multitariff

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.TipsView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPriceCardView
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.ReviewPairsSwitcher
import il.co.dateland.R.id as Ids
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import il.co.dateland.R

class MultiTariffDesignFiveActivity :
    TrialTariffPopupActivityBase<Event, ViewModel>() {

    /**
     * Set by the injection call in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy so that Bindings is first built at bindings.setup in onCreate, after feature has been
     * injected; building it with the activity would read feature while it is still uninitialised.
     */
    private val bindings by lazy { Bindings(this, feature) }

    /**
     * The close button reuses the back-press action, so both paths publish DismissClick and
     * neither calls finish directly.
     */
    private fun onCloseClicked(view: View) {
        getBackPressedAction().invoke()
    }

    /**
     * Built once per activity; each render call feeds a whole view model through it, and only the
     * watches whose selected values differ from the last model fire.
     */
    private val store = ModelWatcher.Builder<ViewModel>().apply {

        // Finishes the activity only when isExecuted is true; a false value does nothing.
        watch(ViewModel::isExecuted) {
            if (it) {
                finish()
            }
        }

        // Watches the whole model but compares only state, so a change to lastTryTitle or
        // lastTryMessage alone does not refresh an already shown last-try view.
        watch(
            { it },
            { old, new -> old.state != new.state }) {
            when (it.state) {
                // Posting to the button's queue runs the show after the current render call
                // returns instead of inside it.
                TariffState.Step.Show -> findViewById<JellyButton>(Ids.jellyButton).post {
                    showLastTryView(it.lastTryTitle, it.lastTryMessage)
                }

                null -> hideLastTryView()
            }
        }

        watch(ViewModel::priceInfo) {
            // priceInfo is rendered as HTML, and LinkMovementMethod makes any links in it respond
            // to taps.
            findViewById<AppCompatTextView>(Ids.warningText).setHtmlText(it)
            findViewById<AppCompatTextView>(Ids.warningText).movementMethod =
                LinkMovementMethod.getInstance()
        }

        // The three card watches differ only in view id and event; each update rewrites all four
        // lines and replaces the click listener, so repeated updates never stack listeners.
        watch(ViewModel::firstTariffBlock) {
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setActive(it.isActive)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setFirstLineStartTitle(it.firstLineStartTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setFirstLineEndTitle(it.firstLineEndTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setSecondLineTitle(it.secondLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setThirdLineTitle(it.thirdLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setFourthLineTitle(it.fourthLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).setOnClickListener {
                publish(Event.FirstTariffClick)
            }
        }

        watch(ViewModel::secondTariffBlock) {
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setActive(it.isActive)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setFirstLineStartTitle(it.firstLineStartTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setFirstLineEndTitle(it.firstLineEndTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setSecondLineTitle(it.secondLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setThirdLineTitle(it.thirdLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setFourthLineTitle(it.fourthLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).setOnClickListener {
                publish(Event.SecondTariffClick)
            }
        }

        watch(ViewModel::thirdTariffBlock) {
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setActive(it.isActive)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setFirstLineStartTitle(it.firstLineStartTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setFirstLineEndTitle(it.firstLineEndTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setSecondLineTitle(it.secondLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setThirdLineTitle(it.thirdLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setFourthLineTitle(it.fourthLineTitle)
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).setOnClickListener {
                publish(Event.ThirdTariffClick)
            }
        }

        // Starts from a copy of the current constraints of tariffsLayout, so constraints not
        // touched here are kept when the set is applied.
        watch(ViewModel::tipsGravity) { gravity ->
            val set = ConstraintSet()
            set.clone(findViewById<ConstraintLayout>(Ids.tariffsLayout))

            when (gravity) {
                is ViewModel.TipsGravity.First -> {
                    findViewById<TipsView>(Ids.tipsView).setTitle(gravity.title)

                    // Tying the tip's start and end to the same card's start and end places it
                    // horizontally within that card.
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        ConstraintSet.START,
                        findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).id,
                        ConstraintSet.START
                    )
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        ConstraintSet.END,
                        findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).id,
                        ConstraintSet.END
                    )
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                is ViewModel.TipsGravity.Second -> {
                    findViewById<TipsView>(Ids.tipsView).setTitle(gravity.title)

                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        ConstraintSet.START,
                        findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).id,
                        ConstraintSet.START
                    )
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        ConstraintSet.END,
                        findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).id,
                        ConstraintSet.END
                    )
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                is ViewModel.TipsGravity.Third -> {
                    findViewById<TipsView>(Ids.tipsView).setTitle(gravity.title)

                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        ConstraintSet.START,
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).id,
                        ConstraintSet.START
                    )
                    set.connect(
                        findViewById<TipsView>(Ids.tipsView).id,
                        ConstraintSet.END,
                        findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).id,
                        ConstraintSet.END
                    )
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.VISIBLE)
                }

                // None only hides the tip; its connections stay on the last card it was tied to,
                // and INVISIBLE keeps its space in the layout.
                ViewModel.TipsGravity.None -> {
                    set.setVisibility(findViewById<TipsView>(Ids.tipsView).id, View.INVISIBLE)
                }
            }

            // Nothing changed in the ConstraintSet reaches the layout until it is applied here.
            set.applyTo(findViewById<ConstraintLayout>(Ids.tariffsLayout))
        }

        // Compares only list sizes, so a new list with the same number of pairs is not passed on;
        // for example, going from 3 pairs to 3 other pairs leaves the switcher as it was. A null
        // list is skipped and the switcher keeps its previous pairs.
        watch({ it.reviewPairs },
            { old, new -> old?.size != new?.size }) { reviewPairs ->
            reviewPairs?.let { pairs ->
                findViewById<ReviewPairsSwitcher>(Ids.reviewPairsSwitcher).setPairs(pairs)
            }
        }

        // Fires when initialLoading or isError changes. Content counts as ready only when both are
        // false. With loading true and error false, the spinner shows and the content is hidden.
        // With loading false and error true, the error text and image show and the content is
        // hidden.
        watch(combine(ViewModel::initialLoading, ViewModel::isError)) {
            if (!it.initialLoading && !it.isError) {
                // Sent on every run that lands in the ready state, so going from error back to
                // ready sends it again.
                publish(Event.ButtonShown)
                findViewById<JellyButton>(Ids.jellyButton).setOnClickListener {
                    publish(Event.ButtonClick)
                }
            }

            // The text is set on every run but is visible only while isError is true.
            findViewById<AppCompatTextView>(Ids.errorText).text = it.buttonText

            if (it.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).hide()
            }

            findViewById<AppCompatTextView>(Ids.errorText).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.errorImage).visibility =
                if (it.isError) View.VISIBLE else View.GONE

            // Cards, button and warning use INVISIBLE so they keep their space while loading or in
            // error. The reviews, image and title below use GONE, so they give up their space.
            findViewById<TrialTariffPriceCardView>(Ids.secondTariffCard).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<TrialTariffPriceCardView>(Ids.firstTariffCard).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<TrialTariffPriceCardView>(Ids.thirdTariffCard).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<JellyButton>(Ids.jellyButton).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatTextView>(Ids.warningText).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE

            findViewById<ReviewPairsSwitcher>(Ids.reviewPairsSwitcher).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.contentImage).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatTextView>(Ids.contentTitle).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
        }
    }.build()

    /**
     * The base class calls this to report that the popup is done.
     */
    override fun getFinishAction(): () -> Unit {
        return { reportPopupFinished() }
    }

    /**
     * Back press only publishes DismissClick; closing is left to the isExecuted watch.
     */
    override fun getBackPressedAction(): () -> Unit {
        return { publish(Event.DismissClick) }
    }

    override fun onPurchaseClick() {
        publish(Event.PurchaseClick)
    }

    /**
     * Looked up from the inflated layout, so it is valid only after setContentView in onCreate.
     */
    override fun getLastTryView(): TrialLastTryView = findViewById(Ids.lastTryView)

    /**
     * The single entry point for model updates; all view changes go through the watcher.
     */
    override fun render(viewModel: ViewModel) {
        store(viewModel)
    }

    protected fun setupCloseButton() {
        findViewById<AppCompatImageView>(Ids.closeButton).setOnClickListener(::onCloseClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the first access to bindings, which reads the injected feature.
        TrialTariffPopupFeatureComponentHolder.component.injectMultiTariffDesignFiveActivity(this)

        // Inflates the views that setupCloseButton and every watcher callback look up by id.
        setContentView(R.layout.activity_multi_tariff_design_five)
        setupCloseButton()

        // First access to bindings, which creates Bindings with the now-injected feature and sets
        // it up against this activity.
        bindings.setup(this)
    }
}
