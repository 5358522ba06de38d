/*
 * Shows a checkable list of company-news filter items in a collapsing-title recycler screen, with
 * a bottom bar that reports how many are selected. getScreen puts the initial selection into the
 * fragment arguments and attaches the listener. providePresenter rebuilds the presenter from both.
 * Each change of checks in the adapter goes to the presenter, which calls back
 * updateSelectedItemsCount. The presenter also pushes the loaded list through updateList. The
 * bottom button asks the presenter to close the screen and hand the selection to the listener.
 */
package com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.feed_filter_company_news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.FeedFilterItemsAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.feed.feed_filter.FeedFilterItemsListener
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class FeedFilterCompanyNewsFragment : CollapsingTitleRecyclerFragment(), FeedFilterCompanyNews {

    companion object {
        private const val ITEMS = "items"

        /**
         * Items are copied into an ArrayList because putParcelableArrayList takes one. The
         * listener is set only on this fragment instance and not in the bundle, so an instance
         * restored from arguments alone has a null listener.
         */
        fun getScreen(items: List<FilterItem>, listener: FeedFilterItemsListener) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                FeedFilterCompanyNewsFragment().apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(ITEMS, ArrayList(items))
                    }
                    this.listener = listener
                }
        }
    }

    @InjectPresenter
    lateinit var presenter: FeedFilterCompanyPresenter
    private val adapter = FeedFilterItemsAdapter()
    var listener: FeedFilterItemsListener? = null

    @ProvidePresenter
    fun providePresenter(): FeedFilterCompanyPresenter {
        // Without the argument the presenter starts with an empty selection, so the bottom bar
        // starts hidden.
        val items = arguments?.getParcelableArrayList<FilterItem>(ITEMS) ?: arrayListOf()
        return FeedFilterCompanyPresenter(items, listener)
    }

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        setTitle(R.string.company_news)
        initLayoutManager(SafeLinearLayoutManager(context))
        initAdapter(adapter)
        initFixedBottomLayout(R.layout.inc_selected_feed_filter_items)
        setRecyclerPadding(R.dimen.paddingXS)
        // The adapter sends the whole checked list on each change, and the presenter replaces its
        // selection with it rather than merging.
        adapter.setListener(object : FeedFilterItemsAdapter.AdapterListener {
            override fun onCheckedListChanged(list: MutableList<FilterItem>) {
                presenter.onCheckedListChanged(list)
            }
        })
        rootView.findViewById<Button>(R.id.selectedFilterItemsButton).setOnClickListener {
            presenter.onSelectedFilterItemsButtonClicked()
        }
    }

    /**
     * Every view this fragment inflates uses the R.style.Theme_Nlmk theme, whatever theme the
     * hosting activity has.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater =
        super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))

    /**
     * A new ArrayList is passed so the adapter does not share the presenter's items list, which
     * the presenter clears and refills in onCheckedListChanged.
     */
    override fun updateList(list: List<FilterItem>, checkedList: List<FilterItem>) = adapter.updateList(list, ArrayList(checkedList))

    override fun updateSelectedItemsCount(count: Int) {
        // A count of 0 hides the bottom bar. A count of 3 shows it and passes 3 both to pick the
        // plural form and as the format argument.
        rootView.findViewById<FrameLayout>(R.id.selectedFilterItemsLayout).setVisibleOrGone(count > 0)
        rootView.findViewById<Button>(R.id.selectedFilterItemsButton).text =
            resources.getQuantityString(R.plurals.selected_rubrics, count, count)
    }
}
