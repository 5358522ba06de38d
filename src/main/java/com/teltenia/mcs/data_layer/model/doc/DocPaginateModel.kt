package com.teltenia.mcs.data_layer.model.doc

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Модель Пагинация
 *
 * @property currentPage Int текущая страница
 * @property itemsPerPage Int число элементов на странице
 * @property totalItems Int общее число элементов
 * @property totalPages Int общее число страниц
 */
data class DocPaginateModel(
    @SerializedName("currentPage")
    @Expose
    val currentPage: Int,
    @SerializedName("itemsPerPage")
    @Expose
    val itemsPerPage: Int,
    @SerializedName("totalItems")
    @Expose
    val totalItems: Int,
    @SerializedName("totalPages")
    @Expose
    val totalPages: Int,
)
