// Stand-in for the VK Android SDK core (com.vk.api.sdk): the auth contract entry point the app uses.
package com.vk.api.sdk

import androidx.activity.result.contract.ActivityResultContract
import com.vk.api.sdk.auth.VKAuthActivity
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope

object VK {
    /** Contract that starts VK authorization for the given scopes and reads back its result. */
    fun getVKAuthActivityResultContract(): ActivityResultContract<Collection<VKScope>, VKAuthenticationResult> =
        VKAuthActivity.Contract()
}
