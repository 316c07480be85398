package belrevia.core.utils.domain

/**
 * Loads images ahead of time so screens show them without waiting.
 */
interface ImagesCacheRepository {
    fun cacheImages(urls: List<String>)
}
