package com.bratevan.net.data.advertising;

import com.bratevan.net.models.entities.advertising.AdWrapper;

import java.util.List;

/**
 * The loaded ads waiting for the profile screen's top and bottom places (AdsDataStoreImpl).
 */
public interface AdsDataStore {

    void putAdvertisingProfileTop(AdWrapper adWrapper);

    void putAdvertisingProfileBottom(AdWrapper adWrapper);

    /** The oldest waiting top ad, or a no-ad wrapper. */
    AdWrapper getAdvertisingProfileTop();

    AdWrapper getAdvertisingProfileBottom();

    List<AdWrapper> getAllAdvertising();

    int countAdvertisingProfileTop();

    int countAdvertisingProfileBottom();

    void removeAll();
}
