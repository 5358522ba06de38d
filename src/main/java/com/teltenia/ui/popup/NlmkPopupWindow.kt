/*
 * Builds a dropdown menu from a list of PopupData and shows it under an anchor view. show inflates
 * the container with a themed inflater, adds one text row per item, and measures the content to
 * work out the offsets. It then opens a focusable PopupWindow. dismiss closes the window created
 * by the latest show call, and each row runs its item's callback and then closes the popup.
 */
package com.teltenia.ui.popup

import android.content.Context
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.DimenRes
import com.teltenia.extensions.getDimen
import com.teltenia.extensions.getDimenPixelSize
import com.teltenia.mcs.ui_kit_deprecated.R
import com.teltenia.mcs.ui_kit_deprecated.databinding.ItemPopupBinding
import com.teltenia.mcs.ui_kit_deprecated.databinding.ViewPopupWindowBinding

class NlmkPopupWindow(private val context: Context) {

    private var popupWindow: PopupWindow? = null
    /**
     * Layouts are inflated through this wrapper so they take the Theme_Nlmk style whatever the
     * caller's theme is.
     */
    private val wrapper = ContextThemeWrapper(context, R.style.Theme_Nlmk)

    /**
     * Функция для сокрытие компонента [NlmkPopupWindow]
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun show(
        anchor: View,
        popupList: List<PopupData>,
        @DimenRes endPaddingRes : Int = R.dimen.padding_md,
        @DimenRes topPaddingRes : Int = R.dimen.padding_xs
    ) {
        val inflater = LayoutInflater.from(wrapper)
        val binding = ViewPopupWindowBinding.inflate(inflater).also {
            it.root.setSpecificPadding(
                end = context.getDimen(endPaddingRes)
            )
        }
        // The last argument makes the window focusable; each call replaces the stored window
        // reference.
        popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        binding.popupContainer.addItemsData(popupList)

        // Measures the content at its natural size so that measuredWidth is known before the
        // window is shown.
        binding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // In a left-to-right layout, this moves the popup left so its end edge lands endPadding
        // past the anchor's left edge; for example, a width of 200 px and an end padding of 16 px
        // give -184.
        val xOffset = -(binding.root.measuredWidth - context.getDimenPixelSize(endPaddingRes))
        // Raises the popup by the extra-plus padding minus the top padding; for example, 24 and 4
        // px give -20, which moves it 20 px up.
        val yOffset = - (context.getDimenPixelSize(R.dimen.padding_md_extra_plus) - context.getDimenPixelSize(topPaddingRes))
        popupWindow?.showAsDropDown(anchor,xOffset,yOffset)
    }

    /**
     * Clears any earlier rows, then adds one inflated row per item in list order; an empty list
     * leaves the container empty.
     */
    private fun ViewGroup.addItemsData(popupList: List<PopupData>) {
        removeAllViews()
        popupList.forEachIndexed { index, popupData ->
            val itemBinding = ItemPopupBinding.inflate(LayoutInflater.from(this.context))
            itemBinding.txtPopup.apply {
                text = popupData.title
                popupData.icon?.let { iconRes ->
                    setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes,0,0,0)
                }
                setOnClickListener {
                    popupData.clickListener.invoke()
                    // The item's listener runs before the popup closes.
                    dismiss()
                }
            }
            addView(itemBinding.root)
            // Each row after the first gets a padding_xs top margin; the cast expects the
            // container to be a LinearLayout.
            if (index > 0) {
                (itemBinding.root.layoutParams as LinearLayout.LayoutParams).also {
                    it.setMargins(0, this@addItemsData.getDimenPixelSize(R.dimen.padding_xs), 0, 0)
                    itemBinding.root.layoutParams = it
                }
            }
        }
    }
}
