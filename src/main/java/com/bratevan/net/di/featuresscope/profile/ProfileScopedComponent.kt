/*
 * Creates and holds a profile screen's Dagger component under the ScopedComponent base. Unlike the
 * singleton object used for the game feature, this is a class, so each instance keeps its own
 * initialData. It passes that data into a new ProfileModule when the component is built.
 */
package com.bratevan.net.di.featuresscope.profile

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent
import com.bratevan.net.features.main.profile.State
import belrevia.core.utils.di.general.ScopedComponent
import io.reactivex.disposables.Disposable

class ProfileScopedComponent(
    private val initialData: State.InitialData
) : ScopedComponent<ProfileComponent>() {

    override fun createComponent(): ProfileComponent {
        // The components holder must return an AppComponent as this scope's parent, or the cast
        // throws ClassCastException.
        return DaggerProfileComponent.builder()
            .appComponent(BrateVanApplication.getInstance().getComponentsHolder().parentComponent(this) as AppComponent)
            .profileModule(ProfileModule(initialData))
            .build()
    }

    // Disposed together with the component when the scope is released
    override fun ProfileComponent.disposablesFor(): Array<Disposable> {
        // The feature is the only disposable listed, so it must implement Disposable.
        return arrayOf(
            profileFeature
        )
    }
}
