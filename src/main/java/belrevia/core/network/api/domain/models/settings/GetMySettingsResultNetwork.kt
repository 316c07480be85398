// The answer of SettingsApiService.getMySettings.
package belrevia.core.network.api.domain.models.settings

import belrevia.core.utils.rest.NetworkBase
import com.google.gson.annotations.SerializedName

/**
 * The answer of MemberProfile/GetMySettings: the settings blocks, each with its settings.
 */
class GetMySettingsResultNetwork : NetworkBase() {
    @SerializedName("settings")
    val settings: List<Setting>? = null

    /**
     * One block: block_id and title head it, and its own settings key holds the Items, the same
     * key name as the top-level list.
     */
    class Setting {
        @SerializedName("block_id")
        val blockId: String? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("settings")
        val settings: List<Item>? = null
    }

    class Item {
        @SerializedName("key")
        val key: String? = null

        @SerializedName("title")
        val title: String? = null

        /** "switch", "url" or "text". */
        @SerializedName("type")
        val type: String? = null

        /**
         * value is text for every type, matching the String values saveSettings sends.
         */
        @SerializedName("value")
        val value: String? = null

        /**
         * rank is nullable, so a missing rank stays null rather than 0.
         */
        @SerializedName("rank")
        val rank: Int? = null
    }
}
