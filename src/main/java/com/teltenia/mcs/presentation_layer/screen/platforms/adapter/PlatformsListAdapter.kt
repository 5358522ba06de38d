/*
 * Shows a RecyclerView list of platform items in two row kinds, a collapsible contact group and a
 * single contact card, and sends their taps to one listener. ListAdapter compares each submitted
 * list with PlatformsDiffUtils. getItemViewType reads each item's itemType, onCreateViewHolder
 * picks a holder for it, and onBindViewHolder passes the item to that holder's bind. Each holder
 * gets the listener when it is created, so the listener must be set before the list first shows
 * rows.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.data_layer.model.platforms.PlatformsItemType
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.databinding.ItemPlatformContactClosedBinding
import com.teltenia.mcs.databinding.ItemPlatformContactInfoBinding
import com.teltenia.mcs.presentation_layer.diff_util.PlatformsDiffUtils
import com.teltenia.mcs.presentation_layer.screen.platforms.adapter.view_holders.ContactInfoViewHolder
import com.teltenia.mcs.presentation_layer.screen.platforms.adapter.view_holders.ContactsClosedViewHolder

class PlatformsListAdapter :
    ListAdapter<PlatformsScreenItem, RecyclerView.ViewHolder>(PlatformsDiffUtils()) {

    /**
     * Read only in onCreateViewHolder, so holders made earlier keep the listener value they were
     * given.
     */
    var platformsListener: PlatformsListener? = null

    interface PlatformsListener {
        fun onArrowClick(item: PlatformsScreenItem.PlatformContactsClosedItem)
        fun onContactEmailClick(email: String)
        fun onContactNumberClick(phoneNumber: String)
        fun onContactUserNameClick(externalId: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        return when (viewType) {
            // itemType must equal the ordinal of a PlatformsItemType entry; any other value falls
            // to the else branch and throws.
            PlatformsItemType.CONTACT_CLOSED.ordinal -> ContactsClosedViewHolder(
                ItemPlatformContactClosedBinding.inflate(inflater, parent, false),
                platformsListener
            )

            PlatformsItemType.CONTACT_INFO.ordinal -> ContactInfoViewHolder(
                ItemPlatformContactInfoBinding.inflate(inflater, parent, false),
                platformsListener
            )

            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Each bind checks the item's subtype with require, so an item whose itemType does not
        // match its class throws here.
        when (holder) {
            is ContactsClosedViewHolder -> holder.bind(item)
            is ContactInfoViewHolder -> holder.bind(item)
        }

    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).itemType
    }


}
