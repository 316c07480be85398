/*
 * The location feature requires only an Android Context from its host.
 */
package belrevia.feature.location.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies

interface LocationDependencies : BaseDependencies {
    val context: Context
}
