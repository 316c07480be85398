/*
 * Declares what the device-accounts component takes from its host, an Android Context and an
 * ActivityManagerDataSource, passed to the holder's init.
 */
package belrevia.feature.device_accounts.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource

interface DeviceAccountsFeatureDependencies : BaseDependencies {

    val context : Context

    val activityManagerDataSource: ActivityManagerDataSource


}
