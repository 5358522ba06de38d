/*
 * Keeps the criteria of an ideas filter and tells one registered listener whenever a criterion
 * changes. Each criterion setter stores the value and then calls filterChanged, which passes the
 * current isValid to the listener, so edits made before a listener is set go unheard.
 * getFiltersDescription turns the set criteria into one readable line from string resources. copy,
 * equals and hashCode let a caller keep an edited copy apart from a saved one and compare the two.
 */
package com.teltenia.mcs.data_layer.entity

import android.content.res.Resources
import android.text.TextUtils

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.FilterIdeasTextSearchType
import com.teltenia.mcs.data_layer.model.bank_idea.IdNameModel
import com.teltenia.mcs.data_layer.model.feed.FilterItem

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class FilterIdeas {
    var id: Long? = null

    var name: String? = null

    /**
     * Stored as the search type's key string and turned back into FilterIdeasTextSearchType only
     * when building the description.
     */
    var filterIdeasTextSearchType: String? = null
        set(value) {
            field = value
            filterChanged()
        }

    var sources: List<FilterItem>? = null
        set(value) {
            field = value
            filterChanged()
        }

    var effectTypes: List<FilterItem>? = null
        set(value) {
            field = value
            filterChanged()
        }

    var organization: IdNameModel? = null
        set(value) {
            field = value
            filterChanged()
        }

    var department: IdNameModel? = null
        set(value) {
            field = value
            filterChanged()
        }

    var division: IdNameModel? = null
        set(value) {
            field = value
            filterChanged()
        }

    var dateFrom: Long? = null
        set(value) {
            field = value
            filterChanged()
        }

    var dateTo: Long? = null
        set(value) {
            field = value
            filterChanged()
        }

    private var filterListener: FilterListener? = null

    /**
     * Only one listener is kept; a second call replaces the first.
     */
    fun setFilterListener(listener: FilterListener) {
        filterListener = listener
    }

    /**
     * Runs after the field is assigned, so the listener sees isValid for the new state; with no
     * listener the change is silent.
     */
    private fun filterChanged() {
        filterListener?.onFiltersChanged(isValid)
    }

    /**
     * True once any criterion is set. An empty search type string or an empty list counts as
     * unset, and id and name are not checked, so a named filter with no criteria is still invalid.
     */
    val isValid: Boolean
        get() {
            var isValid = true
            if (filterIdeasTextSearchType.isNullOrEmpty()
                && sources.isNullOrEmpty()
                && effectTypes.isNullOrEmpty()
                && organization == null
                && department == null
                && division == null
                && dateFrom == null
                && dateTo == null
            ) {
                isValid = false
            }
            return isValid
        }

    /**
     * Returns null for an invalid filter or missing resources. Otherwise it joins the parts with
     * ", " in a fixed order: search type, sources, effect types, organization, department,
     * division, dates.
     */
    fun getFiltersDescription(resources: Resources?): String? {
        if (!isValid) return null
        if (resources == null) return null
        val filterStrings:MutableList<String> = mutableListOf()

        // Only the NAME and DESCRIPTION types add a label; any other result adds nothing.
        when (FilterIdeasTextSearchType.getType(filterIdeasTextSearchType)) {
            FilterIdeasTextSearchType.NAME -> filterStrings.add(
                resources.getString(
                    R.string.filter_idea_name
                )
            )
            FilterIdeasTextSearchType.DESCRIPTION -> filterStrings.add(
                resources.getString(
                    R.string.filter_idea_description
                )
            )
            else -> {}
        }

        // Null titles are dropped, e.g. titles A, null, B give the source label followed by "(A,
        // B)"; if every title is null no part is added.
        val source = sources?.mapNotNull{it.title} ?: listOf()
        if (source.isNotEmpty()) {
            filterStrings.add(
                resources.getString(R.string.source) + " (" + source.joinToString(
                    separator = ", ",
                    transform = { item -> item }
                ) + ")"
            )
        }

        val effectTypes = effectTypes?.mapNotNull{it.title} ?: listOf()
        if (effectTypes.isNotEmpty()) {
            filterStrings.add(
                resources.getString(R.string.effect_type) + " (" + effectTypes.joinToString(
                    separator = ", ",
                    transform = { item -> item }
                ) + ")"
            )
        }
        if (organization != null) {
            filterStrings.add(
                resources.getString(R.string.facility) + " (" + (organization?.name
                    ?: "") + ")"
            )
        }
        if (department != null) {
            filterStrings.add(
                resources.getString(R.string.workshop) + " (" + (department?.name
                    ?: "") + ")"
            )
        }
        if (division != null) {
            filterStrings.add(
                resources.getString(R.string.plot) + " (" + (division?.name
                    ?: "") + ")"
            )
        }
        //Dates
        var dateFromStr = ""
        var dateToStr = ""
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        if (dateFrom != null) {
            dateFromStr = resources.getString(R.string.from) + " " + dateFormat.format(dateFrom)
        }
        if (dateTo != null) {
            dateToStr = resources.getString(R.string.to) + " " + dateFormat.format(dateTo)
        }
        // The space goes between the two halves only when there is a from part, so a filter with
        // only dateTo gives "(" followed straight by the to part.
        val space = if (dateFromStr.isNotEmpty()) " " else ""
        if (!TextUtils.isEmpty(dateToStr) || !TextUtils.isEmpty(dateFromStr)) {
            filterStrings.add(
                resources.getString(
                    R.string.date_of_publication
                ) + " (" + dateFromStr + space + dateToStr + ")"
            )
        }
        // Can still be null when isValid is true, for instance when the only criterion is a list
        // whose titles are all null.
        return if (filterStrings.isEmpty()) {
            null
        } else {
            filterStrings.joinToString(separator = ", ", transform = { item -> item })
        }
    }

    interface FilterListener {
        fun onFiltersChanged(isValid: Boolean)
    }

    /**
     * Compares all ten stored fields, id and name included, but not the listener, so a copy equals
     * its source.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FilterIdeas) return false
        val ideaFilter = other
        return (id == ideaFilter.id
                && name == ideaFilter.name
                && filterIdeasTextSearchType == ideaFilter.filterIdeasTextSearchType
                && sources == ideaFilter.sources
                && effectTypes == ideaFilter.effectTypes
                && organization == ideaFilter.organization
                && department == ideaFilter.department
                && division == ideaFilter.division
                && dateFrom == ideaFilter.dateFrom
                && dateTo == ideaFilter.dateTo)
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            name,
            filterIdeasTextSearchType,
            sources,
            effectTypes,
            organization,
            department,
            division,
            dateFrom,
            dateTo
        )
    }

    /**
     * Assigns through the setters, but the new object has no listener yet, so no notification
     * fires. Lists and models are shared by reference, not duplicated, and the listener is not
     * carried over.
     */
    fun copy(): FilterIdeas {
        val filterIdeas = FilterIdeas()
        filterIdeas.id = id
        filterIdeas.name = name
        filterIdeas.filterIdeasTextSearchType = filterIdeasTextSearchType
        filterIdeas.sources = sources
        filterIdeas.effectTypes = effectTypes
        filterIdeas.organization = organization
        filterIdeas.department = department
        filterIdeas.division = division
        filterIdeas.dateFrom = dateFrom
        filterIdeas.dateTo = dateTo
        return filterIdeas
    }

    companion object {
        const val TABLE_NAME = "filterIdeas"
        const val ID = "id"
        const val NAME = "name"
        const val FILTER_IDEAS_TEXT_SEARCH_TYPE = "filterIdeasTextSearchType"
        const val SOURCES = "sources"
        const val EFFECT_TYPES = "effectTypes"
        const val ORGANIZATION = "organization"
        const val DEPARTMENT = "department"
        const val DIVISION = "division"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
    }
}
