/*
 * Fragment-scoped Dagger component whose single method fills in the injected members of a
 * GetCoinsFragment.
 */
package belrevia.feature.inapp_billing.impl.presentation.coins.di

import belrevia.core.utils.di.general.FragmentScope
import belrevia.feature.inapp_billing.impl.presentation.coins.GetCoinsFragment
import dagger.Component

@FragmentScope
@Component
interface GetCoinsUIComponent {
    fun inject(core: GetCoinsFragment)
}
