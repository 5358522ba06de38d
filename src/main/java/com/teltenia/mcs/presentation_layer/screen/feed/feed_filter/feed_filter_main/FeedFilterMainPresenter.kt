/*
 * Keeps a FeedFilter with four categories (company news, destinations, communities and blogs) and
 * sends each change in them to the view. loadData fills four full lists held in fields. A checked
 * toggle copies the matching full list into the filter, and an unchecked one clears that category.
 * Each button handler opens FeedFilterCompanyNewsFragment with the category's current selection
 * and a listener that writes the picked items back. Reset and submit both only call router.exit().
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_main

import com.arellomobile.mvp.InjectViewState
import com.github.terrakok.cicerone.Screen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FeedFilter
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.presentation_layer.base.BaseFragmentPresenter
import com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.FeedFilterItemsListener
import com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news.FeedFilterCompanyNewsFragment
import io.reactivex.disposables.Disposable

@InjectViewState
class FeedFilterMainPresenter : BaseFragmentPresenter<FeedFilterMainView>() {
    /**
     * Holds the current selection. The reference never changes, but its category lists are
     * reassigned by the toggle and listener handlers.
     */
    private val filter: FeedFilter = FeedFilter()
    /**
     * These four lists are what a checked toggle copies into the filter. Each stays empty until
     * loadData's block has assigned it, so checking a toggle before then selects nothing.
     */
    private var companyNews: List<FilterItem> = listOf()
    private var destinations: List<FilterItem> = listOf()
    private var communities: List<FilterItem> = listOf()
    private var blogs: List<FilterItem> = listOf()

    /**
     * The view receives whatever categories a fresh FeedFilter starts with. Nothing here waits for
     * loadData's result.
     */
    init {
        loadData()
        viewState.updateCompanyNews(filter.companyNews)
        viewState.updateDestinations(filter.destinations)
        viewState.updateCommunities(filter.communities)
        viewState.updateBlogs(filter.blogs)
    }

    private fun loadData() {
        // Each load's value is read and a null becomes an empty list. The subscription is handed
        // to addDisposable.
        val disposable: Disposable = threadWrapper {
            companyNews = feedManager.loadFilterCompanyNews().value ?: listOf()
            destinations = feedManager.loadFilterCompanyNews().value ?: listOf()
            communities = feedManager.loadFilterCompanyNews().value ?: listOf()
            blogs = feedManager.loadFilterCompanyNews().value ?: listOf()
        }
            .subscribe(this::onLoadDataSuccess, this::onLoadDataError)

        addDisposable(disposable)
    }

    private fun onLoadDataSuccess(unit: Unit) {

    }

    /**
     * Uses the error's localized message, or the err_unknown string when that message is null.
     */
    private fun onLoadDataError(e: Throwable) {
        viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
    }

    fun onResetButtonClicked() {
        router.exit()
    }

    fun onSubmitButtonClicked() {
        router.exit()
    }

    /**
     * If loadData gave companyNews 5 items, checking selects all 5, and unchecking sets the
     * category to an empty list. In both cases the view is updated.
     */
    fun onCompanyNewsCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            filter.companyNews = this.companyNews
        } else {
            filter.companyNews = listOf()
        }
        viewState.updateCompanyNews(filter.companyNews)
    }

    /**
     * The listener object refers to this presenter's filter and viewState. A selection made on the
     * opened screen therefore replaces filter.companyNews and updates the view.
     */
    fun onCompanyNewsButtonClicked() {
        val screen: Screen =
            FeedFilterCompanyNewsFragment.getScreen(
                filter.companyNews,
                object : FeedFilterItemsListener {
                    override fun onItemsSelected(items: List<FilterItem>) {
                        filter.companyNews = items
                        viewState.updateCompanyNews(filter.companyNews)
                    }
                })
        router.navigateTo(screen)
    }

    /**
     * Works the same way as onCompanyNewsCheckedChanged, for destinations.
     */
    fun onDestinationsCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            filter.destinations = this.destinations
        } else {
            filter.destinations = listOf()
        }
        viewState.updateDestinations(filter.destinations)
    }

    /**
     * Uses the same fragment as company news, seeded with filter.destinations.
     */
    fun onDestinationsButtonClicked() {
        val screen: Screen =
            FeedFilterCompanyNewsFragment.getScreen(
                filter.destinations,
                object : FeedFilterItemsListener {
                    override fun onItemsSelected(items: List<FilterItem>) {
                        filter.destinations = items
                        viewState.updateDestinations(filter.destinations)
                    }
                })
        router.navigateTo(screen)
    }

    /**
     * Works the same way as the other toggles, for communities.
     */
    fun onCommunitiesCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            filter.communities = this.communities
        } else {
            filter.communities = listOf()
        }
        viewState.updateCommunities(filter.communities)
    }

    /**
     * Uses the same fragment, seeded with filter.communities.
     */
    fun onCommunitiesButtonClicked() {
        val screen: Screen =
            FeedFilterCompanyNewsFragment.getScreen(
                filter.communities,
                object : FeedFilterItemsListener {
                    override fun onItemsSelected(items: List<FilterItem>) {
                        filter.communities = items
                        viewState.updateCommunities(filter.communities)
                    }
                })
        router.navigateTo(screen)
    }

    /**
     * Works the same way as the other toggles, for blogs.
     */
    fun onBlogCheckedChanged(isChecked: Boolean) {
        if (isChecked) {
            filter.blogs = this.blogs
        } else {
            filter.blogs = listOf()
        }
        viewState.updateBlogs(filter.blogs)
    }

    /**
     * Uses the same fragment, seeded with filter.blogs. The picked items replace the blogs
     * category.
     */
    fun onBlogButtonClicked() {
        val screen: Screen =
            FeedFilterCompanyNewsFragment.getScreen(
                filter.blogs,
                object : FeedFilterItemsListener {
                    override fun onItemsSelected(items: List<FilterItem>) {
                        filter.blogs = items
                        viewState.updateBlogs(filter.blogs)
                    }
                })
        router.navigateTo(screen)
    }
}
