/*
 * Builds AdWrapper objects that hold a Google or Facebook banner view, or a no-ad wrapper. One
 * path takes an AdsList and reads the provider, unit code, height and placement from its detail
 * and settings. The other takes a probability category, rolls whether to show anything, then rolls
 * which banner from the category's list to use. Both paths map a height in dp to a fixed ad size
 * and create the view with the stored Context.
 */
package com.bratevan.net.data.advertising

import android.content.Context

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.bratevan.net.models.entities.advertising.AdWrapper
import com.bratevan.net.models.entities.advertising.AdvertisingCategory
import com.bratevan.net.models.entities.advertising.Banner
import com.bratevan.net.models.entities.advertising.ProbabilityAdvertisingCategory
import com.bratevan.net.mvp.models.ads.AdsDetail
import com.bratevan.net.mvp.models.ads.AdsList
import com.bratevan.net.utils.command.AdsCommand

import java.util.Random

/**
 * Factory for creating Ads
 */
class AdsFactoryImpl(val context: Context, val adsCommand: AdsCommand) : AdsFactory {

    /**
     * advertisement for the game of sympathy
     */
    override fun getAdvertisingForGameOfSympathy(): AdWrapper {
        // Which createAdView overload runs is fixed by the declared type of this AdsCommand
        // property.
        return createAdView(adsCommand.likeOrnot)
    }

    /**
     * advertising for talk screen
     */
    override fun getAdvertisingForMessagesScreen(): AdWrapper {
        return createAdView(adsCommand.contactList)
    }

    /**
     * advertising/banner/ads for top profile screen
     */
    override fun getAdvertisingForProfileScreenTop(probabilityAdvertisingCategory: ProbabilityAdvertisingCategory): AdWrapper {
        // Top and bottom differ only by the category the caller passes. Each call rolls anew, so
        // repeated calls with the same category can give different results.
        return createAdView(probabilityAdvertisingCategory)
    }

    /**
     * advertising/banner/ads for bottom profile screen
     */
    override fun getAdvertisingForProfileScreenBottom(probabilityAdvertisingCategory: ProbabilityAdvertisingCategory): AdWrapper {
        return createAdView(probabilityAdvertisingCategory)
    }

    /////////// new ads feature logic ///////////////////////////////////////////////////////////////////////////

    private fun createAdView(probabilityAdvertisingCategory: ProbabilityAdvertisingCategory): AdWrapper {
        if (isShowingBanner(probabilityAdvertisingCategory)) {

            // The cast requires the runtime object to be an AdvertisingCategory, which supplies
            // the bannerList read below.
            val banner = getSuitableBanner(probabilityAdvertisingCategory as AdvertisingCategory)

            // Any provider other than these two falls through to the no-ad wrapper below.
            when (banner.provider) {
                Banner.Provider.GOOGLE_ADS -> return createGoogleAdWrapper(banner)
                Banner.Provider.FACEBOOK_ADS -> return createFacebookAdWrapper(banner)
                else -> {}
            }
        }
        return AdWrapper(AdWrapper.Provider.WITHOUT_AD)
    }

    /**
     * Показывать или нет баннер
     */
    private fun isShowingBanner(advertisingCategory: ProbabilityAdvertisingCategory): Boolean {

        // Если probabilityShowing = 0 - баннер или реклама не будут показываться,
        // если probabilityShowing = 100 - реклама будет показываться всегда

        val probability = Random().nextInt(100) + 1

        // nextInt(100) + 1 lies in 1..100, so the chance of showing is probabilityShowing percent.
        // With 30, rolls 1 to 30 show a banner and rolls 31 to 100 do not.
        return probability <= advertisingCategory.probabilityShowing
    }

    /**
     * Возвращает баннер в заданном диапазоне вероятности для рекламной категории
     */
    private fun getSuitableBanner(advertisingCategory: AdvertisingCategory): Banner {

        // The roll in 1..100 is matched against running sums of banner probabilities. With
        // probabilities 20, 50 and 30, the first banner wins on 1–20, the second on 21–70 and the
        // third on 71–100.
        val probability = Random().nextInt(100 - 0) + 1

        // оборачиваем в переменную общую сумму вероятности
        // эта переменная меняется каждый раз когда цикл переходит к следующему шагу
        var probabilitySum = 0

        // bannerList - список доступных баннеров для конкретной рекламной категории,
        // он содержит баннеры и вероятность показа каждого баннера
        for (banner in advertisingCategory.bannerList) {
            // добавляем к общей сумме вероятность текущего баннера из списка
            probabilitySum += banner.probability
            // если вероятность выпавшая рандомно меньше или равно probabilitySum - то показываем
            if (probability <= probabilitySum) {
                return banner
            }
        }
        // Reached when the probabilities add up to less than the roll, for example a list summing
        // to 60 and a roll of 75. The empty Banner's provider then decides in createAdView whether
        // anything is shown.
        return Banner()
    }

    /////////// old ads feature logic ///////////////////////////////////////////////////////////////////////////

    /**
     * return advertising wrapped in facebook ad, google ad or without ads
     *
     * @param adsList may be null
     */
    private fun createAdView(adsList: AdsList?): AdWrapper {

        // A null adsList or a null adsDetail both end in the no-ad wrapper. Provider names must
        // match exactly; any other value also gives no ad.
        val adsDetail = adsList?.adsDetail

        if (adsDetail != null) {
            when (adsDetail.provider) {
                "facebook_ads" -> return createFacebookAdWrapper(adsList, adsDetail)
                "google_admob" -> return createGoogleAdWrapper(adsList, adsDetail)
            }
        }
        return AdWrapper(AdWrapper.Provider.WITHOUT_AD)
    }

    private fun createGoogleAdWrapper(adsList: AdsList, adsDetail: AdsDetail): AdWrapper {

        val adsSettings = adsList.adsSettings

        val adWrapper = AdWrapper(AdWrapper.Provider.GOOGLE)
        val adView = AdView(context)

        adView.adUnitId = adsDetail.code
        adWrapper.googleAd = adView
        adWrapper.view = adView
        // The settings values are treated as one-based and stored zero-based, so a
        // displayStartPosition of 3 becomes offset 2.
        adWrapper.offset = adsSettings.displayStartPosition - 1
        adWrapper.positionAd = adsSettings.displayTypeValue - 1

        // Index 1 of sizesDp is read as the height, so the array needs at least two entries. -2
        // and heights of 250 or more get MEDIUM_RECTANGLE; 120 gives LARGE_BANNER, 60 gives
        // BANNER, and 40 falls to SMART_BANNER.
        val sizeY = adsDetail.sizesDp[1]
        if (sizeY == -2) {
            adView.adSize = AdSize.MEDIUM_RECTANGLE
        } else if (sizeY >= 250) {
            adView.adSize = AdSize.MEDIUM_RECTANGLE
        } else if (sizeY >= 100) {
            adView.adSize = AdSize.LARGE_BANNER
        } else if (sizeY >= 50) {
            adView.adSize = AdSize.BANNER
        } else {
            adView.adSize = AdSize.SMART_BANNER
        }

        return adWrapper
    }

    private fun createFacebookAdWrapper(adsList: AdsList, adsDetail: AdsDetail): AdWrapper {

        val adsSettings = adsList.adsSettings

        val adWrapper = AdWrapper(AdWrapper.Provider.FACEBOOK)

        adWrapper.offset = adsSettings.displayStartPosition - 1
        adWrapper.positionAd = adsSettings.displayTypeValue - 1

        // Starts at 50 and is replaced only for -2, for 250 and up, or for 90 to 249, so a height
        // of 60 keeps BANNER_HEIGHT_50.
        var adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50
        val sizeY = adsDetail.sizesDp[1]
        when {
            sizeY == -2 -> adSize = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
            sizeY >= 250 -> adSize = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
            sizeY >= 90 -> adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90
        }

        val facebookAd = com.facebook.ads.AdView(context, adsDetail.code, adSize)

        adWrapper.facebookAd = facebookAd
        adWrapper.view = facebookAd
        return adWrapper
    }

    /////////// new ads feature logic ///////////////////////////////////////////////////////////////////////////

    private fun createGoogleAdWrapper(banner: Banner): AdWrapper {

        // Unlike the AdsList path, offset and positionAd are not set here, so the wrapper keeps
        // whatever values AdWrapper starts with.
        val adWrapper = AdWrapper(AdWrapper.Provider.GOOGLE)
        val adView = AdView(context)

        adView.isHorizontalScrollBarEnabled = false

        adView.adUnitId = banner.code
        adWrapper.googleAd = adView
        adWrapper.view = adView

        // Uses the same height thresholds as the AdsList path, read from banner.heightDp instead
        // of sizesDp.
        val sizeY = banner.heightDp
        if (sizeY == -2) {
            adView.adSize = AdSize.MEDIUM_RECTANGLE
        } else if (sizeY >= 250) {
            adView.adSize = AdSize.MEDIUM_RECTANGLE
        } else if (sizeY >= 100) {
            adView.adSize = AdSize.LARGE_BANNER
        } else if (sizeY >= 50) {
            adView.adSize = AdSize.BANNER
        } else {
            adView.adSize = AdSize.SMART_BANNER
        }

        return adWrapper
    }

    private fun createFacebookAdWrapper(banner: Banner): AdWrapper {

        val adWrapper = AdWrapper(AdWrapper.Provider.FACEBOOK)

        val adSize: com.facebook.ads.AdSize
        // The else branch covers every height below 90 other than -2, including zero and other
        // negatives.
        adSize = when {
            banner.heightDp == -2 -> com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
            banner.heightDp >= 250 -> com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250
            banner.heightDp >= 90 -> com.facebook.ads.AdSize.BANNER_HEIGHT_90
            else -> com.facebook.ads.AdSize.BANNER_HEIGHT_50
        }

        val adView = com.facebook.ads.AdView(context, banner.code, adSize)
        adView.isVerticalScrollBarEnabled = false
        adView.isHorizontalScrollBarEnabled = false

        adWrapper.facebookAd = adView
        adWrapper.view = adView
        return adWrapper
    }

}
