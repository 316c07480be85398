/*
 * Base activity that passes activity results with request code 7 to the handler stored in
 * inAppHandleResult; results with other codes go only to the superclass.
 */
package com.bratevan.net.presentation.common

import android.content.Intent
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.bratevan.net.repositories.inappbilling.playmarket.InAppBillingService

abstract class InAppBillingActivityBase : AppCompatActivity() {
	companion object {
		const val REQUEST_CODE_PLAY_MARKET_BUY = 7
	}

	var inAppHandleResult: InAppBillingService.InAppHandleResult? = null

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (requestCode == REQUEST_CODE_PLAY_MARKET_BUY) {
			Log.e("InAppBillingActivity", "requestCode $requestCode resultCode $resultCode data ${data != null}")
			// With no handler set, the result is only logged and then dropped.
			inAppHandleResult?.onHandleResult(REQUEST_CODE_PLAY_MARKET_BUY, resultCode, data)
		}
	}

}
