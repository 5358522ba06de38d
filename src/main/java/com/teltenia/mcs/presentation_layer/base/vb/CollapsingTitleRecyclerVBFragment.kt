/*
 * Builds a collapsing-title fragment whose only content is a RecyclerView taken from a fixed root
 * layout rather than from a content binding. The list reference is looked up after the base class
 * creates the view and is cleared when the view is destroyed. The adapter, layout-manager and
 * padding helpers therefore only act between those two points and otherwise do nothing. The
 * progress and error states swap the list for the progress bar or the error container. Unless
 * isIncContainersAlwaysVisible is set, they also hide the title, top and bottom containers.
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
import androidx.viewbinding.ViewBinding

import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible

abstract class CollapsingTitleRecyclerVBFragment : CollapsingTitleVBFragment<ViewBinding>() {

    protected var recyclerView: RecyclerView? = null

    /**
     * Final and null, so subclasses cannot supply a content binding; the list comes from the
     * layout returned by getRootViewLayoutId.
     */
    protected final override fun getContentBindingInflate(): ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? {
        return null
    }

    override fun getRootViewLayoutId(): Int {
        return R.layout.base_fragment_collapsing_toolbar_recycler
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so the root layout is already in place when the list is looked up.
        recyclerView = view.findViewById(R.id.recyclerView)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference after super lets the helpers below become no-ops instead of
        // touching a destroyed view.
        recyclerView = null
    }

    /**
     * Showing progress hides the list and hides any error; hiding progress shows the list but
     * leaves the error container as it was.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.setVisibleOrGone(isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.titleContainer)?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.titleContainerOutOfToolbar)
                ?.setVisibleOrGone(!isVisible)
            // Invisible rather than gone keeps the top container's space, so the layout does not
            // jump while loading.
            rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)
                ?.setVisibleOrInvisible(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.bottomContainer)?.setVisibleOrGone(!isVisible)
        }
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
    }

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
        // The error container only changes here and when progress turns on, so the last call
        // decides what stays visible.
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

    /**
     * Установка отступов в dimensions для списка
     */
    protected fun setRecyclerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null,
    ) {
        // Each side left null, or any side read while there is no context, becomes 0 and
        // overwrites existing padding; setRecyclerPadding(top = R.dimen.x) zeroes start, end and
        // bottom.
        recyclerView?.setPadding(
            start?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            top?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            end?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            bottom?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
        )
    }
}
