/*
 * Builds the user complaint component from the application component when the scoped base class
 * asks for it, and names the objects to dispose of with it. The six user fields are held only so
 * they can be passed into the module.
 */
package com.bratevan.net.di.featuresscope.complain

import com.bratevan.net.BrateVanApplication
import com.bratevan.net.di.appscope.component.AppComponent

import belrevia.core.utils.di.general.ScopedComponent
import belrevia.core.utils.domain.models.Gender

import io.reactivex.disposables.Disposable

class UserComplainScopedComponent(
    private val userId: Int,
    private val userFirstName: String,
    private val userLocation: String,
    private val userAge: Int,
    private val userPhotoUrl: String?,
    private val userGender: Gender
) : ScopedComponent<UserComplainComponent>() {

    override fun createComponent(): UserComplainComponent {
        // The application component serves as the parent of this scoped component
        val appComponent = BrateVanApplication.getInstance().getComponentsHolder().parentComponent(this) as AppComponent
        // The cast throws ClassCastException if the holder returns a parent that is not an
        // AppComponent. The user fields pass unchanged into the module.
        return DaggerUserComplainComponent.builder().appComponent(appComponent)
            .userComplainModule(
                UserComplainModule(
                    userId = userId,
                    userFirstName = userFirstName,
                    userLocation = userLocation,
                    userAge = userAge,
                    userPhotoUrl = userPhotoUrl,
                    userGender = userGender
                )
            ).build()
    }

    /**
     * The complaint feature is listed as the component's only disposable.
     */
    override fun UserComplainComponent.disposablesFor(): Array<Disposable> = arrayOf(
        getUserComplaintFeature()
    )
}
