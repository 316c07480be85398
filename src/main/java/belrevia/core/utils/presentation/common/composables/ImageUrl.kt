/*
 * Composables that load a remote image with Coil's AsyncImage and report how the load goes. The
 * model overload turns each painter state into an optional callback and passes the image's
 * width-to-height ratio on success. The url overload builds a cached request, optionally fixed to
 * a pixel size, and hands it to the model overload. The progress variant sizes its request from
 * its layout constraints and keeps two remembered flags, set by the callbacks, that show a spinner
 * while loading and a placeholder after an error.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.size.Dimension
import coil.transform.Transformation
import belrevia.core.resources.progressColor
import belrevia.core.utils.R

@Composable
fun ImageUrl(
    modifier: Modifier,
    model: Any?,
    contentScale: ContentScale = ContentScale.Fit,
    contentDescription: String? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((ratio: Float) -> Unit)? = null,
    onError: ((error: Throwable) -> Unit)? = null,

    ) {
    // The Empty state triggers no callback, so callers hear only about Loading, Success and Error.
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        modifier = modifier,
        onState = { state ->
            when (state) {
                is AsyncImagePainter.State.Empty -> Unit
                is AsyncImagePainter.State.Error -> {
                    onError?.invoke(state.result.throwable)
                }
                is AsyncImagePainter.State.Loading -> {
                    onLoading?.invoke()
                }
                is AsyncImagePainter.State.Success -> {
                    // The ratio is intrinsic width divided by intrinsic height, so an 800 by 400
                    // image reports 2.0 and a 400 by 800 image reports 0.5.
                    onSuccess?.invoke(state.painter.intrinsicSize.width / state.painter.intrinsicSize.height)
                }
            }
        },
        contentScale = contentScale,
    )
}

@Composable
fun ImageUrl(
    modifier: Modifier,
    url: String,
    contentScale: ContentScale = ContentScale.Fit,
    width: Int? = null,
    height: Int? = null,
    contentDescription: String? = null,
    onLoading: (() -> Unit)? = null,
    onSuccess: ((ratio: Float) -> Unit)? = null,
    onError: ((error: Throwable) -> Unit)? = null,
) {
    // Both memory and disk caching are turned on, so the same url can be served again without a
    // new download.
    val model = ImageRequest.Builder(LocalContext.current)
        .data(url)
        .memoryCachePolicy(CachePolicy.ENABLED)
        .diskCachePolicy(CachePolicy.ENABLED)
        .apply {
            // The size is fixed only when both width and height are given; if either is null, Coil
            // picks the size itself.
            if (width != null && height != null) {
                size(Dimension.Pixels(width), Dimension.Pixels(height))
            }
        }
        .build()

    ImageUrl(
        modifier = modifier,
        model = model,
        contentScale = contentScale,
        contentDescription = contentDescription,
        onLoading = onLoading,
        onSuccess = onSuccess,
        onError = onError,
    )
}

@Composable
fun ImageUrlWithProgress(
    modifier: Modifier,
    url: String,
    extras: List<Transformation>? = null,
    size: Int? = null,
    contentScale: ContentScale = ContentScale.Fit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    val colors = MaterialTheme.colors

    // remember keeps both flags across recompositions, and writing them recomposes the box so the
    // overlays appear or disappear.
    val isLoading = remember { mutableStateOf(false) }
    var isLoad by isLoading

    val isError = remember { mutableStateOf(false) }
    var isErr by isError

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The constraints are turned into pixels for the request, so 100.dp at density 2.0 gives
        // 200 px.
        val widthPx = with(density) {
            maxWidth.roundToPx()
        }
        val heightPx = with(density) {
            maxHeight.roundToPx()
        }
        val modelRelation = ImageRequest.Builder(context)
            .memoryCacheKey(url)
            .data(url)
            .apply {
                // The size and transformations are applied only when extras is given, so the
                // transformations run on a bitmap sized to the layout.
                if (extras != null) {
                    size(widthPx, heightPx)
                    transformations(extras)
                }
            }
            .memoryCachePolicy(CachePolicy.DISABLED)
            .diskCachePolicy(CachePolicy.ENABLED)
            .crossfade(300)
            .build()

        // The image fills the box, and the overlays below are drawn after it, so they sit centred
        // on top of it.
        ImageUrl(
            modifier = Modifier.fillMaxSize(),
            model = modelRelation,
            contentScale = contentScale,
            onLoading = {
                isLoad = true
                isErr = false
            },
            onSuccess = {
                isLoad = false
                isErr = false
            },
            onError = {
                isLoad = false
                isErr = true
            },
        )

        // The spinner stays visible from the Loading state until Success or Error clears the flag.
        if (isLoad) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(18.dp),
                color = colors.progressColor(),
                strokeWidth = 3.dp,
            )
        }

        // The placeholder shows only after an error, and the next Loading state clears the flag
        // again.
        if (isErr) {
            Image(
                painter = painterResource(id = R.mipmap.ic_image_placeholder),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center),
            )
        }
    }
}
