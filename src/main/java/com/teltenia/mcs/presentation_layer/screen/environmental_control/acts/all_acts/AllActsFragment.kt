/*
 * Shows the list of acts with pull-to-refresh and endless scrolling, while AllActsPresenter
 * decides what is loaded and when. The fragment connects the RecyclerView to an ActsAdapter that
 * sends item clicks to the presenter. Reaching the end of the list calls onScrolledToLastItem, and
 * a swipe calls loadFirstPage. The presenter then calls back through AllActsView to set the list,
 * the error text, the error visibility and the progress.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control.acts.all_acts

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.view.setPadding
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.environmental_control.ActModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.presentation_layer.adapter.ActsAdapter
import com.teltenia.mcs.presentation_layer.base.BaseRefreshFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager

import kotlin.LazyThreadSafetyMode

class AllActsFragment : BaseRefreshFragment(), AllActsView {

    @InjectPresenter
    lateinit var presenter: AllActsPresenter

    /**
     * The bound reference takes hold of the presenter the first time the adapter is used, so
     * presenter must already be injected before onViewCreated or setList touches the adapter.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ActsAdapter(presenter::onActClick)
    }

    override fun getLayoutId() = R.layout.inc_default_list

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initBottomMenuVisibility(true)
        rootView.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        with(rootView.findViewById<RecyclerView>(R.id.recycler_view)) {
            layoutManager = SafeLinearLayoutManager(context)
            // The dimension is converted to whole pixels by truncation and applied to all four
            // sides.
            setPadding(resources.getDimension(R.dimen.paddingMD).toInt())
            // Fires on every scroll to the end; the presenter itself rejects the call while a load
            // is running or the last page was short.
            setPaginationScrollListener { presenter.onScrolledToLastItem() }
        }

        // A swipe always restarts from the first page and discards the current list.
        setOnSwipeRefresh {
            presenter.loadFirstPage()
        }
    }

    override fun setList(list: List<ActModel>) {
        adapter.submitList(list)
    }

    override fun setErrorVisibility(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden error box takes no space over the list.
        rootView.findViewById<View>(R.id.list_error_container).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setErrorMessage(message: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
    }

    /**
     * While a pull-refresh is active, the full-screen progress is not shown, because the swipe
     * indicator already shows it. Hiding always clears both indicators. For example, refreshing
     * with true does nothing, and refreshing with false hides the base progress and the refresh
     * bar.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        if (!isPullRefreshing()) {
            super.setProgressVisibility(isVisible)
        }
        if (!isVisible) {
            super.setProgressVisibility(false)
            hideRefreshingBar()
        }
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
