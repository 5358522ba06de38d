/*
 * Shows a titled group of contact people that opens and closes from its arrow, with one contact
 * row per person inside the group. bind saves the item so that the arrow click, set once in init,
 * passes the current item to onArrowClick. The open state comes only from the item, so a new state
 * appears only when a new item is bound. Each bind clears the inner rows and builds them again.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.adapter.view_holders

import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.databinding.ItemPlatformContactClosedBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.screen.platforms.adapter.PlatformsListAdapter
import de.hdodenhof.circleimageview.CircleImageView

class ContactsClosedViewHolder(
    private val binding: ItemPlatformContactClosedBinding,
    private val platformsListener: PlatformsListAdapter.PlatformsListener?
) : RecyclerView.ViewHolder(binding.root) {

    var model: PlatformsScreenItem.PlatformContactsClosedItem? = null

    init {

        binding.arrowImageView.setOnClickListener {
            model?.let { platformsListener?.onArrowClick(it) }
        }

    }

    fun bind(model: PlatformsScreenItem) {

        require(model is PlatformsScreenItem.PlatformContactsClosedItem)

        this.model = model

        with(binding) {

            // Hides the separator under the last group.
            divider.isGone = model.isLastItem

            contactTitle.text = model.title

            // An open group shows the up arrow and a closed group shows the down arrow.
            arrowImageView.setImageResource(if (model.isContainerOpen) R.drawable.arrow_top_gray else R.drawable.arrow_bottom_gray)

            // The rows below are still built when the group is closed; they are only hidden.
            contactsView.isGone = !model.isContainerOpen

            // A recycled holder keeps the rows of its previous item. Without this, a 3-person
            // group rebound to a 1-person group would show 4 rows.
            contactsView.removeAllViews()

            // A null contact list leaves the group empty. Each row's listeners capture that person
            // directly rather than reading a saved item.
            model.contactPersons?.forEach { contactPerson ->

                val layoutInflater = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_platform_contact_info, contactsView, false)

                layoutInflater.findViewById<TextView>(R.id.person_name).text =
                    contactPerson.fullName

                layoutInflater.findViewById<TextView>(R.id.person_function).text =
                    contactPerson.function

                layoutInflater.findViewById<TextView>(R.id.person_email).text = contactPerson.email

                layoutInflater.findViewById<TextView>(R.id.person_phone_number).text =
                    contactPerson.phoneNumber

                App.photoManager.loadImage(
                    LoadPhotoConfig(contactPerson.photoUrl),
                    layoutInflater.findViewById<CircleImageView>(R.id.person_photo)
                )

                layoutInflater.findViewById<TextView>(R.id.person_email).setOnClickListener {
                    platformsListener?.onContactEmailClick(contactPerson.email)
                }

                layoutInflater.findViewById<TextView>(R.id.person_phone_number).setOnClickListener {
                    platformsListener?.onContactNumberClick(contactPerson.phoneNumber)
                }

                layoutInflater.findViewById<TextView>(R.id.person_name).setOnClickListener {
                    platformsListener?.onContactUserNameClick(contactPerson.externalId)
                }

                // The row is inflated with attachToRoot false, so it joins the group only here.
                contactsView.addView(layoutInflater)

            }

        }

    }

}
