/*
 * Identifies a drawable by either an integer resource id or a nullable URL.
 */
package com.teltenia.mcs.data_layer.model

sealed class DrawableResource {
    data class ByRes (val resId: Int) : DrawableResource()
    data class ByUrl (val url: String?) : DrawableResource()
}
