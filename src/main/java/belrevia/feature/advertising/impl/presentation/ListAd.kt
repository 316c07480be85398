/*
 * Renders one advertising slot in a list by branching on the type of the item's ad: a tappable
 * promo card, a native ad, or an external ad. A promo card is a Column whose measured width is
 * stored in state and passed, together with the current density, into PromoContent inside the
 * promo background. PromoContent measures its text column's height and sizes the icon box beside
 * it to that height, so the icon follows the text's height. Promo taps report the promo's id and
 * source through the route callback.
 */
package belrevia.feature.advertising.impl.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import belrevia.core.utils.presentation.CachedImage
import belrevia.core.utils.presentation.common.clickableArea
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import belrevia.feature.advertising.api.domain.models.Placement

// Renders the list ad slot for the item type: promo card, native ad or external ad
@Composable
fun BannerForList(
    index: Int?,
    advertisingUIData: AdvertisingUIData,
    modifier: Modifier,
    route: (String, String) -> Unit
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Starts at 0.dp and is overwritten after each layout pass by the onSizeChanged below; the
    // state object is remembered across recompositions and handed to PromoContent.
    val promoHeight = remember { mutableStateOf(0.dp) }

    // When the item or its type is null, no branch matches and the slot renders nothing.
    when (val data = advertisingUIData.item?.type) {
        is AdGroupEntity.Type.Promo -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickableArea { onPromoClick(route, data) }
                    .onSizeChanged {
                        promoHeight.value = with(density) { it.width.toDp() }
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PromoBackground(
                    promo = data,
                    modifier = Modifier
                        .fillMaxWidth(),
                    content = {
                        PromoContent(promoHeight, density, data)
                    }
                )
            }
        }
        is AdGroupEntity.Type.Regular -> {
            // A native ad needs a valid list position, so a null or negative index leaves the slot
            // empty.
            if (index != null && index >= 0) {
                // Only the Likes, Guests and Contacts placements map to a loader; any other
                // placement yields null and the let block is skipped.
                when (advertisingUIData.placement) {
                    Placement.Likes -> AdvertisingHolder.likesLoader(context)
                    Placement.Guests -> AdvertisingHolder.guestsLoader(context)
                    Placement.Contacts -> AdvertisingHolder.contactsLoader(context)
                    else -> null
                }?.let {
                    NativeAdItem(modifier, it, index)
                }
            }
        }
        is AdGroupEntity.Type.External -> {
            ExternalAd(modifier, data.url, data.title)
        }
    }
}

/**
 * Passes the promo's id first and its source second, which is the argument order route receives.
 */
private fun onPromoClick(route: (String, String) -> Unit, data: AdGroupEntity.Type.Promo) {
    route(data.id, data.source)
}

@Composable
private fun BoxScope.PromoContent(
    promoHeight: MutableState<Dp>,
    density: Density,
    data: AdGroupEntity.Type.Promo
) {
    // Starts at 0.dp, so the icon box has zero height on the first frame; once the text column is
    // measured, the state change recomposes the box at the text's height.
    val imageHeight = remember { mutableStateOf(0.dp) }

    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The weights split the row width 70/30; for a 360dp row, the text column gets 252dp and
        // the icon box 108dp.
        Column(
            modifier = Modifier
                .weight(0.7f)
                .padding(start = 16.dp, end = 20.dp)
                .onSizeChanged {
                    // The measured height includes the 12dp, 4dp and 12dp spacers; with one-line
                    // title and description at font scale 1, that is 12 + 20 + 4 + 18 + 12 = 66dp.
                    imageHeight.value = with(density) { it.height.toDp() }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(12.dp))
            Text(
                text = data.title,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 20.sp
                )
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = data.description,
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                )
            )
            Spacer(Modifier.height(12.dp))
        }
        Box(
            modifier = Modifier
                .weight(0.3f)
                .height(imageHeight.value.value.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // With no icon the box stays empty but still takes its 30% share of the row.
            when (val icon = data.icon) {
                is AdGroupEntity.PromoIcon.Animation -> {
                    // The composition is null until it loads from the URL, and nothing is drawn
                    // until then; once loaded it loops without end, scaled to fit the box.
                    LottieAnimation(
                        modifier = Modifier.matchParentSize(),
                        composition = rememberLottieComposition(
                            LottieCompositionSpec.Url(icon.url)
                        ).value,
                        iterations = LottieConstants.IterateForever,
                        contentScale = ContentScale.Fit
                    )
                }
                AdGroupEntity.PromoIcon.None -> {
                }
                is AdGroupEntity.PromoIcon.Static -> {
                    CachedImage(
                        url = icon.url,
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.matchParentSize()
                    )
                }
            }
        }
    }
}
