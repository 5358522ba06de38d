/*
 * Adds pull-to-refresh to BaseVBFragment by swapping in a root layout that holds a
 * SwipeRefreshLayout. The refresh view is looked up after the base class has cached its
 * containers, and it is dropped along with the view hierarchy.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.os.Bundle
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.R

abstract class BaseRefreshVBFragment<ContentVB: ViewBinding> : BaseVBFragment<ContentVB>() {

    protected var swipeRefreshLayout: SwipeRefreshLayout? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null when the layout has no R.id.swipe_refresh_layout view, which makes every helper below
        // a no-op.
        swipeRefreshLayout = rootView?.findViewById(R.id.swipe_refresh_layout)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the base class's view references so that the destroyed hierarchy
        // is not kept alive after onDestroyView.
        swipeRefreshLayout = null
    }

    protected fun setOnSwipeRefresh(refreshListener: SwipeRefreshLayout.OnRefreshListener) {
        swipeRefreshLayout?.setOnRefreshListener(refreshListener)
    }

    protected fun hideRefreshingBar() {
        swipeRefreshLayout?.isRefreshing = false
    }

    /**
     * Reports false when there is no refresh view, so callers need no null check.
     */
    protected fun isPullRefreshing() = swipeRefreshLayout?.isRefreshing ?: false


    /**
     * The base onCreateView inflates this layout as the root, and every base-class container and
     * toolbar lookup searches inside it.
     */
    override fun getRootViewLayoutId(): Int {
        return R.layout.base_refresh_fragment
    }

}
