/*
 * Binds the row shown when notifications are off. A tap anywhere on it reports
 * OnDisableNotificationClicked, and its description is built as a coloured SpannableStringBuilder.
 * The page type picks between a per-service message and a general one, and each piece of text is
 * appended with its own grey or blue ForegroundColorSpan.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.notifications.NotificationPageType
import com.teltenia.mcs.data_layer.model.push.PushModel
import com.teltenia.mcs.databinding.ItemPushDisabledCellBinding
import com.teltenia.mcs.extension.getCompatColor

class PushDisabledNotificationsViewHolder(
    private val binding: ItemPushDisabledCellBinding,
    private val listener: (PushAdapterAction) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: PushModel) {
        // Throws IllegalArgumentException for any other PushModel subtype.
        require(model is PushModel.DisabledNotification)

        binding.root.setOnClickListener {
            listener(PushAdapterAction.OnDisableNotificationClicked)
        }
        binding.tvDescription.text = getDescriptionSpannableText(model.pageType)
    }

    /**
     * Any page type other than Service gets the general all-disabled text.
     */
    private fun getDescriptionSpannableText(pageType: NotificationPageType): Spannable = when (pageType) {
        is NotificationPageType.Service -> getServiceDescriptionText(pageType.name)
        else -> getTotalPushesDescriptionText()
    }

    private fun getServiceDescriptionText(serviceName: String): Spannable = SpannableStringBuilder().apply {
        appendBaseSpan(getString(R.string.at_the_service))
        // The accent also covers the spaces and guillemets, so a service named Mail gives the
        // accented text " «Mail» ".
        appendAccentSpan(" «$serviceName» ")
        appendBaseSpan(getString(R.string.notifications_are_disabled_need_turn_on_them))
        appendBaseSpan(" ")
        appendAccentSpan(getString(R.string.notifications_settings).lowercase())
    }

    private fun getTotalPushesDescriptionText(): Spannable = SpannableStringBuilder().apply {
        appendBaseSpan(getString(R.string.all_notifications_are_disabled))
        appendBaseSpan(" ")
        appendAccentSpan(getString(R.string.notifications_settings).lowercase())
    }

    private fun SpannableStringBuilder.appendAccentSpan(text: String) {
        // A new span object is made on each call because one span instance can sit at only one
        // range in a Spannable.
        val colorSpan = ForegroundColorSpan(itemView.context.getCompatColor(R.color.nlmk_blue_700))
        appendSpan(colorSpan, text)
    }

    private fun SpannableStringBuilder.appendBaseSpan(text: String) {
        val colorSpan = ForegroundColorSpan(itemView.context.getCompatColor(R.color.nlmk_grey_500))
        appendSpan(colorSpan, text)
    }

    private fun SpannableStringBuilder.appendSpan(colorSpan: ForegroundColorSpan, text: String) {
        val span = SpannableString(text)
        span.setSpan(colorSpan, 0, span.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        append(span)
    }

    /**
     * Strings are resolved through the row view's context, so they follow that context's
     * resources.
     */
    private fun getString(@StringRes resId: Int): String = itemView.context.getString(resId)
}
