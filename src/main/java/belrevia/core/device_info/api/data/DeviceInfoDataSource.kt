package belrevia.core.device_info.api.data

/**
 * Identifiers of this device and of this install of the app.
 */
interface DeviceInfoDataSource {

    /** The system's id of the device (ANDROID_ID); may be null on some devices. */
    fun getDeviceId(): String?

    /** An id made once per install and kept until the app's data is cleared. */
    fun getUdid(): String
}
