/*
 * Renders a dialog card that offers to unlock likes, with one of two layouts chosen by the
 * UnlockLikesUiData variant. UnlockLikesScreen draws the rounded dialog background and branches on
 * the variant. ForNeedAbonement and ForNotNeedAbonement each pick a description string and fill
 * the shared Base layout with their buttons. Base supplies the header with a close icon, the
 * illustration, the title, a content slot and an optional wallet balance row. No click is handled
 * here: each is passed on to one of the three callbacks given to UnlockLikesScreen.
 */
package belrevia.feature.unlock_likes.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import belrevia.core.resources.dialogBackground
import belrevia.core.resources.divider
import belrevia.core.resources.iconTint
import belrevia.core.resources.textPrimary
import belrevia.core.resources.textSecondary
import belrevia.core.utils.presentation.common.composables.AbonementButtonType
import belrevia.core.utils.presentation.common.composables.GetAbonementButton
import belrevia.core.utils.presentation.common.composables.PayServiceButton
import il.co.dateland.R

/**
 * Shared vertical layout for both variants, with fixed spacers between its parts. The caller's
 * content slot sits between the title and the wallet row. The wallet row appears only when
 * withLikes is true, and it shows likesCount as a plain number.
 */
@Composable
private fun Base(
    title: String,
    withLikes: Boolean,
    likesCount: Int,
    onClose: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Same width as the gap and close icon on the right, keeps the header centered
            Spacer(modifier = Modifier.width(40.dp))
            // The weight(1f) gives the header all the width left in the row. The left spacer of
            // 40dp matches the 8dp gap plus the 32dp close icon on the right, so the centered text
            // lines up with the centre of the dialog.
            Text(
                text = stringResource(R.string.unlock_likes_header),
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 21.sp
            )
            Spacer(modifier = Modifier.width(8.dp))
            // With a null contentDescription the close icon has no label for accessibility
            // services. A tap on it only calls onClose, so dismissing the dialog is up to the
            // caller.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .clickable { onClose() },
                tint = MaterialTheme.colors.iconTint
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.unlock_likes_image),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(14.dp))
        // The title comes from the caller. It fills the width and is centre-aligned, so text that
        // wraps onto several lines stays centred under the image.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            style = TextStyle(
                color = MaterialTheme.colors.textPrimary,
                fontSize = 15.sp,
                lineHeight = 20.sp,
                textAlign = TextAlign.Center,
            )
        )
        Spacer(modifier = Modifier.height(20.dp))
        // The content lambda runs inside this Column, so whatever it emits stacks vertically
        // between the title and the wallet row.
        content.invoke()
        Spacer(modifier = Modifier.height(17.dp))

        // Both callers pass enoughCoins here, so the wallet balance is shown only when the user
        // has enough coins.
        if (withLikes) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The annotated string joins two spans. The wallet label is in the secondary color
                // at 15sp, and the count follows in the primary color at 16sp. For example,
                // likesCount 25 appends " 25", with its leading space, right after the label.
                Text(
                    buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colors.textSecondary,
                                fontSize = 15.sp
                            )
                        ) {
                            append(stringResource(R.string.unlock_likes_wallet_label))
                        }
                        withStyle(
                            SpanStyle(
                                color = MaterialTheme.colors.textPrimary,
                                fontSize = 16.sp
                            )
                        ) {
                            append(" $likesCount")
                        }
                    }
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Color.Unspecified applies no tint, so the wallet drawable keeps its own colors.
                Icon(
                    painter = painterResource(id = R.drawable.unlock_likes_wallet_icon),
                    contentDescription = null,
                    tint = Color.Unspecified
                )
            }
        }
    }
}

/**
 * Layout for the variant that also offers a subscription: the abonement button comes first, then a
 * labelled divider row, then the pay button. The pay button's text puts likes into the pay string,
 * and price goes to PayServiceButton separately. enoughCoins and inWallet only control the wallet
 * row in Base.
 */
@Composable
private fun ForNeedAbonement(
    type: AbonementButtonType,
    likes: Int,
    price: Int,
    enoughCoins: Boolean,
    inWallet: Int,
    onClose: () -> Unit,
    onGetAbonement: () -> Unit,
    onPay: () -> Unit
) {
    val title = stringResource(R.string.unlock_likes_need_abonement_description)
    Base(
        title = title,
        withLikes = enoughCoins,
        likesCount = inWallet,
        onClose = onClose,
        content = {
            GetAbonementButton(type, onGetAbonement)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // This spacer and the one after the text both have weight 1f, so they split the
                // leftover width evenly. Each draws as a 1dp divider line, which keeps the divider
                // text centred between them.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(1.dp)
                        .background(color = MaterialTheme.colors.divider)
                )
                // The 16dp horizontal padding keeps the divider text apart from the lines on
                // either side.
                Text(
                    text = stringResource(R.string.unlock_likes_divider_text),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.textSecondary,
                    style = LocalTextStyle.current.copy(fontSize = 14.sp)
                )
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                        .height(1.dp)
                        .background(color = MaterialTheme.colors.divider)
                )
            }
            PayServiceButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.unlock_likes_pay_button, likes.toString()),
                price = price,
                onClick = onPay
            )
        }
    )

}

/**
 * Layout for the variant without a subscription offer. It shows only the pay button, with the same
 * pay string and price handling as ForNeedAbonement, under a different description title.
 */
@Composable
private fun ForNotNeedAbonement(
    likes: Int,
    price: Int,
    enoughCoins: Boolean,
    inWallet: Int,
    onClose: () -> Unit,
    onPay: () -> Unit
) {
    val title = stringResource(R.string.unlock_likes_not_need_abonement_description)
    Base(
        title = title,
        withLikes = enoughCoins,
        likesCount = inWallet,
        onClose = onClose,
        content = {
            PayServiceButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.unlock_likes_pay_button, likes.toString()),
                price = price,
                onClick = onPay
            )
        }
    )
}

/**
 * The caller's modifier is applied first and fillMaxWidth and the rounded background are chained
 * after it. Any size or padding the caller gives therefore also limits the drawn background.
 */
@Composable
fun UnlockLikesScreen(
    uiData: UnlockLikesUiData,
    modifier: Modifier,
    onClickCloseButton: () -> Unit,
    onClickGetAbonement: () -> Unit,
    onClickPayLikes: () -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.dialogBackground, shape = RoundedCornerShape(8.dp))
    ) {
        // Only NeedAbonement and NotNeedAbonement compose any content. They take their fields
        // straight from uiData, and all three callbacks are passed on unchanged.
        when (uiData) {
            is UnlockLikesUiData.NeedAbonement -> {
                ForNeedAbonement(
                    type = uiData.abonementButtonType,
                    likes = uiData.likes,
                    price = uiData.price,
                    enoughCoins = uiData.enoughCoins,
                    inWallet = uiData.inWallet,
                    onClose = onClickCloseButton,
                    onGetAbonement = onClickGetAbonement,
                    onPay = onClickPayLikes
                )
            }

            is UnlockLikesUiData.NotNeedAbonement -> {
                ForNotNeedAbonement(
                    likes = uiData.likes,
                    price = uiData.price,
                    enoughCoins = uiData.enoughCoins,
                    inWallet = uiData.inWallet,
                    onClose = onClickCloseButton,
                    onPay = onClickPayLikes
                )
            }

            // For Loading, and for any variant caught by else, only the empty background Box is
            // composed.
            UnlockLikesUiData.Loading -> Unit

            else -> Unit
        }
    }

}
