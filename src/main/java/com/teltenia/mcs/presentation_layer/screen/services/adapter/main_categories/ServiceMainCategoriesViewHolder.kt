/*
 * Binds one category tile. Padding is chosen from the holder's adapter position, so tiles
 * alternate their start and end spacing and the first and last rows get extra outer space. The
 * name, a theme-dependent icon or placeholder, a click that returns the category, and a counter
 * badge are then set. The padding helpers read absoluteAdapterPosition and bindingAdapter, so they
 * only mean something while the holder is bound to an adapter.
 */
package com.teltenia.mcs.presentation_layer.screen.services.adapter.main_categories

import android.view.View

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.extensions.getDimen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.databinding.ItemServicesCategoryBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

class ServiceMainCategoriesViewHolder(
    private val binding: ItemServicesCategoryBinding,
    private val isDarkTheme: Boolean,
    private val onCategoryClicked: ((ServiceCategory) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: ServiceCategory) = with(binding) {
        with(root) {
            // Even positions get a large start and small end padding, and odd positions get the
            // reverse. For example, position 3 gets padding_xs at the start and padding_lg at the
            // end.
            setSpecificPadding(
                start = getItemViewDimen(getPaddingValue(
                    evenRes = R.dimen.padding_lg,
                    oddRes = R.dimen.padding_xs
                )),
                end = getItemViewDimen(getPaddingValue(
                    evenRes = R.dimen.padding_xs,
                    oddRes = R.dimen.padding_lg
                )),
                top = getItemViewDimen(getTopPaddingRes()),
                bottom = getItemViewDimen(getBottomPaddingRes())
            )
        }

        txtCategory.text = model.name
        val imageUrl = model.getImageUrl(isDarkTheme)
        // A null or empty URL skips the loader and shows the placeholder.
        if (!imageUrl.isNullOrEmpty()){
            App.photoManager.loadImage(
                config = LoadPhotoConfig(url = imageUrl),
                imageView = ivIcon
            )
        } else {
            ivIcon.setImageResource(R.drawable.nlmk_ic_placeholder_32)
        }
        root.setOnClickListener {
            onCategoryClicked?.invoke(model)
        }
        setBadgeCount(model.totalBadgeCount)
    }

    /**
     * The resource id is chosen by the parity of the absolute position, not by the list size;
     * position 0 counts as even.
     */
    private fun getPaddingValue(
        @DimenRes evenRes: Int,
        @DimenRes oddRes: Int
    ): Int = if (absoluteAdapterPosition % 2 != 0) oddRes else evenRes

    /**
     * Only positions 0 and 1 get the taller top padding, which marks the first row.
     */
    private fun getTopPaddingRes(): Int = when(absoluteAdapterPosition){
        0, 1 -> R.dimen.padding_md_extra_plus
        else -> R.dimen.padding_default
    }

    // Last row (one or two items) gets the larger bottom padding
    private fun getBottomPaddingRes(): Int = if ((bindingAdapter?.itemCount ?: 0) % 2 == 0){
        // With an even count, both final positions qualify. For example, itemCount 6 gives
        // padding_lg to positions 4 and 5 and padding_md to 0 through 3. With no adapter, both
        // branch values are null, so no position matches.
        when(absoluteAdapterPosition){
            bindingAdapter?.itemCount?.minus(1), bindingAdapter?.itemCount?.minus(2) -> R.dimen.padding_lg
            else -> R.dimen.padding_md
        }
    } else {
        // With an odd count, only the final position is in the last row. For example, itemCount 5
        // gives padding_lg to position 4 alone.
        if (absoluteAdapterPosition == bindingAdapter?.itemCount?.minus(1)) R.dimen.padding_lg else R.dimen.padding_md
    }

    private fun getItemViewDimen(@DimenRes resId: Int) = itemView.context.getDimen(resId)

    /**
     * A null, zero or negative count hides the badge with GONE. Only a positive count makes it
     * visible and sets its number.
     */
    private fun setBadgeCount(badgeCount: Int?){
        if (badgeCount != null && badgeCount > 0){
            binding.counterBadge.apply {
                visibility = View.VISIBLE
                count = badgeCount
            }
        } else {
            binding.counterBadge.visibility = View.GONE
        }
    }
}
