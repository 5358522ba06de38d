/*
 * Serves ViewPager2 pages, hosted by the given fragment, from a copied list of VPAdapterItem.
 * setList swaps the whole list and redraws every page.
 */
package com.teltenia.mcs.presentation_layer.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.teltenia.mcs.data_layer.model.VPAdapterItem

class VPStateAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {

    private var fragments: MutableList<VPAdapterItem> = mutableListOf()

    fun setList(list: List<VPAdapterItem>) {
        fragments = ArrayList(list)
        notifyDataSetChanged()
    }

    fun getItemByPosition(position: Int): VPAdapterItem { return fragments[position] }

    override fun getItemCount(): Int { return fragments.size }

    /**
     * Returns the fragment already held by the item rather than building one.
     */
    override fun createFragment(position: Int): Fragment { return fragments[position].fragment }
}
