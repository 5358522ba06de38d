/*
 * Generic callback that receives a list of filters, restricted to BaseFilter subtypes.
 */
package com.teltenia.mcs.domain_layer.manager.environment_control_manager

import com.teltenia.mcs.data_layer.model.BaseFilter

interface FiltersChangedListener <T : BaseFilter>{

    fun onFiltersChanged(filters: List<T>)
}
