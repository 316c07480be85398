/*
 * Declares the outside objects the device-info component is built from: an
 * ApplicationCoroutineScope, an Android Context, a ServerDrivenAppConfigDataSource, and the
 * MemberApiService and MemberProfileApiServiceV2 network services. An implementation is passed to
 * DeviceInfoFeatureComponentHolder.init.
 */
package belrevia.feature.device_info.impl.di

import android.content.Context

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member.MemberApiService
import belrevia.core.network.api.member_profile.MemberProfileApiServiceV2
import belrevia.core.utils.coroutine.ApplicationCoroutineScope
import belrevia.feature.server_driven_app_config.api.domain.ServerDrivenAppConfigDataSource

interface DeviceInfoFeatureDependencies : BaseDependencies {

    val applicationCoroutineScope: ApplicationCoroutineScope

    val context: Context

    val serverDrivenAppConfigDataSource: ServerDrivenAppConfigDataSource

    val memberApiService: MemberApiService

    val memberProfileApiServiceV2: MemberProfileApiServiceV2

}
