/*
 * Shows a gender-specific placeholder until an image arrives, then either one image from the first
 * url or a slideshow that crossfades through preloaded bitmaps every 3 seconds. The slide index
 * and bitmap list are remembered per id, while placeholder visibility is remembered per urls list
 * and starts hidden if any url is already in Coil's memory cache. A preload effect fills the
 * bitmap list, the first success hides the placeholder, and a second effect cycles the index once
 * two bitmaps exist. Each change in placeholder visibility is reported through the show and hide
 * callbacks.
 */
package belrevia.core.utils.presentation.common

import android.content.Context
import android.graphics.drawable.Drawable

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap

import coil.Coil
import coil.compose.AsyncImage
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.target.Target
import coil.transform.Transformation

import belrevia.core.utils.R
import belrevia.core.utils.domain.models.Gender

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

@Composable
fun SlideImageV2(
    modifier: Modifier,
    id: String,
    initialSlideIndex: Int = 0,
    urls: List<String>?,
    transformations: List<Transformation>? = null,
    gender: Gender,
    onShowPlaceholder: () -> Unit,
    onHidePlaceholder: () -> Unit,
) {
    val context = LocalContext.current
    val imageLoader = Coil.imageLoader(context)

    // -1 means no preloaded bitmap yet; the first preload success sets it to 0, which switches
    // rendering from AsyncImage to Crossfade.
    val slideIndex = remember(id) { mutableIntStateOf(-1) }
    val drawables = remember(id) { mutableStateListOf<ImageBitmap>() }
    // With urls A and B where only B is in the memory cache, this starts false and the placeholder
    // never appears.
    val isPlaceholderVisible = remember(urls) {
        mutableStateOf(!(urls != null && isAnyImageCached(urls, context)))
    }

    // Keyed on the value, so one callback runs on first composition and another on each flip.
    LaunchedEffect(isPlaceholderVisible.value) {
        if (isPlaceholderVisible.value) {
            onShowPlaceholder()
        } else {
            onHidePlaceholder()
        }
    }

    // Keyed only on id, so a new urls list with the same id does not restart preloading;
    // single-url lists skip this and rely on AsyncImage below.
    LaunchedEffect(id) {
        if (urls != null && urls.size > 1) {
            withContext(Dispatchers.Default) {
                urls.forEach { url ->
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .apply {
                            transformations?.let { transformations(it) }
                            // Setting the key to the raw url lets isAnyImageCached find these
                            // entries with MemoryCache.Key(url).
                            memoryCacheKey(url)
                            target(object : Target {
                                override fun onStart(placeholder: Drawable?) = Unit
                                override fun onError(error: Drawable?) = Unit

                                override fun onSuccess(result: Drawable) {
                                    if (isPlaceholderVisible.value) {
                                        isPlaceholderVisible.value = false
                                    }

                                    // Each execute is awaited before the next, so bitmaps follow
                                    // url order; a failed url adds nothing, so the slide count can
                                    // be smaller than urls.size.
                                    drawables.add(result.toBitmap().asImageBitmap())
                                    if (slideIndex.intValue < 0) {
                                        slideIndex.intValue = 0
                                    }
                                }
                            })
                        }
                        .build()

                    imageLoader.execute(request)
                }
            }
        }
    }

    // Becomes true when the second bitmap arrives, restarting the slideshow effect; later bitmaps
    // are picked up because the loop rereads drawables.size.
    val hasSlides = drawables.size > 1

    // Advances to the next loaded slide every 3 seconds, wrapping around at the end.
    LaunchedEffect(id, hasSlides) {
        if (drawables.size > 1) {
            delay(3_000)
            while (true) {
                // With 3 bitmaps, index 2 wraps to 0, otherwise it steps by one.
                slideIndex.intValue = if (slideIndex.intValue + 1 == drawables.size) {
                    0
                } else {
                    slideIndex.intValue + 1
                }

                delay(3_000)
            }
        }
    }

    if (isPlaceholderVisible.value) {
        Image(
            painter = painterResource(
                when (gender) {
                    Gender.Female -> R.mipmap.placeholder_female
                    Gender.Male -> R.mipmap.placeholder_male
                }
            ),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(fraction = 0.5f)
        )
    }

    // Null or empty urls leave only the placeholder.
    if (!urls.isNullOrEmpty()) {
        if (drawables.isNotEmpty() && slideIndex.intValue >= 0) {
            Crossfade(
                targetState = slideIndex.intValue,
                animationSpec = tween(500),
                label = ""
            ) { index ->
                Image(
                    bitmap = drawables[index],
                    contentDescription = null,
                    modifier = modifier,
                    contentScale = ContentScale.Crop
                )
            }
        } else {
            // Used until a preloaded bitmap exists, and always for a single url; its onSuccess
            // hides the placeholder.
            val request = ImageRequest.Builder(context)
                .data(urls.first())
                .crossfade(true)
                .build()
            AsyncImage(
                model = request,
                contentDescription = null,
                modifier = modifier,
                onSuccess = { isPlaceholderVisible.value = false },
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Checks only the memory cache; a null cache gives false, and one hit among the urls is enough for
 * true.
 */
private fun isAnyImageCached(urls: List<String>, context: Context): Boolean {
    val imageLoader = Coil.imageLoader(context)
    return urls.any { url ->
        val cacheKey = MemoryCache.Key(url)
        imageLoader.memoryCache?.get(cacheKey) != null
    }
}
