/*
 * Base activity that wraps its context through LocaleHelper before attaching it. On creation it
 * sets the window's layout direction from the resulting configuration and makes text direction
 * follow the locale.
 */
package com.bratevan.net.ui.activities

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bratevan.net.utils.helpers.LocaleHelper

abstract class OverrideLocaleActivityBase: AppCompatActivity()
{
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		window.decorView.layoutDirection = resources.configuration.layoutDirection
		window.decorView.textDirection = View.TEXT_DIRECTION_LOCALE
	}

	override fun attachBaseContext(newBase: Context)
	{
		val context = LocaleHelper.wrap(newBase)
		super.attachBaseContext(context)

		// Only on API 21 to 25 is the wrapped configuration also applied as an override
		// configuration.
		if (Build.VERSION.SDK_INT in 21..25)
		{
			applyOverrideConfiguration(context.resources.configuration)
		}
	}
}
