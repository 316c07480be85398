/*
 * Drives the selfie verification flow end to end in Robolectric. It opens my profile from the
 * launcher and finds buttons by their string resources in the Compose semantics tree. It answers
 * the camera intent by writing a small JPEG into the output URI the app supplied, then presses
 * send. The helpers all read the lateinit compose view, so the test must assign it before calling
 * nodes, shown or tap. Each wait advances the main looper in 50 ms steps inside the support
 * object's waitUntil, so the upload and the UI updates that follow it can both progress.
 */
package com.bratevan.net.myprofile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import il.co.dateland.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.handlers.MyProfileState
import java.io.ByteArrayOutputStream
import java.time.Duration

/**
 * The selfie verification of my profile's verification block (my profile as the launcher's
 * bottom bar opens it) takes the picture the camera (the test) gives, previews it, sends it to the
 * stand-in (MemberPhotos/UploadSelfie) and waits for the check.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class SelfieVerificationTest {

    /**
     * Holds the context, server and member for the test; closing it in tearDown stops that server
     * before the next test.
     */
    private val t = MyProfileTestSupport()

    @After
    fun tearDown() = t.close()

    /**
     * Assigned from the fragment's view at the start of the test; nodes() treats its first child
     * as the Compose root, so a helper called earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var compose: ComposeView

    /** The merged nodes of the selfie block: each with its texts. */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        // Collects the root and then each descendant in pre-order, so the list covers every node
        // reachable from the root.
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk((compose.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return out
    }

    private fun shown(text: Int) = nodes().any { n ->
        n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == t.context.getString(text) }
    }

    /**
     * Each poll first advances the main looper by 50 ms of virtual time, then evaluates the
     * condition, so posted UI work can run between checks.
     */
    private fun await(what: String, condition: () -> Boolean) = t.waitUntil(what) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); condition()
    }

    /**
     * Waits for the label to show, then invokes the click action of the first node that both has
     * OnClick and carries the label, skipping text-only nodes with the same words.
     */
    private fun tap(text: Int) {
        await("the button ${t.context.getString(text)}") { shown(text) }
        nodes().first { n -> n.config.contains(SemanticsActions.OnClick) &&
            n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == t.context.getString(text) } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aTakenSelfieIsSentAndAwaitsTheCheck() {
        val (host, fragment) = t.myProfileFromLauncher()
        compose = fragment.requireView().findViewById(R.id.selfie_compose_view)

        tap(R.string.selfie_verification_start)
        tap(R.string.selfie_verification_take)
        // The camera is started for a result from the host activity, so it is peeked for until it
        // appears and only then taken off the queue.
        await("the camera") { shadowOf(host).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // An 8x8 bitmap compressed at quality 90 yields a real JPEG whose byte count is compared
        // with the uploaded file at the end.
        val jpeg = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        @Suppress("DEPRECATION") val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Writing into the app's EXTRA_OUTPUT URI plays the camera; the empty RESULT_OK intent
        // then tells the app the picture is at that URI.
        t.context.contentResolver.openOutputStream(output)!!.use { it.write(jpeg) }
        shadowOf(host).receiveResult(camera, Activity.RESULT_OK, Intent())

        tap(R.string.selfie_verification_send)

        await("the check") { shown(R.string.selfie_verification_moderating) }
        assertEquals("moderation", MyProfileState.of(t.server.state()).profile(t.ann).selfieStatus)
        // Equal sizes show the photo field of the last UploadSelfie request carries the bytes at
        // the length they were written.
        assertEquals(jpeg.size, t.server.lastRequest("MemberPhotos", "UploadSelfie").file("photo")!!.bytes().size)
    }
}
