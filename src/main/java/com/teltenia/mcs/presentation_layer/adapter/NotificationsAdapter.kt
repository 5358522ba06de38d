/*
 * Lists notifications and tells each view holder whether its row is the first of a calendar day.
 * Data goes through the ListAdapter differ, but getItem and isTheFirstItemInDay read the private
 * list, which is only replaced once the differ has committed the new list.
 */
package com.teltenia.mcs.presentation_layer.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.Notification
import com.teltenia.mcs.presentation_layer.diff_util.NotificationDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.NotificationsViewHolder

import java.util.Calendar

class NotificationsAdapter : ListAdapter<Notification, NotificationsViewHolder>(NotificationDiffUtil()) {

    /**
     * Stays empty until the first submitList commit callback runs.
     */
    private var list: List<Notification> = listOf()
    private var listener: NotificationsViewHolder.ViewHolderListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        return NotificationsViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        holder.bind(getItem(position), isTheFirstItemInDay(position), listener)
    }

    override fun getItem(position: Int): Notification {
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Compares day of month, month and year of the neighbouring rows; any part differing, or only
     * one date being null, makes the row the first of its day, while two null dates count as the
     * same day. Position 0 is always first.
     */
    private fun isTheFirstItemInDay(position: Int): Boolean {

        if (position == 0) {
            return true
        }

        val prevNotificationDate = list[position - 1].calendarDate
        val currNotificationDate = list[position].calendarDate

        return if (prevNotificationDate?.get(Calendar.DAY_OF_MONTH)
            == currNotificationDate?.get(Calendar.DAY_OF_MONTH)
            && prevNotificationDate?.get(Calendar.MONTH)
            == currNotificationDate?.get(Calendar.MONTH)
            && prevNotificationDate?.get(Calendar.YEAR)
            == currNotificationDate?.get(Calendar.YEAR)) {
            false
        } else true
    }

    fun setData(newList: List<Notification>) {
        // A copy is submitted so the differ always compares snapshots, and the field follows the
        // differ's list only once its updates have been dispatched.
        submitList(newList.toList()) {
            list = currentList
        }
    }

    fun setListener(listener: NotificationsViewHolder.ViewHolderListener?) {
        this.listener = listener
    }
}
