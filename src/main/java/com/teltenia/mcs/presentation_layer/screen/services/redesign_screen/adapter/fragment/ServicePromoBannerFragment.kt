/*
 * Shows one promotional banner image and reports taps on the banner layout to a callback.
 * getScreen sets the banner, the dark-theme flag and the callback as plain fields on a new
 * instance. onViewCreated reads them to choose and load the image and to wire the click. Views are
 * inflated under the Theme_Nlmk style, whatever the host theme is.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.adapter.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.databinding.FragmentServicesBannerBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class ServicePromoBannerFragment : BaseVBFragment<FragmentServicesBannerBinding>() {

    var clickListener: ((banner: ServiceBanner) -> Unit)? = null
    /**
     * Stays null until getScreen sets it. While it is null, no image is loaded, because the choice
     * of URL depends on it.
     */
    var isThemeDark: Boolean? = null
    var serviceBanner: ServiceBanner? = null

    override fun getContentBindingInflate():
            (LayoutInflater, ViewGroup?, Boolean) -> FragmentServicesBannerBinding =
        FragmentServicesBannerBinding::inflate

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        // The banner picks its URL by theme. An empty URL leaves the ImageView untouched instead
        // of starting a load.
        isThemeDark?.let { serviceBanner?.getImageUrl(it)?.let { url ->
            if (url.isNotEmpty()) App.photoManager.loadImage(
                LoadPhotoConfig(url),
                contentBinding.ivBanner
            )
        } }
        contentBinding.bannerMainLayout.setOnClickListener {
            // Taps do nothing if the banner was never set.
            serviceBanner?.let { banner ->
                clickListener?.invoke(banner)
            }
        }
    }
    /**
     * Cloning the inflater with a ContextThemeWrapper makes every view in this fragment resolve
     * its attributes from Theme_Nlmk.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState)
            .cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }
   companion object {
       fun getScreen(serviceBanner: ServiceBanner, isThemeDark: Boolean, clickListener: ((banner: ServiceBanner) -> Unit)?): FragmentScreen = FragmentScreen {
           ServicePromoBannerFragment().apply {
               this.serviceBanner = serviceBanner
               this.clickListener = clickListener
               this.isThemeDark = isThemeDark
           }
       }
   }
}
