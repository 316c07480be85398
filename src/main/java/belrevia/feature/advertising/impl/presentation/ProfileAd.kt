/*
 * Renders a profile screen's top and bottom ad slots in Jetpack Compose. Both entry points read
 * the ad item's type from the UI data. A promo type is drawn as a custom banner, a regular type
 * goes to a native-ad loader looked up by placement id, and any other case, including a missing
 * item, draws nothing. The promo banner puts a title, a description and a gradient button on the
 * left, with an optional animated or static icon on the right. Tapping either the card or the
 * button calls route with the promo's route and id.
 */
package belrevia.feature.advertising.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import belrevia.core.resources.accent
import belrevia.core.utils.presentation.common.RoundedButton
import belrevia.core.utils.presentation.common.clickableWithOptions
import belrevia.core.utils.presentation.common.toColor
import belrevia.core.utils.presentation.common.composables.ImageUrlWithSize
import belrevia.feature.advertising.api.domain.models.AdGroupEntity

/**
 * Bottom slot. placementId is only used in the regular branch, and modifier is only applied to the
 * promo banner.
 */
@Composable
fun ProfileBottomAd(
    placementId: Long,
    uiData: ProfileAdvertisingUIData,
    modifier: Modifier,
    route: (String, String) -> Unit,
) {
    // A null adItem makes item null, which falls to the else branch, so the slot composes nothing.
    val item = uiData.adItem?.type
    when (item) {
        is AdGroupEntity.Type.Promo -> {
            ProfilePromoBanner(
                promo = item,
                modifier = modifier,
                route = route,
            )
        }
        is AdGroupEntity.Type.Regular -> {
            // showNativeAd is composed only when a loader exists for this placement; a null lookup
            // leaves the slot empty.
            AdvertisingHolder.loaderForBottom(placementId)?.let {
                showNativeAd(it)
            }
        }
        else -> {}
    }
}

/**
 * Top slot; it matches ProfileBottomAd except that it uses the top loader lookup and
 * showNativeAdTop.
 */
@Composable
fun ProfileTopAd(
    placementId: Long,
    uiData: ProfileAdvertisingUIData,
    modifier: Modifier,
    route: (String, String) -> Unit,
) {
    val item = uiData.adItem?.type
    when (item) {
        is AdGroupEntity.Type.Promo -> {
            ProfilePromoBanner(
                promo = item,
                modifier = modifier,
                route = route,
            )
        }
        is AdGroupEntity.Type.Regular -> {
            AdvertisingHolder.loaderForTop(placementId)?.let {
                showNativeAdTop(it)
            }
        }
        else -> {}
    }
}

/**
 * Builds the clickable promo card: a rounded column wrapping PromoBackground, whose content is a
 * row holding the text and button column plus the icon.
 */
@Composable
private fun ProfilePromoBanner(
    promo: AdGroupEntity.Type.Promo,
    modifier: Modifier,
    route: (String, String) -> Unit,
) {
    val density = LocalDensity.current
    val colors = MaterialTheme.colors
    // Measured card height in dp, written by onSizeChanged below; it stays 0.dp until the first
    // layout pass.
    var bannerHeight by remember { mutableStateOf(0.dp) }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(20.dp))
            .clickableWithOptions {
                // The argument order is route first and id second, the same as in the button's
                // onClick.
                route(promo.route, promo.id)
            }
            .onSizeChanged {
                // onSizeChanged reports pixels, so density converts them to dp; for example, a
                // height of 300 px at density 2.0 becomes 150.dp.
                bannerHeight = with(density) { it.height.toDp() }
            },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PromoBackground(
            ad = promo,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Width of the text column in pixels, updated whenever that column is re-measured.
                var contentWidth by remember { mutableIntStateOf(0) }
                // weight(1f) gives this column the width left after the spacer and the icon, so
                // long text wraps instead of pushing the icon out of the row.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp)
                        .onSizeChanged {
                            contentWidth = it.width
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(Modifier.height(16.dp))
                    Text(
                        text = promo.title,
                        style = TextStyle(
                        color = Color.Unspecified,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold,
                        lineHeight = 20.sp),
                    )
                    Spacer(Modifier.height(4.dp))

                    Text(
                        text = promo.description,
                        style = TextStyle(
                            color = Color.Unspecified,
                            fontSize = 13.sp,
                            lineHeight = 18.sp
                        )
                    )
                    Spacer(Modifier.height(12.dp))

                    // Converts each gradient entry with toColor. An empty list falls back to a
                    // single Unspecified color, so RoundedButton always receives at least one
                    // color.
                    val buttonGradient = promo.gradient
                        .map { it.toColor() }
                        .ifEmpty { listOf(Color.Unspecified) }
                    val buttonTextSize = 13.sp
                    // When the promo carries a color triple, its three parts build the accent
                    // color; otherwise the theme's accent is used.
                    val accentColor = promo.gradientTriple
                        ?.let { (red, green, blue) -> Color(red, green, blue) }
                        ?: colors.accent()

                    RoundedButton(
                        text = promo.buttonText,
                        gradient = buttonGradient,
                        accentColor = accentColor,
                        textSize = buttonTextSize,
                        onClick = {
                            route(promo.route, promo.id)
                        }
                    )
                    Spacer(Modifier.height(16.dp))
                }
                Spacer(Modifier.size(8.dp))
                when (val icon = promo.icon) {
                    is AdGroupEntity.PromoIcon.Animation -> {
                        // The composition is loaded from the URL and remembered across
                        // recompositions. Its value stays null until loading finishes, and during
                        // that time LottieAnimation draws nothing.
                        val composition =
                            rememberLottieComposition(spec = LottieCompositionSpec.Url(icon.url))
                        // The icon's width is computed from the row's width rather than the
                        // weighted leftover, and aspectRatio makes it square; for example, a 360dp
                        // row gives a 108dp icon.
                        LottieAnimation(
                            composition = composition.value,
                            modifier = Modifier.fillMaxWidth(0.3f).aspectRatio(1f),
                            iterations = LottieConstants.IterateForever,
                            contentScale = ContentScale.Crop,
                        )
                    }
                    is AdGroupEntity.PromoIcon.Static -> {
                        ImageUrlWithSize(
                            modifier = Modifier.fillMaxWidth(0.3f).aspectRatio(1f),
                            url = icon.url,
                            contentScale = ContentScale.Crop,
                        )
                    }
                    // With no icon, the weighted text column spans the whole row apart from the
                    // trailing 8dp spacer.
                    AdGroupEntity.PromoIcon.None -> {}
                }
            }
        }
    }
}
