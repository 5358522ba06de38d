/*
 * Decodes the navigation text once, at construction, and stores it as state, while back only exits
 * the router.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.reject_doc_viewer

import android.util.Base64
import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import java.nio.charset.Charset

@InjectViewState
class RejectDocViewerPresenter(
    private val navData: RejectDocViewerNavData,
) : BaseFragmentPresenter<RejectDocViewerView>() {

    /**
     * This is declared before init, so it is already set when initScreen copies it, because Kotlin
     * runs initializers in textual order.
     */
    private var state = RejectDocViewerState()

    init {
        initScreen()
    }

    fun onBackButtonClicked() {
        router.exit()
    }

    private fun initScreen() {
        state = state.copy(
            docText = decode(navData.encodedText)
        )
        viewState.render(state)
    }

    /**
     * Base64 is turned into bytes and then into windows-1251 text. For example, "QUJD" gives bytes
     * 41 42 43 and the text "ABC". Invalid Base64 throws IllegalArgumentException.
     */
    private fun decode(text: String): String {
        val decoder = Base64.decode(text, Base64.DEFAULT)
        val charset = Charset.forName(WINDOWS_1251)
        return String(decoder, charset)
    }


    companion object {
        private const val WINDOWS_1251 = "windows-1251"
    }
}
