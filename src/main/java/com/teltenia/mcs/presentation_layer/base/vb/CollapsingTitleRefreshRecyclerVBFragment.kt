/*
 * Builds a collapsing-title fragment whose content is a RecyclerView wrapped in a
 * SwipeRefreshLayout, both taken from a fixed root layout instead of a content binding. Both
 * references are looked up after the base class creates the view and are cleared when it is
 * destroyed. All helpers are no-ops outside that window. An app bar offset listener enables
 * pull-to-refresh only while the app bar is fully expanded. The progress and error states swap the
 * list for the progress bar or the error container. Unless isIncContainersAlwaysVisible is set,
 * they also hide the title, top and bottom containers. Further helpers set padding and the
 * visibility of the toolbar and app bar.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.CallSuper
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding

import com.google.android.material.appbar.AppBarLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible

abstract class CollapsingTitleRefreshRecyclerVBFragment : CollapsingTitleVBFragment<ViewBinding>() {
    protected var swipeRefreshLayout: SwipeRefreshLayout? = null
    protected var recyclerView: RecyclerView? = null

    /**
     * Final and null, so subclasses cannot add a content binding; the list and refresh layout come
     * from getRootViewLayoutId.
     */
    protected final override fun getContentBindingInflate(): ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? {
        return null
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.base_fragment_collapsing_toolbar_refresh_recycler
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefresh)
        recyclerView = view.findViewById(R.id.recyclerView)
        // The offset is 0 only when the app bar is fully expanded. At an offset of, say, -40 while
        // collapsing, refresh is disabled, so a downward drag expands the app bar instead of
        // starting a refresh.
        appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            swipeRefreshLayout?.isEnabled = verticalOffset == 0
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After these are cleared, the refresh and list helpers silently do nothing until the view
        // is created again.
        swipeRefreshLayout = null
        recyclerView = null
    }

    /**
     * Showing progress hides the list and any error; hiding it restores the list but leaves the
     * error container unchanged. The refresh spinner is not touched, so hideRefreshingBar must be
     * called separately.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.setVisibleOrGone(isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.titleContainer)?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.titleContainerOutOfToolbar)
                ?.setVisibleOrGone(!isVisible)
            // Invisible keeps the top container's space, so the collapsing layout does not jump
            // while loading.
            rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)
                ?.setVisibleOrInvisible(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.bottomContainer)?.setVisibleOrGone(!isVisible)
        }
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
    }

    /**
     * Only this method and showing progress change the error container, so the last call decides
     * whether it stays visible.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        recyclerView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.titleContainer)?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.titleContainerOutOfToolbar)
                ?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)
                ?.setVisibleOrInvisible(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.bottomContainer)?.setVisibleOrGone(!isVisible)
        }
        errorContainer?.setVisibleOrGone(isVisible)
    }

    /**
     * Назначение Adapter'а
     */
    protected fun <Data, VH : RecyclerView.ViewHolder> initAdapter(adapter: ListAdapter<Data, VH>) {
        recyclerView?.adapter = adapter
    }

    /**
     * Назначение Adapter'а
     */
    protected fun <VH : RecyclerView.ViewHolder> initAdapter(adapter: RecyclerView.Adapter<VH>) {
        recyclerView?.adapter = adapter
    }

    protected fun addItemDecoration(decoration: RecyclerView.ItemDecoration) {
        recyclerView?.addItemDecoration(decoration)
    }

    /**
     * Should be called after onViewCreated; before that the refresh layout is null and the
     * listener is dropped.
     */
    protected fun setOnSwipeRefresh(refreshListener: SwipeRefreshLayout.OnRefreshListener) {
        swipeRefreshLayout?.setOnRefreshListener(refreshListener)
    }

    /**
     * Stops the pull spinner once a refresh triggered through setOnSwipeRefresh has finished.
     */
    protected fun hideRefreshingBar() {
        swipeRefreshLayout?.isRefreshing = false
    }

    protected fun isPullRefreshing(): Boolean {
        // With no refresh layout (view not created or destroyed), this reports false rather than
        // failing.
        return swipeRefreshLayout?.isRefreshing ?: false
    }

    /**
     * Назначение LayoutManager'а
     */
    protected fun initLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView?.layoutManager = layoutManager
    }

    /**
     * Установка одинаковых отступов в dimensions для списка
     */
    protected fun setRecyclerPadding(@DimenRes paddingRes: Int) {
        setRecyclerPadding(paddingRes, paddingRes, paddingRes, paddingRes)
    }

    protected fun setTopScrollingContainerPadding(@DimenRes paddingRes: Int) {
        // Applies the same dimension to all four sides of the top container.
        setTopScrollingContainerPadding(paddingRes, paddingRes, paddingRes, paddingRes)
    }

    /**
     * Видимость Toolbar
     */
    protected fun setToolbarVisibleOrGone(isVisible: Boolean) {
        toolbar?.setVisibleOrGone(isVisible)
    }

    /**
     * Видимость AppBar - @value isVisible
     */
    protected fun setAppBarVisibleOrGone(isVisible: Boolean) {
        appBar?.setVisibleOrGone(isVisible)
    }

    /**
     * Установка отступов в dimensions для списка
     */
    protected fun setRecyclerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) {
        // Null sides, or any side read while there is no context, become 0 and replace existing
        // padding; setRecyclerPadding(top = R.dimen.x) zeroes the other three.
        recyclerView?.setPadding(
            start?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            top?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            end?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            bottom?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
        )
    }

    /**
     * Установка отступов для верхнего контейнера
     */
    protected fun setTopScrollingContainerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) {
        // The container is looked up anew on each call, and it works the same way as
        // setRecyclerPadding: sides not given are set to 0 rather than kept.
        rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)?.setPadding(
            start?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            top?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            end?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            bottom?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
        )
    }
}
