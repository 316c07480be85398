package com.bratevan.net.business.sendinggift;

import com.bratevan.net.data.common.globalnews.SentGiftNews;
import com.bratevan.net.models.entities.main.profiles.memberprofile.Profile;
import com.bratevan.net.repositories.application.PrivateApplicationSettingsRepository;

import belrevia.core.utils.domain.models.my_profile.gifts.Gift;
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource;

/**
 * Turns a sent gift into a profile-style gift entry and announces it as global news.
 */
public class SendingGiftInteractor {

    private PrivateApplicationSettingsRepository settingsRepository;
    private GlobalNewsDataSource globalNewsDataSource;

    public SendingGiftInteractor(PrivateApplicationSettingsRepository settingsRepository, GlobalNewsDataSource globalNewsDataSource) {
        this.settingsRepository = settingsRepository;
        this.globalNewsDataSource = globalNewsDataSource;
    }

    /**
     * gift.getUser() (the sender, as the recipient sees the gift) must be non-null, or this throws
     * NullPointerException. The gift is anonymous unless its visibility is exactly "public", and a
     * missing main photo becomes "".
     */
    public void sendGiftNews(int userId, Gift gift) {
        Profile.GiftsData.Gift userGift = new Profile.GiftsData.Gift(
                gift.getGiftOrder(),
                gift.getGiftIcon(),
                gift.getSenderMemberId(),
                gift.getUser().getName(),
                gift.getUser().getMainPhoto() == null ? "" : gift.getUser().getMainPhoto().getPhoto(),
                gift.getGiftDate(),
                !"public".equals(gift.getGiftVisibility()),
                ""
        );
        globalNewsDataSource.publish( new SentGiftNews(userId, userGift) );
    }

    /**
     * Stores the flag in settings rather than acting on a view directly: in-app notifications stay
     * off while the gift dialog is shown.
     */
    public void hideProgress() {
        settingsRepository.setAllowInnerNotification(false);
    }

    public void showProgress() {
        settingsRepository.setAllowInnerNotification(true);
    }
}
