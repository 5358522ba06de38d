/*
 * Shows a paged list of useful links in a RecyclerView under a collapsing title. The Moxy
 * presenter loads pages and pushes the full list through showLinks. Scrolling near the end asks
 * the presenter for the next page. The presenter then toggles a progress footer through
 * setPaginationLoadingVisibility. A tapped link's URL goes to the presenter, which either
 * navigates inside the app or hands back an Intent for startActivity.
 */
package com.teltenia.mcs.presentation_layer.screen.useful_links

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.useful_links.UsefulLinkModel
import com.teltenia.mcs.presentation_layer.adapter.UsefulLinksAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.UsefulLinkViewHolder

class UsefulLinksFragment : CollapsingTitleRecyclerFragment(), UsefulLinksView {

    /**
     * Assigned by UsefulLinksFragment$$PresentersBinder, which obtains the instance through
     * providePresenter below.
     */
    @InjectPresenter
    lateinit var presenter: UsefulLinksPresenter

    private var adapter = UsefulLinksAdapter()

    /**
     * Called through the binder's providePresenter when a presenter instance has to be created for
     * this view.
     */
    @ProvidePresenter
    fun providePresenter(): UsefulLinksPresenter {
        return UsefulLinksPresenter()
    }

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.useful_links)
        adapter.setListener(object : UsefulLinkViewHolder.ViewHolderListener {
            // Null URLs are dropped here, so the presenter only ever receives non-null strings.
            override fun onItemClicked(url: String?) {
                url?.let { presenter.onUsefulLinkClick(url) }
            }
        })
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        setRecyclerPadding(R.dimen.paddingMD)
        rootView.findViewById<RecyclerView>(R.id.recyclerView)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Both casts rely on the SafeLinearLayoutManager installed by
                    // initLayoutManager above.
                    val itemCount = (recyclerView.layoutManager as SafeLinearLayoutManager).itemCount
                    val layoutManager = recyclerView.layoutManager as SafeLinearLayoutManager
                    // Ask for the next page once the last visible item passes about 5/8 of the loaded items
                    if (layoutManager.findLastVisibleItemPosition()
                        >= itemCount / 1.6
                    ) {
                        // This runs on every scroll event past the threshold, and the presenter
                        // ignores calls while a page is loading or after a short page. With 5
                        // items loaded the threshold is 5 / 1.6 = 3.125, so the last visible
                        // position 4 triggers the call.
                        presenter.onScrolledToLastItem()
                    }
                }
            })
    }

    /**
     * The adapter's data changes at once, but the notification is posted to run after the current
     * callback. This method is reached from onScrolled through the presenter, and RecyclerView
     * rejects adapter notifications made inside a scroll callback.
     */
    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            adapter.addProgressBar()
            rootView.findViewById<RecyclerView>(R.id.recyclerView)
                .post { adapter.notifyProgressBarAdded() }
        } else {
            adapter.removeProgressBar()
            rootView.findViewById<RecyclerView>(R.id.recyclerView)
                .post { adapter.notifyProgressBarRemoved() }
        }
    }

    /**
     * The presenter passes the whole accumulated list each time, not just the newest page.
     */
    override fun showLinks(links: List<UsefulLinkModel>) {
        adapter.setData(links)
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    /**
     * Only the text is set here. Showing or hiding the error layout is done separately through the
     * presenter's setErrorVisibility calls.
     */
    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {
        /**
         * Each call creates a new fragment, and the factory is ignored.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = UsefulLinksFragment()
        }
    }

}
