/*
 * Shows PushModel items in a RecyclerView, picking one of four holder kinds from each item's
 * viewType and sending user taps back through the listener lambda as PushAdapterAction values.
 * ListAdapter works out list changes with PushDataDiffUtil. Full binds go to the push and
 * disabled-notification holders, and a partial bind with the ON_PUSH_VIEWED payload refreshes only
 * a push row's badge.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.model.push.PushModel
import com.teltenia.mcs.databinding.ItemPaginationProgressBarBinding
import com.teltenia.mcs.databinding.ItemPushDataBinding
import com.teltenia.mcs.databinding.ItemPushDisabledCellBinding
import com.teltenia.mcs.databinding.ItemPushEmptyListBinding

class PushAdapter(
    private val listener: (PushAdapterAction) -> Unit
) : ListAdapter<PushModel, RecyclerView.ViewHolder>(PushDataDiffUtil()) {

    /**
     * The item decides its own layout, and the value must be 0 to 3 or onCreateViewHolder throws.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            0 -> PushDisabledNotificationsViewHolder(
                ItemPushDisabledCellBinding.inflate(inflater, parent, false),
                listener
            )
            1 -> PushViewHolder(
                ItemPushDataBinding.inflate(inflater, parent, false),
                listener
            )
            2 -> PushEmptyListViewHolder(
                ItemPushEmptyListBinding.inflate(inflater, parent, false)
            )
            3 -> PushProgressBarViewHolder(
                ItemPaginationProgressBarBinding.inflate(inflater, parent, false)
            )
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

    /**
     * Empty-list and progress holders have no bind step, so the when leaves them untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val push = getItem(position)

        when (holder) {
            is PushViewHolder -> holder.bind(push)
            is PushDisabledNotificationsViewHolder -> holder.bind(push)
        }
    }

    /**
     * Holders other than PushViewHolder, and an empty payload list, go to super, which by
     * RecyclerView's default does a full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (holder !is PushViewHolder) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        if (payloads.isNotEmpty()) {
            val push = getItem(position)

            when (payloads.firstOrNull()) {
                PushListPayloadType.ON_PUSH_VIEWED -> {
                    // Only the badge is redrawn, so title, date and icon keep their state; a
                    // non-Push item here gets a full bind instead.
                    if (push is PushModel.Push) holder.bindPushViewed(push.pushData)
                    else super.onBindViewHolder(holder, position, payloads)
                }
            }
        } else super.onBindViewHolder(holder, position, payloads)
    }
}
