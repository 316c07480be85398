package com.bratevan.net.myprofile

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.mvp.models.user.ExtParam
import com.bratevan.net.ui.activities.PropertiesActivity_
import com.bratevan.net.ui.activities.PropertyListActivity_
import com.bratevan.net.ui.fragments.main.MyProfileFragment
import com.bratevan.net.ui.views.ParamsProfileView
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.handlers.MyProfileState

/**
 * Job 46: a block's edit button on my profile opens its properties; a property's new value picked
 * from its list goes to the stand-in (MemberProfile/SaveExtParams) and both screens show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class EditPropertiesTest {

    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    private fun rows(view: ParamsProfileView): List<String> =
        (0 until view.adapter.count).map { (view.adapter.getItem(it) as ParamsProfileView.Row).let { r -> "${r.title}: ${r.value}" } }

    @Test
    fun aHabitPickedFromItsListIsSavedAndShown() {
        val data = MyProfileState.of(t.server.state())
        data.profile(t.ann).selected["smoking"] = listOf(data.itemIdOf("smoking", "No"))
        val (host, fragment) = t.show(MyProfileFragment.newInstance(null))
        t.waitUntil("the profile") { rows(fragment.habitsLayout).contains("Smoking: No") }

        fragment.habitsLayout.findViewById<View>(R.id.edit_image).performClick()
        val properties = Robolectric.buildActivity(PropertiesActivity_::class.java,
            shadowOf(host).nextStartedActivityForResult.intent).setup().get()
        val list = properties.findViewById<ListView>(R.id.list_view)
        val smoking = (0 until list.adapter.count).first { (list.adapter.getItem(it) as ExtParam).propertyId == "smoking" }
        list.adapter.getView(smoking, null, list).performClick()

        val picker = Robolectric.buildActivity(PropertyListActivity_::class.java,
            shadowOf(properties).nextStartedActivityForResult.intent).setup().get()
        val items = picker.findViewById<RecyclerView>(R.id.recycler_view)
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        items.layout(0, 0, 1080, 1920)
        (0 until items.childCount).map { items.getChildAt(it) as CheckedTextView }.first { it.text == "Yes" }.performClick()

        assertTrue(picker.isFinishing)
        properties.onActivityResult(0, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        val row = list.adapter.getView(smoking, null, list).findViewById<TextView>(R.id.selected_items_text)
        assertEquals("Yes", row.text.toString())

        val yes = data.itemIdOf("smoking", "Yes")
        t.waitUntil("the save") { data.profile(t.ann).selected["smoking"] == listOf(yes) }
        assertEquals("$yes", t.server.lastRequest("MemberProfile", "SaveExtParams").field("ext_params[smoking][0]"))
        t.waitUntil("my profile to show the new value") { rows(fragment.habitsLayout).contains("Smoking: Yes") }
    }
}
