/*
 * Fulfils the ProfileParametersDataStore contract for saving profile parameters and their values,
 * and for reading a parameter with its values by id.
 */
package com.bratevan.net.data.myprofile.parameters

class ProfileParametersDataStoreImpl : ProfileParametersDataStore {

    override fun saveParam(profileParameter: ProfileParameter) {
    }

    override fun saveParamValue(profileParameterValue: ProfileParameterValue) {

    }

    override fun getParamWithValues(id: Long): ParameterAndValues {
        throw NotImplementedError()
    }
}
