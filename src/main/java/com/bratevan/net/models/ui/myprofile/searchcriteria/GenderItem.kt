package com.bratevan.net.models.ui.myprofile.searchcriteria

import androidx.annotation.StringRes
import belrevia.core.utils.domain.models.Gender

/**
 * A choice of the gender looked for: the gender, its label and whether it is the chosen one.
 */
data class GenderItem(
    val gender: Gender,
    @StringRes val titleRes: Int,
    val isChecked: Boolean = false,
)
