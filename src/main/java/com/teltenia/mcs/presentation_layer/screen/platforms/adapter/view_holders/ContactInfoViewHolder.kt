/*
 * Shows one contact person in a row and reports taps on its email, phone number and name to the
 * shared listener. The click listeners are attached once in init and read the item saved by the
 * latest bind, so a recycled row reports the contact it shows now.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.adapter.view_holders

import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.data_layer.model.platforms.PlatformsScreenItem
import com.teltenia.mcs.databinding.ItemPlatformContactInfoBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.screen.platforms.adapter.PlatformsListAdapter

class ContactInfoViewHolder(
    private val binding: ItemPlatformContactInfoBinding,
    private val platformsListener: PlatformsListAdapter.PlatformsListener?
) : RecyclerView.ViewHolder(binding.root) {

    var item: PlatformsScreenItem.PlatformContactInfoItem? = null

    /**
     * Before the first bind, item is null and these taps do nothing; with a null listener they are
     * ignored as well.
     */
    init {

        binding.personEmail.setOnClickListener {
            item?.let {
                platformsListener?.onContactEmailClick(it.contactPerson.email)
            }
        }

        binding.personPhoneNumber.setOnClickListener {
            item?.let {
                platformsListener?.onContactNumberClick(it.contactPerson.phoneNumber)
            }
        }

        binding.personName.setOnClickListener {
            item?.let {
                platformsListener?.onContactUserNameClick(it.contactPerson.externalId)
            }
        }
    }

    fun bind(model: PlatformsScreenItem) {

        // Throws IllegalArgumentException for any other item subtype.
        require(model is PlatformsScreenItem.PlatformContactInfoItem)

        // Saved before the views are filled so the init click listeners act on this contact.
        item = model

        with(binding) {

            App.photoManager.loadImage(
                LoadPhotoConfig(model.contactPerson.photoUrl),
                binding.personPhoto
            )
            personName.text = model.contactPerson.fullName

            personFunction.text = model.contactPerson.function

            personEmail.text = model.contactPerson.email

            personPhoneNumber.text = model.contactPerson.phoneNumber
        }

    }

}
