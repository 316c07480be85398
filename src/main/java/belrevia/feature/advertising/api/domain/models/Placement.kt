package belrevia.feature.advertising.api.domain.models

/**
 * The list an ad is shown in; each list loads its native ads through its own loader.
 */
enum class Placement { Likes, Guests, Contacts }
