/*
 * Carries the date, meal id, division id and category to SingleCategoryFragment inside a Bundle,
 * using a hand-written Parcelable. writeToParcel and the Parcel constructor must use the same
 * order: three strings first, then the category.
 */
package com.teltenia.mcs.presentation_layer.screen.food.categories_list.single_category

import android.os.Parcel
import android.os.Parcelable
import com.teltenia.mcs.data_layer.model.food.FoodCategoriesListItemModel

data class SingleCategoryNavigationData(
    val date: String,
    val mealId: String,
    val divisionId: String,
    val category: FoodCategoriesListItemModel
) : Parcelable {

    /**
     * A null string is read back as an empty string, and a null category becomes a default
     * FoodCategoriesListItemModel. This keeps the non-null fields non-null after unparcelling.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(FoodCategoriesListItemModel::class.java.classLoader)?: FoodCategoriesListItemModel()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(mealId)
        parcel.writeString(divisionId)
        parcel.writeParcelable(category, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that the outer class exposes the static CREATOR field that
     * the Parcelable contract requires.
     */
    companion object CREATOR : Parcelable.Creator<SingleCategoryNavigationData> {
        override fun createFromParcel(parcel: Parcel): SingleCategoryNavigationData {
            return SingleCategoryNavigationData(parcel)
        }

        override fun newArray(size: Int): Array<SingleCategoryNavigationData?> {
            return arrayOfNulls(size)
        }
    }
}
