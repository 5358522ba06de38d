/*
 * Request body that Gson writes out with a list of PPEItem under "siz" and a preferred issue
 * timeslot. Items are edited in place by onSizeChanged. isValid checks that the timeslot and every
 * size are filled, and isSizesNotZero checks the sizes' numeric values.
 */
package com.teltenia.mcs.data_layer.request_body.ppe

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.model.ppe.PPEDate
import com.teltenia.mcs.data_layer.model.ppe.PPEItem

class PpeRequestCreateRequest{
    @SerializedName("siz")
    @Expose
    var siz: List<PPEItem>? = null

    @SerializedName("prefIssueTimeslot")
    @Expose
    var prefIssueTimeslot: PPEDate = PPEDate().apply {
        date = null
        time = null
    }

    fun isValid(): Boolean {
        // A null or empty siz list passes the size part, so only the timeslot can fail in that
        // case.
        return (prefIssueTimeslot.date != null && prefIssueTimeslot.time != null && isSizesNotEmpty())
    }

    /**
     * Если все размера проставлены, то возвращаем true
     * */
    private fun isSizesNotEmpty(): Boolean{
        return (siz ?: emptyList()).all { !it.size.isNullOrEmpty() }
    }

    /**
     * Если размеры не проставлены или размеры больше 0, то возвращаем true
     * */
    fun isSizesNotZero(): Boolean{
        // Elvis binds tighter than ||, so each item passes when its size is null or empty, or when
        // it parses to an Int above 0. For example "" and "5" pass, while "0", "-1" and "abc" fail
        // because the non-numeric one falls back to 0.
        return (siz ?: emptyList()).all { ppeItem -> ppeItem.size?.isEmpty()?: true || (ppeItem.size?.toIntOrNull()?:0 > 0) }
    }

    fun onSizeChanged(ppeItem: PPEItem) {
        (siz ?: emptyList()).forEach {
            // Matching is by name, so every item with that name gets the new size; the passed item
            // itself is never added to siz.
            if (it.name == ppeItem.name) {
                it.size = ppeItem.size
            }
        }
    }
}
