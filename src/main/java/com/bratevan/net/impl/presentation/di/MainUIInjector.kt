package com.bratevan.net.impl.presentation.di

import com.bratevan.net.impl.di.MainComponent
import com.bratevan.net.impl.di.MainDependencies
import com.bratevan.net.impl.di.MainStoreComponent
import com.bratevan.net.impl.presentation.AppActivity
import com.bratevan.net.impl.presentation.AppActivity_MembersInjector
import com.bratevan.net.impl.presentation.AppBinder
import belrevia.core.utils.di.general.DependenciesHolder

/**
 * Injects AppActivity from the main host's component, which lives in MainStoreComponent.
 */
object MainUIInjector {

    /**
     * The component for this activity, built from the dependencies its application hands out.
     */
    fun component(activity: AppActivity): MainUIComponent {
        val dependencies = (activity.application as DependenciesHolder)
            .getDependencies(MainDependencies::class.java) as MainDependencies
        return MainUIComponent(MainStoreComponent.getComponent(dependencies))
    }
}

class MainUIComponent(private val mainComponent: MainComponent) {

    /**
     * Fills the activity's injected fields. The binder joins the activity's view, which must be
     * set before this, to the store.
     */
    fun create(activity: AppActivity) {
        AppActivity_MembersInjector.injectRouter(activity, mainComponent.router())
        AppActivity_MembersInjector.injectNavigatorHolder(activity, mainComponent.navigatorHolder())
        AppActivity_MembersInjector.injectRouting(activity, mainComponent.globalRouting())
        AppActivity_MembersInjector.injectBinder(
            activity,
            AppBinder(
                activity = activity,
                view = activity.mviView as com.bratevan.net.impl.presentation.AppView,
                store = mainComponent.appStore(),
                globalRouting = mainComponent.globalRouting(),
                dispatchersProvider = mainComponent.dispatchersProvider(),
            )
        )
    }
}
