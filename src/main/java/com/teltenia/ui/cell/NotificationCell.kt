/*
 * Shows one notification row with a title, a subtitle, a date, an optional icon and a badge whose
 * visibility and tint can be set. The view inflates its own layout into itself at construction and
 * binds to it lazily. Each property setter pushes its value into the bound child view and also
 * keeps it in the backing field. Default values are stored without touching the views.
 */
package com.teltenia.ui.cell

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.teltenia.mcs.ui_kit_deprecated.R
import com.teltenia.mcs.ui_kit_deprecated.databinding.ItemNotificationCellBinding
import kotlin.LazyThreadSafetyMode

class NotificationCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    /**
     * Bound on first use, which only works after init has inflated the layout, because bind looks
     * up this view's children.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ItemNotificationCellBinding.bind(this) }

    private val mediumPadding by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.nlmk_inset_md)
    }
    private val largePadding by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(R.dimen.nlmk_inset_lg)
    }

    /**
     * Основной заголовок
     */
    var title: CharSequence = ""
        set(value) {
            binding.title.text = value
            field = value
        }

    /**
     * Подзаголовок
     */
    var subtitle: CharSequence = ""
        set(value) {
            binding.subtitle.text = value
            field = value
        }

    /**
     * Дата
     */
    var date: CharSequence = ""
        set(value) {
            binding.date.text = value
            field = value
        }

    /**
     * Иконка
     */
    var icon: Drawable? = null
        set(value) {
            // A null icon leaves the drawable that is already shown in place; only the stored
            // value becomes null.
            value?.let { binding.icon.setImageDrawable(it) }
            field = value
        }

    /**
     * Видимость бейджа
     */
    var isBadgeVisible: Boolean = false
        set(value) {
            binding.badgeView.isVisible = value
            field = value
        }

    /**
     * Цвет бейджа
     */
    @ColorRes
    var badgeBackgroundColor: Int? = null
        set(value) {
            // Takes a color resource id resolved against the current context; null keeps the
            // existing tint.
            value?.let {
                binding.badgeView.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, value))
            }
            field = value
        }

    init {
        inflate(context, R.layout.item_notification_cell, this)
        // No start padding; top and bottom use the medium inset and the end side uses the large
        // inset.
        setPadding(0, mediumPadding, largePadding, mediumPadding)
    }

    private fun initView() {
    }
}
