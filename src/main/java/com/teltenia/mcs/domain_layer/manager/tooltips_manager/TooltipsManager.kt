/*
 * Declares one query and one setter for each of nine tooltips, each pair reading or writing a
 * single flag for whether that tooltip is still active. Both methods of a pair act on the same
 * flag, so a value passed to the setter is what the matching query returns afterwards.
 */
package com.teltenia.mcs.domain_layer.manager.tooltips_manager

interface TooltipsManager {
    fun isFeedFabTooltipActive(): Boolean
    fun setFeedFabTooltipActivity(isActive: Boolean)

    fun isHelpHazardTooltipActive(): Boolean
    fun setHelpHazardTooltipActivity(isActive: Boolean)

    fun isDraftStatusHazardTooltipActivity(): Boolean
    fun setDraftStatusHazardTooltipActivity(isActive: Boolean)

    fun isStatusStatementHazardTooltipActivity(): Boolean
    fun setStatusStatementHazardTooltipActivity(isActive: Boolean)

    fun isAdditionalFunctionsTooltipActive(): Boolean
    fun setAdditionalFunctionsTooltipActivity(isActive: Boolean)

    fun isAllServicesHeaderTooltipActive(): Boolean
    fun setAllServicesHeaderTooltipActivity(isActive: Boolean)

    fun isSortingServicesTooltipActive(): Boolean
    fun setSortingServicesTooltipActivity(isActive: Boolean)

    fun isServiceCategoriesTooltipActive(): Boolean
    fun setServiceCategoriesTooltipActivity(isActive: Boolean)

    fun isServiceFavoriteTooltipActive(): Boolean
    fun setServiceFavoriteTooltipActivity(isActive: Boolean)
}
