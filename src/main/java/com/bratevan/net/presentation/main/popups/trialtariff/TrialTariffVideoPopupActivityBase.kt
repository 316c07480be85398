/*
 * Plays one video in a trial-tariff popup activity with ExoPlayer, reading through the shared disk
 * cache and fetching over HTTP when the cache has nothing. Subclasses supply the replay button,
 * sound button and player view, and start playback with playVideo. preparePlayer builds a fresh
 * player from the URL, loop and mute fields each time it runs, releasing any earlier one. The
 * lifecycle overrides create and release that player: in onStart/onStop on API 24 and above, in
 * onResume/onPause on API 23 and below. The position, URL and flags live in fields and in the
 * saved instance state, so a rebuilt player seeks back to where the last one stopped.
 */
package com.bratevan.net.presentation.main.popups.trialtariff

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import il.co.dateland.R

abstract class TrialTariffVideoPopupActivityBase<E : Any, VM> : TrialTariffPopupActivityBase<E, VM>() {

    /**
     * The popups' video cache that ExoplayerPreLoadingService fills; set by the feature's injector.
     */
    lateinit var cache: SimpleCache

    private var player: SimpleExoPlayer? = null
    private var looping = false
    private var soundEnabled = false
    private var muted = false
    /**
     * Last playback position in ms, written by releasePlayer; C.TIME_UNSET means start from the
     * beginning, otherwise preparePlayer seeks here before preparing.
     */
    private var playerPosition: Long = C.TIME_UNSET
    /**
     * Stays empty until playVideo or a state restore sets it; while empty, preparePlayer builds
     * nothing.
     */
    private var videoUrl: String = ""
    /**
     * Sets the new player's initial playWhenReady and decides whether resumePlayer restarts
     * playback; subclasses change it with setAutoPlay.
     */
    private var autoPlay = true


    abstract fun getReplayButton(): AppCompatImageView?

    abstract fun getSoundButton(): AppCompatImageView?

    abstract fun getPlayerView(): PlayerView?

    private fun preparePlayer() {
        // With no URL or no player view, no player is built, so lifecycle calls that come before
        // playVideo do nothing.
        if (videoUrl.isNotEmpty()) {
            val playerView = getPlayerView()
            playerView?.let {
                // Reads go to the cache first and to HTTP with the app's user agent otherwise;
                // FLAG_IGNORE_CACHE_ON_ERROR bypasses the cache when a cache read fails, so
                // playback carries on from the network.
                val mediaSource = ProgressiveMediaSource.Factory(
                    CacheDataSourceFactory(
                        cache,
                        DefaultHttpDataSourceFactory(
                            Util.getUserAgent(this, getString(R.string.app_name))
                        ),
                        CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
                    )
                ).createMediaSource(Uri.parse(videoUrl))

                // Releases the previous player, for example on a second playVideo call, so only
                // the newest player stays alive.
                getPlayer()?.release()
                val player = SimpleExoPlayer.Builder(this).build().apply {
                    // REPEAT_MODE_ONE repeats the single item, so a looping video never reaches
                    // STATE_ENDED and never shows the replay button.
                    repeatMode = if (looping) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
                    playWhenReady = getAutoPlay()
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    // Reapplies the mute flag so that mute state set by mute(), unmute() or a
                    // restore carries over to the rebuilt player.
                    volume = if (muted) 0f else 1f
                    addListener(object : Player.EventListener {
                        // The replay button shows only in STATE_ENDED; every other state hides it,
                        // so restarting with seekTo(0) hides it again.
                        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                            if (playbackState == Player.STATE_ENDED)
                                getReplayButton()?.visibility = View.VISIBLE
                            else
                                getReplayButton()?.visibility = View.GONE
                        }
                    })
                    setMediaSource(mediaSource)
                    // The seek happens before prepare, so the restored player starts at the saved
                    // position rather than at zero.
                    if (playerPosition != C.TIME_UNSET) {
                        seekTo(playerPosition)
                    }
                    prepare()
                }

                setPlayer(player)
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                playerView.player = getPlayer()

                // Only non-looping videos can end, so only they get a replay click listener.
                if (!looping) setupReplayClick()
            }
        }
    }

    private fun setupReplayClick() {
        // Does nothing when no player exists; the listener keeps the player that exists at this
        // moment.
        val currentPlayer = player ?: return
        getReplayButton()?.setOnClickListener { replayFromStart(currentPlayer, it) }
    }

    private fun replayFromStart(currentPlayer: SimpleExoPlayer, it: View) {
        // Seeking to 0 moves the player out of STATE_ENDED, which hides the replay button;
        // playback restarts only if playWhenReady is still true.
        currentPlayer.seekTo(0)
    }

    protected fun getAutoPlay(): Boolean {
        return autoPlay
    }

    protected fun getPlayer(): SimpleExoPlayer? {
        return player
    }

    fun unmute() {
        muted = false
        // Changes the live player if there is one; the muted flag makes the next player built by
        // preparePlayer use the same volume.
        player?.volume = 1f
        getSoundButton()?.setImageResource(R.mipmap.ic_trial_tariff_with_video_sound_on_28dp)
    }

    fun mute() {
        muted = true
        player?.volume = 0f
        getSoundButton()?.setImageResource(R.mipmap.ic_trial_tariff_with_video_sound_off_28dp)
    }

    protected fun pausePlayer() {
        player?.playWhenReady = false
    }

    protected fun resumePlayer() {
        // With autoPlay off, resuming the activity leaves playback paused.
        if (autoPlay)
            player?.playWhenReady = true
    }

    protected fun releasePlayer() {
        // Clamps the saved position to the duration so the later seek does not go past the end;
        // for example, position 10500 with duration 10000 saves 10000.
        val duration = player?.duration ?: 0L
        playerPosition = player?.currentPosition ?: C.TIME_UNSET

        if (playerPosition > duration) {
            playerPosition = duration
        }

        player?.stop()
        player?.release()
        // Nulling the field lets onResume on API 24 and above see that there is no player and
        // build a new one.
        player = null
    }

    protected fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    override fun onPause() {
        super.onPause()

        pausePlayer()

        getPlayerView()?.onPause()
        // On API 24 and above a paused activity can stay visible (multi-window), so release waits
        // for onStop there; older versions release in onPause.
        if (Util.SDK_INT <= 23)
            releasePlayer()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.let {
            // The defaults, TIME_UNSET and an empty URL, leave preparePlayer starting from zero or
            // building nothing.
            playerPosition = it.getLong("playerPosition", C.TIME_UNSET)
            videoUrl = it.getString("videoUrl", "")
            looping = it.getBoolean("looping")
            soundEnabled = it.getBoolean("sound")
            muted = it.getBoolean("mute")
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // On API 24 and above onStart has usually built the player already, so this rebuilds only
        // when none exists; on older versions it always builds, because onPause released the
        // player.
        if (Util.SDK_INT <= 23 || player == null) {
            preparePlayer()

        }
        getPlayerView()?.onResume()
        resumePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys must match the ones read in onRestoreInstanceState.
        outState.putLong("playerPosition", playerPosition)
        outState.putString("videoUrl", videoUrl)
        outState.putBoolean("looping", looping)
        outState.putBoolean("sound", soundEnabled)
        outState.putBoolean("mute", muted)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()

        if (Util.SDK_INT > 23) {
            preparePlayer()

            getPlayerView()?.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            getPlayerView()?.onPause()
            releasePlayer()
        }
    }

    protected fun setPlayer(player: SimpleExoPlayer?) {
        this.player = player
    }


    /**
     * Entry point for subclasses; it stores the settings so that later lifecycle rebuilds reuse
     * them, and builds the player right away.
     */
    protected fun playVideo(videoUrl: String, looping: Boolean, soundEnabled: Boolean) {
        this.videoUrl = videoUrl
        this.looping = looping
        this.soundEnabled = soundEnabled
        preparePlayer()
    }
}
