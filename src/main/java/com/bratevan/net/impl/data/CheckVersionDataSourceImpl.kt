package com.bratevan.net.impl.data

import android.content.Intent
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.api.domain.CheckVersionDataSource
import com.bratevan.net.presentation.updateapp.UpdateAppActivity
import belrevia.core.network.api.core.ApiResult
import belrevia.core.network.api.member.CheckForUpdateAlertModel
import belrevia.core.network.api.member.MemberApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CheckVersionDataSourceImpl(
    private val memberApiService: MemberApiService,
) : CheckVersionDataSource {

    override fun checkVersion(): Flow<ApiResult<CheckForUpdateAlertModel>> = flow {
        val answer = memberApiService.checkForUpdateAlert()
        // As the old splash: the update screen, with its later button only while the server lets
        // the member skip; a forced update takes the place of the app's screens.
        (answer as? ApiResult.Success)?.data?.takeIf { it.showNeedUpdateScreen }?.let { update ->
            val context = BrateVanApplication.getAppContext()
            context.startActivity(Intent(context, UpdateAppActivity::class.java)
                .putExtra(UpdateAppActivity.EXTRA_SHOW_LATER_BUTTON, update.showSkipButton)
                .addFlags(if (update.showSkipButton) Intent.FLAG_ACTIVITY_NEW_TASK
                    else Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }
        emit(answer)
    }
}
