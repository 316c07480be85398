package com.bratevan.net.impl.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import belrevia.core.utils.domain.models.DeepLinkingDataModel
import il.co.dateland.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How AppActivity reads the app link it was opened with.
 */
@RunWith(RobolectricTestRunner::class)
class IntentParsersTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val host = context.getString(R.string.deep_links_host)

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    @Test
    fun aLinkOfTheAppsHostNamesItsScreenMemberAndLink() {
        val data = link("https://$host/go?a_target=messages&a_hash=42-f00d&a_m=L7").parseAppLink(context)!!

        assertEquals(DeepLinkingDataModel.Type.Messages, data.type)
        assertEquals("42", data.memberId)
        assertEquals("42-f00d", data.authHash)
        assertEquals("L7", data.linkId)
    }

    @Test
    fun otherLinksAndHashesWithoutAMemberNumberNameNoMember() {
        assertNull(link("https://elsewhere.example.org/go?a_target=messages").parseAppLink(context))

        val unknown = link("https://$host/go?a_target=nowhere&a_hash=x1-f00d").parseAppLink(context)!!
        assertEquals(DeepLinkingDataModel.Type.Default, unknown.type)
        assertNull(unknown.memberId)
        assertNull(link("https://$host/go?a_hash=f00d").parseAppLink(context)!!.memberId)
    }
}
