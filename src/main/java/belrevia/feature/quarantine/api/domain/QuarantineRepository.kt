package belrevia.feature.quarantine.api.domain

import belrevia.feature.app_events.api.news.QuarantineNews
import kotlinx.coroutines.flow.Flow

/**
 * The member's quarantine as the server last reported it with the member's profile.
 */
interface QuarantineRepository {

    fun currentQuarantineType(): QuarantineNews.Type

    /** The current type, then each change. */
    fun observeQuarantineType(): Flow<QuarantineNews.Type>

    /** Asks the server again, e.g. once the member has confirmed what it asked. */
    fun refresh()
}
