/*
 * Builds and binds rows for the alert service list. The companion's create maps each of the eight
 * view types to one of four position subclasses plus the subscribed or not-subscribed layout. The
 * subclasses differ only in the layout they inflate, while the shared bind fills the row. bind
 * branches on the item type: subscribed rows show the name and a list of notification methods with
 * the enabled ones coloured, and other rows show a checkbox. User actions are reported back
 * through ViewHolderListener.
 */
package com.teltenia.mcs.presentation_layer.adapter.alert_service

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemType.NOT_SUBSCRIBED_SERVICE
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceItemType.SUBSCRIBED_SERVICE
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.NOT_PICKED_FIRST
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.NOT_PICKED_FIRST_LAST
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.NOT_PICKED_LAST
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.NOT_PICKED_MIDDLE
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.PICKED_FIRST
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.PICKED_FIRST_LAST
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.PICKED_LAST
import com.teltenia.mcs.presentation_layer.adapter.alert_service.AlertServiceViewHolderType.PICKED_MIDDLE

sealed class AlertServiceViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    //Метод создания вью для отдельного элемента в списке выбранных услуг,
    //в зависимости от положения выбранного элемента в списке выбранных услуг,
    //а также в зависимости от того, подписан ли на него пользователь или нет
    companion object {
        /**
         * Every PICKED_* type inflates a SUBSCRIBED_SERVICE layout and every NOT_PICKED_* type a
         * NOT_SUBSCRIBED_SERVICE one. That keeps the layout in step with the branch bind later
         * takes for the same item.
         */
        fun create(parentView: ViewGroup, type: AlertServiceViewHolderType): AlertServiceViewHolder {
            return when (type) {
                PICKED_FIRST -> AlertServiceViewHolderFirst.create(
                    parentView,
                    SUBSCRIBED_SERVICE
                )
                PICKED_MIDDLE -> AlertServiceViewHolderMiddle.create(
                    parentView,
                    SUBSCRIBED_SERVICE
                )
                PICKED_LAST -> AlertServiceViewHolderLast.create(parentView,
                    SUBSCRIBED_SERVICE)
                PICKED_FIRST_LAST -> AlertServiceViewHolderFirstLast.create(
                    parentView,
                    SUBSCRIBED_SERVICE
                )
                NOT_PICKED_FIRST -> AlertServiceViewHolderFirst.create(
                    parentView,
                    NOT_SUBSCRIBED_SERVICE
                )
                NOT_PICKED_MIDDLE -> AlertServiceViewHolderMiddle.create(
                    parentView,
                    NOT_SUBSCRIBED_SERVICE
                )
                NOT_PICKED_LAST -> AlertServiceViewHolderLast.create(
                    parentView,
                    NOT_SUBSCRIBED_SERVICE
                )
                NOT_PICKED_FIRST_LAST -> AlertServiceViewHolderFirstLast.create(
                    parentView,
                    NOT_SUBSCRIBED_SERVICE
                )
            }
        }
    }

    /**
     * The branch taken here has to match the layout family the holder was inflated with, because
     * each branch looks up view IDs (service_name_text_view versus serviceNameTextView) that only
     * that family provides.
     */
    open fun bind(
        alertServiceItemModel: AlertServiceItemModel,
        listener: ViewHolderListener?
    ) {
        if (alertServiceItemModel.itemType == SUBSCRIBED_SERVICE) {
            itemView.findViewById<TextView>(R.id.service_name_text_view).text =
                alertServiceItemModel.alertService.name ?: ""

            // The three method labels are joined with ", ". If the strings were "E", "SMS" and
            // "Push", the text would be "E, SMS, Push", and with only SMS enabled the coloured
            // span would cover indices 3 to 6.
            val emailText = itemView.context.getString(R.string.email_short)
            val smsText = itemView.context.getString(R.string.sms)
            val pushText = itemView.context.getString(R.string.push_notifications_short)
            val spannableStringBuilder = SpannableString(
                "$emailText, $smsText, $pushText"
            )
            // Only enabled methods get this colour; disabled ones keep the TextView's own text
            // colour, so all three labels are always shown.
            val color = ContextCompat.getColor(itemView.context, R.color.colorPrimary)
            if (alertServiceItemModel.alertService.emailEnabled) {
                //Выделяем цветом только подстроку включённого способа оповещения
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    "$emailText, $smsText, $pushText".indexOf(emailText),
                    "$emailText, $smsText, $pushText".indexOf(emailText) + emailText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (alertServiceItemModel.alertService.smsEnabled) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    "$emailText, $smsText, $pushText".indexOf(smsText),
                    "$emailText, $smsText, $pushText".indexOf(smsText) + smsText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (alertServiceItemModel.alertService.pushEnabled) {
                spannableStringBuilder.setSpan(
                    ForegroundColorSpan(color),
                    "$emailText, $smsText, $pushText".indexOf(pushText),
                    "$emailText, $smsText, $pushText".indexOf(pushText) + pushText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // A SpannableString is set directly so the coloured spans are kept in the displayed
            // text.
            itemView.findViewById<TextView>(R.id.alert_service_methods_text_view).text =
                spannableStringBuilder

            // The click reports the model captured in this bind. Each bind replaces the row's
            // listener, so a recycled holder reports its current item.
            itemView.findViewById<RelativeLayout>(R.id.main_layout).setOnClickListener {
                listener?.onPickedItemClicked(alertServiceItemModel)
            }
        } else {
            // isUserSubscribed comes from the service itself and is separate from itemType; it
            // decides both the name colour and whether the checkbox can be changed.
            val subscribed = alertServiceItemModel.alertService.isUserSubscribed
            itemView.findViewById<TextView>(R.id.serviceNameTextView).setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    when (subscribed) {
                        true -> R.color.baseTextColor
                        false -> R.color.baseTextDarkColor
                    }
                )
            )
            itemView.findViewById<TextView>(R.id.serviceNameTextView).text =
                alertServiceItemModel.alertService.name ?: ""

            // The checkbox shows the model's selected flag and is disabled when the user is
            // already subscribed, so only unsubscribed services can be toggled.
            itemView.findViewById<CheckBox>(R.id.checkbox)?.isChecked = alertServiceItemModel.selected
            itemView.findViewById<CheckBox>(R.id.checkbox)?.isEnabled = !subscribed
            if (!subscribed)
                itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
                    val checkBox = itemView.findViewById<CheckBox>(R.id.checkbox)
                    // The checkbox state is written into the shared model before the listener
                    // runs, so the listener and any later rebind see the new selection.
                    alertServiceItemModel.selected = checkBox != null && checkBox.isChecked
                    listener?.onNotPickedItemClicked(alertServiceItemModel)
                }
        }
    }

    /**
     * Top row of a run: inflates the picked or not-picked "first" layout, not attached to the
     * parent because RecyclerView adds the view itself.
     */
    class AlertServiceViewHolderFirst(view: View) : AlertServiceViewHolder(view) {
        companion object {
            fun create(
                parentView: ViewGroup,
                alertServiceItemType: AlertServiceItemType
            ): AlertServiceViewHolderFirst {
                return when (alertServiceItemType) {
                    SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderFirst(
                            LayoutInflater.from(parentView.context)
                                .inflate(R.layout.item_alert_service_picked_first, parentView, false)
                        )
                    NOT_SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderFirst(
                            LayoutInflater.from(parentView.context)
                                .inflate(R.layout.item_alert_service_not_picked_first, parentView, false)
                        )
                }
            }
        }
    }

    /**
     * Inner row of a run of at least three same-typed items, using the matching "middle" layout.
     */
    class AlertServiceViewHolderMiddle(view: View) : AlertServiceViewHolder(view) {
        companion object {
            fun create(
                parentView: ViewGroup,
                alertServiceItemType: AlertServiceItemType
            ): AlertServiceViewHolderMiddle {
                return when (alertServiceItemType) {
                    SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderMiddle(
                            LayoutInflater.from(parentView.context)
                                .inflate(R.layout.item_alert_service_picked_middle, parentView, false)
                        )
                    NOT_SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderMiddle(
                            LayoutInflater.from(parentView.context)
                                .inflate(R.layout.item_alert_service_not_picked_middle, parentView, false)
                        )
                }
            }
        }
    }

    /**
     * Closing row of a run of two or more, using the "last" layout.
     */
    class AlertServiceViewHolderLast(view: View) : AlertServiceViewHolder(view) {
        companion object {
            fun create(
                parentView: ViewGroup,
                alertServiceItemType: AlertServiceItemType
            ): AlertServiceViewHolderLast {
                return when (alertServiceItemType) {
                    SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderLast(
                            LayoutInflater.from(parentView.context)
                                .inflate(R.layout.item_alert_service_picked_last, parentView, false)
                        )
                    NOT_SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderLast(
                            LayoutInflater.from(parentView.context)
                                .inflate(R.layout.item_alert_service_not_picked_last, parentView, false)
                        )
                }
            }
        }
    }

    /**
     * Single-item run, using the layout that is first and last at once.
     */
    class AlertServiceViewHolderFirstLast(view: View) : AlertServiceViewHolder(view) {
        companion object {
            fun create(
                parentView: ViewGroup,
                alertServiceItemType: AlertServiceItemType
            ): AlertServiceViewHolderFirstLast {
                return when (alertServiceItemType) {
                    SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderFirstLast(
                            LayoutInflater.from(parentView.context)
                                .inflate(
                                    R.layout.item_alert_service_picked_first_last,
                                    parentView,
                                    false
                                )
                        )
                    NOT_SUBSCRIBED_SERVICE ->
                        AlertServiceViewHolderFirstLast(
                            LayoutInflater.from(parentView.context)
                                .inflate(
                                    R.layout.item_alert_service_not_picked_first_last,
                                    parentView,
                                    false
                                )
                        )
                }
            }
        }
    }

    /**
     * onPickedItemClicked fires when a subscribed row is tapped. onNotPickedItemClicked fires
     * after the checkbox toggle has updated selected.
     */
    interface ViewHolderListener {
        fun onPickedItemClicked(alertServiceItemModel: AlertServiceItemModel)
        fun onNotPickedItemClicked(alertServiceItemModel: AlertServiceItemModel)
    }
}
