/*
 * Fills one useful-contact row. An icon chosen for the current theme is loaded through
 * App.photoManager and set as the title's start drawable. The name is shown with line separators
 * turned into newlines, and the row's horizontal padding depends on its position. Clicking the row
 * passes its model to the click listener.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.useful_contacts

import android.graphics.drawable.Drawable

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.RequestOptions
import com.teltenia.extensions.getDimen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact
import com.teltenia.mcs.databinding.ItemServicesUsefulContactBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

class UsefulContactsViewHolder(
    private val binding: ItemServicesUsefulContactBinding,
    private val clickListener: ((item: ServiceUsefulContact) -> Unit)?,
    private val isDarkTheme: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServiceUsefulContact) {
        val imageUrl = model.getImageUrl(isDarkTheme)
        if (!imageUrl.isNullOrEmpty()) {
            loadImageByUrl(imageUrl)
        } else {
            // Clears any icon left from an earlier bind of this recycled holder.
            setTitleDrawable(null)
        }

        binding.apply {
            // U+2028 is the Unicode line separator; replacing it with a newline makes the text
            // break at that point.
            tvTitle.text = model.name.replace("\u2028", "\n")
            root.setSpecificPadding(
                start = itemView.context.getDimen(getStartPaddingRes()),
                end = itemView.context.getDimen(getEndPaddingRes())
            )
            root.setOnClickListener {
                clickListener?.invoke(model)
            }
        }
    }

    private fun loadImageByUrl(url: String) {
        App.photoManager
            .loadDrawableImage(
                LoadPhotoConfig(
                    url = url,
                    size = R.dimen.nlmk_icon_size_small,
                    placeholder = R.drawable.nlmk_ic_phone_24,
                    requestOptions = RequestOptions()
                        .centerCrop(),
                    placeHolderTintColor = R.color.colorTextBlue
                )
            ) { drawable ->
                setTitleDrawable(drawable)
            }
    }

    private fun setTitleDrawable(drawable: Drawable?) {
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    @DimenRes
    private fun getStartPaddingRes(): Int {
        // Only the first position gets the wider start padding; in a list with one item, that item
        // gets wide padding on both sides.
        return if (absoluteAdapterPosition == 0) {
            R.dimen.padding_lg
        } else {
            R.dimen.padding_xs
        }
    }

    @DimenRes
    private fun getEndPaddingRes(): Int {
        // If the holder has no binding adapter, the comparison is made against null and the narrow
        // padding is used.
        return if (absoluteAdapterPosition == bindingAdapter?.itemCount?.minus(1)) {
            R.dimen.padding_lg
        } else {
            R.dimen.padding_xs
        }
    }
}
