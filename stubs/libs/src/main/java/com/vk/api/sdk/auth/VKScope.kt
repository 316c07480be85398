// Stand-in for the VK Android SDK core (com.vk.api.sdk.auth.VKScope): access scopes requested at login.
package com.vk.api.sdk.auth

enum class VKScope {
    OFFLINE
}
