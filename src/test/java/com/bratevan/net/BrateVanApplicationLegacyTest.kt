package com.bratevan.net

import com.bratevan.net.mvp.models.user.User
import com.bratevan.net.utils.command.UserCommand_
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The application as the manifest starts it, for the older layers: the signed-in member they
 * share, and logging out of it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class)
class BrateVanApplicationLegacyTest {

    private val ann = Gson().fromJson(
        """{"member_id":7,"name":"Ann","gender":{"id":2},"abonement_status":"open",
            "main_photo":{"photo_id":1,"photo":"http://h/1.jpg","thumb_250x250":"http://h/1s.jpg"}}""",
        User::class.java
    )

    @Before
    fun freshUserCommand() {
        // UserCommand_ is one per JVM, bound to the first test application that asked for it; a
        // phone has one application, so this test's application gets its own.
        UserCommand_::class.java.getDeclaredField("instance_").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun loggingOutForgetsTheMemberButKeepsTheReturnToProfile() {
        BrateVanApplication.getUserPreferences().authToken().put("token-7")
        BrateVanApplication.getUserCommand().setUser(ann, "test")
        assertTrue(BrateVanApplication.getUserCommand().getAbonement())

        BrateVanApplication_.clearData("test", true)

        val command = BrateVanApplication.getUserCommand()
        assertFalse(command.isNonNull())
        assertEquals(0, command.memberId)
        assertTrue(command.abonementIsClosed())
        assertEquals("", BrateVanApplication.getAuthToken())
        val last = BrateVanApplication.getPersistentDataPreferences()
        assertEquals("Ann", last.lastLoginName().get())
        assertEquals(7L, last.lastLoginMemberId().get())
        assertEquals("http://h/1s.jpg", last.lastLoginMainPhotoUrl().get())
        assertFalse(last.lastLoginIsMale().get())
    }

    @Test
    fun theMemberIsKeptForTheNextStart() {
        BrateVanApplication.getUserCommand().setUser(ann, "test")

        val kept = Gson().fromJson(BrateVanApplication.getUserPreferences().userJson().get(), User::class.java)

        assertEquals(7, kept.memberId)
        assertEquals("Ann", kept.name)
    }
}
