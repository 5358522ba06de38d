/*
 * Binds a banners row of the services list. Each banner in the model becomes a
 * ServicePromoBannerFragment screen, and these screens are shown in a ViewPager2 through a
 * BannerPagerAdapter hosted by the given fragment. Clicks go to the optional BannersListener, so
 * with a null listener they do nothing. The pager shows parts of the neighbouring pages, and its
 * vertical margins depend on whether the row is first in the list.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ItemServicesPromoBannerBinding
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.decorators.HorizontalMarginItemDecoration
import com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.adapter.fragment.ServicePromoBannerFragment
import com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.adapter.pager_adapter.BannerPagerAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

class BannersViewHolder(
    private val binding: ItemServicesPromoBannerBinding,
    private val fragment: Fragment,
    private val bannersListener: ServicesListAdapter.BannersListener?,
    private val isThemeDark: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServicesListAdapterModel) {
        // Throws IllegalArgumentException for any other model type, and smart-casts model so that
        // data can be read below.
        require(model is ServicesListAdapterModel.BannersItem)

        val listOfBanners = model.data.map {
            ServicePromoBannerFragment.getScreen(
                it,
                isThemeDark
            ) { banner -> bannersListener?.onBannerClicked(banner) }
        }
        initViewPager(listOfBanners)
    }

    private fun initViewPager(list: List<FragmentScreen>) {
        // A new adapter replaces the old one on every bind, and the pager setup below also runs
        // again each time.
        BannerPagerAdapter(fragment, list) { bannersListener?.onBannerClicked(it) }.let { adapter ->
            binding.bannersViewPager.apply {
                this.adapter = adapter
                // With clipping off and three pages kept bound on each side, the neighbouring
                // pages stay attached and stay visible beside the current one.
                clipToPadding = false
                clipChildren = false
                offscreenPageLimit = 3
                addPageTranslationX(this)
                addItemDecoration(this)
                setMarginVertical(this)
            }
        }
    }

    private fun addPageTranslationX(viewPager: ViewPager2) {
        // The shift is twice the dimension. A page at position 1 (to the right) moves left by the
        // full amount, and one at -0.5 moves right by half, pulling the neighbours into view.
        val padding = itemView.resources.getDimension(R.dimen.padding_md_extra_plus) +
                itemView.resources.getDimension(R.dimen.padding_md_extra_plus)
        viewPager.setPageTransformer { page, position ->
            // position = 0 -> активная страница.
            // position < 0 -> страница левее активной страницы.
            // position > 0 -> страница правее активной страницы.
            page.translationX = -padding * position
        }
    }

    private fun addItemDecoration(viewPager: ViewPager2) {
        // A recycled holder is bound again, so skipping when any decoration already exists stops
        // the margins from stacking up.
        if (viewPager.itemDecorationCount > 0) return
        viewPager.addItemDecoration(
            HorizontalMarginItemDecoration(
                itemView.context,
                R.dimen.padding_md_extra_plus
            )
        )
    }

    private fun setMarginVertical(viewPager: ViewPager2) {
        // The position is read at bind time, and the first row gets smaller top and bottom margins
        // than banner rows further down.
        when (absoluteAdapterPosition) {
            0 -> viewPager.setMargins(bottom = 12f, top = 16f)
            else -> viewPager.setMargins(bottom = 24f, top = 30f)
        }
    }
}
