/*
 * Pushes a post's comments to the view once, when the presenter is constructed.
 */
package com.teltenia.mcs.presentation_layer.screen.news_comments

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.data_layer.model.feed.PostDetail
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class NewsCommentsPresenter(postDetail: PostDetail):BaseFragmentPresenter<NewsCommentsView>(){


    /**
     * No view is attached yet, so the view state queues this call and replays it when one
     * attaches.
     */
    init {
        viewState.updateCommentsView(postDetail.comments)
    }

    fun onCommentClicked() {
    }
}
