/*
 * Lists every state that WebViewFragment.render handles; render branches on each subclass, so a
 * new subclass needs a matching branch there.
 */
package com.teltenia.mcs.presentation_layer.screen.webview

import com.teltenia.mcs.data_layer.enums.FileType
import java.io.File

sealed class WebViewState {

    /**
     * url may be null, and then the fragment shows the WebView without loading anything.
     */
    class UrlLoadState(val url: String?) : WebViewState()

    class HtmlState(val html: String) : WebViewState()

    object LoadingState : WebViewState()

    class FileLoadedState(val file: File, val fileType: FileType) : WebViewState()

    class FileErrorState(val errorMessage: String) : WebViewState()
}
