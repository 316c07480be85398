package com.bratevan.net.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import belrevia.feature.device_info.api.domain.DeviceInfoRepository
import org.koin.java.KoinJavaComponent

/**
 * Registered by the main host for connectivity changes. The member's device details that the
 * server keeps include the connection type and the Wi-Fi hotspot, so a change of network sends
 * them again. The sticky broadcast delivered at registration is not a change and is skipped.
 */
class WifiReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (isInitialStickyBroadcast) return
        KoinJavaComponent.get<DeviceInfoRepository>(DeviceInfoRepository::class.java).resetMobileClient()
    }
}
