/*
 * Supplies a base fragment whose collapsing-title screen is a pull-to-refresh list, with
 * subclasses filling the list and reacting to refreshes. After the base creates the view, an app
 * bar offset listener keeps swipe refresh in step with the bar. Subclasses then set the adapter,
 * layout manager, decorations, padding and refresh listener through the protected helpers. Loading
 * and error states are shown by toggling the list, the header containers and the error container,
 * so the two visibility methods decide together what the user sees. Every helper looks its view up
 * in rootView on each call, so they must run only after the view exists.
 */
package com.teltenia.mcs.presentation_layer.base

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible

abstract class CollapsingTitleRefreshRecyclerFragment : CollapsingTitleFragment() {

    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_toolbar_refresh_recycler

    /**
     * Returning Nothing? means this override, and any override of it in a subclass, can only yield
     * null, so the screen is built from the root layout alone.
     */
    override fun getLayoutId(): Nothing? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView() throws if called before the view exists; the listener then fetches
        // swipeRefreshLayout from rootView on every offset change, and the safe call skips layouts
        // that lack it.
        with(requireView().findViewById<AppBarLayout>(R.id.appBar)) {
            // Pull-to-refresh is only allowed while the app bar is fully expanded
            addOnOffsetChangedListener { _, verticalOffset ->
                this@CollapsingTitleRefreshRecyclerFragment.rootView
                    .findViewById<SwipeRefreshLayout?>(R.id.swipeRefreshLayout)?.isEnabled =
                    verticalOffset == 0
            }
        }
    }

    /**
     * Header containers are toggled only when isIncContainersAlwaysVisible is false.
     * topScrollingContainer is made invisible rather than gone, so it keeps its layout space.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<View>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
            rootView.findViewById<View>(R.id.parallax_content_container).setVisibleOrGone(!isVisible)
            rootView.findViewById<View>(R.id.topScrollingContainer).setVisibleOrInvisible(!isVisible)
            rootView.findViewById<View>(R.id.topFixedContainer).setVisibleOrGone(!isVisible)
        }
        // The error container is cleared only when progress turns on, and passing false still
        // makes recyclerView visible, so setErrorVisibility(true) has to run after
        // setProgressVisibility(false) to show an error alone.
        if (isVisible) rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(false)
    }

    /**
     * progressBar is not touched here, so an error shown while loading sits beside the spinner
     * until setProgressVisibility(false) runs.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer).setVisibleOrGone(!isVisible)
            rootView.findViewById<View>(R.id.parallax_content_container).setVisibleOrGone(!isVisible)
            rootView.findViewById<View>(R.id.topScrollingContainer).setVisibleOrInvisible(!isVisible)
            rootView.findViewById<View>(R.id.topFixedContainer).setVisibleOrGone(!isVisible)
        }
        rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    /**
     * ListAdapter is a RecyclerView.Adapter, so Kotlin picks this more specific overload for list
     * adapters; both overloads simply attach the adapter to recyclerView.
     */
    protected fun <Data, VH : RecyclerView.ViewHolder?> initAdapter(adapter: ListAdapter<Data, VH>) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    protected fun <VH : RecyclerView.ViewHolder?> initAdapter(adapter: RecyclerView.Adapter<VH>) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    protected fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(decoration)
    }

    protected fun setOnSwipeRefresh(refreshListener: SwipeRefreshLayout.OnRefreshListener) {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            .setOnRefreshListener(refreshListener)
    }

    protected fun hideRefreshingBar() {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    protected fun isPullRefreshing(): Boolean {
        return rootView.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing
    }

    protected fun initLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
    }

    /**
     * Uses one dimension resource for all four sides.
     */
    protected fun setRecyclerPadding(@DimenRes paddingRes: Int) {
        setRecyclerPadding(paddingRes, paddingRes, paddingRes, paddingRes)
    }

    protected fun setTopScrollingContainerPadding(@DimenRes paddingRes: Int) {
        setTopScrollingContainerPadding(paddingRes, paddingRes, paddingRes, paddingRes)
    }

    protected fun setToolbarVisibleOrGone(isVisible: Boolean) {
        rootView.findViewById<Toolbar>(R.id.toolbar).setVisibleOrGone(isVisible)
    }

    protected fun setAppBarVisibleOrGone(isVisible: Boolean) {
        rootView.findViewById<AppBarLayout>(R.id.appBar)
            .setVisibleOrGone(isVisible)
    }

    /**
     * Each side resolves its dimension resource to pixels and truncates it, so 12.75 px becomes
     * 12. A null side or a null context gives 0, which means every call replaces all four
     * paddings; setRecyclerPadding(top = R.dimen.x) leaves start, end and bottom at 0.
     */
    protected fun setRecyclerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) {
        val startD = start?.let { context?.resources?.getDimension(start)?.toInt() } ?: 0
        val topD = top?.let { context?.resources?.getDimension(top)?.toInt() } ?: 0
        val endD = end?.let { context?.resources?.getDimension(end)?.toInt() } ?: 0
        val bottomD = bottom?.let { context?.resources?.getDimension(bottom)?.toInt() } ?: 0
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setPadding(
            startD,
            topD,
            endD,
            bottomD
        )
    }

    protected fun setTopScrollingContainerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) {
        val startD = start?.let { context?.resources?.getDimension(start)?.toInt() } ?: 0
        val topD = top?.let { context?.resources?.getDimension(top)?.toInt() } ?: 0
        val endD = end?.let { context?.resources?.getDimension(end)?.toInt() } ?: 0
        val bottomD = bottom?.let { context?.resources?.getDimension(bottom)?.toInt() } ?: 0
        // Resolves sides the same way as setRecyclerPadding, but the lookup requires
        // topScrollingContainer to be a LinearLayout.
        rootView.findViewById<LinearLayout>(R.id.topScrollingContainer).setPadding(
            startD,
            topD,
            endD,
            bottomD
        )
    }
}
