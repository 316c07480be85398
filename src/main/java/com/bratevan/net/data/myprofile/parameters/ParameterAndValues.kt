package com.bratevan.net.data.myprofile.parameters

/**
 * A profile parameter with the values it can take.
 */
class ParameterAndValues(
    val parameter: ProfileParameter,
    val values: List<ProfileParameterValue>,
)
