/*
 * Diffs the push list, which mixes Push entries with other PushModel kinds: pushes match by
 * pushData.id, other kinds match by class, and a push that differs only in isViewed yields the
 * ON_PUSH_VIEWED payload for a partial rebind.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.main_list

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.model.push.PushModel

class PushDataDiffUtil : DiffUtil.ItemCallback<PushModel>() {

    override fun areItemsTheSame(oldItem: PushModel, newItem: PushModel): Boolean =
        if (oldItem is PushModel.Push && newItem is PushModel.Push) {
            oldItem.pushData.id == newItem.pushData.id
        } else {
            // A Push paired with a non-Push entry lands here and never matches, since their
            // classes differ.
            oldItem.javaClass == newItem.javaClass
        }

    override fun areContentsTheSame(oldItem: PushModel, newItem: PushModel): Boolean = oldItem == newItem

    /**
     * A push that only became viewed refreshes its badge alone.
     */
    override fun getChangePayload(oldItem: PushModel, newItem: PushModel): Any? =
        if (oldItem is PushModel.Push && newItem is PushModel.Push &&
            oldItem.pushData.copy(isViewed = newItem.pushData.isViewed) == newItem.pushData
        ) {
            PushListPayloadType.ON_PUSH_VIEWED
        } else {
            null
        }
}
