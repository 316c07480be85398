// START-SHARED: AppStoreFactory calls currentProfile(); MyProfileDataSource names it getMyProfile().
package com.bratevan.net.api.domain

import belrevia.feature.my_profile_api.domain.MyProfileDataSource
import belrevia.feature.my_profile_api.domain.models.entity.MyProfile

/**
 * The profile loaded last, or the default profile while none is.
 */
internal fun MyProfileDataSource.currentProfile(): MyProfile = getMyProfile()
