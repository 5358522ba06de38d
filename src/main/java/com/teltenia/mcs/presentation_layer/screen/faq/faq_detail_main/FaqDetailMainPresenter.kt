/*
 * Tracks which FAQ entry is shown and drives the view: it hands the list to the pager, jumps to
 * config.index, and after each page change shows or hides the previous and next buttons.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_main

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.faq.FaqDetailConfig

@InjectViewState
class FaqDetailMainPresenter(private val config: FaqDetailConfig) : BaseFragmentPresenter<FaqDetailMainView>() {

    private var currentPage: Int = 0

    init {
        setAdapterData()
        selectPage(config.index)
    }

    private fun setAdapterData() {
        viewState.setAdapterData(config.helpItemsList)
    }
    private fun selectPage(page: Int) {
        currentPage = page
        viewState.selectPage(page)
        pageChanged()
    }

    fun onPageSelected(page: Int) {
        if (page != currentPage) viewState.selectPage(page)
        currentPage = page
        pageChanged()
    }

    private fun pageChanged() {
        // Example: with five items and currentPage 4, 4 < 4 is false, so next is hidden while
        // previous stays visible.
        viewState.setNextButtonEnabled(currentPage < config.helpItemsList.size - 1)
        viewState.setPreviousButtonEnabled(currentPage > 0)
    }
    fun onPreviousButtonClicked() {
        // Only the index moves here; the buttons are refreshed once the pager reports the new page
        // through onPageSelected.
        currentPage--
        viewState.selectPage(currentPage)
    }
    fun onNextButtonClicked() {
        currentPage++
        viewState.selectPage(currentPage)
    }
}
