// Stand-in for the VK Android SDK core (com.vk.api.sdk.exceptions.VKAuthException): why a login failed.
package com.vk.api.sdk.exceptions

class VKAuthException(val authError: String? = null) : Exception(authError ?: "VK authorization cancelled")
