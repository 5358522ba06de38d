/*
 * Pages through onboarding images in a ViewPager2, one fragment per image resource id.
 */
package com.teltenia.mcs.presentation_layer.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.teltenia.mcs.presentation_layer.screen.on_boarding.OnBoardingImageFragment

class OnBoardingAdapter(
    fragment: Fragment,
    images: List<Int>
) : FragmentStateAdapter(fragment) {

    /**
     * All fragments are built once here, and createFragment returns these instances rather than
     * new ones.
     */
    private val screens = images.map {
        OnBoardingImageFragment.newInstance(it)
    }

    override fun getItemCount(): Int {
        return screens.size
    }

    override fun createFragment(position: Int): Fragment {
        return screens[position]
    }
}
