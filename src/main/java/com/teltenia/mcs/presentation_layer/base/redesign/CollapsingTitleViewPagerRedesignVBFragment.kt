/*
 * Extends the collapsing-title binding fragment with a ViewPager2 layout and supplies no content
 * binding. The pager is found after the view is created and dropped when the view is destroyed,
 * and subclasses connect it to a tab layout through setupViewPager. Progress and error states
 * toggle the pager and the bottom, top-scrolling and parallax containers against the progress bar
 * and the error container.
 */
package com.teltenia.mcs.presentation_layer.base.redesign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.IdRes
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2

import com.teltenia.libs.uikit.tab_layout.TabLayout
import com.teltenia.libs.uikit.tab_layout.TabLayoutMediator
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.addTabSelectedListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.VPStateAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment

abstract class CollapsingTitleViewPagerRedesignVBFragment : CollapsingTitleVBFragment<ViewBinding>() {

    /**
     * Set only between onViewCreated and onDestroyView and null outside that window, so every use
     * goes through a safe call.
     */
    protected var viewPager: ViewPager2? = null

    /**
     * Final, so subclasses cannot override it and always get null for the content binding.
     */
    final override fun getContentBindingInflate(): ((
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attach: Boolean,
    ) -> ViewBinding)? = null

    override fun getRootViewLayoutId(): Int = R.layout.base_fragment_collapsing_toolbar_redesign_view_pager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = view.findViewById(R.id.viewpager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment no longer holds the pager once its view hierarchy is
        // destroyed.
        viewPager = null
    }

    /**
     * Hiding progress shows the pager and all four containers again but does not hide
     * errorContainer, so an error shown earlier stays visible alongside them.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        progressBar?.setVisibleOrGone(isVisible)
        viewPager?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.fixedBottomContentContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.floatBottomContentContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.parallax_content_container)?.setVisibleOrGone(!isVisible)
        if (isVisible) {
            errorContainer?.setVisibleOrGone(false)
        }
    }

    /**
     * There is no always-visible flag here: the pager and all four containers are toggled, and the
     * progress bar is left as it is.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        viewPager?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.fixedBottomContentContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.floatBottomContentContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.topScrollingContainer)?.setVisibleOrGone(!isVisible)
        rootView?.findViewById<ViewGroup>(R.id.parallax_content_container)?.setVisibleOrGone(!isVisible)
        errorContainer?.setVisibleOrGone(isVisible)
    }

    /**
     * @param adapter - адаптер, для связки с ViewPager2
     * @param tabLayoutId - идентификатор TabLayout из раздела ids
     * @param changeSelectedTab - функция для обработки выбранного таба
     */
    protected fun setupViewPager(
        adapter: VPStateAdapter,
        @IdRes tabLayoutId: Int,
        changeSelectedTab: (Int) -> Unit = { },
    ) {
        // If no view has tabLayoutId, the adapter is still set but no mediator or listener is
        // attached; if viewPager is null, nothing happens.
        val tablayout: TabLayout? = rootView?.findViewById(tabLayoutId)
        viewPager?.run pager@{
            this.adapter = adapter
            tablayout?.run {
                // The mediator labels each tab from the adapter item at the same position, e.g.
                // the tab at position 1 gets getItemByPosition(1).title.
                TabLayoutMediator(
                    tablayout,
                    this@pager,
                ) { tab, position ->
                    tab.text = adapter.getItemByPosition(position).title.toString()
                }.attach()

                // Runs with the tab layout as receiver; a null value passed to the listener
                // becomes 0, so changeSelectedTab receives position 0.
                addTabSelectedListener {
                    changeSelectedTab.invoke(it ?: 0)
                }
            }
        }
    }
}
