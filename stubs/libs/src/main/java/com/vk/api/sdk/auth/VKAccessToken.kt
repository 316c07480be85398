// Stand-in for the VK Android SDK core (com.vk.api.sdk.auth.VKAccessToken): the token a login returns.
package com.vk.api.sdk.auth

class VKAccessToken(val accessToken: String)
