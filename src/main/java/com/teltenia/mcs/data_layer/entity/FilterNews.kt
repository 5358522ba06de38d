/*
 * Holds one saved news-feed filter: its storage table and column names, the chosen rubrics and
 * vacancies, three repost or appointment flags and a publication date range. Each setter of a
 * filter field calls filterChanged, which sends the current isValid result to the single
 * registered listener. getFiltersDescription builds one localized, comma-joined summary from the
 * same fields. equals, hashCode and copy also cover id and name.
 */
package com.teltenia.mcs.data_layer.entity

import android.content.res.Resources
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.feed.FilterItem
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects

class FilterNews {

    companion object {
        const val TABLE_NAME = "filterNews"
        const val ID = "id"
        const val NAME = "name"
        const val RUBRICS = "rubrics"
        const val VACANCIES = "vacancies"
        const val IS_COMMUNITY_REPOST = "isCommunityRepost"
        const val IS_BLOG_REPOST = "isBlogRepost"
        const val IS_APPOINTMENT_IN_NEWS = "isAppointmentInNews"
        const val DATE_FROM = "dateFrom"
        const val DATE_TO = "dateTo"
    }

    var id: Long? = null

    /**
     * id and name have no custom setters, so changing them never notifies the listener.
     */
    var name: String? = null

    var rubrics: List<FilterItem>? = null
        set(value) {
            field = value
            filterChanged()
        }

    var vacancies: List<FilterItem>? = null
        set(value) {
            field = value
            filterChanged()
        }

    var isCommunityRepost: Boolean = false
        set(value) {
            field = value
            filterChanged()
        }

    var isBlogRepost: Boolean = false
        set(value) {
            field = value
            filterChanged()
        }

    var isAppointmentInNews: Boolean = false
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

    /**
     * Kotlin's Transient marks the JVM field transient, so serializers that honor that flag leave
     * the listener out.
     */
    @Transient
    private var filterListener: FilterListener? = null

    private fun filterChanged() {
        filterListener?.onFiltersChanged(isValid())
    }

    /**
     * A filter counts as set when at least one criterion is present; an empty list counts the same
     * as null, and id and name are ignored. For example, rubrics = emptyList() with all flags
     * false and both dates null gives false.
     */
    fun isValid() = !rubrics.isNullOrEmpty() || !vacancies.isNullOrEmpty() ||
            isBlogRepost || isCommunityRepost || isAppointmentInNews ||
            dateFrom != null || dateTo != null

    fun getFiltersDescription(resources: Resources?): String? {
        if (!isValid()) return null
        if (resources == null) return null
        val fields = ArrayList<String>()
        // Items with a null title are dropped, so a filter can be valid yet add no rubric entry
        // here.
        val rubricTitles = rubrics?.mapNotNull { it.title } ?: emptyList()
        if (rubricTitles.isNotEmpty()) {
            fields.add(
                "${resources.getString(R.string.news_rubrics)} " +
                        "(${rubricTitles.joinToString(", ") { it }})"
            )
        }
        val vacanciesTitles = vacancies?.mapNotNull { it.title } ?: emptyList()
        if (vacanciesTitles.isNotEmpty()) {
            fields.add(
                "${resources.getString(R.string.vacancies)} " +
                        "(${vacanciesTitles.joinToString(", ") { it }})"
            )
        }
        if (isCommunityRepost) {
            fields.add(resources.getString(R.string.community_repost_filter))
        }
        if (isBlogRepost) {
            fields.add(resources.getString(R.string.blog_repost_filter))
        }
        if (isAppointmentInNews) {
            fields.add(resources.getString(R.string.appointment_filter))
        }
        // dateFrom and dateTo are formatted as millisecond timestamps, with the month name in the
        // device's default locale.
        val dateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        if (dateFrom != null || dateTo != null) {
            val from = if (dateFrom != null) {
                "${resources.getString(R.string.from)} ${dateFormat.format(dateFrom)}"
            } else {
                ""
            }
            val to = if (dateTo != null) {
                "${resources.getString(R.string.to)} ${dateFormat.format(dateTo)}"
            } else {
                ""
            }
            // With both dates set, the entry reads as the from-part and the to-part joined by one
            // space inside the parentheses.
            val separator = if (from.isNotEmpty()) " " else ""
            fields.add("${resources.getString(R.string.date_of_publication)} ($from$separator$to)")
        }
        // This is reached when the only criteria are rubrics or vacancies whose items all lack
        // titles.
        if (fields.isEmpty()) return null
        return "${fields.joinToString(", ") { it }}"
    }

    /**
     * Only one listener is kept, and each call replaces the previous one.
     */
    fun setFilterListener(listener: FilterListener) {
        filterListener = listener
    }

    interface FilterListener {
        fun onFiltersChanged(isValid: Boolean)
    }

    /**
     * The lists are compared element by element, using FilterItem's own equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is FilterNews) {
            return ((id == other.id) &&
                    (name == other.name) &&
                    (rubrics == other.rubrics) &&
                    (vacancies == other.vacancies) &&
                    (isCommunityRepost == other.isCommunityRepost) &&
                    (isBlogRepost == other.isBlogRepost) &&
                    (isAppointmentInNews == other.isAppointmentInNews) &&
                    (dateFrom == other.dateFrom) &&
                    (dateTo == other.dateTo))
        }
        return false
    }

    override fun hashCode(): Int {
        return Objects.hash(
            id,
            name,
            rubrics,
            vacancies,
            isCommunityRepost,
            isBlogRepost,
            isAppointmentInNews,
            dateFrom,
            dateTo
        )
    }

    /**
     * The copy gets the same list instances, not new lists. Its listener stays null, so these
     * setter calls and any later changes to the copy notify no one.
     */
    fun copy(): FilterNews {
        val copy = FilterNews()
        copy.id = this.id
        copy.name = this.name
        copy.rubrics = this.rubrics
        copy.vacancies = this.vacancies
        copy.isCommunityRepost = this.isCommunityRepost
        copy.isBlogRepost = this.isBlogRepost
        copy.isAppointmentInNews = this.isAppointmentInNews
        copy.dateFrom = this.dateFrom
        copy.dateTo = this.dateTo
        return copy
    }
}
