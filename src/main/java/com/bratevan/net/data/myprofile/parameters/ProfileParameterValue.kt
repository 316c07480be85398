package com.bratevan.net.data.myprofile.parameters

/**
 * One value a profile parameter can take.
 */
class ProfileParameterValue {
    var id: Long = 0
    var parameterId: Long = 0
}
