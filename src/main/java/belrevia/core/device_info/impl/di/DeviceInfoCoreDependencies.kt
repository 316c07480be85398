package belrevia.core.device_info.impl.di

import android.content.Context
import com.bratevan.module_injector.BaseDependencies

/**
 * The only thing the device info feature needs is a Context.
 */
interface DeviceInfoCoreDependencies : BaseDependencies {
    val context: Context
}
