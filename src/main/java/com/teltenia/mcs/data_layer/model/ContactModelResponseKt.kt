/*
 * Converts a contact response into a ContactPerson, using -1 for a missing id and empty text for
 * missing strings.
 */
package com.teltenia.mcs.data_layer.model

import com.teltenia.mcs.data_layer.model.platforms.ContactPerson

fun ContactModelResponse.toModel(): ContactPerson {
    return ContactPerson(
        id ?: -1,
        externalId.orEmpty(),
        photoUrl.orEmpty(),
        fullName.orEmpty(),
        workPosition.orEmpty(),
        email.orEmpty(),
        workPhone.orEmpty()
    )
}
