/*
 * What the debug logger feature needs from outside: the MemberApiService network client.
 */
package belrevia.feature.debug_logger.impl.di

import com.bratevan.module_injector.BaseDependencies

import belrevia.core.network.api.member.MemberApiService

interface DebugLoggerFeatureDependencies : BaseDependencies {

    fun getMemberApiService(): MemberApiService

}
