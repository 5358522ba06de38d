package com.teltenia.mcs.data_layer.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.teltenia.mcs.data_layer.entity.Employee

/**
 * Данные по лайкам поста
 */
data class Likes(
    /**
     * Количество лайков
     */
    @SerializedName("count")
    @Expose
    var count: Int?,
    /**
     * Пользователи, поставивши лайки
     */
    @SerializedName("users")
    @Expose
    val users: List<Employee>?,
)
