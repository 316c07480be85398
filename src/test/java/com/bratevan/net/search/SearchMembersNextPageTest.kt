package com.bratevan.net.search

import android.content.Intent
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.impl.presentation.AppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.Answers
import stubs.backend.Member

/**
 * The G3 members search's paging, in a class of its own, since a test that opens AppActivity keeps
 * its first host for the JVM.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class SearchMembersNextPageTest {

    private val t = SearchTestSupport()

    @After
    fun tearDown() = t.close()

    /** On a screen tall enough for the whole first page, the next page is asked for once: a failed one is not asked for again. */
    @Test
    @Config(qualifiers = "w320dp-h3000dp")
    fun aFailedNextPageIsAskedForOnce() {
        (1..21).forEach { t.addMember("Anna$it", Member.FEMALE, 25) }
        // The first ask for the second page fails; a second ask would get it.
        var failed = false
        t.server.tasks().guard { r ->
            if (r.task() == "GetSearchResult" && r.number("position", 1) == 2 && !failed) {
                failed = true
                Answers.userError("busy", "Try again later.")
            } else null
        }
        t.grantPermissions()
        t.open(AppActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        val nextPages = { t.server.requests("Search", "GetSearchResult").count { it.number("position", 1) == 2 } }

        assertTrue(t.await { nextPages() >= 1 })
        t.await { nextPages() > 1 }
        assertEquals(1, nextPages())
    }
}
