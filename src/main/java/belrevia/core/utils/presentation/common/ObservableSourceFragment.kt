package belrevia.core.utils.presentation.common

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.badoo.mvicore.ModelWatcher
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject

/**
 * An MVICore screen: the fragment is the source of its UI events, and [viewModelConsumer] takes
 * the view models its bindings produce. A view model is applied through [getModelWatcher] once the
 * view exists; one that arrives earlier (the feature's state is bound in onCreate) is kept and
 * applied in onViewCreated. The toolbar, when there is one, gets the status bar's height as top
 * padding.
 */
abstract class ObservableSourceFragment<UIEvent : Any, ViewModel : Any> : Fragment(), ObservableSource<UIEvent> {

    private val events = PublishSubject.create<UIEvent>()

    private var lastViewModel: ViewModel? = null

    val viewModelConsumer: Consumer<ViewModel> = Consumer { viewModel ->
        lastViewModel = viewModel
        if (view != null) {
            getModelWatcher().invoke(viewModel)
        }
    }

    override fun subscribe(observer: Observer<in UIEvent>) {
        events.subscribe(observer)
    }

    protected fun dispatchEvent(event: UIEvent) {
        events.onNext(event)
    }

    protected abstract fun getModelWatcher(): ModelWatcher<ViewModel>

    protected open fun getToolbarView(): CustomToolbarView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getToolbarView()?.doOnApplyWindowInsets { v, insets, padding, _ ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(padding.left, padding.top + top, padding.right, padding.bottom)
            insets
        }
        lastViewModel?.let { getModelWatcher().invoke(it) }
    }

    override fun onDestroyView() {
        // A new view starts blank, so the next view model must reach every watcher.
        getModelWatcher().clear()
        super.onDestroyView()
    }
}
