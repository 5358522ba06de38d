/*
 * Turns a menu dish into a FoodItem, keeping only id, name, image and weight and dropping price,
 * type and quantity.
 */
package com.teltenia.mcs.data_layer.model.food

fun FoodMenuDishModel.toFoodItem(): FoodItem {
    return FoodItem(
        id = this.id,
        name = this.name,
        image = this.image,
        weight = this.weight
    )
}
