/*
 * Holds two composable lambdas as static fields so Java code can pass them as slot content. One
 * draws BurgerCounterIcon, and the other draws the next icon for a row.
 */
package com.bratevan.net.presentation.main.gameofsympathy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import belrevia.core.utils.presentation.common.BurgerCounterIcon

import il.co.dateland.R

object GameOfSympathyContainerFragmentKt {

    @JvmField
    val burgerCounterIconLambda: @Composable () -> Unit = {
        BurgerCounterIcon()
    }

    /**
     * The icon has a null content description and 2 dp of end padding, and it can only be placed
     * in a RowScope.
     */
    @JvmField
    val nextIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_sympathy_game_next),
            contentDescription = null,
            modifier = Modifier.padding(end = 2.dp),
            tint = Color.f()
        )
    }
}
