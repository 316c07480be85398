package com.bratevan.net.models.entities.myprofile

/**
 * The member's gender, for texts that are worded differently for men and women.
 */
sealed class UserGender {
    object Male : UserGender()
    object Female : UserGender()
}
