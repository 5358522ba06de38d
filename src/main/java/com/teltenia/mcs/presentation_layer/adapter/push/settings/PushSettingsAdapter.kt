/*
 * Binds a list of ServiceModel entries to push-setting rows and diffs updates with
 * PushSettingsDiffUtil. Every row gets the same toggle callback and theme flag from the
 * constructor, and the holder does all per-item work.
 */
package com.teltenia.mcs.presentation_layer.adapter.push.settings

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.databinding.ItemPushSettingsBinding

class PushSettingsAdapter(
    private val listener: (ServiceModel, Boolean) -> Unit,
    private val isDarkTheme: Boolean
) : ListAdapter<ServiceModel, PushSettingsViewHolder>(PushSettingsDiffUtil()) {

    /**
     * Inflates without attaching, since RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PushSettingsViewHolder =
        PushSettingsViewHolder(
            binding = ItemPushSettingsBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            listener = listener,
            isDarkTheme = isDarkTheme
        )

    override fun onBindViewHolder(holder: PushSettingsViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
