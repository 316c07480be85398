package belrevia.core.utils.di.general

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides

/**
 * Puts the fragment a UI component is built for into its graph.
 */
@Module
class FragmentModule(private val fragment: Fragment) {

    @Provides
    fun provideFragment(): Fragment = fragment
}
