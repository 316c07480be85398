package com.bratevan.net.presentation.main.popups.trialtariff

import android.widget.Toast
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.State
import belrevia.feature.trial_tariff_popup.impl.domain.busines.TrialTariffPopupFeature.Wish
import com.badoo.mvicore.android.AndroidBindings
import com.badoo.mvicore.binder.using
import com.bratevan.net.data.main.popups.trialtariff.TrialTariffPopupResourcesProviderImpl
import com.bratevan.net.models.entities.myprofile.UserGender
import com.bratevan.net.presentation.main.popups.trialtariff.designfive.ReviewPairsSwitcher
import il.co.dateland.R
import io.reactivex.functions.Consumer

/**
 * Joins a trial-tariff design to the popup's feature while the screen lives: the feature's state
 * reaches the screen as the design's view model, the screen's events reach the feature as wishes,
 * and a failed purchase is told in a toast.
 */
abstract class TrialTariffPopupBindings<A : TrialTariffPopupActivityBase<E, VM>, E : Any, VM : Any>(
    activity: A,
    private val feature: TrialTariffPopupFeature,
) : AndroidBindings<A>(activity) {

    protected val texts = TrialTariffPopupResourcesProviderImpl(activity)

    abstract fun toViewModel(state: State): VM

    abstract fun toWish(event: E): Wish?

    override fun setup(view: A) {
        binder.bind(feature to view using { state: State -> toViewModel(state) })
        binder.bind(view to feature using { event: E -> toWish(event) })
        binder.bind(feature.news to Consumer<TrialTariffPopupFeature.News> { news ->
            if (news is TrialTariffPopupFeature.News.PurchaseFailed) {
                Toast.makeText(view, news.message, Toast.LENGTH_SHORT).show()
            }
        } using { news: TrialTariffPopupFeature.News -> news })
    }

    protected val State.title: String
        get() = extra.title ?: texts.titleMain(name)

    protected val State.message: String
        get() = extra.text ?: texts.messageMain(trialTariff?.trialDays ?: 0)

    /**
     * What the member pays once the trial is over.
     */
    protected val State.warning: String
        get() = trialTariff?.let { texts.warningAfterTrialMessage(it.trialDays, it.pricePerMonth.ifEmpty { it.price }) }.orEmpty()

    protected val State.closeWarning: String
        get() = texts.warningClose(if (gender == Gender.Female) UserGender.Female else UserGender.Male)

    protected val State.errorText: String
        get() = errorMessage.orEmpty()

    protected val State.lastTryImage: String?
        get() = extra.imageUrl

    /**
     * What the member pays for the selected tariff once its trial is over.
     */
    protected val State.selectedWarning: String
        get() = selectedTariff?.let { texts.warningAfterTrialMessage(it.trialDays, it.pricePerMonth.ifEmpty { it.price }) }.orEmpty()

    /**
     * The card of the tariff at [index] of a three-tariff design.
     */
    protected fun State.block(index: Int): TariffBlock = tariffs.getOrNull(index)?.let {
        TariffBlock(
            isSelected = index == selectedIndex,
            isActive = index == selectedIndex,
            firstLineStartTitle = it.months.toString(),
            firstLineEndTitle = it.title,
            secondLineTitle = it.pricePerMonth,
            thirdLineTitle = it.price,
            fourthLineTitle = it.description,
        )
    } ?: TariffBlock()

    /**
     * Which card of a three-tariff design the "most popular" tip stands over (0 to 2), or -1.
     */
    protected val State.tipsIndex: Int
        get() = if (isLoading || isError) -1 else tariffs.take(3).indexOfFirst { it.isMostPopular }

    /**
     * The server's reviews two by two, as the design-five review switcher shows them.
     */
    protected val State.reviewPairs: List<Pair<ReviewPairsSwitcher.ReviewPairEntry?, ReviewPairsSwitcher.ReviewPairEntry?>>?
        get() = extra.reviews
            .map { ReviewPairsSwitcher.ReviewPairEntry(it.rating, it.text, it.name, it.photoUrl) }
            .chunked(2) { Pair(it[0], it.getOrNull(1)) }
            .takeIf { it.isNotEmpty() }

    protected val tipsTitle: String = activity.getString(R.string.popups_trial_tariff_most_popular)
}

/**
 * The lines of one tariff card (TrialTariffPriceCardView).
 */
data class TariffBlock(
    val isSelected: Boolean = false,
    val isActive: Boolean = false,
    val firstLineStartTitle: String = "",
    val firstLineEndTitle: String = "",
    val secondLineTitle: String = "",
    val thirdLineTitle: String = "",
    val fourthLineTitle: String = "",
)
