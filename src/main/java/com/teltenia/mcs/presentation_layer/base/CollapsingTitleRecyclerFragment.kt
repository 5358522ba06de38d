/*
 * A variant of the collapsing-title base fragment whose content is a RecyclerView instead of an
 * inflated layout. It swaps in a recycler root layout, returns no content layout id, and lets
 * subclasses attach an adapter, a layout manager and padding. Its progress and error handling
 * hides the recycler and, unless isIncContainersAlwaysVisible is set, all four included containers
 * as well.
 */
package com.teltenia.mcs.presentation_layer.base

import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible

abstract class CollapsingTitleRecyclerFragment : CollapsingTitleFragment() {

    /**
     * Showing progress also hides the error container, while hiding progress leaves it as it is.
     * The top scrolling container goes through setVisibleOrInvisible, unlike the other three
     * containers.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.progressBar).setVisibleOrGone(isVisible)
        rootView.findViewById<View>(R.id.recyclerView).setVisibleOrGone(isVisible.not())
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer)
                .setVisibleOrGone(isVisible.not())
            rootView.findViewById<View>(R.id.topScrollingContainer)
                .setVisibleOrInvisible(isVisible.not())
            rootView.findViewById<View>(R.id.parallax_content_container)
                .setVisibleOrGone(isVisible.not())
            rootView.findViewById<View>(R.id.topFixedContainer)
                .setVisibleOrGone(isVisible.not())
        }
        if (isVisible) rootView.findViewById<View>(
            R.id.errorContainer
        ).setVisibleOrGone(isVisible.not())
    }

    /**
     * Leaves the progress bar unchanged; the recycler and the error container always end up in
     * opposite states.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<View>(R.id.recyclerView).setVisibleOrGone(isVisible.not())
        if (!isIncContainersAlwaysVisible) {
            rootView.findViewById<View>(R.id.fixedBottomContentContainer)
                .setVisibleOrGone(isVisible.not())
            rootView.findViewById<View>(R.id.topScrollingContainer)
                .setVisibleOrInvisible(isVisible.not())
            rootView.findViewById<View>(R.id.parallax_content_container)
                .setVisibleOrGone(isVisible.not())
            rootView.findViewById<View>(R.id.topFixedContainer)
                .setVisibleOrGone(isVisible.not())
        }
        rootView.findViewById<View>(R.id.errorContainer).setVisibleOrGone(isVisible)
    }

    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_toolbar_recycler

    //region INITIALIZATION LAYOUTS
    //Не используется в рисайклах
    override fun getLayoutId(): Nothing? = null
    //endregion

    //region INITIALIZATION CONTENT
    protected fun <Data, VH : RecyclerView.ViewHolder> initAdapter(adapter: ListAdapter<Data, VH>) {
        // A ListAdapter is a RecyclerView.Adapter, so both overloads do the same thing; a
        // ListAdapter argument resolves to this more specific one.
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    protected fun <VH : RecyclerView.ViewHolder> initAdapter(adapter: RecyclerView.Adapter<VH>) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    protected fun initLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
    }

    protected fun setRecyclerPadding(@DimenRes padding: Int) {
        // A call with one argument lands here and applies the same dimension resource to all four
        // sides.
        setRecyclerPadding(padding, padding, padding, padding)
    }

    protected fun setRecyclerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) {
        // Each side is resolved on its own: a null resource, or no attached context, gives 0, and
        // toInt truncates getDimension's float, so 12.75 px becomes 12.
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setPadding(
            start?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            top?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            end?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0,
            bottom?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0)
    }
    //endregion
}
