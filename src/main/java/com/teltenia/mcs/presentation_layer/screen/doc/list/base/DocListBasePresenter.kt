/*
 * Shared presenter for document list screens: both click handlers push a details screen for the
 * tapped DocTaskConfig onto the router stack, onItemClick with DocDetailsFragment and
 * onItemClickV2 with DocDetailFragment.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.list.base

import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.doc.details.DocDetailsFragment
import com.teltenia.mcs.presentation_layer.screen.doc.details.new_design.DocDetailFragment

abstract class DocListBasePresenter<View : DocListBaseView> : BaseFragmentPresenter<View>() {

    fun onItemClick(item: DocTaskConfig) {
        router.navigateTo(DocDetailsFragment.getScreen(item))
    }

    fun onItemClickV2(item: DocTaskConfig) {
        router.navigateTo(DocDetailFragment.getScreen(item))
    }
}
