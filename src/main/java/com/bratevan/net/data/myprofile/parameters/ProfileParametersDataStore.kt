package com.bratevan.net.data.myprofile.parameters

/**
 * A local store of the profile's parameters and their values.
 */
interface ProfileParametersDataStore {

    fun saveParam(profileParameter: ProfileParameter)

    fun saveParamValue(profileParameterValue: ProfileParameterValue)

    fun getParamWithValues(id: Long): ParameterAndValues
}
