package belrevia.feature.quarantine.impl.presentation

import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.functions.Consumer

/**
 * Shows the server's refusal of a number or a code; a sent code clears the last error.
 */
internal class NewsListener(
    private val fragment: QuarantinePopupFragment,
) : Consumer<PhoneNumberConfirmFeature.News> {
    override fun accept(news: PhoneNumberConfirmFeature.News) {
        when (news) {
            is PhoneNumberConfirmFeature.News.Error -> fragment.showError(news.message)
            PhoneNumberConfirmFeature.News.CodeSent -> fragment.showError(null)
            PhoneNumberConfirmFeature.News.Confirmed -> Unit
        }
    }
}
