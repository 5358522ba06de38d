/*
 * Supplies the custom content for one bottom navigation slot. It inflates its own binding straight
 * into this ConstraintLayout, then callers set the icon, the selected look and a separate mark.
 * Selection shows the select marker and tints the icon with one of two colors. Marking only
 * toggles the mark view.
 */
package com.teltenia.ui.bottom_navigation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import com.teltenia.extensions.setTintList
import com.teltenia.mcs.ui_kit_deprecated.R
import com.teltenia.mcs.ui_kit_deprecated.databinding.ViewBottomNavigationItemBinding

class AppBottomNavigationItemView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBottomNavigationItemBinding = ViewBottomNavigationItemBinding
        .inflate(LayoutInflater.from(context), this)

    fun setIconDrawable(drawable: Drawable) {
        binding.iconImageView.setImageDrawable(drawable)
    }

    fun setIsSelected(selected: Boolean) {
        // isInvisible keeps the marker's space in the layout, so the icon does not shift when
        // selection changes.
        binding.selectMarkView.isInvisible = !selected

        binding.iconImageView.setTintList(
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    if (selected) R.color.blue_800 else R.color.dark_blue_200
                )
            )
        )
    }

    fun setIsMarked(marked: Boolean) {
        // This is independent of selection, so one item can be both selected and marked.
        binding.markView.isInvisible = !marked
    }
}
