/*
 * Loads the documents once, when the presenter is constructed, and drives the view through
 * progress, error and list updates. The request runs through threadWrapper, and its subscription
 * is registered with addDisposable. The success handler checks the response, and the failure
 * handler shows the throwable's message. File taps forwarded by the fragment open either a video
 * screen or a web view screen.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents

import android.net.Uri

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FileType
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.video_detail.VideoDetailActivity
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewFragment

@InjectViewState
class IPRDocumentsPresenter : BaseFragmentPresenter<IPRDocumentsView>() {
    /**
     * Loading starts in the constructor, and nothing else calls loadData, so each presenter makes
     * one request.
     */
    init {
        loadData()
    }

    private fun loadData() {
        // Progress is turned on and any earlier error hidden before the request; both result
        // handlers turn progress off again.
        viewState.setProgressVisibility(true)
        viewState.setErrorVisibility(false)

        val disposable = threadWrapper { ppeManager.loadPPEDocuments() }
            .subscribe({
                onDocumentsLoaded(it)
            }, {
                onDocumentsLoadFailed(it)
            })

        addDisposable(disposable)
    }

    private fun onDocumentsLoaded(response: ApiResponse<List<Document>>) {
        viewState.setProgressVisibility(false)
        // Only a successful response that also carries a value counts as loaded. A successful
        // response with a null value goes to the error branch and shows its displayMessage or the
        // default text.
        if (response.isSuccessful && response.value != null) {
            viewState.updateDocumentsView(response.value)
            // The empty list still reaches the adapter first, and then the empty-documents message
            // is shown.
            if(response.value.isEmpty()){
                viewState.setError(getString(R.string.err_empty_documents))
                viewState.setErrorVisibility(true)
            }
        } else {
            viewState.setError(response.error?.displayMessage ?: getString(R.string.default_error_message))
            viewState.setErrorVisibility(true)
        }
    }

    private fun onDocumentsLoadFailed(e: Throwable) {
        viewState.setProgressVisibility(false)
        viewState.setErrorVisibility(true)
        // A throwable with no localized message shows the default error text.
        viewState.setError(e.localizedMessage ?: getString(R.string.default_error_message))
    }

    fun onMediaFileClicked(mediaFile: MediaFile) {
        // Video files open VideoDetailActivity with their full URL parsed into a Uri. Any other
        // fileType opens WebViewFragment with the whole MediaFile.
        if(mediaFile.fileType == FileType.VIDEO) {
            val uri = Uri.parse(mediaFile.fileFullUrl)
            router.navigateTo(VideoDetailActivity.getScreen(uri))
        } else {
            router.navigateTo(WebViewFragment.getScreen(mediaFile))
        }
    }
}
