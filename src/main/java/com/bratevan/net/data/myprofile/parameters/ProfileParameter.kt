package com.bratevan.net.data.myprofile.parameters

/**
 * A parameter of the profile as the local store keeps it.
 */
class ProfileParameter {
    var id: Long = 0
}

/**
 * One value of a stored parameter.
 */
class ProfileParameterValue

/**
 * A stored parameter with its values.
 */
class ParameterAndValues
