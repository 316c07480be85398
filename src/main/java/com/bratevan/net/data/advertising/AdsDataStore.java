package com.bratevan.net.data.advertising;

import com.bratevan.net.models.entities.advertising.AdWrapper;

import java.util.List;

/**
 * The loaded profile banners waiting to be shown, top and bottom, oldest first.
 */
public interface AdsDataStore {

    void putAdvertisingProfileTop(AdWrapper adWrapper);

    void putAdvertisingProfileBottom(AdWrapper adWrapper);

    /** The oldest waiting top banner, or a no-ad wrapper. */
    AdWrapper getAdvertisingProfileTop();

    AdWrapper getAdvertisingProfileBottom();

    /** The banners still waiting, top and bottom. */
    List<AdWrapper> getAllAdvertising();

    int countAdvertisingProfileTop();

    int countAdvertisingProfileBottom();

    void removeAll();
}
