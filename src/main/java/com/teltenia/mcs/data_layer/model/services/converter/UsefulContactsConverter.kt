/*
 * Converts useful-contact data between the network body, the domain model and the storage entity.
 * Both body and entity map into ServiceUsefulContact with the same fallbacks, so a contact reads
 * the same whichever source it came from, while the model maps back into a fresh entity.
 */
package com.teltenia.mcs.data_layer.model.services.converter

import com.teltenia.mcs.data_layer.model.services.body.UsefulContactBody
import com.teltenia.mcs.data_layer.model.services.entity.ServiceUsefulContactsEntity
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact

/**
 * A null id or sort becomes 0, a null name or phoneNumber becomes "", and a null isVisible becomes
 * false, which hides the contact. Both image fields stay nullable.
 */
fun UsefulContactBody.toModel() = ServiceUsefulContact(
    id = id ?: 0,
    sort = sort ?: 0,
    name = name ?: "",
    phoneNumber = phoneNumber ?: "",
    image = image,
    imageDark = imageDark,
    isVisible = isVisible ?: false
)

/**
 * Builds a new entity and copies every model field onto it one to one, with no defaults added
 * here.
 */
fun ServiceUsefulContact.toEntity(): ServiceUsefulContactsEntity = ServiceUsefulContactsEntity().also {
    it.id = id
    it.sort = sort
    it.name = name
    it.phoneNumber = phoneNumber
    it.image = image
    it.imageDark = imageDark
    it.isVisible = isVisible
}

/**
 * Uses the same fallbacks as the body conversion, so a stored contact with missing fields loads
 * with the same values a fetched one would.
 */
fun ServiceUsefulContactsEntity.toModel() = ServiceUsefulContact(
    id = id ?: 0,
    sort = sort ?: 0,
    name = name ?: "",
    phoneNumber = phoneNumber ?: "",
    image = image,
    imageDark = imageDark,
    isVisible = isVisible ?: false
)
