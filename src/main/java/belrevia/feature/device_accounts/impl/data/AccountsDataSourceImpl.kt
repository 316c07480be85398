/*
 * Asks the user to pick a Google account through the Play services account chooser and streams
 * back the chosen name. getDeviceAccountEmail checks at call time whether a picker can be shown.
 * On subscription, launchAccountPicker starts the chooser on the current activity and turns its
 * result callback into at most one emission followed by completion. The context is used only for
 * the localized picker title.
 */
package belrevia.feature.device_accounts.impl.data

import android.accounts.AccountManager
import android.app.Activity
import android.content.Context

import com.google.android.gms.common.AccountPicker

import belrevia.core.utils.presentation.common.BelreviaActivityBase
import belrevia.feature.activity_manager.api.domain.ActivityManagerDataSource
import com.bratevan.net.R
import belrevia.feature.device_accounts.api.domain.AccountsDataSource

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

internal class AccountsDataSourceImpl(
    private val context: Context,
    private val activityManagerDataSource: ActivityManagerDataSource
) : AccountsDataSource {

    override fun getDeviceAccountEmail(): Observable<String> {
        // The result callback needs a BelreviaActivityBase. With any other activity the stream
        // completes at once without emitting.
        return if (activityManagerDataSource.getCurrentActivity() is BelreviaActivityBase) {
            // Nothing launches until someone subscribes. Each subscriber opens its own picker on
            // whatever activity is current at that moment.
            Observable.create(::launchAccountPicker)
        } else {
            Observable.empty()
        }
    }

    // Emits the picked account name (empty if missing) on success, then completes
    private fun launchAccountPicker(emitter: ObservableEmitter<String>) {
        (activityManagerDataSource.getCurrentActivity() as BelreviaActivityBase).launchActivityForResult(
            AccountPicker.newChooseAccountIntent(
                AccountPicker.AccountChooserOptions.Builder()
                    .setAllowableAccountsTypes(listOf("com.google"))
                    .setAlwaysShowAccountPicker(true)
                    .setTitleOverrideText(context.getString(R.string.account_picker_title))
                    .build()
            )
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val accountName = result.data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME).orEmpty()
                emitter.onNext(accountName)
            }
            // This runs for every result code, so a cancelled pick completes the stream without
            // emitting a value.
            emitter.onComplete()
        }
    }

}
