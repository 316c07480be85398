/*
 * Shares one ProfileScopedComponent per user key among all ProfileFragment instances showing that
 * user, and tracks which fragment ids still use it. createComponent registers the fragment's id
 * and builds a new UI component, while release unregisters the id and clears the shared component
 * once none remain.
 */
package com.bratevan.net.di.main.profile

import com.bratevan.net.di.featuresscope.profile.ProfileComponent
import com.bratevan.net.di.featuresscope.profile.ProfileScopedComponent
import com.bratevan.net.features.main.profile.State
import com.bratevan.net.presentation.main.profile.ProfileFragment
import belrevia.core.utils.di.general.FragmentModule

object ProfileUIInjector {

    private val components = HashMap<String, ProfileScopedComponent>()
    private val fragmentIdsByName = HashMap<String, HashSet<Long>>()

    fun release(fragment: ProfileFragment, userId: Int, userName: String?) {
        // Must match the key createComponent built, so pass the same name and id used at creation.
        val key = userName ?: userId.toString()

        // Example: fragments 1 and 2 under key "7" give {1, 2}; releasing 1 leaves {2}, and
        // releasing 2 empties the set.
        fragmentIdsByName[key]?.let { ids ->
            fragmentIdsByName[key] = ids.filter {
                it != fragment.fragmentId
            }.toHashSet()
        }

        // The scoped component is released once no fragment uses it anymore
        if (fragmentIdsByName[key].isNullOrEmpty()) {
            val component = components[key]

            component?.clear()
            components.remove(key)
            fragmentIdsByName.remove(key)
        }
    }

    fun createComponent(
            fragment: ProfileFragment,
            initialData: State.InitialData
    ): ProfileUIComponent {
        val key = initialData.userName ?: initialData.userId.toString()
        // When the key already exists, initialData is ignored and the cached component keeps its
        // first state.
        var scopedComponent = components[key]
        if (scopedComponent == null) {
            scopedComponent = ProfileScopedComponent(initialData)
            components[key] = scopedComponent
        }
        var fragmentIds = fragmentIdsByName[key]
        if (fragmentIds == null) {
            fragmentIds = HashSet()
            fragmentIdsByName[key] = fragmentIds
        }
        fragmentIds.add(fragment.fragmentId)
        val newUIComponent = DaggerProfileUIComponent.builder()
                .fragmentModule(FragmentModule(fragment))
                .profileComponent(scopedComponent.getComponent() as ProfileComponent)
                .profileUIModule(ProfileUIModule(fragment))
                .build()

        return newUIComponent
    }
}
