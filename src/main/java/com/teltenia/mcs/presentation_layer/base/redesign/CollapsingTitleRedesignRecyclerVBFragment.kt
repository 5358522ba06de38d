/*
 * Base for fragments whose only content is one RecyclerView inside a collapsing-toolbar root
 * layout. The list is looked up in onViewCreated and cleared in onDestroyView, so every helper
 * that touches it does nothing when there is no view. Progress and error states show the list and
 * the four icon containers opposite to their indicator, unless isIncContainersAlwaysVisible is
 * set. Subclasses supply the adapter, layout manager and padding through the protected helpers,
 * which only take effect once onViewCreated has run.
 */
package com.teltenia.mcs.presentation_layer.base.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.extension.setVisibleOrInvisible
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment

/**
 * Базовый класс для фрагментов, на которых нужно лишь
 * отобразить Recycler List или Grid (RecyclerView.LayoutManager),
 * которые способны изменять свой раскрытый вид в [CollapsingToolbarLayout]
 *
 * rootView данного класса содержит в себе:
 *      - icSearchFilter, icFav, icCart, icSettings (иконки)
 *      - toolbar
 *      - список [RecyclerView], может быть списком/таблицей/сеткой и т.п.
 *      - служебные блоки (ProgressBar и контейнер ошибки)
 */
abstract class CollapsingTitleRedesignRecyclerVBFragment :
    CollapsingTitleVBFragment<ViewBinding>() {

    /**
     * RecyclerList
     */
    protected var recyclerView: RecyclerView? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Found by id in the layout from getRootViewLayoutId, and it stays null if that layout has
        // no such view.
        recyclerView = view.findViewById(R.id.recycler)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no reference to the destroyed view remains; the helpers then do nothing
        // until the next onViewCreated.
        recyclerView = null
    }

    override fun getRootViewLayoutId(): Int =
        R.layout.base_fragment_collapsing_toolbar_recycler_redesign

    /**
     * Fixed at null and final, so subclasses cannot give a separate content binding.
     */
    final override fun getContentBindingInflate(): ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? =
        null

    /**
     * While loading, the list and icons are hidden. icFav becomes invisible rather than gone, so
     * it keeps its space. Showing progress also hides the error container, but hiding progress
     * leaves the error container as it was.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.setVisibleOrGone(isVisible)
        recyclerView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.icCart)
                ?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.icSearchFilter)
                ?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.icFav)
                ?.setVisibleOrInvisible(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.icSettings)
                ?.setVisibleOrGone(!isVisible)
        }
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
    }

    /**
     * Unlike setProgressVisibility, this leaves the progress bar as it is.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        recyclerView?.setVisibleOrGone(!isVisible)
        if (!isIncContainersAlwaysVisible) {
            rootView?.findViewById<ViewGroup>(R.id.icCart)
                ?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.icSearchFilter)
                ?.setVisibleOrGone(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.icFav)
                ?.setVisibleOrInvisible(!isVisible)
            rootView?.findViewById<ViewGroup>(R.id.icSettings)
                ?.setVisibleOrGone(!isVisible)
        }
        errorContainer?.setVisibleOrGone(isVisible)
    }

    /**
     * Проинициализировать адаптер для recyclerView
     */
    protected fun <Data : Any, VH : RecyclerView.ViewHolder> initAdapter(adapter: ListAdapter<Data, VH>) {
        // Both overloads only assign the adapter; calling either one before onViewCreated has no
        // effect.
        recyclerView?.adapter = adapter
    }

    /**
     * Проинициализировать адаптер для recyclerView
     */
    protected fun <VH : RecyclerView.ViewHolder> initAdapter(adapter: RecyclerView.Adapter<VH>) {
        recyclerView?.adapter = adapter
    }

    /**
     * Проинициализировать layoutManager для recyclerView
     */
    protected fun initLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        recyclerView?.layoutManager = layoutManager
    }

    /**
     * Установить отступы recyclerView, согласно ресурсу
     */
    protected fun setRecyclerPadding(@DimenRes paddingRes: Int) {
        // Uses the same resource for all four sides.
        setRecyclerPadding(paddingRes, paddingRes, paddingRes, paddingRes)
    }

    /**
     * Установить отступы recyclerView, согласно ресурсам
     */
    protected fun setRecyclerPadding(
        @DimenRes start: Int? = null,
        @DimenRes top: Int? = null,
        @DimenRes end: Int? = null,
        @DimenRes bottom: Int? = null
    ) {
        // Each side turns its dimension resource into pixels, dropping the fraction. A null
        // resource or a missing context gives 0, so any side left out resets its padding to zero.
        // Example: only top, with a 12.5px dimension, gives the padding (0, 12, 0, 0).
        val startPx = start?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0
        val topPx = top?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0
        val endPx = end?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0
        val bottomPx = bottom?.let { context?.resources?.getDimension(it)?.toInt() } ?: 0
        recyclerView?.setPadding(startPx, topPx, endPx, bottomPx)
    }
}
