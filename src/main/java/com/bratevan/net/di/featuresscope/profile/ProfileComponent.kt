/*
 * Declares the profile screen's Dagger graph, built on AppComponent and ProfileModule. It exposes
 * the feature together with the promo router, popup starter and app routing the screen needs.
 */
package com.bratevan.net.di.featuresscope.profile

import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.di.featuresscope.scope.FeatureScope
import com.bratevan.net.features.main.profile.ProfileFeature
import belrevia.core.utils.routing.AppRouting
import belrevia.feature.advertising.api.domain.PromoRouter
import belrevia.feature.popups.api.domain.PopupStarter
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [ProfileModule::class]
)
interface ProfileComponent {
    val profileFeature: ProfileFeature

    /**
     * These three are not provided in ProfileModule, so they must come from AppComponent.
     */
    val promoRouter: PromoRouter

    val popupStarter: PopupStarter

    val appRouting: AppRouting
}
