package belrevia.feature.advertising.impl.presentation

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import belrevia.core.utils.domain.models.promo.PromoTarget
import belrevia.feature.advertising.api.domain.models.AdGroupEntity
import coil.compose.AsyncImage

/**
 * The ad of the sympathy game's ad break: an external banner opens its page, a promo reports its
 * target. A regular (network) ad shows only once the ad network fills it, which it does not for
 * the game, so nothing is drawn for it.
 */
@Composable
fun GameOfSympathyAd(
    item: AdGroupEntity.Item,
    modifier: Modifier,
    onClick: (Int, PromoTarget) -> Unit,
) {
    val context = LocalContext.current
    when (val type = item.type) {
        is AdGroupEntity.Type.External -> AsyncImage(
            model = type.bannerFilename,
            contentDescription = null,
            modifier = modifier.clickable {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(type.targetUrl)))
            }
        )
        is AdGroupEntity.Type.Promo -> Column(modifier = modifier.clickable { onClick(0, type.promoTarget) }) {
            Text(text = type.title, fontWeight = FontWeight.Bold)
            Text(text = type.caption)
        }
        else -> Unit
    }
}
