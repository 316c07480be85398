/*
 * Shows a popup that offers three tariff cards and follows a unidirectional flow: each ViewModel
 * that reaches render goes into a ModelWatcher, which runs only the blocks whose watched values
 * changed. Those blocks fill the cards, place the tip, switch between loading, error and content,
 * and show or hide the last-try view. Taps on the cards, the button and the close icon, plus back
 * presses and purchases, leave the screen as Event values through publish. onCreate must inject
 * feature before bindings is first read, and must set the layout before any findViewById runs.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designseven

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.common.setHtmlText
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingAdapter
import com.bratevan.net.presentation.common.views.iabonboard.IabOnBoardingView
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.TipsView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPriceCardView
import belrevia.core.utils.presentation.common.doOnApplyWindowInsets
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import il.co.dateland.R

class ThreeTariffsDesignSevenActivity: TrialTariffPopupActivityBase<Event, ViewModel>() {

    /**
     * Passed to the base class as the finish action; all it does is report that the popup
     * finished.
     */
    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }

    /**
     * Back does not close the screen here; it publishes Dismiss, and closing waits for a later
     * model with isExecuted set.
     */
    override fun getBackPressedAction(): () -> Unit = {
            publish(Event.Dismiss)
        }

    /**
     * Assigned by the injection call in onCreate; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy, so Bindings is built on its first use in onCreate, after feature has been injected.
     */
    private val bindings by lazy { Bindings(this, feature) }

    /**
     * Holds the card from the most recent block that arrived with isSelected true; a block with
     * isSelected false leaves it unchanged.
     */
    private var selectedCardView: View? = null

    private val stateStore: ModelWatcher<ViewModel> = ModelWatcher.Builder<ViewModel>().apply {
        // Closes the activity only when isExecuted is true; a false value returns early and
        // nothing happens.
        watch(ViewModel::isExecuted) { isExecuted ->
            if (!isExecuted) {
                return@watch
            }

            finish()
        }

        // Re-rendered only when the status changes
        watch({ model: ViewModel -> model }, { old: ViewModel, new: ViewModel -> old.status != new.status }) { model: ViewModel ->
            model.status?.let { status ->
                when (status) {
                    // post queues the call on the card's message queue, so showLastTryView runs
                    // after the current render pass instead of inside it.
                    TariffState.Status.Default -> findViewById<TrialTariffPriceCardView>(R.id.secondTariffCard).post {
                        showLastTryView(model.lastTryTitle, model.lastTryText)
                    }
                }
            }
            // A status of null hides the last-try view, so moving from Default back to null
            // removes it.
            if (model.status == null) {
                hideLastTryView()
            }
        }

        // priceInfo is rendered as HTML, and LinkMovementMethod makes any links in it clickable.
        watch(ViewModel::priceInfo) { priceInfo ->
            findViewById<AppCompatTextView>(R.id.warningText).setHtmlText(priceInfo)
            findViewById<AppCompatTextView>(R.id.warningText).movementMethod =
                LinkMovementMethod.getInstance()
        }

        // The three card blocks match except for the card id and event: each copies the active
        // flag and five title lines into its card.
        watch(ViewModel::firstTariffBlock) {
            if (it.isSelected) {
                selectedCardView = findViewById<TrialTariffPriceCardView>(R.id.firstTariffCard)
            }
            findViewById<TrialTariffPriceCardView>(R.id.firstTariffCard).run {
                setActive(it.isActive)
                setFirstLineStartTitle(it.firstLineStartTitle)
                setFirstLineEndTitle(it.firstLineEndTitle)
                setSecondLineTitle(it.secondLineTitle)
                setThirdLineTitle(it.thirdLineTitle)
                setFourthLineTitle(it.fourthLineTitle)
                // The listener is replaced on every re-render of this block, so the card never
                // holds more than one listener.
                setOnClickListener { publish(Event.FirstTariffSelected) }
            }
        }

        watch(ViewModel::secondTariffBlock) {
            if (it.isSelected) {
                selectedCardView = findViewById<TrialTariffPriceCardView>(R.id.secondTariffCard)
            }
            findViewById<TrialTariffPriceCardView>(R.id.secondTariffCard).run {
                setActive(it.isActive)
                setFirstLineStartTitle(it.firstLineStartTitle)
                setFirstLineEndTitle(it.firstLineEndTitle)
                setSecondLineTitle(it.secondLineTitle)
                setThirdLineTitle(it.thirdLineTitle)
                setFourthLineTitle(it.fourthLineTitle)
                setOnClickListener { publish(Event.SecondTariffSelected) }
            }
        }

        watch(ViewModel::thirdTariffBlock) {
            if (it.isSelected) {
                selectedCardView = findViewById<TrialTariffPriceCardView>(R.id.thirdTariffCard)
            }
            findViewById<TrialTariffPriceCardView>(R.id.thirdTariffCard).run {
                setActive(it.isActive)
                setFirstLineStartTitle(it.firstLineStartTitle)
                setFirstLineEndTitle(it.firstLineEndTitle)
                setSecondLineTitle(it.secondLineTitle)
                setThirdLineTitle(it.thirdLineTitle)
                setFourthLineTitle(it.fourthLineTitle)
                setOnClickListener { publish(Event.ThirdTariffSelected) }
            }
        }

        // Clones the root's current constraints, then pins tipsView's start and end to the chosen
        // card's start and end so the tip is centred over that card. For example, Second aligns
        // the tip with secondTariffCard.
        watch(ViewModel::tipsGravity) { tips ->
            val cs = ConstraintSet()
            cs.clone(findViewById<ConstraintLayout>(R.id.rootLayout))

            if (tips is ViewModel.TipsGravity.First) {
                findViewById<TipsView>(R.id.tipsView).setTitle(tips.title)
                cs.connect(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.START, findViewById<TrialTariffPriceCardView>(
                    R.id.firstTariffCard).id, ConstraintSet.START)
                cs.connect(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.END, findViewById<TrialTariffPriceCardView>(
                    R.id.firstTariffCard
                ).id, ConstraintSet.END)
                cs.setVisibility(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.VISIBLE)
            } else if (tips is ViewModel.TipsGravity.Second) {
                findViewById<TipsView>(R.id.tipsView).setTitle(tips.title)
                cs.connect(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.START, findViewById<TrialTariffPriceCardView>(
                    R.id.secondTariffCard).id, ConstraintSet.START)
                cs.connect(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.END, findViewById<TrialTariffPriceCardView>(
                    R.id.secondTariffCard
                ).id, ConstraintSet.END)
                cs.setVisibility(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.VISIBLE)
            } else if (tips is ViewModel.TipsGravity.Third) {
                findViewById<TipsView>(R.id.tipsView).setTitle(tips.title)
                cs.connect(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.START, findViewById<TrialTariffPriceCardView>(
                    R.id.thirdTariffCard).id, ConstraintSet.START)
                cs.connect(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.END, findViewById<TrialTariffPriceCardView>(
                    R.id.thirdTariffCard
                ).id, ConstraintSet.END)
                cs.setVisibility(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.VISIBLE)
            } else if (tips == ViewModel.TipsGravity.None) {
                // INVISIBLE keeps the tip's last constraints and the space it takes. A value that
                // matches no branch applies the cloned constraints unchanged.
                cs.setVisibility(findViewById<TipsView>(R.id.tipsView).id, ConstraintSet.INVISIBLE)
            }
            // Without applyTo, none of the ConstraintSet edits above reach the layout.
            cs.applyTo(findViewById<ConstraintLayout>(R.id.rootLayout))
        }

        // A null value leaves the onboarding title and list as they were; each non-null value
        // installs a fresh adapter.
        watch(ViewModel::onBoardData) { data ->
            if (data != null) {
                findViewById<AppCompatTextView>(R.id.onBoardTitle).visibility = View.VISIBLE
                findViewById<IabOnBoardingView>(R.id.onBoardingView).setAdapter(
                    IabOnBoardingAdapter().apply {
                        iabOnBoardModelList = data
                        setStyle(
                            IabOnBoardingAdapter.Style(
                                false,
                                R.color.tariff_design_seven_onboarding_value_text_color
                            )
                        )
                    }
                )
            }
        }

        watch(
            combine(ViewModel::initialLoading, ViewModel::isError)
        ) {
            // Every time the state becomes not loading and not in error, ButtonShown is published
            // again and the button's click listener is set again.
            if (!it.initialLoading && !it.isError) {
                publish(Event.ButtonShown)
                findViewById<JellyButton>(R.id.jellyButton).setOnClickListener { publish(Event.ButtonClick) }
            }

            findViewById<AppCompatTextView>(R.id.titleText).setText(it.title)
            findViewById<AppCompatTextView>(R.id.subtitleText).setText(it.subtitle)

            if (it.initialLoading) {
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(R.id.progressBar).hide()
            }

            // Visibility by state: loading shows the progress bar and hides the title, cards,
            // button and warning. An error shows the subtitle and error image and keeps the cards
            // hidden. With neither flag set, the title, onboarding title, cards, button and
            // warning appear.
            findViewById<AppCompatTextView>(R.id.subtitleText).isVisible = it.isError
            findViewById<AppCompatImageView>(R.id.errorImage).isVisible = it.isError

            findViewById<AppCompatTextView>(R.id.titleText).isVisible =
                !it.initialLoading && !it.isError
            findViewById<AppCompatTextView>(R.id.onBoardTitle).isVisible =
                !it.initialLoading && !it.isError
            // isInvisible keeps the cards' space in the layout, so the constraints that tie the
            // tip to them stay valid.
            findViewById<TrialTariffPriceCardView>(R.id.secondTariffCard).isInvisible =
                it.initialLoading || it.isError
            findViewById<TrialTariffPriceCardView>(R.id.firstTariffCard).isInvisible =
                it.initialLoading || it.isError
            findViewById<TrialTariffPriceCardView>(R.id.thirdTariffCard).isInvisible =
                it.initialLoading || it.isError
            findViewById<JellyButton>(R.id.jellyButton).isInvisible =
                it.initialLoading || it.isError
            findViewById<AppCompatTextView>(R.id.warningText).isInvisible =
                it.initialLoading || it.isError
        }
    }.build()

    /**
     * Turns the base class's purchase callback into a PurchaseClick event.
     */
    override fun onPurchaseClick() {
        publish(Event.PurchaseClick)
    }

    /**
     * The base class uses this view for showLastTryView and hideLastTryView.
     */
    override fun getLastTryView(): TrialLastTryView = findViewById(R.id.lastTryView)

    /**
     * Every model goes through stateStore, which calls only the watch blocks whose values changed.
     */
    override fun render(viewModel: ViewModel) {
        stateStore(viewModel)
    }

    /**
     * Adds the top system-window inset to the margin that doOnApplyWindowInsets supplies, so the
     * icon clears the status bar. For example, a margin of 16 px and an inset of 48 px give a top
     * margin of 64 px.
     */
    protected fun setupCloseButton() {
        (findViewById<AppCompatImageView>(R.id.closeImageView)).doOnApplyWindowInsets { view: View, insets: WindowInsetsCompat, _, margin ->
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = margin.top + insets.systemWindowInsetTop
            view.layoutParams = params
            insets
        }
        return (findViewById<AppCompatImageView>(R.id.closeImageView))
            .setOnClickListener {
                // Reuses the back action, so tapping the close icon also publishes Dismiss.
                getBackPressedAction()()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: inject first so feature is set, then set the layout so findViewById
        // works, then the close button, then the bindings.
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component.injectThreeTariffsDesignSevenActivity(this)

        setContentView(R.layout.activity_three_tariffs_design_seven)
        setupCloseButton()
        bindings.setup(this)
    }

    companion object
}
