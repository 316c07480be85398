/*
 * Public contract of the device accounts feature, exposing its AccountsDataSource.
 */
package belrevia.feature.device_accounts.api

import com.bratevan.module_injector.BaseAPI

import belrevia.feature.device_accounts.api.domain.AccountsDataSource

interface DeviceAccountsFeatureApi : BaseAPI {

    fun getAccountsDataSource(): AccountsDataSource

}
