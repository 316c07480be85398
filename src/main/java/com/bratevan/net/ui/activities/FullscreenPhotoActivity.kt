/*
 * Shows a FullScreenPhotoFragment in a FrameLayout that is built in code rather than inflated. The
 * fragment's title, photo URLs and start position come from intent extras.
 */
package com.bratevan.net.ui.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.bratevan.net.presentation.main.common.photopagerview.FullScreenPhotoFragment

class FullscreenPhotoActivity: AppCompatActivity()
{
	lateinit var frameLayout: FrameLayout
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)

		frameLayout = FrameLayout(this).apply {
			// The generated id lets the fragment transaction target this container.
			id = View.generateViewId()
			layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		}

		setContentView(frameLayout)

		// After recreation the fragment manager restores the existing fragment, so adding it only
		// on first creation avoids a duplicate.
		if (savedInstanceState == null)
		{
			// create main fragment
			val title = intent.getStringExtra("title") ?: ""
			// Defaults to the first photo; photoList is null when "list_urls" is absent.
			val startPosition = intent.getIntExtra("start_position", 0)
			val photoList = intent.getStringArrayListExtra("list_urls")
			supportFragmentManager.beginTransaction()
					.replace(frameLayout.id, FullScreenPhotoFragment().apply {
						setPhotoTitle(title)
						setPhotoUrls(photoList)
						setStartPosition(startPosition)
					}, "Main").commit()
		}
	}
}
