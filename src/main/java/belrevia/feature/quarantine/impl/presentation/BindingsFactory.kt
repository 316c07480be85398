/*
 * Connects the quarantine popup fragment to the phone-number confirmation feature through MVICore
 * bindings tied to the fragment's lifecycle. Setup runs once, when the factory is constructed.
 * Feature states reach the view through the view-model transformer, and UI events reach the
 * feature through UIEventTransformer. Feature news goes to the view, the news listener and the
 * route listener.
 */
package belrevia.feature.quarantine.impl.presentation

import com.badoo.binder.using
import com.badoo.binder.named
import com.badoo.mvicore.android.AndroidBindings
import belrevia.feature.phone_number.api.domain.business.confirm.PhoneNumberConfirmFeature
import io.reactivex.Observable

internal class BindingsFactory(
	private val view: QuarantinePopupFragment,
	private val feature: PhoneNumberConfirmFeature,
	private val viewModelTransformer: ViewModelTransformer,
	private val newsListener: NewsListener,
	private val routeListener: RouteListener,
) {
	private val bindings = Bindings()

	init {
		bindings.setup(view)
	}

	inner class Bindings : AndroidBindings<QuarantinePopupFragment>(view) {
		override fun setup(view: QuarantinePopupFragment) {
			val states = Observable
				.wrap(feature)
				.distinctUntilChanged()

			val newsViaRx = Observable
				.wrap(feature.news)
				.filter { view.isResumed }

			val routeNews = Observable
				.wrap(feature.news)

			// feature -> ui with rx vm mapper
			binder.bind(states to view.viewModelsConsumer using viewModelTransformer named "PhoneNumberConfirmPopupFragment.ViewModels")

			// view -> feature with UIEventTransformer
			binder.bind(view to feature using UIEventTransformer() named "PhoneNumberConfirmPopupFragment.UIEventTransformer")

			// feature news -> UI
			binder.bind(newsViaRx to view.newsConsumer named "PhoneNumberConfirmPopupFragment.News")

			// news listener
			binder.bind(newsViaRx to newsListener named "PhoneNumberConfirmPopupFragment.NewsAlt")

			binder.bind(
				routeNews to routeListener named "PhoneNumberConfirmPopupFragment.Route"
			)
		}
	}
}
