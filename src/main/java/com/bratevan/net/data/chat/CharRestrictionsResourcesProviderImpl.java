/*
 * Supplies Android resource ids that a chat screen uses for each restriction case: message limit
 * reached, blocked by the contact, subscription required, email not confirmed, and the photo,
 * gender and geo-and-DOB filter cases. Each method returns a fixed R id, with two exceptions. The
 * geo-and-DOB title depends on the gender flag given at construction. The subscription button
 * title depends on a flag passed on each call.
 */
package com.bratevan.net.data.chat;

import com.bratevan.net.R;

public class CharRestrictionsResourcesProviderImpl implements ChatRestrictionsResourcesProvider {

    /**
     * Fixed for the lifetime of the instance, and only
     * getNotSuitableForGeoAndDobFilterMainTitleResId reads it, so a gender change needs a new
     * provider.
     */
    private boolean isMale;

    public CharRestrictionsResourcesProviderImpl(boolean isMale) {
        this.isMale = isMale;
    }

    @Override
    public int getMessageLimitReachedMainTitleResId() {
        return R.string.messages_limit;
    }

    @Override
    public int getMessageLimitReachedLogoDrawableResId() {
        // The message-limit, blocked-user, photo-filter and gender-filter logos all resolve to
        // this same mipmap, so changing the drawable changes all four states.
        return R.mipmap.ic_msg_status_filter;
    }

    @Override
    public int getBlockedUserLogoDrawableResId() {
        return R.mipmap.ic_msg_status_filter;
    }

    @Override
    public int getBlockedUserMainTitleResId() {
        return R.string.messages_blocked_by_contact_member;
    }

    @Override
    public int getBlockedUserActionButtonTitleResId() {
        return R.string.block;
    }

    @Override
    public int geRequiredSubscriptionActionButtonIconResId() {
        return R.mipmap.buy_abonement;
    }

    @Override
    public int getRequiredSubscriptionLogoDrawableResId() {
        return R.mipmap.ic_subscription_ticket;
    }

    @Override
    public int getRequiredSubscriptionMainTitleResId() {
        return R.string.messages_need_abonement_short;
    }

    @Override
    public int getRequiredConfirmedEmailLogoDrawableResId() {
        return R.mipmap.ic_msg_status_email_verified;
    }

    @Override
    public int getRequiredConfirmedEmailMainTitleResId() {
        return R.string.messages_email_verified_title;
    }

    @Override
    public int getNotSuitableForPhotoFilterLogoDrawableResId() {
        return R.mipmap.ic_msg_status_filter;
    }

    @Override
    public int getNotSuitableForPhotoFilterMainTitleResId() {
        return R.string.messages_filter_title;
    }

    @Override
    public int getNotSuitableForPhotoFilterActionButtonTitleResId() {
        return R.string.messages_filter_photo_func_button_title;
    }

    @Override
    public int getNotSuitableForGenderFilterLogoDrawableResId() {
        return R.mipmap.ic_msg_status_filter;
    }

    @Override
    public int getNotSuitableForGenderFilterMainTitleResId() {
        // Shares its title string with the photo filter case; of the two filter cases, only the
        // photo filter case gets an action button title.
        return R.string.messages_filter_title;
    }

    @Override
    public int getNotSuitableForGeoAndDobFilterLogoDrawableResId() {
        return R.mipmap.ic_msg_status_gift;
    }

    @Override
    public int getNotSuitableForGeoAndDobFilterActionButtonTitleResId() {
        return R.string.messages_send_gift_button_title;
    }

    @Override
    public int getNotSuitableForGeoAndDobFilterMainTitleResId() {
        // true picks the _m string and false the _f string; for example, a provider built with
        // isMale = false returns messages_filter_gift_title_f.
        if (isMale) {
            return R.string.messages_filter_gift_title_m;
        } else {
            return R.string.messages_filter_gift_title_f;
        }
    }


    @Override
    public int getRequiredSubscriptionActionButtonTitleResId(boolean hasTrialTariff) {
        // For example, hasTrialTariff = true returns
        // common_buttons_buy_subscription_with_trial_tariff, and false returns
        // common_buttons_buy_subscription.
        return hasTrialTariff ? R.string.common_buttons_buy_subscription_with_trial_tariff : R.string.common_buttons_buy_subscription;
    }
}
