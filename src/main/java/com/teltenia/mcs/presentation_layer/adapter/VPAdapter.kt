/*
 * Feeds a ViewPager from a list of VPAdapterItem, each giving a fragment and its page title, and
 * resumes only the current page. Each change replaces or extends the list and then calls
 * notifyDataSetChanged.
 */
package com.teltenia.mcs.presentation_layer.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.teltenia.mcs.data_layer.model.VPAdapterItem

/**
 * [FragmentStatePagerAdapter] для ViewPager
 */
class VPAdapter(fragmentManager: FragmentManager) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var fragments: MutableList<VPAdapterItem> = mutableListOf()

    fun setList(list: List<VPAdapterItem>) {
        fragments = ArrayList(list)
        notifyDataSetChanged()
    }

    fun addNextItem(item: VPAdapterItem) {
        fragments.add(item)
        notifyDataSetChanged()
    }

    fun addPrevItem(item: VPAdapterItem) {
        // Prepending shifts every existing page up by one. For example, with three pages the old
        // page 0 becomes page 1.
        fragments = mutableListOf(item, *fragments.toTypedArray())
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position].fragment
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].title
    }

    /**
     * POSITION_NONE makes the pager treat every existing page as removed on each notify, so pages
     * are requested again from their new positions.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
