package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Модель Тело закрытия документа
 *
 * @property disposition String
 * @property comment String
 */
data class DocCloseBody(
    @SerializedName("disposition")
    @Expose
    val disposition: String,
    @SerializedName("comment")
    @Expose
    val comment: String,
)
