/*
 * Sends the device and app details to the server in one API call. The call is wrapped in defer, so
 * the data store values are read only when a subscriber arrives, and each subscription reads them
 * again.
 */
package com.bratevan.net.repositories.deviceinfo

import com.bratevan.net.data.deviceinfo.DeviceInfoApiService
import com.bratevan.net.data.deviceinfo.DeviceInfoDataStore
import io.reactivex.Single

class DeviceInfoRepository(private val deviceInfoApiService: DeviceInfoApiService, private val deviceInfoDataStore: DeviceInfoDataStore) {

    fun updateClientInfo(): Single<Unit> {
        return Single.defer { buildUpdateClientInfo() }
    }

    private fun buildUpdateClientInfo(): Single<Unit> {
        // The two leading strings are fixed for every call, and the other arguments are read from
        // the data store in this order.
        return deviceInfoApiService.sendDeviceInfo("MemberProfile", "UpdateMobileClientInfo", deviceInfoDataStore.getDeviceId(),
                deviceInfoDataStore.getAppVersionName(), deviceInfoDataStore.getAppVersionCode(), deviceInfoDataStore.getOsVersion(),
                deviceInfoDataStore.getDeviceBrand(), deviceInfoDataStore.getDeviceModel(), deviceInfoDataStore.getScreenSize(),
                deviceInfoDataStore.getLanguage(), deviceInfoDataStore.getTimeZone())
    }

    companion object
}
