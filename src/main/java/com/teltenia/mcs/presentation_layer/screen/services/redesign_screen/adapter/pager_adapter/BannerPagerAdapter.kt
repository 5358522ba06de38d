/*
 * Supplies ViewPager2 with banner pages, one per FragmentScreen in the list and in list order,
 * building each page's fragment from its screen.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.adapter.pager_adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner

class BannerPagerAdapter(
    fragment: Fragment,
    private val bannerScreen: List<FragmentScreen>,
    private val onBannerClicked: (bannerService: ServiceBanner) -> Unit,
) : FragmentStateAdapter(fragment) {

    /**
     * Read once at construction, so the fragment must already be attached to a fragment manager
     * when the adapter is created.
     */
    private val fragmentFactory = fragment.parentFragmentManager.fragmentFactory

    override fun getItemCount(): Int = bannerScreen.size

    override fun createFragment(position: Int): Fragment =
        bannerScreen[position].createFragment(fragmentFactory)
}
