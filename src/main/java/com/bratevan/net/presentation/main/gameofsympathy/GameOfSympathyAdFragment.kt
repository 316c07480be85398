/*
 * Shows one ad item with a continue button and a "no advertising" label, and passes the user's
 * choices to callbacks given at creation. newInstance stores the item, the title and the callbacks
 * in plain fields. onCreateView inflates the layout, wires the button and fills two ComposeViews
 * from those fields. The button and any ad target call the continue callback, an ad target is also
 * opened through the promo router, and the label calls the abonement callback. Ads held by
 * AdvertisingHolder are released when the fragment is destroyed for good.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp

import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.clickableWithoutIndication
import belrevia.core.utils.presentation.common.isDestroyingPermanently
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelBase
import belrevia.core.utils.presentation.common.composables.AbonementExtraLabelType
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.advertising.api.domain.openPromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.impl.presentation.AdvertisingHolder
import belrevia.feature.advertising.impl.presentation.GameOfSympathyAd
import com.bratevan.net.impl.di.MainDependencies

import il.co.dateland.R

class GameOfSympathyAdFragment : FragmentNavigationBase() {

    /**
     * These fields are kept only in memory and not in fragment arguments. A fragment that the
     * system recreates has them all null, so the ad and the label render nothing and clicks do
     * nothing.
     */
    private var adItem: AdGroupEntity.Item? = null
    private var onContinueClick: (() -> Unit)? = null
    private var onNeedAbonementClick: (() -> Unit)? = null
    private var adInformationTitle: Int? = null

    /**
     * Resolved again through findComponentDependencies on each access rather than cached.
     */
    private val promoRouter: PromoRouter
        get() = findComponentDependencies<MainDependencies>().promoRouter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain continue_button, information_text_view and compose_view, and
        // both of the latter must be ComposeViews.
        val view = inflater.inflate(R.layout.fragment_sympathy_ad, container, false)
        val continueButton: AppCompatButton = view.findViewById(R.id.continue_button)
        val infoTextView = view.findViewById<ComposeView>(R.id.information_text_view)
        val composeView = view.findViewById<ComposeView>(R.id.compose_view)
        continueButton.setOnClickListener(::onContinueButtonClicked)
        composeView.setContent { renderAdContent() }
        infoTextView.setContent { renderInformationText() }
        return view
    }

    override fun onDestroy() {
        // When isDestroyingPermanently reports false, release is skipped and the ads stay held
        // through this destroy.
        if (isDestroyingPermanently(this)) {
            AdvertisingHolder.releaseAds(requireContext())
        }
        super.onDestroy()
    }
    private fun onContinueButtonClicked(view: View) {
        onContinueClick?.invoke()
    }

    @Composable
    private fun renderAdContent() {
        // Emits nothing when adItem is null, which leaves the ComposeView empty.
        adItem?.let { item ->
            BelreviaTheme {
                renderAdView(item)
            }
        }
    }

    @Composable
    private fun renderAdView(item: AdGroupEntity.Item) {
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        GameOfSympathyAd(
            item = item,
            modifier = modifier,
            onClick = ::onPromoTargetClicked,
        )
    }

    /**
     * The continue callback runs first, then the target is opened through the promo router.
     */
    private fun onPromoTargetClicked(index: Int, target: PromoTarget) {
        onContinueClick?.invoke()
        openPromoTarget(promoRouter, target)
    }

    @Composable
    private fun renderInformationText() {
        // A null title hides the label entirely, so the abonement callback cannot be reached from
        // this screen.
        adInformationTitle?.let { title ->
            BelreviaTheme {
                renderNoAdvertisingLabel(title)
            }
        }
    }

    @Composable
    private fun renderNoAdvertisingLabel(title: Int) {
        val modifier = Modifier
            .fillMaxHeight()
        AbonementExtraLabelBase(
            modifier = modifier
                .clickableWithoutIndication(onClick = ::onNoAdvertisingClicked),
            type = AbonementExtraLabelType.Negative(
                title = title,
                drawable = R.drawable.ic_no_advertising
            )
        )
    }

    private fun onNoAdvertisingClicked() {
        onNeedAbonementClick?.invoke()
    }


    companion object {
        /**
         * Sets the fields directly on the new instance. adInformationTitle may be null to leave
         * out the label.
         */
        fun newInstance(
            adItem: AdGroupEntity.Item,
            adInformationTitle: Int?,
            onClickContinueButton: () -> Unit,
            onClickNeedAbonementButton: () -> Unit
        ): GameOfSympathyAdFragment {
            return GameOfSympathyAdFragment().apply {
                this.adItem = adItem
                this.onContinueClick = onClickContinueButton
                this.onNeedAbonementClick = onClickNeedAbonementButton
                this.adInformationTitle = adInformationTitle
            }
        }
    }
}
