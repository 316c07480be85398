/*
 * Public contract of the device-info feature, exposing its DeviceInfoRepository to callers.
 */
package belrevia.feature.device_info.api.domain

import com.bratevan.module_injector.BaseAPI

interface DeviceInfoFeatureApi : BaseAPI {

    val deviceInfoRepository: DeviceInfoRepository
}
