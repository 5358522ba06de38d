/*
 * Shows a hot line contact's name and phone number in one list row. Holders come only from
 * create(), which inflates the row into the parent without attaching it. Click handling is
 * declared as a single-method listener and is not used in bind.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.databinding.ItemHotLineBinding

class HotLineContactViewHolder private constructor(
    private val binding: ItemHotLineBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(hotLineContact: HotLineContact) {
        binding.contactName.text = hotLineContact.contactName
        binding.contactNumber.text = hotLineContact.phoneNumber
    }

    /**
     * Being a fun interface, it can be passed as a lambda.
     */
    fun interface ViewHolderListener {
        fun onHotLineContactClicked(hotLineContact: HotLineContact)
    }

    companion object {
        fun create(parentView: ViewGroup): HotLineContactViewHolder {

            val inflater = LayoutInflater.from(parentView.context)

            val binding = ItemHotLineBinding.inflate(inflater, parentView, false)

            return HotLineContactViewHolder(binding)

        }
    }
}
