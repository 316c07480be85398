/*
 * Builds complaint-screen UI components on top of a per-user UserComplainScopedComponent cached by
 * user id. createComponent creates or reuses the scoped component and wires a new UI component to
 * it, while release clears and forgets it.
 */
package com.bratevan.net.di.main.complain

import com.bratevan.net.di.featuresscope.complain.UserComplainComponent
import com.bratevan.net.di.featuresscope.complain.UserComplainScopedComponent
import com.bratevan.net.presentation.main.common.complaint.UserComplaintFragment
import belrevia.core.utils.di.general.FragmentModule
import belrevia.core.utils.domain.models.Gender

object UserComplainUIInjector {

    private val components = HashMap<Int, UserComplainScopedComponent>()

    /**
     * Removes the entry however many fragments used it; an id with no entry is a no-op.
     */
    fun release(userId: Int) {
        val component = components[userId]

        component?.clear()
        components.remove(userId)
    }

    fun createComponent(
            fragment: UserComplaintFragment,
            userId: Int,
            userFirstName: String,
            userLocation: String,
            userAge: Int,
            userPhotoUrl: String?,
            userGender: Gender
    ): UserComplainUIComponent {
        // If an entry exists, the remaining user arguments are ignored and the first call's data
        // stays.
        var scopedComponent = components[userId]
        if (scopedComponent == null) {
            scopedComponent = UserComplainScopedComponent(
                    userId,
                    userFirstName,
                    userLocation,
                    userAge,
                    userPhotoUrl,
                    userGender
            )
            components[userId] = scopedComponent
        }
        // A new UI component is built on every call; the cast throws ClassCastException if
        // getComponent returns another type.
        val newUIComponent = DaggerUserComplainUIComponent.builder()
                .fragmentModule(FragmentModule(fragment))
                .userComplainComponent(scopedComponent.getComponent() as UserComplainComponent)
                .userComplainUIModule(UserComplainUIModule(fragment))
                .build()

        return newUIComponent
    }
}
