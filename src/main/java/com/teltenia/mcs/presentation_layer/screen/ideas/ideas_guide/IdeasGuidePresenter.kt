/*
 * Loads the guide in two asynchronous steps and reports each outcome to the view as a
 * WebViewState. First ideasManager fetches the media file description, then photoManager downloads
 * or decodes the file and caches it. Both steps run through threadWrapper. Their subscriptions go
 * to addDisposable so they can be disposed together.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide

import android.util.Log
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment
import com.teltenia.mcs.presentation_layer.screen.services.ServicesFragment
import com.teltenia.mcs.presentation_layer.screen.webview.WebViewState

@InjectViewState
class IdeasGuidePresenter : BaseFragmentPresenter<IdeasGuideView>() {

    /**
     * Loading starts in init, so it runs once for each presenter instance. LoadingState is not
     * rendered until the first step succeeds.
     */
    init {
        val disposable = threadWrapper { ideasManager.loadIdeasGuide() }.subscribe({ response ->
            if (response.isSuccessful && response.value != null) {
                loadFile(response.value!!)
            } else {
                // An unsuccessful response or a null value gives an error state, using the
                // response's display message or an empty string.
                viewState.render(WebViewState.FileErrorState(response.error?.displayMessage.orEmpty()))
            }
        }, {
            // A thrown error shows its localized message, or the default error text when that
            // message is null.
            viewState.render(
                WebViewState.FileErrorState(
                    it.localizedMessage ?: getString(R.string.default_error_message)
                )
            )
        })
        addDisposable(disposable)
    }


    private fun loadFile(mediaFile: MediaFile) {
        viewState.render(WebViewState.LoadingState)
        val disposable = threadWrapper {
            // Base64 content and a URL both go through loadAndCacheFile, chosen by isBase64.
            if (mediaFile.isBase64) photoManager.loadAndCacheFile(mediaFile.base64Content)
            else photoManager.loadAndCacheFile(mediaFile.fileFullUrl)
        }.subscribe(
            { response ->
                if (response.isSuccessful && response.value != null) {
                    // The cached file is paired with the media file's type so the fragment can
                    // pick a viewer.
                    viewState.render(
                        WebViewState.FileLoadedState(
                            response.value!!,
                            mediaFile.fileType
                        )
                    )
                } else {
                    viewState.render(WebViewState.FileErrorState(response.error?.displayMessage.orEmpty()))
                }
            },
            {
                Log.e("loadFile", "Error loading file: ${it.localizedMessage}")
                viewState.render(
                    WebViewState.FileErrorState(
                        it.localizedMessage ?: getString(R.string.default_error_message)
                    )
                )
            }
        )
        addDisposable(disposable)
    }

    fun onGoToServicesButtonClicked() {
        // Replaces the navigation chain with Services as the root and IdeasMain on top.
        router.newRootChain(ServicesFragment.getScreen(), IdeasMainFragment.getScreen())
    }

    fun onLeftQuestionsButtonClicked() {

    }
}
