/*
 * Keeps the title and text it was built with and passes them to its view state once, when the
 * presenter is constructed.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class FaqDetailContentPresenter(
    private val title: String?,
    private val text: String?
) : BaseFragmentPresenter<FaqDetailContentView>() {

    init {
        viewState.setTitleText(title)
        viewState.setContentText(text)
    }
}
