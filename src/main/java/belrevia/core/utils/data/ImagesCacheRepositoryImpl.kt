package belrevia.core.utils.data

import android.content.Context
import belrevia.core.utils.domain.ImagesCacheRepository
import coil.imageLoader
import coil.request.ImageRequest

/**
 * Puts the images into Coil's caches, the ones the Compose and view screens load from.
 */
class ImagesCacheRepositoryImpl(private val context: Context) : ImagesCacheRepository {

    override fun cacheImages(urls: List<String>) {
        val imageLoader = context.imageLoader
        urls.filter { it.isNotEmpty() }.distinct().forEach { url ->
            imageLoader.enqueue(
                ImageRequest.Builder(context)
                    .data(url)
                    .build()
            )
        }
    }
}
