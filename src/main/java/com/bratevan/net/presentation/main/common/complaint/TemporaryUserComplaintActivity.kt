/*
 * Hosts the complaint fragment in a full-screen FrameLayout built in code, passing it the data
 * read from the launching intent's "initial_data" extra.
 */
package com.bratevan.net.presentation.main.common.complaint

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import belrevia.core.utils.presentation.common.BelreviaActivityBase

class TemporaryUserComplaintActivity : BelreviaActivityBase() {

  lateinit var frameLayout: FrameLayout

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    frameLayout = FrameLayout(this).apply {
      // The container needs an id because replace() places the fragment by container id.
      id = View.generateViewId(); layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )
    }
    setContentView(frameLayout)
    // After recreation the fragment manager restores the existing fragment, so adding it again
    // would stack a duplicate.
    if (savedInstanceState == null) {
      // The cast throws if the extra is missing or has another type.
      val initialData = intent.getSerializableExtra("initial_data") as UserComplaintFragment.InitialData

      supportFragmentManager.beginTransaction().replace(
        frameLayout.id,
        UserComplaintFragment.newInstance(initialData),
        "Main"
      ).commit()
    }
  }
  companion object
}
