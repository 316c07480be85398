package com.bratevan.net.data.myprofile.editprofile

/**
 * The MemberProfile service of the API (Retrofit), for editing the member's profile. Each call is a POST to the API with its service and task fields.
 */
interface EditProfileApiService
