/*
 * Gives Moxy this presenter's view state by returning a new BlogMainView$$State for each call.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_main

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BlogMainPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BlogMainView$$State`()
    }

}
