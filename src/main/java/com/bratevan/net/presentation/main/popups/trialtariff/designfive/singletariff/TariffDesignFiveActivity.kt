/*
 * Drives a trial-tariff popup screen: each ScreenState given to render passes through a
 * ModelWatcher, which compares it with the previous state and runs only the callbacks whose
 * watched values changed. onCreate needs a fixed order: inject feature, set the layout, then wire
 * the close button and the bindings, so that findViewById and the lazy Bindings find what they
 * read. User actions go out through publish as Events: purchase clicks, back and close presses,
 * and Shown.
 */
package com.bratevan.net.presentation.main.popups.trialtariff.designfive.singletariff

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.bratevan.net.presentation.main.popups.trialtariff.JellyButton
import com.bratevan.net.presentation.main.popups.trialtariff.TrialLastTryView
import com.bratevan.net.presentation.main.popups.trialtariff.TrialTariffPopupActivityBase
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.ReviewPairsSwitcher
import com.bratevan.net.presentation.main.popups.trialtariff.combine
import com.bratevan.net.presentation.main.popups.trialtariff.watch
import belrevia.feature.trial_tariff_popup.impl.di.TrialTariffPopupFeatureComponentHolder
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import com.badoo.mvicore.ModelWatcher
import il.co.dateland.R
import il.co.dateland.R.id as Ids

class TariffDesignFiveActivity : TrialTariffPopupActivityBase<Event, ScreenState>() {

    lateinit var feature: TrialTariffPopupFeature

    /**
     * Lazy because Bindings takes feature, a lateinit set only in onCreate; touching bindings
     * before injection would throw.
     */
    private val bindings by lazy { Bindings(this, feature) }

//    ################################################################################################           State

    private val stateStore: ModelWatcher<ScreenState> = ModelWatcher.Builder<ScreenState>().apply {

        watch(ScreenState::isExecuted) { if (it) finish() }
        // The whole state is watched, but the callback runs only when status changes, so a new
        // email or title alone does not redraw the last-try view. A null status hides the view,
        // and any non-null status other than LastTry changes nothing.
        watch({ it }, { old, new -> old.state != new.state }) { screenState ->
            screenState.state?.let {
                when (it) {
                    // Posting to the purchase button queues the call for a later pass of the UI
                    // thread instead of running it during render.
                    TariffState.Status.LastTry -> findViewById<JellyButton>(Ids.purchaseButton).post {
                        showLastTryView(screenState.email, screenState.title)
                    }
                }
            } ?: hideLastTryView()
        }
        // Pairs are re-applied only when their count changes
        watch({ it.pairs }, { old, new -> old?.size != new?.size }) {
            // A null list leaves the switcher showing its previous pairs.
            if(it != null) {
                findViewById<ReviewPairsSwitcher>(Ids.reviewPairs).setPairs(it)
            }
        }
        // Runs when initialLoading or isError changes, so title and subtitle are refreshed only
        // then. For loading=false and error=false, Shown is published, the click listener is set
        // and the content views appear; for error=true, the subtitle and error image show, the
        // purchase button, content image, pairs and caption are gone, and the title turns
        // invisible.
        watch(combine(ScreenState::initialLoading, ScreenState::isError)) {
            if (!it.initialLoading && !it.isError) {
                publish(Event.Shown)
                findViewById<JellyButton>(Ids.purchaseButton).setOnClickListener {
                    publish(Event.Purchase)
                }
            }
            findViewById<AppCompatTextView>(Ids.titleText).text = it.title
            findViewById<AppCompatTextView>(Ids.subtitleText).text = it.subtitle

            if (it.initialLoading) {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).show()
            } else {
                findViewById<ContentLoadingProgressBar>(Ids.progressBar).hide()
            }

            findViewById<AppCompatTextView>(Ids.subtitleText).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatImageView>(Ids.errorImage).visibility =
                if (it.isError) View.VISIBLE else View.GONE
            findViewById<JellyButton>(Ids.purchaseButton).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            // INVISIBLE, unlike GONE, keeps the title's space in the layout while it is hidden.
            findViewById<AppCompatTextView>(Ids.titleText).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.INVISIBLE
            findViewById<AppCompatImageView>(Ids.contentImage).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            findViewById<ReviewPairsSwitcher>(Ids.reviewPairs).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE
            findViewById<AppCompatTextView>(Ids.captionText).visibility =
                if (!it.initialLoading && !it.isError) View.VISIBLE else View.GONE

        }
    }.build()

    override fun getFinishAction(): () -> Unit = { reportPopupFinished() }

    /**
     * Back presses become Event.Back, which lets the feature decide what happens next instead of
     * the screen closing at once.
     */
    override fun getBackPressedAction(): () -> Unit = { publish(Event.Back) }

    override fun onPurchaseClick() = publish(Event.Purchase)

    override fun getLastTryView(): TrialLastTryView? = findViewById(Ids.lastTryView)

    override fun render(viewModel: ScreenState) {
        stateStore(viewModel)
    }

    protected open fun bindCloseButton() {
        // The close button calls the back action, so closing and pressing back both publish
        // Event.Back.
        findViewById<AppCompatImageView>(Ids.closeButton).setOnClickListener {
            getBackPressedAction()()
        }
    }

//    ################################################################################################           View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrialTariffPopupFeatureComponentHolder.component.injectTariffDesignFiveActivity(this)
        setContentView(R.layout.activity_tariff_design_five)
        bindCloseButton()
        bindings.setup(this)
    }

}
