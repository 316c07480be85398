package belrevia.core.profile.api.domain.models

/**
 * The social networks a member can sign in with or verify the profile by.
 */
sealed class SocialNetworks {
    data object Facebook : SocialNetworks()
    data object Google : SocialNetworks()
    data object Instagram : SocialNetworks()
    data object Linkedin : SocialNetworks()
    data object Livejournal : SocialNetworks()
    data object Loginza : SocialNetworks()
    data object Mailru : SocialNetworks()
    data object Odnoklassniki : SocialNetworks()
    data object Twitter : SocialNetworks()
    data object Vkontakte : SocialNetworks()
    data object Yandex : SocialNetworks()
    data object Apple : SocialNetworks()
    data object Tiktok : SocialNetworks()
    data object Telegram : SocialNetworks()
}

/**
 * The network's name as the API writes it in a profile's verified networks ("facebook",
 * "vkontakte", ...).
 */
fun SocialNetworks.toNetworkName(): String = when (this) {
    SocialNetworks.Facebook -> "facebook"
    SocialNetworks.Google -> "google"
    SocialNetworks.Instagram -> "instagram"
    SocialNetworks.Linkedin -> "linkedin"
    SocialNetworks.Livejournal -> "livejournal"
    SocialNetworks.Loginza -> "loginza"
    SocialNetworks.Mailru -> "mailru"
    SocialNetworks.Odnoklassniki -> "odnoklassniki"
    SocialNetworks.Twitter -> "twitter"
    SocialNetworks.Vkontakte -> "vkontakte"
    SocialNetworks.Yandex -> "yandex"
    SocialNetworks.Apple -> "apple"
    SocialNetworks.Tiktok -> "tiktok"
    SocialNetworks.Telegram -> "telegram"
}
