package com.bratevan.net.data.myprofile.confirmsocialnetwork

/**
 * The SocialNetworks service of the API (Retrofit), which confirms a member's social network account. Each call is a POST to the API with its service and task fields.
 */
interface ConfirmSocialNetworkApiService
