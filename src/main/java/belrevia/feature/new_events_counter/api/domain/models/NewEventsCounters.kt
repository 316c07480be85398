package belrevia.feature.new_events_counter.api.domain.models

/**
 * What is new for the member since they last looked.
 */
data class NewEventsCounters(
    val messages: Int = 0,
    val guests: Int = 0,
    val likes: Int = 0,
    val likesMatch: Int = 0,
    val gifts: Int = 0,
) {
    /**
     * Everything new together, for the app's main badge.
     */
    val total: Int
        get() = messages + guests + likes + likesMatch + gifts
}
