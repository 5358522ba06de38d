/*
 * Binds a row that lists useful contacts in a nested RecyclerView. Each holder creates its nested
 * adapter once, on first use, and reuses it across binds. Every bind attaches that adapter,
 * submits the item's contacts, and forwards contact clicks to the optional listener.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.databinding.ItemServicesUsefulContsctsListBinding
import com.teltenia.mcs.presentation_layer.screen.services.adapter.useful_contacts.UsefulContactsAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapter
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.ServicesListAdapterModel
import kotlin.LazyThreadSafetyMode
import okhttp3.internal.toImmutableList

class UsefulContactListViewHolder(
    private val binding: ItemServicesUsefulContsctsListBinding,
    val usefulContactsListener: ServicesListAdapter.UsefulContactsListener?,
    private val isDarkTheme: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, because the adapter is only reached from bind. If
     * the listener is null, a contact click does nothing.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        UsefulContactsAdapter(isDarkTheme) { contact ->
            usefulContactsListener?.onContactClicked(contact)
        }
    }

    fun bind(model: ServicesListAdapterModel) {
        // Any model other than UsefulContactsItem throws IllegalArgumentException.
        require(model is ServicesListAdapterModel.UsefulContactsItem)
        binding.rvUsefulContacts.adapter = adapter
        adapter.submitList(model.data.toImmutableList())
    }
}
