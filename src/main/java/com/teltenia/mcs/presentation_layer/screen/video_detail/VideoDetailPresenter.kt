/*
 * Holds the video URI and the saved playback position. When constructed, it tells the view either
 * to load the URI or to show the err_video message, and it hands out the user's OAuth and Bitrix
 * tokens for request headers, as empty strings when they are absent.
 */
package com.teltenia.mcs.presentation_layer.screen.video_detail

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter

@InjectViewState
class VideoDetailPresenter(
    private val uri: Uri?
) : BaseActivityPresenter<VideoDetailView>() {

    /**
     * Playback position in ms, written by the activity's onPause and read at the new player's
     * first READY; 0 means no seek.
     */
    var videoSeek: Long = 0

    init {
        loadFile()
    }

    private fun loadFile() {
        // Clears any earlier error first, so a view that attaches later first replays a cleared
        // error and then the current one.
        viewState.setError(null)
        uri?.let {
            viewState.updateVideoFile(it)
        } ?: viewState.setError(getString(R.string.err_video))
    }

    fun getAccessToken(): String {
        return userManager.oauthToken?.accessToken ?: ""
    }

    fun getBitrixToken(): String {
        return userManager.bitrixToken ?: ""
    }
}
