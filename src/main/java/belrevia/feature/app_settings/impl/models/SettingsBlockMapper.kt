/*
 * Converts one network settings entry into a domain SettingsBlock, or into null when the entry
 * can't be converted. The block id string must match one of five known ids. Each setting's type
 * string selects a Switch, Url or Text type, and settings of any other type are dropped. Any
 * exception thrown while mapping is caught in invoke and turns the whole block into null.
 */
package belrevia.feature.app_settings.impl.models

import belrevia.core.network.api.domain.models.settings.GetMySettingsResultNetwork
import belrevia.feature.app_settings.api.domain.models.SettingsBlock
import java.io.IOException

internal class SettingsBlockMapper :
    (GetMySettingsResultNetwork.Setting) -> SettingsBlock? {

    /**
     * An unknown or null id throws IOException, which invoke catches, so the entire block is
     * discarded.
     */
    private fun mapBlockId(blockId: String?): SettingsBlock.BlockId =
        when (blockId) {
            "email_notification_settings" -> SettingsBlock.BlockId.EmailNotifications
            "email_settings" -> SettingsBlock.BlockId.ChangeEmail
            "profile_look_filter" -> SettingsBlock.BlockId.MessagesFilter
            "push_notification_settings" -> SettingsBlock.BlockId.PushNotifications
            "lp_notification_settings" -> SettingsBlock.BlockId.InAppNotifications
            else -> throw IOException("Unknown 'blockId'")
        }

    /**
     * Switch is on only for the exact string "1", so "true", "0" or null all give false. Text
     * falls back to an empty string, but a Url with a null value throws NullPointerException and
     * drops the whole block.
     */
    private fun mapSettingType(type: String?, value: String?):
        SettingsBlock.Setting.Type? =
        when (type) {
            "switch" -> SettingsBlock.Setting.Type.Switch(value = value == "1")
            "url" -> SettingsBlock.Setting.Type.Url(url = value!!)
            "text" -> SettingsBlock.Setting.Type.Text(text = value ?: "")
            else -> null
        }

    override fun invoke(
        network: GetMySettingsResultNetwork.Setting
    ): SettingsBlock? {
        return try {
            val blockId = mapBlockId(
                blockId = network.blockId
            )
            val title = network.title ?: ""
            // Settings of an unsupported type are skipped
            val settings = network.settings?.mapNotNull { setting ->
                val parsedType =
                    mapSettingType(
                        type = setting.type,
                        value = setting.value
                    )
                // A null key or title throws here and discards the entire block, not just this
                // setting; a missing rank becomes 0.
                parsedType?.let { type ->
                    SettingsBlock.Setting(
                        key = setting.key!!,
                        title = setting.title!!,
                        type = type,
                        rank = setting.rank ?: 0
                    )
                }
            } ?: ArrayList()

            SettingsBlock(
                blockId = blockId,
                title = title,
                settings = settings
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
