package belrevia.feature.app_events.api.news

import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import com.bratevan.net.models.entities.innernotifications.ReviewData

/**
 * Asks for the in-app review: from the server's review alert ([reviewData]) or, with null, from
 * the member's own choice (the settings' rate the app row).
 */
class ShowInAppReviewNews(val reviewData: ReviewData?) : GlobalNewsDataSource.GlobalNews
