/*
 * Shows the full list of blog previews on a collapsing-title recycler screen and passes every user
 * action to BlogAllListPresenter. The presenter pushes FeedListViewState values into render, which
 * switches the progress and error layouts and hands loaded items to the FeedAdapter. A scroll
 * listener asks the presenter for the next page, and the presenter decides whether a load actually
 * starts. Toolbar setup, the search menu item and the themed inflater build the screen around the
 * list.
 */
package com.teltenia.mcs.presentation_layer.screen.blog.blog_all_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedModel
import com.teltenia.mcs.data_layer.model.feed.PostPreview
import com.teltenia.mcs.presentation_layer.adapter.FeedAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListView
import com.teltenia.mcs.presentation_layer.screen.feed.FeedListViewState
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.FeedViewHolder

class BlogAllListFragment : CollapsingTitleRecyclerFragment(), FeedListView {

    /**
     * Navigation screen object, built anew on each read of screen; each one creates a fresh
     * fragment instance.
     */
    companion object {
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = BlogAllListFragment()
            }
    }

    /**
     * Assigned through BlogAllListFragment$$PresentersBinder, so it must not be read before the
     * MVP delegate has bound it, because a lateinit read before assignment throws.
     */
    @InjectPresenter
    lateinit var presenter: BlogAllListPresenter
    /**
     * Owned by the fragment; on every successful load, render passes it the presenter's whole
     * accumulated list, not only the newest page.
     */
    private val adapter = FeedAdapter()

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initMenu(R.menu.search_menu_button)
        setTitle(R.string.all_blog)

        // Item callbacks go to the presenter, while tag clicks fall through to the interface's
        // default behaviour.
        adapter.setListener(object : FeedViewHolder.ViewHolderListener {
            override fun onFeedItemClicked(feedModel: FeedModel) {
                presenter.onFeedModelClicked(feedModel)
            }

            override fun onNewsLikeButtonClicked(postPreview: PostPreview) {
                presenter.onNewsLikeButtonClicked(postPreview)
            }

            override fun onFavoriteButtonClicked(postPreview: PostPreview) {
                presenter.onFavoriteButtonClicked(postPreview)
            }

            override fun onSubscribeButtonClicked(postPreview: PostPreview) {
                presenter.onRubricSubscribeClicked(postPreview)
            }

            override fun onTagClicked(tag: String) {
                super.onTagClicked(tag)
            }

            override fun onPostLastCommentClick(feedModel: FeedModel) {
                presenter.onPostLastCommentClick(feedModel)
            }
        })

        // The scroll listener reads this same manager instance and initLayoutManager installs it
        // below, so both see one item count and one set of positions.
        val manager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.recyclerView)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val itemCount = manager.itemCount
                        val lastVisibleItemPosition: Int = manager.findLastVisibleItemPosition()
                        // Request the next page once the user scrolls down past roughly three quarters of the list
                        if (lastVisibleItemPosition >= itemCount / 1.3 && dy > 0) {
                            presenter.onScrolledToLastItem()
                        }
                    }
                })
        initLayoutManager(manager)
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingXS)
    }

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()

    /**
     * Clones the inflater with a Theme_Nlmk wrapper, so views inflated for this fragment take that
     * theme's attributes whatever theme the host activity uses.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val themeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)
        return inflater.cloneInContext(themeWrapper)
    }

    @Deprecated("Deprecated in Java")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.navSearch) {
            presenter.onSearchButtonClicked()
        }
        // Returns true for every item, so each selection counts as handled here.
        return true
    }

    override fun render(state: FeedListViewState) {
        when (state) {
            is FeedListViewState.LoadingState -> {
                // Shows the full-screen progress only when nothing is listed yet, so items already
                // loaded stay visible while later pages load.
                if (adapter.itemCount == 0) {
                    setProgressVisibility(true)
                }
                setErrorVisibility(false)
            }
            is FeedListViewState.NewsLoadedState -> {
                setErrorVisibility(false)
                setProgressVisibility(false)
                adapter.setData(state.feeds)
            }
            is FeedListViewState.NewsErrorState -> {
                // The message is set before the error layout is shown, and rootView must contain a
                // TextView with id error_text_view for this assignment to succeed.
                rootView.findViewById<TextView>(R.id.error_text_view).text = state.errorMessage
                setErrorVisibility(true)
                setProgressVisibility(false)
            }
        }
    }
}
