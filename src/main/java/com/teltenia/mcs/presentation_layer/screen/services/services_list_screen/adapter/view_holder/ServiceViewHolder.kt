/*
 * Binds one service row by setting its title, a favorite star, click callbacks, an icon loaded by
 * URL and a badge counter. bind fills the cell and passes clicks to the optional listener, which
 * may be null. The icon is loaded through a Glide target kept in iconTarget. Each bind clears that
 * target before starting a new load, so a recycled row does not keep an earlier item's request.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ItemServiceBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.GlideApp
import com.teltenia.mcs.presentation_layer.screen.services.model.ServiceTab
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel

class ServiceViewHolder(
    private val binding: ItemServiceBinding,
    private val servicesListener: ServicesListAdapter.ServicesListener?,
    private val isThemeDark: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the target of the current item's icon load so the next bind can clear it; it stays
     * null when the item had no image URL.
     */
    private var iconTarget: CustomTarget<Drawable>? = null

    fun bind(model: ServicesListAdapterModel) {
        // Any other model type throws IllegalArgumentException; after this check model is
        // smart-cast to ServiceItem.
        require(model is ServicesListAdapterModel.ServiceItem)

        with(binding.serviceCell) {
            title = model.service.name.toString()
            setIconButtonResource(
                if (model.service.isFavorite) R.drawable.nlmk_ic_starfilled_24
                else R.drawable.nlmk_ic_star_24
            )
            setOnIconButtonClickListener {
                // Passes the inverse of the current flag, so a favorite service reports false.
                // This handler does not redraw the star; the star only changes on the next bind.
                servicesListener?.onFavoriteClicked(model.service, !model.service.isFavorite)
            }
            setOnClickListener {
                // The tab follows the favorite flag: favorites report FAVORITES and all others
                // report POPULAR. The second argument from this row is always false.
                servicesListener?.onServiceClicked(
                    model.service,
                    false,
                    if (model.service.isFavorite) ServiceTab.FAVORITES
                    else ServiceTab.POPULAR
                )
            }
        }

        val imageUrl = model.service.getImageUrl(isThemeDark)
        // Glide's clear cancels the earlier request and fires onLoadCleared. Without it, a slow
        // load for a previous item could still set its drawable on this reused row.
        iconTarget?.let { GlideApp.with(itemView.context).clear(it) }
        iconTarget = null
        // Resetting here means an item with a null or empty URL shows no icon, not the previous
        // item's icon.
        binding.root.icon = null
        if (!imageUrl.isNullOrEmpty()) {
            loadImageByUrl(imageUrl)
        }

        setBadgeCount(model.service.badgeCount)
    }

    private fun loadImageByUrl(url: String) {
        // The request is sized to applicantImageSize pixels in both width and height, and shows
        // the placeholder while loading. The returned target is stored so the next bind can clear
        // it.
        iconTarget = GlideApp.with(itemView.context)
            .asDrawable()
            .load(url)
            .override(itemView.context.resources.getDimensionPixelSize(R.dimen.applicantImageSize))
            .placeholder(
                AppCompatResources.getDrawable(
                    itemView.context,
                    R.drawable.nlmk_ic_placeholder_blue_44
                )
            ).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.root.icon = resource
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    binding.root.icon = placeholder
                }

                // Called when the request is cleared, for example from bind. The loaded drawable
                // must no longer be shown, so the placeholder replaces it.
                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.root.icon = placeholder
                }
            })
    }

    private fun setBadgeCount(badgeCount: Int?) {
        with(binding.root) {
            // The counter is visible only for positive counts, and null is stored as 0. For
            // example, null or 0 hides the counter, while 3 shows 3.
            isIconBadgeCounterVisible = badgeCount != null && badgeCount > 0
            iconBadgeCount = badgeCount ?: 0
        }
    }
}
