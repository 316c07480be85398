/*
 * Plays a looping or one-shot video from a URL on a subclass-supplied PlayerView, reading through
 * an injected SimpleCache. loadVideo stores the settings and calls preparePlayer. preparePlayer
 * always releases any old player, then builds a new one that seeks to the last recorded position.
 * On SDK above 23 the player is built in onStart and released in onStop. On SDK 23 and below,
 * onResume builds it and onPause releases it. releasePlayer records the position that the next
 * build seeks to, and the settings survive recreation through the saved-state bundle.
 */
package belrevia.feature.trial_tariff_popup.impl.presentation.trialtariff

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import belrevia.feature.popups.R
import org.koin.android.ext.android.inject

/**
 * Базовая активити
 * обеспечивающая воспроизведение видео
 */
abstract class TrialTariffVideoPopupActivityBase<E, VM> : TrialTariffPopupActivityBase<E, VM>() {
    abstract val playerView: PlayerView?

    abstract val placeholderView: AppCompatImageView?

    abstract val soundIcon: AppCompatImageView?

    private var player: ExoPlayer? = null
    /**
     * Shared cache resolved through Koin on first access.
     */
    private val cache: SimpleCache by inject()
    /**
     * C.TIME_UNSET means no seek, so playback starts from the beginning.
     */
    private var playerPosition = C.TIME_UNSET
    private var videoUrl = ""
    /**
     * Also gates resumePlayer, so a caller can keep a paused video paused across onResume.
     */
    private var playWhenReady = true // По умолчанию видео проигрывается
    private var savedVolume = 0F
    private var looping = false
    private var sound = false
    /**
     * Read when a player is built, so the mute state carries over to new players.
     */
    private var mute = false

    private fun preparePlayer() {
        releasePlayer()
        // With an empty URL or a null playerView, the old player is still released and no new one
        // is created.
        if (videoUrl.isNotEmpty()) {
            val playerView = playerView
            if (playerView != null) {
                val dataSourceFactory = CacheDataSource.Factory().apply {
                    setCache(cache)
                    setUpstreamDataSourceFactory(DefaultDataSource.Factory(this@TrialTariffVideoPopupActivityBase))
                    // Cache read errors fall back to reading from the upstream source instead of
                    // failing playback.
                    setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                }
                val mediaSource = ProgressiveMediaSource
                    .Factory(dataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(videoUrl))
                player = ExoPlayer.Builder(this).build().apply {
                    repeatMode = if (looping) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF
                    playWhenReady = this@TrialTariffVideoPopupActivityBase.playWhenReady
                    videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                    volume = if (mute) 0.0F else 1.0F
                    addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            super.onPlaybackStateChanged(playbackState)
                            // The placeholder covers the video only after playback ends. Every
                            // other state hides it, including buffering after a replay seek.
                            if (playbackState == Player.STATE_ENDED) {
                                this@TrialTariffVideoPopupActivityBase.placeholderView?.visibility = View.VISIBLE
                            } else {
                                this@TrialTariffVideoPopupActivityBase.placeholderView?.visibility = View.GONE
                            }
                        }
                    })
                    setMediaSource(mediaSource)
                    prepare()
                    // Applies the position recorded by releasePlayer.
                    if (playerPosition != C.TIME_UNSET) {
                        seekTo(playerPosition)
                    }
                    savedVolume = volume
                }
                playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_WHEN_PLAYING)
                playerView.player = player
                // Only non-looping playback reaches the ended state that shows the placeholder, so
                // only then is it made clickable.
                if (!looping) { setupReplayClick() }
            }
        }
    }
    /**
     * Listener для клика по placeholder
     */
    private fun setupReplayClick() {
        // Captures the current player instance. A later preparePlayer without looping installs a
        // new listener bound to the new player.
        player?.let { player ->
            placeholderView?.setOnClickListener {
                restartPlayback(player, it)
            }
        }
    }
    /**
     * Перепроигрывание
     */
    private fun restartPlayback(player: ExoPlayer, it: View) {
        // Seeking away from the ended state changes the playback state, and the listener then
        // hides the placeholder.
        player.seekTo(0)
    }
    /**
     * Возвращаем плеер
     */
    fun getPlayer(): ExoPlayer? {
        return player
    }

    /**
     * Also changes mute, so the next built player starts audible, and the flag is saved in the
     * instance state.
     */
    fun unmute() {
        mute = false
        player?.volume = 1.0F
        soundIcon?.setImageResource(R.drawable.ic_sound_on)
    }

    fun mute() {
        mute = true
        player?.volume = 0.0F
        soundIcon?.setImageResource(R.drawable.ic_sound_off)
    }
    /**
     * Пауза плеера
     * обычно для возобновления достаточно вызвать resumePlayer
     */
    protected fun pausePlayer() {
        // Leaves the playWhenReady field unchanged so resumePlayer can restart playback.
        player?.playWhenReady = false
    }
    /**
     * Возобновить воспроизведение после паузы
     */
    protected fun resumePlayer() {
        if (playWhenReady) {
            player?.playWhenReady = true
        }
    }
    /**
     * Остановить воспроизведение
     */
    protected fun releasePlayer() {
        // With a player, the position is capped at the duration: at 12000 ms of a 10000 ms clip,
        // 10000 is stored. An unknown duration is C.TIME_UNSET, so any position exceeds it.
        // Without a player, the fallbacks store C.TIME_UNSET.
        val duration = player?.duration ?: 0L
        val position = player?.currentPosition ?: C.TIME_UNSET
        playerPosition = if (position > duration) { duration } else { position }
        player?.stop()
        player?.release()
        player = null
    }
    /**
     * Разрешить или запретить автоматическое воспроизведение
     */
    fun setPlayWhenReady(value: Boolean) {
        // Only updates the field. It takes effect at the next preparePlayer or resumePlayer and
        // does not pause a running player.
        playWhenReady = value
    }
    /**
     * Загрузка видео
     */
    protected fun loadVideo(
        videoUrl: String,
        looping: Boolean,
        sound: Boolean
    ) {
        this.videoUrl = videoUrl
        this.looping = looping
        this.sound = sound
        // Builds the player immediately, so playerView must already be available.
        preparePlayer()
    }

    override fun onPause() {
        super.onPause()
        pausePlayer()
        playerView?.onPause()
        // On SDK 23 and below, the player is released here because onStop is not used for that.
        if (Util.SDK_INT <= 23) { releasePlayer() }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        try {
            // Keys match onSaveInstanceState. A failure is logged to Crashlytics, and any fields
            // not yet read keep their current values.
            playerPosition = savedInstanceState.getLong("playerPosition", C.TIME_UNSET)
            videoUrl = savedInstanceState.getString("videoUrl") ?: ""
            looping = savedInstanceState.getBoolean("looping")
            sound = savedInstanceState.getBoolean("sound")
            mute = savedInstanceState.getBoolean("mute")
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log("TrialTariffVideoPopupActivityBase case 1")
        }
        super.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // After recreation, onStart runs before onRestoreInstanceState while videoUrl is still
        // empty, so no player exists. The player == null check builds it here once the URL is
        // restored.
        if (Util.SDK_INT <= 23 || player == null) { preparePlayer() }
        playerView?.onResume()
        resumePlayer()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the position last recorded by releasePlayer, not a fresh read from the player.
        outState.putLong("playerPosition", playerPosition)
        outState.putString("videoUrl", videoUrl)
        outState.putBoolean("looping", looping)
        outState.putBoolean("sound", sound)
        outState.putBoolean("mute", mute)
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // On SDK above 23, the player lives from onStart to onStop.
        if (Util.SDK_INT > 23) {
            preparePlayer()
            playerView?.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }
}
