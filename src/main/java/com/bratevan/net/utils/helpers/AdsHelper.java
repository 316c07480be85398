/*
 * Builds banner and interstitial ad views from server ad settings, choosing Google AdMob, Facebook
 * or in-house views by a provider string. The banner builders map a requested height in dp to a
 * fixed ad size and set the ad unit code. Most of them delay loading until a layout pass finds the
 * view attached to a parent, then remove their own layout listener so the request runs once.
 * Interstitials are returned as plain Object, so callers pass them back through
 * interstitialAdIsLoaded, showInterstitialAd and destroyAds, which dispatch on the runtime type.
 * Every view is built with the injected context.
 */
package com.bratevan.net.utils.helpers;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.bratevan.net.models.ui.banners.ProfileBanner;
import com.bratevan.net.mvp.models.ads.AdsDetail;
import com.bratevan.net.mvp.models.ads.AdsList;
import com.bratevan.net.presentation.advertising.OwnAdView;
import com.bratevan.net.presentation.advertising.OwnAdView_;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * AndroidAnnotations bean: instances come from the generated AdsHelper_, which sets context before
 * any method here runs.
 */
@EBean
public class AdsHelper {

    private final static String LOG_TAG = AdsHelper.class.getSimpleName();


    /**
     * Filled in by the generated subclass; every builder below passes it to the view constructors.
     */
    @RootContext
    Context context;

    /**
     * Returns null when the list has no detail or the provider is not one of the three handled
     * here; a null provider string would throw NullPointerException in the switch.
     */
    public ViewGroup createAdView(AdsList ads) {

        AdsDetail adsDetail = ads.getAdsDetail();
        if (adsDetail == null) {
            return null;
        }
        switch (adsDetail.getProvider()) {
            case "google_admob":
                return createGoogleAdView(adsDetail);
            case "house_ads":
                return createOwnAdView(adsDetail);
            case "facebook_ads":
                return createFacebookAdView(adsDetail);
        }
        return null;
    }
    /**
     * Like createAdView, except that the Google view can size itself to adsUnderLayer, and there
     * is no house-ads case, so that provider yields null.
     */
    public ViewGroup createCustomAdView(final ViewGroup adsUnderLayer, AdsList ads) {

        AdsDetail adsDetail = ads.getAdsDetail();
        if (adsDetail == null) {
            return null;
        }
        switch (adsDetail.getProvider()) {
            case "google_admob":
                return createGoogleCustomAdView(adsUnderLayer, adsDetail);
            case "facebook_ads":
                return createFacebookAdView(adsDetail);
        }
        return null;
    }

    /**
     * Takes the Object returned by createInterstitialAd; null and any other type count as not
     * loaded.
     */
    public boolean interstitialAdIsLoaded(Object ads) {
        if (ads == null) return false;
        if (ads instanceof InterstitialAd) {
            return ((InterstitialAd)ads).isLoaded();
        } else if (ads instanceof com.facebook.ads.InterstitialAd) {
            return ((com.facebook.ads.InterstitialAd)ads).isAdLoaded();
        }
        return false;
    }
    /**
     * Does nothing for null or for types other than the two interstitial classes.
     */
    public void showInterstitialAd(Object ads) {
        if (ads instanceof InterstitialAd) {
            ((InterstitialAd)ads).show();
        } else if (ads instanceof com.facebook.ads.InterstitialAd) {
            ((com.facebook.ads.InterstitialAd)ads).show();
        }
    }
    /**
     * Creates an interstitial and starts loading it, returning it as Object, or null when ads, its
     * detail or its provider is missing or the provider has no interstitial here.
     */
    public Object createInterstitialAd(AdsList ads) {
        if (ads != null) {
            AdsDetail adsDetail = ads.getAdsDetail();
            if (adsDetail != null && adsDetail.getProvider() != null) {
                switch (adsDetail.getProvider()) {
                    case "google_admob": {

                        InterstitialAd interstitialAd = new InterstitialAd(context);
                        interstitialAd.setAdUnitId(adsDetail.getCode());
                        final AdRequest adRequest = new AdRequest.Builder().build();
                        interstitialAd.loadAd(adRequest);

                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // Requests a fresh ad once the shown one closes, so the same
                                // instance can be shown again on a later showInterstitialAd.
                                interstitialAd.loadAd(new AdRequest.Builder().build());
                            }
                        });

                        return interstitialAd;
                    }
                    case "facebook_ads": {
                        final com.facebook.ads.InterstitialAd faceBookInterstitialAd = new com.facebook.ads.InterstitialAd(context, adsDetail.getCode());
                        faceBookInterstitialAd.loadAd();
                        // Only dismissal is handled; the other callbacks are empty, so load errors
                        // and successes change nothing here.
                        faceBookInterstitialAd.setAdListener(new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                faceBookInterstitialAd.loadAd();
                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {

                            }

                            @Override
                            public void onAdLoaded(Ad ad) {

                            }

                            @Override
                            public void onAdClicked(Ad ad) {

                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {

                            }

                            @Override
                            public void onInterstitialDisplayed(Ad ad) {

                            }
                        });

                        return faceBookInterstitialAd;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds the in-house view through the generated OwnAdView_ and fills it from the ad detail.
     */
    private OwnAdView createOwnAdView(AdsDetail ads) {
        OwnAdView adView = OwnAdView_.build(context);
        adView.init(ads);
        return adView;

    }

    private AdView createGoogleAdView(AdsDetail ads) {

        AdView googleAdView = new AdView(context);
        int[] size = ads.getSizesDp();
        AdSize result;
        // Index 1 of getSizesDp is the height in dp: 250 or more, or WRAP_CONTENT (-2), gives
        // MEDIUM_RECTANGLE; 100 to 249 gives LARGE_BANNER; 50 to 99 gives BANNER; anything lower
        // gives SMART_BANNER. For example a height of 90 selects BANNER.
        if (size[1] >= 250 || size[1] == ViewGroup.LayoutParams.WRAP_CONTENT) {
            result = AdSize.MEDIUM_RECTANGLE;
        } else {
            if (size[1] >= 100) {
                result = AdSize.LARGE_BANNER;
            } else if (size[1] >= 50) {
                result = AdSize.BANNER;
            } else {
                result = AdSize.SMART_BANNER;
            }
        }
        googleAdView.setAdSize(result);
        googleAdView.setAdUnitId(ads.getCode());
        // The load waits until a layout pass finds the view attached and not already loading; the
        // listener then removes itself, so the ad is requested once, and a view that is never
        // attached never requests one.
        googleAdView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                AdView wrapGoogleAdView = (AdView) v;

                if (v.getParent() != null && !wrapGoogleAdView.isLoading()) {
                    // Called through loadBannerAd so the AdsHelper_ override can post the load to
                    // the UI thread.
                    AdsHelper.this.loadBannerAd(wrapGoogleAdView);
                    v.removeOnLayoutChangeListener(this);
                }
            }
        });

        return googleAdView;
    }

    /**
     * With a WRAP_CONTENT height the ad takes the underlayer's laid-out height, so loading waits
     * for that layout; any other height uses the same thresholds as createGoogleAdView and loads
     * at once, without waiting for attachment.
     */
    private AdView createGoogleCustomAdView(final ViewGroup adsUnderLayer, AdsDetail ads) {

        final AdView googleAdView = new AdView(context);

        googleAdView.setAdUnitId(ads.getCode());
        final int[] sizes = ads.getSizesDp();
        if (sizes[1] == ViewGroup.LayoutParams.WRAP_CONTENT) {
            adsUnderLayer.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // The underlayer's height in pixels is converted with ViewHelper.dpFromPx and
                    // cast to int, because AdSize takes dp; the width is the configured sizes[0].
                    googleAdView.setAdSize(new AdSize(sizes[0], (int) ViewHelper.dpFromPx(adsUnderLayer.getContext(), adsUnderLayer.getHeight())));
                    // Removed before loading so a later layout pass neither resizes nor reloads
                    // the ad.
                    adsUnderLayer.removeOnLayoutChangeListener(this);
                    googleAdView.loadAd(new AdRequest.Builder().build());
                }
            });
        } else {
            if (sizes[1] >= 250) {
                googleAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            } else {
                if (sizes[1] >= 100) {
                    googleAdView.setAdSize(AdSize.LARGE_BANNER);
                } else if (sizes[1] >= 50) {
                    googleAdView.setAdSize(AdSize.BANNER);
                } else {
                    googleAdView.setAdSize(AdSize.SMART_BANNER);
                }
            }
            googleAdView.loadAd(new AdRequest.Builder().build());
        }

        return googleAdView;
    }

    /**
     * Package-private so the generated subclass can override it; the deferred loads of both
     * createGoogleAdView overloads run through here.
     */
    void loadBannerAd(AdView wrapGoogleAdView) {
        wrapGoogleAdView.loadAd(new AdRequest.Builder().build());
    }



    /**
     * A positive width and height give a custom AdSize of exactly those values; zero or negative
     * in either falls back to SMART_BANNER. Loading is deferred to the first attached layout as in
     * the private overload, and failures are logged together with the requested size.
     */
    public AdView createGoogleAdView(ProfileBanner profileBanner) {

        final AdView adView = new AdView(context);

        int width = profileBanner.getWidth();
        int height = profileBanner.getHeight();
        final int bannerWidth = width;
        final int bannerHeight = height;
        if(width > 0 && height > 0) {
            adView.setAdSize(new AdSize(width, height));
        } else {
            adView.setAdSize(AdSize.SMART_BANNER);
        }
        adView.setAdUnitId(profileBanner.getCode());
        Log.e(LOG_TAG, "loadBannerAd 1");
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e(LOG_TAG, "banner width " + bannerWidth + " banner height " + bannerHeight + " onAdFailedToLoad " + i);
            }
        });

        adView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                AdView wrapGoogleAdView = (AdView) v;

                if (v.getParent() != null && !wrapGoogleAdView.isLoading()) {
                    Log.e(LOG_TAG, "loadBannerAd 2");
                    AdsHelper.this.loadBannerAd(wrapGoogleAdView);
                    v.removeOnLayoutChangeListener(this);
                }
            }
        });

        return adView;
    }

    public OwnAdView createOwnAdView(ProfileBanner profileBanner) {
        OwnAdView adView = OwnAdView_.build(context);
        adView.bind(profileBanner);
        return adView;
    }

    /**
     * A height of 250 or more, or MATCH_PARENT (-1), gives RECTANGLE_HEIGHT_250; 90 to 249 gives
     * BANNER_HEIGHT_90; anything else, including 0 and WRAP_CONTENT (-2), gives BANNER_HEIGHT_50.
     */
    public com.facebook.ads.AdView createFacebookAdView(ProfileBanner profileBanner) {
        com.facebook.ads.AdSize adSize = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        if(profileBanner.getHeight() < 250 && profileBanner.getHeight() != ViewGroup.LayoutParams.MATCH_PARENT) {
            if (profileBanner.getHeight() >= 90) {
                adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
            } else {
                adSize = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            }
        }
        final com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(context, profileBanner.getCode(), adSize);
        facebookAdView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                com.facebook.ads.AdView facebookAdView = (com.facebook.ads.AdView) v;

                // Unlike the Google path there is no is-loading check: having a parent is the only
                // condition before loadAd.
                if (v.getParent() != null) {
                    facebookAdView.loadAd();
                    v.removeOnLayoutChangeListener(this);
                }
            }
        });

        return facebookAdView;
    }

    /**
     * Same thresholds as the ProfileBanner overload, except that here WRAP_CONTENT (-2), not
     * MATCH_PARENT, selects the 250 rectangle, so MATCH_PARENT (-1) ends up as BANNER_HEIGHT_50.
     * This overload also logs load errors, loads and impressions.
     */
    private com.facebook.ads.AdView createFacebookAdView(AdsDetail ads) {

        int[] size = ads.getSizesDp();
        com.facebook.ads.AdSize result = com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250;
        if(size[1] < 250 && size[1] != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (size[1] >= 90) {
                result = com.facebook.ads.AdSize.BANNER_HEIGHT_90;
            } else {
                result = com.facebook.ads.AdSize.BANNER_HEIGHT_50;
            }
        }
        final com.facebook.ads.AdView facebookAdView = new com.facebook.ads.AdView(context, ads.getCode(), result);
        facebookAdView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                com.facebook.ads.AdView facebookAdView = (com.facebook.ads.AdView) v;

                if (v.getParent() != null) {
                    facebookAdView.loadAd();
                    v.removeOnLayoutChangeListener(this);
                }
            }
        });
        facebookAdView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(LOG_TAG, adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e(LOG_TAG, "onLoggingImpression");
            }
        });

        return facebookAdView;
    }

    /**
     * True for each banner type these builders return; interstitials, null and other objects give
     * false.
     */
    public static boolean isAds(Object ads) {
        return ads instanceof AdView || ads instanceof com.facebook.ads.AdView || ads instanceof OwnAdView;
    }

    /**
     * Destroys Google and Facebook banner views; OwnAdView instances and interstitials are left
     * untouched, and null is ignored.
     */
    public static void destroyAds(Object ads) {
        if (ads == null) return;
        if (ads instanceof com.facebook.ads.AdView) {
            ((com.facebook.ads.AdView)ads).destroy();
        } else if (ads instanceof AdView) {
            ((AdView)ads).destroy();
        }
    }
}
