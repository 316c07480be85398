/*
 * Keeps the selected backend host in private shared preferences and builds endpoint URLs from it.
 * getCurrentHost returns the stored host, or the production host when none is stored. The URL
 * builders append fixed paths to that host, and isProductionHost compares against the same default
 * string. setCurrentHost also records any non-production host as the last debug host.
 */
package belrevia.core.utils.data.hosts

import android.content.Context
import android.content.SharedPreferences
import belrevia.core.utils.domain.HostProvider

class NetworkHostDataStore(context: Context) : HostProvider {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences("host_prefs", Context.MODE_PRIVATE)

    override fun getCurrentHost(): String {
        return prefs.getString("current_host", "https://api.service.example") ?: "https://api.service.example"
    }

    fun getSubDomainBase(): String {
        return if (isProductionHost()) {
            "https://content.service.example/"
        } else {
            "https://content.staging.example/"
        }
    }

    fun getUploadUrl(): String {
        return getCurrentHost() + "/api-upload/get_rest.upload"
    }

    override fun getApiUrl(): String {
        return getCurrentHost() + "/api/get_rest.php"
    }

    fun getApiHosts(): Array<String> = apiHosts

    // Upload-related tasks go to the upload endpoint, everything else to the regular API
    fun getUrlForTask(task: String): String {
        // The task name must match exactly, including case: "AddPhoto" goes to the upload URL, but
        // "addphoto" gets the regular API URL.
        return if (task in uploadTasks) {
            getUploadUrl()
        } else {
            getApiUrl()
        }
    }

    fun isProductionHost(): Boolean = getCurrentHost() == "https://api.service.example"

    fun setCurrentHost(host: String) {
        // The two writes are separate edits, and each is applied asynchronously with apply.
        prefs.edit().putString("current_host", host).apply()
        if (host != "https://api.service.example") {
            prefs.edit().putString("last_debug_host", host).apply()
        }
    }

    companion object {
        private val apiHosts = arrayOf(
            "https://first-backend.staging.example",
            "https://second-backend.staging.example",
            "https://third-backend.staging.example"
        )
        private val uploadTasks = arrayOf(
            "AddPhoto",
            "AddVideo",
            "AddUrlPhoto",
            "CropPhoto",
            "RotatePhoto",
            "GetChatImage"
        )
    }
}
