/*
 * Binds a row with tabs and one nested list that shows either favourite or popular services,
 * depending on the selected tab. The holder keeps the last bound model, so a tab switch can refill
 * the list without a new bind. The new tab position is reported back through the callback given to
 * bind. Clicks carry the service, whether it was a long click, and the tab it came from.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.ItemServicesFavoritePopularPagerBinding
import com.teltenia.mcs.extension.addTabSelectedListener
import com.teltenia.mcs.presentation_layer.decorators.MarginBetweenItemsDecoration
import com.teltenia.mcs.presentation_layer.screen.services.adapter.favorite_popular.FavoritePopularServicesAdapter
import com.teltenia.mcs.presentation_layer.screen.services.model.ServiceTab
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import kotlin.LazyThreadSafetyMode
import okhttp3.internal.toImmutableList

class FavoritePopularViewHolder(
    val binding: ItemServicesFavoritePopularPagerBinding,
    val servicesListener: ServicesListAdapter.ServicesListener?,
    private val isDarkTheme: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private val listAdapter: FavoritePopularServicesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The tab is read when the click happens. A selected position that matches neither tab,
        // such as -1 when nothing is selected, throws IllegalStateException.
        FavoritePopularServicesAdapter({ service: ServiceModel, isLongClick: Boolean ->
            servicesListener?.onServiceClicked(
                service,
                isLongClick,
                when (binding.tabLayout.selectedTabPosition) {
                    ServiceTab.FAVORITES.index -> ServiceTab.FAVORITES
                    ServiceTab.POPULAR.index -> ServiceTab.POPULAR
                    else -> error("Incorrect service tab")
                }
            )
        }, isDarkTheme)
    }

    /**
     * Set in bind and read by the tab listener. It stays null until the first bind, so earlier tab
     * changes only report the position.
     */
    private var boundModel: ServicesListAdapterModel.FavoritePopularItem? = null
    private var onTabChanged: ((Int) -> Unit)? = null

    init {
        // Registered once per holder. On each tab change the list is refilled from boundModel for
        // the new tab before the position is passed on, with a null position reported as 0.
        binding.tabLayout.addTabSelectedListener { position ->
            boundModel?.let { updateData(it) }
            onTabChanged?.invoke(position ?: 0)
        }
    }

    fun bind(model: ServicesListAdapterModel, currentPosition: Int, onChangePosition: (Int) -> Unit) {
        require(model is ServicesListAdapterModel.FavoritePopularItem)
        // Stored before the tab is selected, so if selecting fires the listener, it already sees
        // this model and callback.
        boundModel = model
        onTabChanged = onChangePosition

        // An index with no tab gives null and leaves the current selection unchanged.
        binding.tabLayout.getTabAt(currentPosition)?.select()

        initRecyclerView()

        // Called directly so the list is filled even when no tab change is reported, for example
        // when the requested tab was already selected.
        updateData(model)
    }

    private fun initRecyclerView() {
        binding.rvFavorites.adapter = listAdapter
        // The guard keeps a recycled holder from adding a second margin decoration.
        if (binding.rvFavorites.itemDecorationCount == 0) binding.rvFavorites.addItemDecoration(
            MarginBetweenItemsDecoration(R.dimen.paddingXS, 0)
        )
    }

    private fun updateData(model: ServicesListAdapterModel.FavoritePopularItem) {
        val data = when (binding.tabLayout.selectedTabPosition) {
            ServiceTab.FAVORITES.index -> model.favoriteData
            ServiceTab.POPULAR.index -> model.popularData
            else -> emptyList()
        }

        // Empty data, including the fallback for an unknown tab, shows the error view, and the
        // empty list is still submitted.
        binding.tvError.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
        listAdapter.submitList(data.toImmutableList())
    }
}
