/*
 * Pre-downloads a video URL received in an intent into the application's shared ExoPlayer cache,
 * so later playback of that URL can read from it. onHandleIntent takes the "videoUrl" extra and
 * the application's simpleCache. preCacheVideo builds a DataSpec and a network data source.
 * cacheUrl wraps that source in a CacheDataSource and runs a CacheWriter, which reports progress
 * to the companion's logging callback. Exceptions from the write are caught and printed, so one
 * failed download does not stop later queued intents.
 */
package com.bratevan.net.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.bratevan.net.BrateVanApplication

import io.reactivex.disposables.Disposable

import il.co.dateland.R

/**
 * IntentService runs onHandleIntent on a worker thread, one queued intent at a time, so the
 * blocking cache write below does not touch the main thread. It stops itself once the last
 * queued intent is handled.
 */
class ExoplayerPreLoadingService: IntentService(ExoplayerPreLoadingService::class.java.simpleName)
{
	private lateinit var context: Context
	private var videoUrl: String? = null
	private var cache: Cache? = null
	private var disposable: Disposable? = null

	private fun cacheUrl(dataSpec: DataSpec, dataSource: DataSource, progressListener: CacheWriter.ProgressListener?)
	{
		// Copies the field into a local so the null check smart-casts; if the application has no
		// cache, nothing is downloaded.
		val cache = this.cache
		if (cache != null)
		{
			try
			{
				val cacheDataSource = CacheDataSource(cache, dataSource)
				// This 128 KiB (131072-byte) buffer is reused by CacheWriter for each
				// read-and-store step.
				val buffer = ByteArray(1024 * 128)
				// cache() blocks this worker thread until the whole DataSpec range has been read
				// through CacheDataSource, which stores it in the cache.
				CacheWriter(cacheDataSource, dataSpec, buffer, progressListener).cache()
			}
			catch (e: Exception)
			{
				e.printStackTrace()
			}
		}
	}

	private fun preCacheVideo(videoUrl: String?)
	{
		Log.e(TAG, "preCacheVideo $videoUrl")
		// A null or empty URL caches nothing.
		if (videoUrl != null && videoUrl.isNotEmpty())
		{
			val dataSpec = DataSpec(Uri.parse(videoUrl))

			val progressListener = CacheWriter.ProgressListener {
					contentLength, bytesCached, newBytesCached ->
				onCacheProgress(contentLength, bytesCached, newBytesCached)
			}

			// The upstream source for network reads, sending a user agent built from the app name.
			val dataSource = DefaultDataSourceFactory(
					context,
					Util.getUserAgent(this, this.getString(R.string.app_name))).createDataSource()

			try
			{
				cacheUrl(dataSpec, dataSource, progressListener)
			}
			catch (e: Exception)
			{
				e.printStackTrace()
			}
		}
	}

	override fun onDestroy()
	{
		super.onDestroy()

		disposable?.dispose()
	}

	override fun onHandleIntent(intent: Intent?)
	{
		// Both fields are set again on every intent before preCacheVideo reads them.
		context = applicationContext
		cache = BrateVanApplication.getInstance().simpleCache

		if (intent != null)
		{
			// Missing extras or a missing key give null, which preCacheVideo ignores.
			videoUrl = intent.extras?.getString("videoUrl")

			preCacheVideo(videoUrl)
		}
	}

	companion object
	{
		private val TAG = ExoplayerPreLoadingService::class.java.simpleName

		private fun onCacheProgress(totalLength: Long, completedLength: Long, completedContiguousLength: Long)
		{
			// 100.0 makes the division floating point, so 512 of 2048 bytes logs 25.0.
			Log.e(TAG, "CacheUtil.Progress " + 100.0 * completedLength / totalLength + " (bytes " + completedLength + ")")
		}
	}
}
