package belrevia.feature.device_info.api.domain.models

/**
 * The store the app was installed from.
 */
sealed class SourceStore {
    data object PlayMarket : SourceStore()
}
