package com.bratevan.net.models.entities.advertising;

/**
 * One banner of an ad place: whose network serves it, its ad unit code, its share of the place
 * (percent) and its height in dp (-2: as high as it needs). new Banner() is no banner (no provider).
 */
public class Banner {

    public enum Provider {
        GOOGLE_ADS, FACEBOOK_ADS
    }

    private final Provider provider;
    private final String code;
    private final int probability;
    private final int heightDp;

    public Banner() {
        this(null, "", 0, 0);
    }

    public Banner(Provider provider, String code, int probability, int heightDp) {
        this.provider = provider;
        this.code = code;
        this.probability = probability;
        this.heightDp = heightDp;
    }

    public Provider getProvider() {
        return provider;
    }

    public String getCode() {
        return code;
    }

    public int getProbability() {
        return probability;
    }

    public int getHeightDp() {
        return heightDp;
    }
}
