package com.bratevan.net.models.entities.splashscreen

import com.bratevan.net.models.entities.EntityBase

/**
 * The update check as the splash screen reads it; isSuccess and alertMessage come from the base.
 */
class CheckForUpdateEntity : EntityBase() {
    var showNeedUpdateScreen: Boolean = false
    var showSkipButton: Boolean = false
}
