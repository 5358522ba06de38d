/*
 * Turns the start screen's two button clicks into router navigation to the guide or the main ideas
 * screen.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_start

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_guide.IdeasGuideFragment
import com.teltenia.mcs.presentation_layer.screen.ideas.ideas_main.IdeasMainFragment

@InjectViewState
class IdeasStartPresenter : BaseFragmentPresenter<IdeasStartView>() {

    fun onGuideButtonClicked() {
        router.navigateTo(IdeasGuideFragment.getScreen())
    }

    fun onGoToServiceButtonClicked(){
        // exit runs first so the start screen leaves the stack before the main screen opens;
        // reversing the order would close the main screen instead.
        router.exit()
        router.navigateTo(IdeasMainFragment.getScreen())
    }
}
