/*
 * Supplies the help screen's title text keys, chosen by the member's gender in the profile source,
 * and passes the help URL through from the URL source. Both methods read their sources on every
 * call and keep no state.
 */
package com.bratevan.net.data.main.help

import com.bratevan.net.data.common.urls.UrlsDataSource
import com.bratevan.net.repositories.main.help.HelpFeatureRepository
import belrevia.core.utils.domain.models.Gender
import belrevia.feature.my_profile_api.domain.MyProfileDataSource

class HelpFeatureRepositoryImpl(
    private val profileDataSource: MyProfileDataSource,
    private val urlsDataSource: UrlsDataSource
) : HelpFeatureRepository {

    override fun getStringResources(): HelpFeatureRepository.StringResources {
        // The when has no else branch, so it compiles only while Gender has just these two cases;
        // a new case must be handled here.
        return when (profileDataSource.getMyProfile().gender) {
            Gender.Male -> HelpFeatureRepository.StringResources(
                StringKeys.QaTitleTextKeyMale,
                StringKeys.InquiryTitleTextKeyMale
            )
            Gender.Female -> HelpFeatureRepository.StringResources(
                StringKeys.QaTitleTextKeyFemale,
                StringKeys.InquiryTitleTextKeyFemale
            )
        }
    }

    override fun getHelpUrl(): String {
        return urlsDataSource.getHelpUrl()
    }
}
