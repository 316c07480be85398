package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource

/**
 * Asks the my-profile data source to load the profile again. [fromThisDevice] is false when the
 * change was made on another device of the member.
 */
class NeedUpdateMyProfileDataNews @JvmOverloads constructor(
    val fromThisDevice: Boolean = true
) : GlobalNewsDataSource.GlobalNews
