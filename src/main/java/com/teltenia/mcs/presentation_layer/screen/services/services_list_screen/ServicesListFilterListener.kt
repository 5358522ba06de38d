/*
 * Callbacks from the filter view for choosing all or favorite categories, a category selection
 * map, or all or selected letters.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen

import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory

interface ServicesListFilterListener {

    fun onCategoriesAllPicked()
    fun onCategoriesFavoritePicked()
    fun onCategoriesPicked(categories: Map<ServiceCategory, Boolean>)
    fun onLettersAllPicked()
    fun onLettersPicked(letters: Map<Char, Boolean>)
}
