/*
 * Feeds ViewPager2 its favorite pages, building each one on demand from the matching
 * FragmentScreen with the host fragment's child fragment factory.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.adapter.pager_adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.github.terrakok.cicerone.androidx.FragmentScreen

class FavoritePagerAdapter(
    fragment: Fragment,
    private val screens: List<FragmentScreen>,
) : FragmentStateAdapter(fragment) {
    private val factory = fragment.childFragmentManager.fragmentFactory
    override fun getItemCount(): Int {
        return screens.size
    }

    override fun createFragment(position: Int): Fragment {
        // Positions stay below getItemCount, so each page maps one-to-one onto a screens entry.
        return screens[position].createFragment(factory)
    }
}
