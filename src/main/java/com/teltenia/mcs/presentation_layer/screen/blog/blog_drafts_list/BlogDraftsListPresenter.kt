/*
 * Loads the user's blog post drafts once, as soon as the presenter is constructed, and reports the
 * result to the view. loadData shows progress, runs the request through threadWrapper and
 * subscribes. Both callbacks hide progress first. A successful response that carries a value
 * updates the list. Otherwise a message is shown, with err_unknown as the fallback text.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_drafts_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.request_body.SearchBlogRequest
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter

@InjectViewState
class BlogDraftsListPresenter(
    private val mBitrixUserId: String?
) : BaseFragmentPresenter<BlogDraftsListView>() {
    /** Время, с которого будет отображаться публикация */
    private var mFromDate: Long? = System.currentTimeMillis()

    private var isLoading = false

    init {
        loadData()
    }

    private fun loadData() {
        viewState.setProgressVisibility(true)
        addDisposable(
            threadWrapper {
                // fromDate is the presenter's construction time in milliseconds. The 0L fallback
                // applies only if mFromDate is null, and this class never sets it to null.
                SearchBlogRequest().apply {
                    bitrixUserId = mBitrixUserId
                    fromDate = mFromDate ?: 0L
                }.let { feedManager.loadBlogPostDrafts(it) }
            }
                .subscribe(
                    { response ->
                        viewState.setProgressVisibility(false)
                        val value = response.value
                        // A successful response with a null value still takes the message branch,
                        // showing the error's text or err_unknown.
                        if (response.isSuccessful && value != null) {
                            viewState.updateList(value)
                        } else {
                            viewState.showMessage(
                                response.error?.displayMessage ?: getString(R.string.err_unknown)
                            )
                        }
                    },
                    { e ->
                        viewState.setProgressVisibility(false)
                        viewState.showMessage(e.message ?: getString(R.string.err_unknown))
                    }
                )
        )
    }
}
