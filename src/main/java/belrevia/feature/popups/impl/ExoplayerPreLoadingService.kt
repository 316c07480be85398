/*
 * Warms the player's cache for one video address per start request. onCreate takes the SimpleCache
 * from the popups component. onHandleIntent then reads the address and streams it through a
 * CacheDataSource over a default network source, and CacheWriter stores the bytes it reads. A
 * failure is logged and dropped, and the service goes on to the next queued request.
 */
package belrevia.feature.popups.impl

import android.app.IntentService
import android.content.Intent
import android.net.Uri
import android.util.Log
import belrevia.feature.popups.impl.di.PopupsFeatureComponentHolder
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util

/**
 * Downloads a popup's video into the shared cache ahead of time (extra "videoUrl"), on the
 * IntentService's worker thread, one request after another.
 */
class ExoplayerPreLoadingService : IntentService(ExoplayerPreLoadingService::class.java.simpleName) {

    /**
     * Set by injection in onCreate, which the framework runs before any onHandleIntent, so the
     * worker thread always finds it set.
     */
    lateinit var cache: SimpleCache

    override fun onCreate() {
        super.onCreate()
        PopupsFeatureComponentHolder.getComponent().injectExoplayerPreLoadingService(this)
    }

    @Deprecated("IntentService")
    override fun onHandleIntent(intent: Intent?) {
        val videoUrl = intent?.getStringExtra(VIDEO_URL)
        // A null intent, an absent extra or an empty address ends the request without touching the
        // cache.
        if (videoUrl.isNullOrEmpty()) return
        try {
            val dataSource = DefaultDataSourceFactory(this, Util.getUserAgent(this, packageName))
                .createDataSource()
            // CacheWriter reads the whole DataSpec from position 0 through the cache data source,
            // which writes what it fetches into the cache. cache() blocks the worker thread until
            // the read ends or throws, and the listener only logs progress.
            CacheWriter(
                CacheDataSource(cache, dataSource),
                DataSpec(Uri.parse(videoUrl)),
                ByteArray(BUFFER_SIZE)
            ) { contentLength, bytesCached, _ ->
                Log.d(TAG, "cached $bytesCached of $contentLength bytes")
            }.cache()
        } catch (e: Exception) {
            // Any exception, from a bad address to a dropped connection, is logged here so that
            // the next queued intent still runs.
            Log.e(TAG, "pre-loading $videoUrl failed", e)
        }
    }

    companion object {
        const val VIDEO_URL = "videoUrl"
        /**
         * 128 * 1024 = 131072 bytes, the scratch buffer CacheWriter copies through.
         */
        private const val BUFFER_SIZE = 128 * 1024
        private val TAG = ExoplayerPreLoadingService::class.java.simpleName
    }
}
