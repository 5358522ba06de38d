/*
 * Describes a service button: its text and icon as resources, a sort key, an enabled flag that
 * defaults to false and an optional click handler.
 */
package com.teltenia.mcs.data_layer.model

data class ServiceButtonModel(
    val title: StringResource,
    val subtitle: StringResource? = null,
    val icon: DrawableResource,
    val sort: Int,
    val isEnabled: Boolean = false,
    val onClick: (() -> Unit)? = null
)
