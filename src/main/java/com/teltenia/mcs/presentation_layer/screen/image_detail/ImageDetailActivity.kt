/*
 * Full-screen image viewer that reads an image URL from its launch intent and hands it to the
 * presenter. It then shows either the loaded image or an error text. Taps on the photo or on the
 * surrounding layout toggle immersive mode. Immersive mode hides the system bars and fades the
 * close button out; leaving it shows both again.
 */
package com.teltenia.mcs.presentation_layer.screen.image_detail

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.chrisbanes.photoview.PhotoView
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.domain_layer.manager.photo_manager.GlideApp
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.BaseActivity

class ImageDetailActivity : BaseActivity(), ImageDetailView {

    @InjectPresenter
    lateinit var presenter: ImageDetailPresenter

    @ProvidePresenter
    fun providePresenter(): ImageDetailPresenter {
        // The intent may lack the extra, in which case the presenter receives null and reports an
        // error instead of loading.
        return ImageDetailPresenter(intent?.getStringExtra(IMAGE_URL))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_detail)
        // enableImmersiveMode is called unconditionally here, so the screen always opens with the
        // system bars hidden and the close button fading out.
        enableImmersiveMode()
        // On Android 11 and later the bars are hidden through WindowInsetsController and return
        // briefly on a swipe; older versions fall back to the visibility flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(false)
            val windowInsetsController =
                window.insetsController
            windowInsetsController?.hide(
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars()
            )
            windowInsetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                    )
        }
        findViewById<ImageButton>(R.id.closeButton).setOnClickListener { onBackPressed() }
        // Both the photo and the layout around it toggle immersive mode, so a tap inside or
        // outside the image has the same effect.
        findViewById<PhotoView>(R.id.imageView).setOnPhotoTapListener { _, _, _ -> onImageClicked() }
        findViewById<RelativeLayout>(R.id.mainLayout).setOnClickListener { onImageClicked() }
    }

    override fun setError(error: String?) {
        // A null error clears the text and hides the view; a non-null one shows it.
        findViewById<TextView>(R.id.errorTextView).text = error
        findViewById<TextView>(R.id.errorTextView).setVisibleOrGone(error != null)
    }

    override fun updateImageUri(uri: Uri) {
        // The activity ties this load to its own lifecycle, so it is cancelled when the activity
        // is destroyed.
        GlideApp.with(this).load(uri)
            .into(findViewById<ImageView>(R.id.imageView))
    }

    private fun onImageClicked() {
        if (isImmersiveModeOn()) disableImmersiveMode()
        else enableImmersiveMode()
    }

    /**
     * The button is hidden only in onAnimationEnd, so the fade-out stays visible until it
     * finishes.
     */
    private fun enableImmersiveMode() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
        val animation = AnimationUtils.loadAnimation(baseContext, R.anim.fade_out)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        findViewById<ImageButton>(R.id.closeButton).setVisibleOrGone(false)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        findViewById<ImageButton>(R.id.closeButton).startAnimation(animation)
    }

    private fun disableImmersiveMode() {
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        // Here the button is made visible at animation start, the reverse of enableImmersiveMode,
        // so the fade-in has something to draw.
        val animation = AnimationUtils.loadAnimation(baseContext, R.anim.fade_in)
            .apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        findViewById<ImageButton>(R.id.closeButton).setVisibleOrGone(true)
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                    }

                    override fun onAnimationRepeat(animation: Animation?) {
                    }
                })
            }
        findViewById<ImageButton>(R.id.closeButton).startAnimation(animation)
    }

    override fun getFragmentContainerId() = -1

    companion object {
        private const val IMAGE_URL = "imageUrl"

        /**
         * Builds a Cicerone screen whose intent carries the URL under IMAGE_URL, which
         * providePresenter reads back. A null URL is stored as is and ends in the error text.
         */
        fun getScreen(imageUrl: String?) = ActivityScreen {
            Intent(it, ImageDetailActivity::class.java)
                .apply {
                    putExtra(IMAGE_URL, imageUrl)
                }
        }
    }
}
