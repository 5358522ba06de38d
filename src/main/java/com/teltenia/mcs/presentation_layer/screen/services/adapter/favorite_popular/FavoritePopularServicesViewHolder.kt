/*
 * Fills one service item: it sets the title, loads an icon from a theme-dependent URL through
 * App.photoManager or falls back to a bundled placeholder, sends taps and long presses to the
 * shared callback and sets a badge count. Each bind resets the title, icon, listeners and badge,
 * so a recycled holder shows the new model.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.favorite_popular

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.ItemServicesFavoritePopularBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

class FavoritePopularServicesViewHolder(
    private val binding: ItemServicesFavoritePopularBinding,
    private val clickListener: ((ServiceModel, longClick: Boolean) -> Unit)?,
    private val isThemeDark:Boolean
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(model: ServiceModel) = with(binding) {
        title.text = model.name
        val imageUrl = model.getImagePopularUrl(isThemeDark)
        // A null or empty URL never reaches the loader; the placeholder image is set instead.
        if (!imageUrl.isNullOrEmpty()){
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    url = imageUrl,
                    size = R.dimen.service_popular_icon_size
                ),
                iconImageView
            )
        } else {
            iconImageView.setImageResource(R.drawable.nlmk_ic_placeholder_32)
        }
        // Returning true consumes the long press, so the plain click listener below does not also
        // fire; the boolean tells the callback which gesture happened.
        circleView.setOnLongClickListener {
            clickListener?.invoke(model, true)
            true
        }
        circleView.setOnClickListener {
            clickListener?.invoke(model, false)
        }
        // A null badgeCount is passed on as 0.
        circleView.setBadgeCount(model.badgeCount ?: 0)
    }
}
