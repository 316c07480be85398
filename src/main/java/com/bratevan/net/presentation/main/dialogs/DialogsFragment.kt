/*
 * Hosts the dialogs screen. In onCreate it builds DialogsFeature and the bindings, it draws
 * DialogsScreen in a ComposeView, and in onDestroy it disposes the feature. Each ViewModel from
 * the feature reaches the model watcher, which writes it into a Compose state, and that write
 * redraws the screen. The screen's events go back through dispatchEvent. The feature is made once
 * for each fragment instance, so it keeps its list while the view is torn down and rebuilt.
 */
package com.bratevan.net.presentation.main.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.NotificationManagerCompat
import com.badoo.mvicore.ModelWatcher
import com.bratevan.net.di.main.dialogs.DialogsDependencies
import com.bratevan.net.features.main.dialogs.DialogsFeature
import belrevia.core.utils.di.general.findComponentDependencies
import belrevia.core.utils.presentation.common.BelreviaTheme
import belrevia.core.utils.presentation.common.ObservableSourceFragment

/**
 * The member's dialogs (the main host's messages screen, RouteScreen.Messages). DialogsFeature
 * keeps the list; the dependencies come from the application (DialogsDependencies).
 */
class DialogsFragment : ObservableSourceFragment<UIEvent, ViewModel>() {

    private lateinit var feature: DialogsFeature

    private lateinit var bindingsFactory: BindingsFactory

    /**
     * This is null until the first model arrives, and the screen draws nothing before then.
     */
    private val model = mutableStateOf<ViewModel?>(null)

    /**
     * The watcher watches the whole model and copies each new one into the Compose state.
     */
    private val modelWatcher = ModelWatcher.Builder<ViewModel>().apply {
        watch({ it }) { model.value = it }
    }.build()

    /** The list loads as the feature starts; coming back to the screen loads it again. */
    private var shownBefore = false

    /**
     * The same watcher is returned on every call.
     */
    override fun getModelWatcher(): ModelWatcher<ViewModel> = modelWatcher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dependencies = findComponentDependencies<DialogsDependencies>()
        val appContext = requireContext().applicationContext
        // The lambda asks the system, each time it is called, whether the app may post
        // notifications. It holds the application context, not the fragment.
        feature = DialogsFeature(
            dependencies.chatListRepository,
            dependencies.myProfileDataSource,
            dependencies.advertisingRepository,
            dependencies.globalNewsDataSource
        ) { NotificationManagerCompat.from(appContext).areNotificationsEnabled() }
        // The bindings are made here, after the feature, because BindingsFactory wires them up in
        // its constructor.
        bindingsFactory = BindingsFactory(
            this,
            feature,
            ViewModelTransformer(resources),
            NewsListener(this, dependencies.globalRouting, dependencies.promoRouter)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, so it
            // goes with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                BelreviaTheme {
                    model.value?.let { DialogsScreen(it) { event -> dispatchEvent(event) } }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The first resume is skipped. Each later one sends ScreenShown, which the transformer
        // turns into Wish.Refresh.
        if (shownBefore) dispatchEvent(UIEvent.ScreenShown)
        shownBefore = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this no wish may reach the feature.
        feature.dispose()
    }
}
