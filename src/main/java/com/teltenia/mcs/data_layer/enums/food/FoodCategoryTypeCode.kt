/*
 * Parses a food category code string into its category type.
 */
package com.teltenia.mcs.data_layer.enums.food

enum class FoodCategoryTypeCode {
    COMPLEX, MENU_CATEGORY, ADDITIONAL_CATALOG;

    companion object {
        fun getCode(code: String?): FoodCategoryTypeCode {
            // Matching is exact and case-sensitive; null or an unknown code such as "Complex"
            // defaults to ADDITIONAL_CATALOG.
            return when (code) {
                "complex" -> COMPLEX
                "menu_category" -> MENU_CATEGORY
                "additional_catalog" -> ADDITIONAL_CATALOG
                else -> ADDITIONAL_CATALOG
            }
        }
    }
}
