package com.bratevan.net.models.entities.innernotifications

import org.parceler.Parcel
import org.parceler.ParcelConstructor

/**
 * An in-app banner: what it is about, the member it comes from and what it shows. A tap opens
 * AppActivity with it in the "innerNotification" extra. [genderType] is the member's gender id
 * (1 man, 2 woman), for the avatar's placeholder.
 */
@Parcel(Parcel.Serialization.BEAN)
data class InnerNotification @ParcelConstructor constructor(
    val type: InnerNotificationType? = null,
    val memberId: Int? = null,
    val username: String? = null,
    val text: String? = null,
    val pictureUrl: String? = null,
    val genderType: Int = GENDER_MALE,
) {
    companion object {
        const val GENDER_MALE = 1
        const val GENDER_FEMALE = 2
    }
}
