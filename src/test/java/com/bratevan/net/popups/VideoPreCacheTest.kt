package com.bratevan.net.popups

import android.app.Application
import belrevia.core.network.api.core.ApiResult
import belrevia.feature.popups.impl.ExoplayerPreLoadingService
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendRequest
import stubs.backend.BackendServer
import stubs.backend.handlers.FeaturesHandler
import kotlin.random.Random

/**
 * Job 77: a paywall popup with a video has the video downloaded ahead of time: the pre-cache
 * service writes the video the stand-in serves into the popups' video cache.
 */
@RunWith(RobolectricTestRunner::class)
class VideoPreCacheTest {

    private val app = PopupsTestApp(BackendServer.start(0))

    @After
    fun tearDown() = app.close()

    @Test
    fun popupVideoIsWrittenIntoTheCache() {
        val video = Random(15).nextBytes(300_000)
        val url = app.server.state().fileUrl(app.server.state().storeFile(BackendRequest.Upload("video", "offer.mp4", "video/mp4", video)))
        val extra = JsonObject().apply { addProperty("video_url", url) }
        FeaturesHandler.of(app.server.state()).addPopup(app.member, 5, 3, "trial_tariff_delayed", extra)

        assertTrue(runBlocking { app.popups.popupsRepository.getPopup() } is ApiResult.Success)
        val intent = shadowOf(app.context as Application).nextStartedService
        assertEquals(url, intent.getStringExtra(ExoplayerPreLoadingService.VIDEO_URL))
        Robolectric.buildService(ExoplayerPreLoadingService::class.java, intent).create().startCommand(0, 1)

        waitFor { app.cache.getCachedBytes(url, 0, video.size.toLong()) == video.size.toLong() }
        assertTrue(url in app.cache.keys)
    }
}
