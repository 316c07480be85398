/*
 * Entry point that other modules use to get the device information data source.
 */
package belrevia.core.device_info.api

import com.bratevan.module_injector.BaseAPI
import belrevia.core.device_info.api.data.DeviceInfoDataSource

interface CoreDeviceInfoApi : BaseAPI {

    fun getDeviceInfoDataSource(): DeviceInfoDataSource

}
