/*
 * Holds one contact person's identifiers, display fields and contact details, all required and
 * non-null.
 */
package com.teltenia.mcs.data_layer.model.platforms

data class ContactPerson(
    val id: Int,
    val externalId: String,
    val photoUrl: String,
    val fullName: String,
    val function: String,
    val email: String,
    val phoneNumber: String,
)
