/*
 * Converts an advertising Banner into the ProfileBanner UI model, copying id, type, code, image
 * and action fields, then choosing the provider and size by the banner's provider. A null banner
 * or a provider without a case gives a ProfileBanner flagged nullable.
 */
package com.bratevan.net.models.mappers.profile;

import com.bratevan.net.models.entities.advertising.Banner;
import com.bratevan.net.models.ui.banners.ProfileBanner;
import com.bratevan.net.models.ui.banners.Provider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileBannerMapper {
    @Inject
    public ProfileBannerMapper() {
    }

    public ProfileBanner transform(Banner banner) {
        ProfileBanner profileBanner = new ProfileBanner();

        if (banner != null) {
            profileBanner.setId(banner.getId());
            profileBanner.setType(banner.getType());
            profileBanner.setCode(banner.getCode());

            profileBanner.setImageUrl(banner.getImageUrl());
            profileBanner.setActionUrl(banner.getActionUrl());
            profileBanner.setActionPhone(banner.getActionPhone());

            // The provider must not be null, as a switch on a null enum throws
            // NullPointerException.
            switch (banner.getProvider()) {
                case OWN_ADS:
                    profileBanner.setProvider(Provider.OWN_ADS);
                    // Own ads take the pixel sizes, while Google and Facebook ads take the dp
                    // sizes of the same banner.
                    profileBanner.setWidth(banner.getWidthPx());
                    profileBanner.setHeight(banner.getHeightPx());
                    break;
                case GOOGLE_ADS:
                    profileBanner.setProvider(Provider.GOOGLE_ADS);
                    profileBanner.setWidth(banner.getWidthDp());
                    profileBanner.setHeight(banner.getHeightDp());
                    break;
                case FACEBOOK_ADS:
                    profileBanner.setProvider(Provider.FACEBOOK_ADS);
                    profileBanner.setWidth(banner.getWidthDp());
                    profileBanner.setHeight(banner.getHeightDp());
                    break;
                default:
                    // Provider, width and height stay unset here, but the id, code and URLs copied
                    // above remain.
                    profileBanner.setNullable(true);
            }
        } else {
            profileBanner.setNullable(true);
        }

        return profileBanner;
    }
}
