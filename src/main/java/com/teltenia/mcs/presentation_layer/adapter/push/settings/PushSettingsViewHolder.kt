/*
 * Shows one service as a switch row with its name, whether notifications are allowed, and a themed
 * icon loaded through Glide. bind sets the text and switch state and routes toggles to the
 * listener with the bound model. It then cancels any icon load left from an earlier bind before
 * starting a new one. iconTarget holds the in-flight Glide target so it can be cleared on rebind.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.settings

import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.ItemPushSettingsBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.GlideApp

class PushSettingsViewHolder(
    private val binding: ItemPushSettingsBinding,
    private val listener: (ServiceModel, Boolean) -> Unit,
    private val isDarkTheme: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private var iconTarget: CustomTarget<Drawable>? = null

    fun bind(model: ServiceModel) {
        binding.switchCell.apply {
            title = model.name.orEmpty()
            isChecked = model.isAllowedNotifications
            setOnCheckedChangedListener { _, isChecked ->
                listener(model, isChecked)
            }
        }

        val url = model.getImageUrl(isThemeDark = isDarkTheme)
        // Clearing the old target stops a slow load for this row's earlier model from writing its
        // icon into the recycled row.
        iconTarget?.let { GlideApp.with(itemView.context).clear(it) }
        iconTarget = null
        binding.switchCell.icon = null
        // A null or empty URL leaves the icon empty, with no placeholder.
        if (!url.isNullOrEmpty()) {
            loadImageByUrl(url)
        }
    }

    private fun loadImageByUrl(url: String) {
        // The placeholder is shown through onLoadStarted and restored through onLoadCleared, and
        // the icon is requested at the applicantImageSize dimension in pixels.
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
                    binding.switchCell.icon = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    binding.switchCell.icon = placeholder
                }

                override fun onLoadStarted(placeholder: Drawable?) {
                    binding.switchCell.icon = placeholder
                }
            })
    }
}
