/*
 * Holds the composable lambdas of the search members screen as properties of one object, so each
 * lambda is created once and every caller shares that instance. Each lambda only forwards string
 * resources, and in some cases a drawable or a click callback, to NearbyMembersFetchLocation or
 * BurgerCounterIcon. None of them keeps state, so they can be used in any order.
 */
package belrevia.feature.search_members.impl.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import belrevia.core.utils.R
import belrevia.core.utils.presentation.common.BurgerCounterIcon
import belrevia.feature.search_members.impl.presentation.composable.NearbyMembersFetchLocation

/**
 * Composable lambdas shared by the search members screen.
 */
object `ComposableSingletons$SearchMembersScreenKt` {

    val burgerCounterIcon: @Composable () -> Unit = {
        BurgerCounterIcon()
    }

    /**
     * Takes no callback and passes only a title, so this variant shows no button action.
     */
    val fetchLocationW1: @Composable () -> Unit = {
        NearbyMembersFetchLocation(stringResource(R.string.w1))
    }

    /**
     * The caller's click callback arrives as it and goes straight to onButtonClick, pairing title
     * t1 with button text p1.
     */
    val fetchLocationT1: @Composable (() -> Unit) -> Unit = {
        NearbyMembersFetchLocation(
            title = stringResource(R.string.t1),
            buttonText = stringResource(R.string.p1),
            onButtonClick = it
        )
    }

    val fetchLocationU1: @Composable (() -> Unit) -> Unit = {
        NearbyMembersFetchLocation(
            title = stringResource(R.string.u1),
            buttonText = stringResource(R.string.r1),
            onButtonClick = it
        )
    }

    val fetchLocationX1: @Composable (() -> Unit) -> Unit = {
        NearbyMembersFetchLocation(
            title = stringResource(R.string.x1),
            buttonText = stringResource(R.string.q1),
            onButtonClick = it
        )
    }

    // The click action is not used here; only the icon is shown
    val fetchLocationY1: @Composable (() -> Unit) -> Unit = {
        NearbyMembersFetchLocation(stringResource(R.string.y1), R.drawable.B0)
    }

    /**
     * Same content as fetchLocationW1, but held as a separate lambda instance.
     */
    val fetchLocationW1Second: @Composable () -> Unit = {
        NearbyMembersFetchLocation(stringResource(R.string.w1))
    }

    val fetchLocationV1: @Composable (() -> Unit) -> Unit = {
        NearbyMembersFetchLocation(
            title = stringResource(R.string.v1),
            buttonText = stringResource(R.string.s1),
            onButtonClick = it
        )
    }
}
