package com.bratevan.net.data.advertising;

import androidx.annotation.Nullable;

import com.bratevan.net.models.entities.advertising.Advertising;

/**
 * The last ad configuration the server gave; null before the first one.
 */
public interface AdvertisingConfigDataStore {

    @Nullable
    Advertising getAdvertisingConfig();

    void putAdvertisingConfig(Advertising advertising);
}
