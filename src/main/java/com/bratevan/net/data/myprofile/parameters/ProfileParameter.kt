package com.bratevan.net.data.myprofile.parameters

/**
 * A profile parameter (a property of the member's profile) as the device keeps it.
 */
class ProfileParameter {
    var id: Long = 0
}
