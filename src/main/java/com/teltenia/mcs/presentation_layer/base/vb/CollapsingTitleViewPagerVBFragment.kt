/*
 * Shows tabbed pages in a ViewPager instead of a single scrolling content area, reusing the
 * collapsing toolbar and its sections from the parent. The pager is found after the parent's
 * onViewCreated and cleared after its onDestroyView. Progress and error states hide the pager
 * together with every section container. setupViewPager connects an adapter and a TabLayout and
 * reports each selected tab position to the caller.
 */
package com.teltenia.mcs.presentation_layer.base.vb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.VPAdapter

abstract class CollapsingTitleViewPagerVBFragment : CollapsingTitleVBFragment<ViewBinding>() {

    /**
     * Null outside the view lifecycle, like the parent's view fields.
     */
    protected var viewPager: ViewPager? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewPager = null
    }

    @CallSuper
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.setVisibleOrGone(isVisible)
        viewPager?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.incContainers)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.parallax_content_container)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.tFlContainer)?.setVisibleOrGone(!isVisible)
        // As in the parent, showing progress hides the error, but hiding progress does not restore
        // it.
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
    }

    @CallSuper
    override fun setErrorVisibility(isVisible: Boolean) {
        viewPager?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.incContainers)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.parallax_content_container)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.tFlContainer)?.setVisibleOrGone(!isVisible)
        errorContainer?.setVisibleOrGone(isVisible)
    }

    protected fun setupViewPager(
        adapter: VPAdapter,
        @IdRes tabLayoutId: Int,
        changeSelectedTab: (position: Int) -> Unit,
    ) {
        // The adapter is set before setupWithViewPager so the TabLayout builds its tabs from the
        // adapter's pages.
        viewPager?.adapter = adapter
        val tabLayout = rootView?.findViewById<TabLayout>(tabLayoutId)
        tabLayout?.setupWithViewPager(viewPager)
        // Only selection is forwarded, with the tab index; reselecting the current tab does not
        // call changeSelectedTab.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab): Unit = changeSelectedTab(tab.position)

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * Final and null, so subclasses cannot supply a content binding; page content comes from the
     * adapter instead.
     */
    final override fun getContentBindingInflate(): ((LayoutInflater, ViewGroup?, Boolean) -> ViewBinding)? =
        null

    override fun getRootViewLayoutId(): Int = R.layout.base_fragment_collapsing_toolbar_view_pager
}
