/*
 * Shows a list of popular services from the fragment arguments, with an error label when the list
 * is empty. getScreen stores the list in the arguments bundle and sets the click callback on the
 * new instance. onViewCreated then reads the list, binds the adapter and submits the items. The
 * callback must be set before the view is created, because the adapter captures it on first use.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.adapter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.FragmentServicesPopularBinding
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.decorators.MarginBetweenItemsDecoration
import com.teltenia.mcs.presentation_layer.screen.services.adapter.favorite_popular.FavoritePopularServicesAdapter
import okhttp3.internal.toImmutableList

class ServicePopularFragment : BaseVBFragment<FragmentServicesPopularBinding>() {
    /**
     * Receives the tapped item and whether it was a long press. The adapter captures the value
     * held at its creation, so reassigning this field afterwards does not reach it.
     */
    var clickListener: ((item: ServiceModel, longClick: Boolean) -> Unit)? = null

    /**
     * Returns an empty list when the arguments are missing or hold no list under the key, which
     * makes the error label visible.
     */
    @Suppress("UNCHECKED_CAST")
    private val screenData: List<ServiceModel>
        get() = arguments?.getSerializable(SCREEN_DATA_KEY) as? List<ServiceModel> ?: emptyList()

    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        FavoritePopularServicesAdapter(clickListener, false)
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentServicesPopularBinding =
        FragmentServicesPopularBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        contentBinding.rvFavorites.adapter = adapter
        contentBinding.rvFavorites.addItemDecoration(
            MarginBetweenItemsDecoration(R.dimen.paddingXS, 0)
        )
        contentBinding.tvError.isVisible = screenData.isEmpty()
        // Submitted once per view.
        adapter.submitList(screenData.toImmutableList())
    }
    override fun getWindowBackgroundColor(): Int = R.color.white_50
   companion object {
       private const val SCREEN_DATA_KEY = "screen_data_key"
       fun getScreen(data: List<ServiceModel>, clickListener: ((item: ServiceModel, longClick: Boolean) -> Unit)?) = FragmentScreen {
           ServicePopularFragment().apply {
               // Copying into an ArrayList gives the bundle a Serializable value, and later
               // changes to the caller's list are not seen here.
               arguments = bundleOf(SCREEN_DATA_KEY to ArrayList(data))
               this.clickListener = clickListener
           }
       }
   }
}
