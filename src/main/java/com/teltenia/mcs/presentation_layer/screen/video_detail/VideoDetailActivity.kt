/*
 * Plays one video, given as the launch intent's URI, in full screen with ExoPlayer, fetching it
 * over HTTP with the user's tokens as request headers. The Moxy presenter holds the URI and the
 * last playback position. When it is built, it pushes either updateVideoFile or an error through
 * its view state. The activity answers with a media source built from the data source factory and
 * player that onCreate sets up, so those commands must reach it after onCreate. onPause saves the
 * position in the presenter, and the first READY state of a new player seeks back to it, while
 * taps toggle immersive mode and fade the close button.
 */
package com.teltenia.mcs.presentation_layer.screen.video_detail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseActivity

class VideoDetailActivity : BaseActivity(), VideoDetailView, Player.Listener {

    companion object {
        /**
         * Builds a navigation screen whose intent carries the video URI as its data;
         * providePresenter reads it back from intent?.data, so a launch without data gives the
         * presenter a null URI.
         */
        fun getScreen(uri: Uri): ActivityScreen {
            return ActivityScreen { context ->
                val intent = Intent(context, VideoDetailActivity::class.java)
                intent.data = uri
                intent
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: VideoDetailPresenter

    /**
     * Called by the generated binder to create the presenter, handing it the URI from the launch
     * intent, or null when there is none.
     */
    @ProvidePresenter
    fun providePresenter() = VideoDetailPresenter(intent?.data)

    override fun getFragmentContainerId(): Int {
        return -1
    }

    /**
     * Set in onCreate and read by updateVideoFile; every media source built from it sends the
     * headers configured there.
     */
    private lateinit var dataSourceFactory: DataSource.Factory

    /**
     * Created in onCreate and released in onDestroy; the activity itself is registered as one of
     * its listeners.
     */
    private lateinit var player: SimpleExoPlayer

    /**
     * The saved position is restored only at this player's first READY, so a later return to 0
     * (a seek to the start, a replay) stays there.
     */
    private var isSeekRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is read a few lines below, so it must already be injected once super.onCreate
        // returns; reading an uninitialised lateinit property throws.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_detail)

        // Every request gets an Authorization bearer header and a PHPSESSIDSEC header. A missing
        // token becomes an empty string through the presenter's fallback, so with no OAuth token
        // the header is just "Bearer " with nothing after it.
        dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setDefaultRequestProperties(
                mapOf(
                    "Authorization" to "Bearer ${presenter.getAccessToken()}",
                    "PHPSESSIDSEC" to presenter.getBitrixToken()
                )
            )
            // Connecting and reading each time out after 8000 ms, and such a failure reaches the
            // listener's onPlayerError.
            setConnectTimeoutMs(8000)
            setReadTimeoutMs(8000)
        }

        player = SimpleExoPlayer.Builder(this).build().apply {
            // Playback starts by itself as soon as the prepared player reaches READY.
            setPlayWhenReady(true)
            addListener(this@VideoDetailActivity)
        }

        findViewById<PlayerView>(R.id.playerView).player = player
        // Both the player view and the root layout toggle immersive mode on a tap.
        findViewById<PlayerView>(R.id.playerView).setOnClickListener { onVideoClicked() }
        findViewById<ImageButton>(R.id.close_button).setOnClickListener { onBackPressed() }
        findViewById<ConstraintLayout>(R.id.mainLayout).setOnClickListener { onVideoClicked() }
    }

    /**
     * A non-null message hides the player and shows the text; null clears the text, hides it and
     * shows the player again, which both READY handlers rely on.
     */
    override fun setError(error: String?) {
        findViewById<TextView>(R.id.errorTextView).text = error
        findViewById<TextView>(R.id.errorTextView).setVisibleOrGone(error != null)
        findViewById<PlayerView>(R.id.playerView).setVisibleOrGone(error == null)
    }

    override fun updateVideoFile(uri: Uri) {
        val mediaItem = MediaItem.fromUri(uri)
        // A progressive source reads one media file over the header-carrying factory.
        val videoSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
        player.setMediaSource(videoSource)
        // Each call registers one more anonymous listener: any playback error shows the
        // certificateError string in place of the player, and reaching READY clears it again.
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                setError(getString(R.string.certificateError))
            }

            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_READY) {
                    setError(null)
                }
            }
        })

        // prepare() starts loading; because playWhenReady was set in onCreate, playback begins
        // once READY is reached.
        player.prepare()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the activity's listener, then frees the player's resources; the player must not
        // be used after this.
        with(player) {
            removeListener(this@VideoDetailActivity)
            release()
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<PlayerView>(R.id.playerView).onPause()
        player.playWhenReady = false
        // Stored in milliseconds in the presenter, which can outlive this activity, so the next
        // player can seek back. For example, leaving at 42 s stores 42000.
        presenter.videoSeek = player.contentPosition
    }

    override fun onResume() {
        super.onResume()
        findViewById<PlayerView>(R.id.playerView).onResume()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Seeks only at the first READY and while the player sits at 0, so a player that kept its
        // position is not moved. For example, with 42000 saved and the player at 0, it seeks to 42000.
        if (playbackState == Player.STATE_READY) {
            // Restore the position saved in onPause
            if (!isSeekRestored && player.currentPosition == 0L && presenter.videoSeek > 0) {
                player.seekTo(presenter.videoSeek)
            }
            // Set on every READY even when no seek happened, so the restore check passes at most
            // once per player.
            isSeekRestored = true
            // Also clears an error shown earlier by the updateVideoFile listener.
            setError(null)
        }
    }

    private fun onVideoClicked() {
        // Each tap flips the mode, based on what isImmersiveModeOn reports.
        if (isImmersiveModeOn()) disableImmersiveMode() else enableImmersiveMode()
    }

    private fun enableImmersiveMode() {
        // Hides the status and navigation bars; SYSTEM_UI_FLAG_IMMERSIVE keeps them hidden through
        // taps until the user swipes in from an edge.
        window.decorView.systemUiVisibility =
            View.VISIBLE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE

        val anim = AnimationUtils.loadAnimation(baseContext, R.anim.fade_out)
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // The button is hidden only when the fade ends, so the fade-out itself stays visible.
            override fun onAnimationEnd(animation: Animation?) {
                findViewById<ImageButton>(R.id.close_button).setVisibleOrGone(false)
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        findViewById<ImageButton>(R.id.close_button).startAnimation(anim)
    }

    private fun disableImmersiveMode() {
        // 0 clears every flag set in enableImmersiveMode, which brings the system bars back.
        window.decorView.systemUiVisibility = 0

        val anim = AnimationUtils.loadAnimation(baseContext, R.anim.fade_in)
        anim.setAnimationListener(object : Animation.AnimationListener {
            // Made visible at the start, because a fade-in on a gone view would not be seen.
            override fun onAnimationStart(animation: Animation?) {
                findViewById<ImageButton>(R.id.close_button).setVisibleOrGone(true)
            }

            override fun onAnimationEnd(animation: Animation?) {}

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        findViewById<ImageButton>(R.id.close_button).startAnimation(anim)
    }
}
