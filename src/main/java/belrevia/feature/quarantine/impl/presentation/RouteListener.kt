package belrevia.feature.quarantine.impl.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import belrevia.feature.quarantine.api.domain.QuarantineRepository
import io.reactivex.functions.Consumer

/**
 * A confirmed number is what the server asked for: the quarantine is asked for again, and the
 * quarantine store leads the member out once the server lifts it.
 */
internal class RouteListener(
    private val repository: QuarantineRepository,
) : Consumer<PhoneNumberConfirmFeature.News> {
    override fun accept(news: PhoneNumberConfirmFeature.News) {
        if (news == PhoneNumberConfirmFeature.News.Confirmed) {
            repository.refresh()
        }
    }
}
