/*
 * Decides what the web view screen shows from three constructor inputs and pushes WebViewState
 * values to the view. HTML takes priority over a media file, and a media file takes priority over
 * a URL; if all three are null nothing is rendered. Files of known type are fetched and cached:
 * LoadingState is shown first, then FileLoadedState or FileErrorState.
 */
package com.teltenia.mcs.presentation_layer.screen.webview

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FileType
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import io.reactivex.disposables.Disposable
import java.io.File

@InjectViewState
class WebViewPresenter(mediaFile: MediaFile?, html: String?, url: String?) :
    BaseFragmentPresenter<WebViewView>() {

    /**
     * This runs in the constructor, and its calls go through viewState, so they do not need an
     * attached fragment.
     */
    init {
        html?.let {
            viewState.setTitle(R.string.table)
            viewState.render(WebViewState.HtmlState(it))
        } ?: run {
            if (mediaFile != null) {
                viewState.setTitle(mediaFile.fileName.orEmpty())
                // UNKNOWN files skip downloading and open their full URL in the web view instead.
                if (mediaFile.fileType != FileType.UNKNOWN) {
                    loadFile(mediaFile)
                } else {
                    viewState.render(WebViewState.UrlLoadState(mediaFile.fileFullUrl))
                }
            } else {
                url?.let {
                    viewState.render(WebViewState.UrlLoadState(it))
                }
            }
        }
    }

    private fun loadFile(mediaFile: MediaFile) {
        viewState.render(WebViewState.LoadingState)
        val disposable: Disposable =
            threadWrapper {
                // Base64 media passes its encoded content to the same cache call in place of a
                // URL.
                if (mediaFile.isBase64) {
                    photoManager.loadAndCacheFile(mediaFile.base64Content)
                } else {
                    photoManager.loadAndCacheFile(mediaFile.fileFullUrl)
                }
            }.subscribe( { response ->
                if (response.isSuccessful && response.value != null) {
                    // Only a successful response with a non-null value becomes a loaded file, and
                    // that value is cast to File.
                    viewState.render(
                        WebViewState.FileLoadedState(
                            response.value as File,
                            mediaFile.fileType
                        )
                    )
                } else {
                    // The default error message is used when the response carries no error text.
                    viewState.render(
                        WebViewState.FileErrorState(
                            response.error?.displayMessage ?: getString(R.string.default_error_message)
                        )
                    )
                }
            }, { throwable ->
                viewState.render(
                    WebViewState.FileErrorState(
                        throwable.message ?: getString(R.string.default_error_message)
                    )
                )
            })
        // The subscription is handed to the base presenter's addDisposable.
        addDisposable(disposable)
    }
}
