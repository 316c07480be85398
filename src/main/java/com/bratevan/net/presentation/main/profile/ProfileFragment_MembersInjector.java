package com.bratevan.net.presentation.main.profile;

import belrevia.core.utils.routing.AppRouting;
import belrevia.feature.advertising.api.domain.PromoRouter;
import belrevia.feature.popups.api.domain.PopupStarter;

import dagger.MembersInjector;

/**
 * Each static setter assigns one field directly, so these fields must stay non-private. Dagger
 * sets each dependency separately, and none of the setters checks for null.
 */
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    public static void injectAppRouting(ProfileFragment profileFragment, AppRouting appRouting) {
        profileFragment.appRouting = appRouting;
    }

    public static void injectBindingsFactory(ProfileFragment profileFragment, BindingsFactory bindingsFactory) {
        profileFragment.bindingsFactory = bindingsFactory;
    }

    public static void injectPopupStarter(ProfileFragment profileFragment, PopupStarter popupStarter) {
        profileFragment.popupStarter = popupStarter;
    }

    public static void injectPromoRouter(ProfileFragment profileFragment, PromoRouter promoRouter) {
        profileFragment.promoRouter = promoRouter;
    }
}
