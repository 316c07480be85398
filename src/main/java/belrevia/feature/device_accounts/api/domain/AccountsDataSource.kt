/*
 * Provides a device account email as an RxJava Observable stream.
 */
package belrevia.feature.device_accounts.api.domain

import io.reactivex.Observable

interface AccountsDataSource {

    fun getDeviceAccountEmail(): Observable<String>

}
