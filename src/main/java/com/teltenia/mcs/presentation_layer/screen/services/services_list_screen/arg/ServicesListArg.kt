/*
 * Describes two actions from the services list: opening a service, or setting its favorite state
 * to makeFavorite.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.arg

import com.teltenia.mcs.data_layer.model.services.model.ServiceModel

sealed class ServicesListArg {
    data class OnClickService(
        val service: ServiceModel
    ) : ServicesListArg()

    data class OnFavoriteClick(
        val service: ServiceModel,
        val makeFavorite: Boolean,
    ) : ServicesListArg()
}
