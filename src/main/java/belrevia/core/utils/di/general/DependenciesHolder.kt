package belrevia.core.utils.di.general

import androidx.fragment.app.Fragment
import com.bratevan.module_injector.BaseDependencies

/**
 * Something on a fragment's way up (a parent fragment, its activity or the application) that hands
 * out the dependencies of the features shown inside it, by their interface.
 */
interface DependenciesHolder {

    /**
     * Throws IllegalStateException when this holder has no dependencies of that type.
     */
    fun getDependencies(dependenciesClass: Class<out BaseDependencies>): BaseDependencies
}

/**
 * The nearest DependenciesHolder: parent fragments first, then the activity, then the application.
 */
fun Fragment.findDependenciesHolder(): DependenciesHolder {
    var parent = parentFragment
    while (parent != null) {
        if (parent is DependenciesHolder) return parent
        parent = parent.parentFragment
    }
    val activity = activity
    if (activity is DependenciesHolder) return activity
    val application = activity?.application ?: context?.applicationContext
    if (application is DependenciesHolder) return application
    throw IllegalStateException("No DependenciesHolder found for ${javaClass.name}")
}

inline fun <reified T : BaseDependencies> Fragment.findComponentDependencies(): T =
    findDependenciesHolder().getDependencies(T::class.java) as T
