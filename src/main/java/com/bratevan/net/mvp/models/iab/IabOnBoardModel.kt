package com.bratevan.net.mvp.models.iab

import android.graphics.drawable.Drawable

/**
 * One slide of the subscription on-boarding: a picture (a resource, or a drawable made for the
 * member) and its text.
 */
class IabOnBoardModel private constructor(
    val imageIdRes: Int,
    val drawable: Drawable?,
    val stringIdRes: Int,
) {
    constructor(imageIdRes: Int, stringIdRes: Int) : this(imageIdRes, null, stringIdRes)

    constructor(drawable: Drawable, stringIdRes: Int) : this(0, drawable, stringIdRes)
}
