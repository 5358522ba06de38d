/*
 * Creates and shows anchored violet tooltips, drop-down lists and popup messages.
 * createVioletDefaultTooltip is the shared factory behind both violet show functions, which differ
 * only in edge spacing and whether a title is required. Each show function hooks the popup's
 * dismiss into the given Lifecycle before showing it, and popup messages also get a timed
 * dismissal.
 */
package com.teltenia.mcs.presentation_layer.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle

import com.teltenia.libs.uikit.popup.message.PopupMessage
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.LayoutTooltipDefaultVioletBinding
import com.teltenia.mcs.extension.addDestroyAndPauseCallback
import com.teltenia.mcs.extension.addDestroyCallback
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.custom_view.tooltip.PopupTooltip
import com.teltenia.ui.popup.NlmkPopupWindow
import com.teltenia.ui.popup.PopupData

/**
 * Builds the tooltip without showing it; the builder lambda runs on the inflated layout root and
 * hides each text view whose value is null.
 */
fun createVioletDefaultTooltip(
    title: String?,
    description: String? = null,
    horizontalEdgeSpacing: Float = 0f,
    preferAboveAnchorPosition: Boolean = false,
    onDismissCallback: (() -> Unit)? = null
): PopupTooltip {
    return PopupTooltip(
        tooltipLayout = R.layout.layout_tooltip_default_violet,
        preferAboveAnchorPosition = preferAboveAnchorPosition,
        horizontalEdgeSpacing = horizontalEdgeSpacing,
        tooltipAnimationStyle = R.style.DefaultTooltipPopupAnimation,
        builder = {
            val binding = LayoutTooltipDefaultVioletBinding.bind(this)
            binding.descriptionTextView.isVisible = description != null
            binding.titleTextView.isVisible = title != null
            binding.titleTextView.setText(title)
            binding.descriptionTextView.setText(description)
            title ?: binding.descriptionTextView.setMargins(right = 0f, bottom = 0f, top = 0f, left = 0f)
        },
        onDismissCallback = onDismissCallback
    )
}

fun showVioletDefaultTooltip(
    context: Context,
    lifecycle: Lifecycle,
    anchor: View,
    title: String,
    description: String? = null,
    preferAboveAnchorPosition: Boolean = false,
    onDismissCallback: (() -> Unit)? = null
) {
    val tooltip = createVioletDefaultTooltip(
        title = title,
        description = description,
        horizontalEdgeSpacing = context.resources.getDimension(R.dimen.paddingSMMinus),
        preferAboveAnchorPosition = preferAboveAnchorPosition,
        onDismissCallback = onDismissCallback
    )

    lifecycle.addDestroyCallback {
        tooltip.dismiss()
    }

    tooltip.show(anchor)
}

/**
 * Same flow as showVioletDefaultTooltip but needs no Context, since edge spacing stays 0f, and
 * accepts a null title, which leads to the zero-margin description.
 */
fun showVioletDefaultTooltipWithoutEdge(
    lifecycle: Lifecycle,
    anchor: View,
    title: String?,
    description: String? = null,
    preferAboveAnchorPosition: Boolean = false,
    onDismissCallback: (() -> Unit)? = null
) {
    val tooltip = createVioletDefaultTooltip(
        title = title,
        description = description,
        preferAboveAnchorPosition = preferAboveAnchorPosition,
        onDismissCallback = onDismissCallback
    )

    lifecycle.addDestroyCallback {
        tooltip.dismiss()
    }

    tooltip.show(anchor)
}

fun showDropDownPopupWindow(
    context: Context,
    lifecycle: Lifecycle,
    anchor: View,
    popupList: List<PopupData>,
    endPadding: Int = R.dimen.padding_md,
    topPadding: Int = R.dimen.padding_xs
) {
    val popup = NlmkPopupWindow(context)

    lifecycle.addDestroyCallback {
        popup.dismiss()
    }

    popup.show(anchor, popupList, endPadding, topPadding)
}

fun showPopupMessage(
    anchor: ViewGroup,
    lifecycle: Lifecycle,
    message: CharSequence,
    status: PopupMessage.Status = PopupMessage.Status.SUCCESS,
    messageDelay: Long = 3000L,
    onDismissCallback: (() -> Unit)? = null
) {
    val popupMessage = PopupMessage(message, status, onDismissCallback = onDismissCallback)

    // Unlike the tooltips, this uses the destroy-and-pause callback, so a pause also dismisses the
    // message.
    lifecycle.addDestroyAndPauseCallback {
        popupMessage.dismiss()
    }

    popupMessage.show(anchor)

    // Separately from the lifecycle callback, a main-looper handler dismisses the message after
    // messageDelay ms, 3000 by default.
    Handler(Looper.getMainLooper()).postDelayed({
        popupMessage.dismiss()
    }, messageDelay)
}
