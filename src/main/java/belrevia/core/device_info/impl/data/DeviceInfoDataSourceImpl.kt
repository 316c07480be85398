/*
 * Supplies the device's ANDROID_ID, read from system settings on each call, and a per-install UUID
 * kept in the "device_info" preferences file. getUdid makes the UUID on its first call and returns
 * the stored one afterwards.
 */
package belrevia.core.device_info.impl.data

import android.content.Context
import android.provider.Settings
import belrevia.core.device_info.api.data.DeviceInfoDataSource
import java.util.UUID

class DeviceInfoDataSourceImpl(private val context: Context) : DeviceInfoDataSource {

    private val preferences =
        context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getDeviceId(): String? =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Synchronized so two first calls cannot each store a different UUID.
     */
    @Synchronized
    override fun getUdid(): String {
        preferences.getString(KEY_UDID, null)?.let { return it }
        val udid = UUID.randomUUID().toString()
        preferences.edit().putString(KEY_UDID, udid).apply()
        return udid
    }

    private companion object {
        const val PREFS_NAME = "device_info"
        const val KEY_UDID = "udid"
    }
}
