/*
 * Starts listening through the Google Play services SMS retriever; the result of the returned task
 * is not read here.
 */
package belrevia.feature.sms_retrieved.impl.data

import android.content.Context
import belrevia.feature.sms_retrieved.api.domain.SmsRetrieverDataSource
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsRetrieverDataSourceImpl(private val context: Context) : SmsRetrieverDataSource {

    override fun startSmsRetriever() {
        SmsRetriever.getClient(context).startSmsRetriever()
    }
}
