/*
 * Shows a post's comments in a list under a collapsing title bar, with a comment input that gets
 * the keyboard when the screen opens. The screen is built by getScreen, which packs the PostDetail
 * into the arguments bundle. When Moxy calls providePresenter, that PostDetail is read back and
 * handed to a new NewsCommentsPresenter. The presenter's comment list then reaches
 * updateCommentsView and the adapter. The arguments must therefore be set before the presenter is
 * first requested.
 */
package com.teltenia.mcs.presentation_layer.screen.news_comments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.Comment
import com.teltenia.mcs.data_layer.model.feed.PostDetail
import com.teltenia.mcs.presentation_layer.adapter.CommentsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.CommentsViewHolder

class NewsCommentsFragment : CollapsingTitleFragment(), NewsCommentsView {

    @InjectPresenter
    lateinit var presenter: NewsCommentsPresenter

    private val commentsAdapter = CommentsAdapter()

    @ProvidePresenter
    fun providePresenter(): NewsCommentsPresenter {
        // Throws if the arguments bundle or its NEWS_DETAIL entry is absent, and throws a
        // ClassCastException if the stored value is not a PostDetail. Fragments made by getScreen
        // always carry it.
        val postDetail = (arguments?.getSerializable(NEWS_DETAIL) ?:
            throw NullPointerException("null cannot be cast to non-null type com.teltenia.mcs.data_layer.model.feed.PostDetail")) as PostDetail
        return NewsCommentsPresenter(postDetail)
    }


    override fun getLayoutId() = R.layout.fragment_news_comments

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back)

        // Clicks are passed on without the Comment itself, so the presenter only learns that some
        // comment was tapped.
        commentsAdapter.setListener(object : CommentsViewHolder.ViewHolderListener {
            override fun onCommentClicked(comment: Comment) {
               presenter.onCommentClicked()
            }
        })

        rootView.findViewById<RecyclerView>(R.id.commentsRecyclerView).layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.commentsRecyclerView).adapter = commentsAdapter

        showKeyboard(R.id.commentsEditText)
    }

    /**
     * Reached through the presenter's view state, which also replays the last list when a
     * recreated fragment attaches.
     */
    override fun updateCommentsView(list: List<Comment>) {
        commentsAdapter.setData(list)
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {

        const val NEWS_DETAIL = "postDetail"

        fun getScreen(postDetail: PostDetail): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    val fragment = NewsCommentsFragment()
                    fragment.arguments = Bundle().apply { putSerializable(NEWS_DETAIL, postDetail) }
                    return fragment
                }
            }
        }
    }
}
