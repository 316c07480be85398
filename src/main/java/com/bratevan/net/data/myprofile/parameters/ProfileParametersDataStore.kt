package com.bratevan.net.data.myprofile.parameters

/**
 * The profile parameters kept on the device.
 */
interface ProfileParametersDataStore {

    fun saveParam(profileParameter: ProfileParameter)

    fun saveParamValue(profileParameterValue: ProfileParameterValue)

    fun getParamWithValues(id: Long): ParameterAndValues
}
