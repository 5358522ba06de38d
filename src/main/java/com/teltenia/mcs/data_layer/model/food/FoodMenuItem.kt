/*
 * Defines the read-only fields menu entries share; FoodMenuDishModel implements them from its
 * Gson-mapped properties.
 */
package com.teltenia.mcs.data_layer.model.food

interface FoodMenuItem {
    val id: String?
    val name: String?
    val price: Double?
    val image: String?
    val quantity: Int
}
