/*
 * On construction it either clears the error and passes the parsed URI to the view, or sends a
 * loading-error message when the URL is null or empty.
 */
package com.teltenia.mcs.presentation_layer.screen.image_detail

import android.net.Uri
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseActivityPresenter

@InjectViewState
class ImageDetailPresenter(imageUrl: String?) : BaseActivityPresenter<ImageDetailView>() {

    init {
        if (!imageUrl.isNullOrEmpty()) setImage(imageUrl)
        else viewState.setError(getString(R.string.err_image_loading))
    }

    private fun setImage(uri: String) {
        viewState.setError(null)
        viewState.updateImageUri(Uri.parse(uri))
    }
}
