/*
 * Resolves the profile screen's field labels (gender, height, country of birth, weight and
 * acquaintance) from Android string resources through the context holder. Each getter reads its
 * resource on every call and keeps no state, so the labels follow the current locale's resources.
 */
package com.bratevan.net.data.main.profile

import com.bratevan.net.ContextHolder
import il.co.dateland.R

class ProfileStringResourcesProviderImpl(
    private val contextHolder: ContextHolder
) : ProfileStringResourcesProvider {

    override fun getGenderLabel(): String {
        return contextHolder.getString(R.string.gender)
    }

    override fun getHeightLabel(): String {
        return contextHolder.getString(R.string.profile_params_height)
    }

    override fun getCountryBornLabel(): String {
        return contextHolder.getString(R.string.profile_params_country_born)
    }

    override fun getWeightLabel(): String {
        return contextHolder.getString(R.string.profile_params_weight)
    }

    override fun getAcquaintanceLabel(): String {
        return contextHolder.getString(R.string.profile_params_acquaintance)
    }
}
