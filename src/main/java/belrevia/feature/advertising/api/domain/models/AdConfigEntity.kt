package belrevia.feature.advertising.api.domain.models

/**
 * The server's ad configuration for every ad place, valid until [expiry] (epoch milliseconds).
 */
data class AdConfigEntity(
    val expiry: Long,
    val listAdGroup: AdGroupEntity = AdGroupEntity(),
    val myProfileAdGroup: AdGroupEntity = AdGroupEntity(),
    val meetingProfileAdGroup: AdGroupEntity = AdGroupEntity(),
    val topProfileBannerAdGroup: AdGroupEntity = AdGroupEntity(),
    val bottomProfileBannerAdGroup: AdGroupEntity = AdGroupEntity(),
    val contactsAdGroup: AdGroupEntity = AdGroupEntity(),
    val guestsAdGroup: AdGroupEntity = AdGroupEntity(),
    val likesAdGroup: AdGroupEntity = AdGroupEntity(),
    val adInProfileAdGroup: AdGroupEntity = AdGroupEntity(),
)
