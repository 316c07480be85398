/*
 * Draws the pill-shaped paid-offer buttons, each 48 dp high with 24 dp rounded corners.
 * GetAbonementButton always fills the width and takes its label from the button type.
 * PayServiceButton takes its width from the caller's modifier and shows the caller's text, then
 * the price, then a wallet icon. Both buttons only forward the tap to onClick.
 */
package belrevia.core.utils.presentation.common.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import il.co.dateland.R

/**
 * The subscription button of a paid offer: the free trial or the paid subscription.
 */
@Composable
fun GetAbonementButton(type: AbonementButtonType, onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        shape = RoundedCornerShape(24.dp),
    ) {
        Text(
            text = stringResource(
                when (type) {
                    // Because this when is used as a value and has no else branch, it must cover
                    // every AbonementButtonType, so a new type needs its own label here.
                    AbonementButtonType.Free -> R.string.paid_offer_try_abonement
                    AbonementButtonType.Paid -> R.string.paid_offer_get_abonement
                }
            )
        )
    }
}

/**
 * The button that pays for a service with coins: what it gives, and its price in coins.
 */
@Composable
fun PayServiceButton(modifier: Modifier, text: String, price: Int, onClick: () -> Unit) {
    // The height is added to the caller's modifier, so the caller sets the width or weight but not
    // the height.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        shape = RoundedCornerShape(24.dp),
        colors = ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
    ) {
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text(text = text)
            Spacer(modifier = Modifier.width(8.dp))
            // The price is shown as a bare number, and the wallet icon after it marks the amount
            // as coins.
            Text(text = price.toString())
            Spacer(modifier = Modifier.width(4.dp))
            // A null contentDescription marks the icon as decorative, and Color.Unspecified keeps
            // the drawable's own colors instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.unlock_likes_wallet_icon),
                contentDescription = null,
                tint = Color.Unspecified
            )
        }
    }
}
