package belrevia.feature.sms_retrieved.impl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import belrevia.feature.app_events.api.domain.GlobalNewsDataSource
import belrevia.feature.sms_retrieved.api.domain.SmsCodeNews
import belrevia.feature.sms_retrieved.impl.di.SmsRetrievedFeatureComponentHolder
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Gets the SMS that the SMS retriever caught and publishes the verification code in it. Does
 * nothing until the feature's component is built.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    var globalNewsDataSource: GlobalNewsDataSource? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val component = SmsRetrievedFeatureComponentHolder.component ?: return
        component.inject(this)
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        if (status.statusCode != CommonStatusCodes.SUCCESS) return
        val message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE) ?: return
        CODE.find(message)?.let { globalNewsDataSource?.publish(SmsCodeNews(it.value)) }
    }

    private companion object {
        /** The code is the first run of four to six digits in the text. */
        val CODE = Regex("\\b\\d{4,6}\\b")
    }
}
