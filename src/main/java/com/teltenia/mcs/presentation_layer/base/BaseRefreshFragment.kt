package com.teltenia.mcs.presentation_layer.base

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teltenia.mcs.R

/**
 * Each helper looks up R.id.swipe_refresh_layout in rootView, so the layout returned below must
 * contain it.
 */
abstract class BaseRefreshFragment : BaseFragment() {

    /**
     * SwipeRefreshLayout holds a single listener, so calling this again replaces the earlier one.
     */
    protected fun setOnSwipeRefresh(refreshListener: SwipeRefreshLayout.OnRefreshListener) {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(refreshListener)
    }

    /**
     * Call once a refresh finishes; the spinner stays visible until this runs.
     */
    protected fun hideRefreshingBar() {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
    }

    /**
     * Reads the spinner state directly from the layout, so it also reflects a pull that is still
     * running.
     */
    protected fun isPullRefreshing(): Boolean {
        return rootView.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing
    }

    override fun getRootViewLayoutId() = R.layout.base_refresh_fragment
}
