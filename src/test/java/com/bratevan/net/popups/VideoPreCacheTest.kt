/*
 * Checks that a popup carrying a video_url extra makes the app ask for the pre-loading service
 * with that URL, and that running that service fills the application's simple cache with the whole
 * served file. The test stores the file on the backend and attaches its URL to a popup. It then
 * launches the app, runs the popups service, and plays the system's part by starting the requested
 * service itself before polling the cache.
 */
package com.bratevan.net.popups

import belrevia.feature.popups.impl.ExoplayerPreLoadingService
import com.bratevan.net.BrateVanApplication
import com.bratevan.net.BrateVanApplication_
import com.bratevan.net.ShadowGoogleApiAvailability
import com.bratevan.net.payments.PaymentsTestSupport
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendRequest
import stubs.backend.handlers.FeaturesHandler
import kotlin.random.Random

/**
 * A paywall popup with a video, which the launcher's popups service gets from the server,
 * has the video downloaded ahead of time: the pre-cache service writes the video the stand-in
 * serves into the app's video cache.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrateVanApplication_::class, shadows = [ShadowGoogleApiAvailability::class],
    instrumentedPackages = ["com.google.android.gms.common"])
class VideoPreCacheTest {

    private val app = PaymentsTestSupport()

    @After
    fun tearDown() = app.close()

    @Test
    fun popupVideoIsWrittenIntoTheCache() {
        // A fixed seed gives the same 300,000 bytes on each run, so the cache check below has a
        // known length to reach.
        val video = Random(15).nextBytes(300_000)
        val url = app.server.state().fileUrl(app.server.state().storeFile(BackendRequest.Upload("video", "offer.mp4", "video/mp4", video)))
        val extra = JsonObject().apply { addProperty("video_url", url) }
        FeaturesHandler.of(app.server.state()).addPopup(app.member, 5, 3, "trial_tariff_delayed", extra)
        launch()
        startedPopupsService()

        // Matches on the URL extra, so only the request for this popup's video is taken; service
        // starts asked for before it are passed over.
        val intent = startedService { it.getStringExtra(ExoplayerPreLoadingService.VIDEO_URL) == url }
        // Robolectric does not run the services the app asks for, so the test creates this one and
        // delivers its start command itself; without this nothing is downloaded.
        Robolectric.buildService(ExoplayerPreLoadingService::class.java, intent).create().startCommand(0, 1)

        val cache = BrateVanApplication.getInstance().simpleCache
        // The download runs off the main looper, so this polls until the cached span from offset 0
        // covers the whole file, here 300000 of 300000 bytes.
        waitFor { cache.getCachedBytes(url, 0, video.size.toLong()) == video.size.toLong() }
        assertTrue(url in cache.keys)
    }
}
