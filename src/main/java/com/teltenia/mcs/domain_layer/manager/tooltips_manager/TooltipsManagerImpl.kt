/*
 * Keeps each tooltip's activity flag as a boolean in the database preferences, one key per
 * tooltip. Every query reads its key with a default of true and every setter writes that same key,
 * so a tooltip counts as active until its setter stores false. The class holds no state of its
 * own; all values live in the preferences.
 */
package com.teltenia.mcs.domain_layer.manager.tooltips_manager

import com.teltenia.mcs.domain_layer.database.Database

internal class TooltipsManagerImpl(
    private val database: Database
) : TooltipsManager {

    /**
     * When the key has never been written the default true is returned, so this tooltip starts out
     * active.
     */
    override fun isFeedFabTooltipActive(): Boolean =
        database.preferences.getBoolean(FEED_FAB_KEY, true)

    /**
     * Passing true turns the tooltip back on; the value goes under the same key the query above
     * reads.
     */
    override fun setFeedFabTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(FEED_FAB_KEY, isActive).apply()

    override fun isHelpHazardTooltipActive(): Boolean =
        database.preferences.getBoolean(HELP_HAZARD_KEY, true)

    override fun setHelpHazardTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(HELP_HAZARD_KEY, isActive).apply()

    /**
     * Uses a block body instead of an expression body but behaves the same as the other pairs:
     * true when the key is unset.
     */
    override fun isDraftStatusHazardTooltipActivity(): Boolean {
        return database.preferences.getBoolean(DRAFT_STATUS_HAZARD_KEY, true)
    }

    override fun setDraftStatusHazardTooltipActivity(isActive: Boolean) {
        database.preferences.edit().putBoolean(DRAFT_STATUS_HAZARD_KEY, isActive).apply()
    }

    /**
     * Reads its own key, separate from the draft status flag, so the two hazard tooltips are
     * switched independently.
     */
    override fun isStatusStatementHazardTooltipActivity(): Boolean {
        return database.preferences.getBoolean(STATUS_STATEMENT_HAZARD_KEY, true)
    }

    override fun setStatusStatementHazardTooltipActivity(isActive: Boolean) {
        database.preferences.edit().putBoolean(STATUS_STATEMENT_HAZARD_KEY, isActive).apply()
    }

    override fun isAdditionalFunctionsTooltipActive(): Boolean =
        database.preferences.getBoolean(ADDITIONAL_FUNCTIONS_KEY, true)

    override fun setAdditionalFunctionsTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(ADDITIONAL_FUNCTIONS_KEY, isActive).apply()

    override fun isAllServicesHeaderTooltipActive(): Boolean =
        database.preferences.getBoolean(ALL_SERVICES_HEADER_KEY, true)

    override fun setAllServicesHeaderTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(ALL_SERVICES_HEADER_KEY, isActive).apply()

    override fun isSortingServicesTooltipActive(): Boolean =
        database.preferences.getBoolean(SORTING_SERVICES_KEY, true)

    override fun setSortingServicesTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(SORTING_SERVICES_KEY, isActive).apply()

    override fun isServiceCategoriesTooltipActive(): Boolean =
        database.preferences.getBoolean(SERVICE_CATEGORIES_KEY, true)

    override fun setServiceCategoriesTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(SERVICE_CATEGORIES_KEY, isActive).apply()

    override fun isServiceFavoriteTooltipActive(): Boolean =
        database.preferences.getBoolean(SERVICE_FAVORITE_KEY, true)

    override fun setServiceFavoriteTooltipActivity(isActive: Boolean) =
        database.preferences.edit().putBoolean(SERVICE_FAVORITE_KEY, isActive).apply()

    /**
     * Each key is distinct and names a stored entry, so renaming one loses the saved flag and,
     * because every query defaults to true, makes that tooltip active again.
     */
    companion object {
        private const val FEED_FAB_KEY = "feed_fab_tooltip_activity_key"
        private const val HELP_HAZARD_KEY = "help_hazard_key"
        private const val DRAFT_STATUS_HAZARD_KEY = "draft_status_hazard_key"
        private const val STATUS_STATEMENT_HAZARD_KEY = "status_statement_hazard_key"
        private const val ADDITIONAL_FUNCTIONS_KEY = "additional_functions_tooltip_key"
        private const val ALL_SERVICES_HEADER_KEY = "all_services_header_tooltip_key"
        private const val SORTING_SERVICES_KEY = "sorting_services_tooltip_key"
        private const val SERVICE_CATEGORIES_KEY = "service_categories_tooltip_key"
        private const val SERVICE_FAVORITE_KEY = "service_favorite_tooltip_key"
    }
}
