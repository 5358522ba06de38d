/*
 * Closed set of argument types for the redesigned services screen: three wrap a service, a
 * category or a useful contact, and AllServices carries no data.
 */
package com.teltenia.mcs.presentation_layer.screen.services.redesign_screen.arg

import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact

sealed class RedesignServiceArg {
    data class FavoritePopularItem(
        val service: ServiceModel,
    ) : RedesignServiceArg()

    data class ServiceCategoryItem(
        val category: ServiceCategory,
    ) : RedesignServiceArg()

    data class UsefulContacts(
        val contact: ServiceUsefulContact,
    ) : RedesignServiceArg()

    /**
     * Holds no state, so a single shared instance serves every use.
     */
    object AllServices : RedesignServiceArg()
}
