/*
 * Contract for the resource ids a chat restriction view needs in each restriction case. Each group
 * of methods gives a logo drawable and a main title string, and some cases add an action button
 * title or icon. Implementations return R ids, not resolved strings or drawables.
 */
package com.bratevan.net.data.chat;

public interface ChatRestrictionsResourcesProvider {
    int getMessageLimitReachedMainTitleResId();
    int getMessageLimitReachedLogoDrawableResId();

    int getBlockedUserLogoDrawableResId();
    int getBlockedUserMainTitleResId();
    int getBlockedUserActionButtonTitleResId();

    int geRequiredSubscriptionActionButtonIconResId();
    int getRequiredSubscriptionLogoDrawableResId();
    int getRequiredSubscriptionMainTitleResId();
    /**
     * Takes a flag so that implementations can pick a trial-specific button title.
     */
    int getRequiredSubscriptionActionButtonTitleResId(boolean hasTrialService);

    int getRequiredConfirmedEmailLogoDrawableResId();
    int getRequiredConfirmedEmailMainTitleResId();

    int getNotSuitableForPhotoFilterLogoDrawableResId();
    int getNotSuitableForPhotoFilterMainTitleResId();
    int getNotSuitableForPhotoFilterActionButtonTitleResId();

    int getNotSuitableForGenderFilterLogoDrawableResId();
    int getNotSuitableForGenderFilterMainTitleResId();

    int getNotSuitableForGeoAndDobFilterLogoDrawableResId();
    int getNotSuitableForGeoAndDobFilterMainTitleResId();
    int getNotSuitableForGeoAndDobFilterActionButtonTitleResId();
}
