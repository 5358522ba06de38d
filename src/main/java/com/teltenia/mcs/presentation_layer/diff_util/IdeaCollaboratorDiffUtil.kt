/*
 * Diffs IdeaCollaborator rows through DiffUtil by equality in both checks, so a collaborator with
 * any changed field is removed and reinserted.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator

class IdeaCollaboratorDiffUtil : DiffUtil.ItemCallback<IdeaCollaborator>() {
    override fun areItemsTheSame(oldItem: IdeaCollaborator, newItem: IdeaCollaborator) = oldItem == newItem

    override fun areContentsTheSame(oldItem: IdeaCollaborator, newItem: IdeaCollaborator) = oldItem == newItem
}
