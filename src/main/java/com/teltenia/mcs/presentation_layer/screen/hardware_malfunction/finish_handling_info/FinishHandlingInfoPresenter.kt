/*
 * A presenter whose only action is close, which leaves the current screen through the base
 * presenter's router.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class FinishHandlingInfoPresenter : BaseFragmentPresenter<FinishHandlingInfoView>() {

    fun close() {
        router.exit()
    }

}
