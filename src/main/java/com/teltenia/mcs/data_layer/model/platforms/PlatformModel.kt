/*
 * Holds a platform id and name with a selection flag defaulting to false; it is
 * java.io.Serializable.
 */
package com.teltenia.mcs.data_layer.model.platforms

import java.io.Serializable

data class PlatformModel(
    val id: Int,
    val name: String,
    val isSelected: Boolean = false
) : Serializable
