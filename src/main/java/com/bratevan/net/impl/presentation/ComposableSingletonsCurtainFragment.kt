/*
 * Holds fixed composable lambdas for a curtain screen: the exposed theme lambda wraps, in
 * BelreviaTheme, a full-screen, center-aligned blurred image cropped to fill.
 */
package com.bratevan.net.impl.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import belrevia.core.utils.presentation.common.BelreviaTheme
import il.co.dateland.R

internal object ComposableSingletonsCurtainFragment {
    /**
     * blurLambda is declared below but is read only when the composable runs, by which time the
     * object is fully initialised.
     */
    private val themeLambda: @Composable () -> Unit = @Composable {
        BelreviaTheme {
            blurLambda()
        }
    }

    private val blurLambda: @Composable () -> Unit = @Composable {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = R.mipmap.main_picture_blur),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }

    /**
     * Returns the same instance on every call.
     */
    fun getThemeLambda(): @Composable () -> Unit = themeLambda
}
