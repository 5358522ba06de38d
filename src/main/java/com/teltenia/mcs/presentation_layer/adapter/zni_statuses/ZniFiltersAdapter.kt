/*
 * Backs a ViewPager2 with three filter tabs (all, with rating, without rating). Each tab is a
 * ZniFilterFragment built when the adapter is constructed, from the same status, role and date
 * filter strings and ZniType and from its own RecyclerView id. The nested ZniFiltersStatus enum
 * tells each fragment which subset to show and can be written to a Parcel.
 */
package com.teltenia.mcs.presentation_layer.adapter.zni_statuses

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.zni.ZniType
import com.teltenia.mcs.presentation_layer.screen.zni.filters.filter.ZniFilterFragment

/** Адаптер для фильтров. */
class ZniFiltersAdapter(
    fragment: Fragment,
    statusesFilter: String?,
    rolesFilter: String?,
    dateFilter: String?,
    zniType: ZniType
) : FragmentStateAdapter(fragment) {

    /**
     * Index i here corresponds to fragments[i], and getFragmentRecyclerViewId reads this array, so
     * both arrays must keep the same order and length.
     */
    private val recyclerViewIds = arrayOf(
        R.id.zni_filter_tab_all,
        R.id.zni_filter_tab_with_rating,
        R.id.zni_filter_tab_without_rating
    )
    /**
     * All three fragments are created up front and differ only in their RecyclerView id and
     * ZniFiltersStatus.
     */
    private val fragments = arrayOf(
        ZniFilterFragment.newInstance(
            recyclerViewIds[0],
            ZniFiltersStatus.ALL,
            statusesFilter, rolesFilter, dateFilter,
            zniType
        ),
        ZniFilterFragment.newInstance(
            recyclerViewIds[1],
            ZniFiltersStatus.WITH_EVALUATION,
            statusesFilter,
            rolesFilter,
            dateFilter,
            zniType
        ),
        ZniFilterFragment.newInstance(
            recyclerViewIds[2],
            ZniFiltersStatus.WITHOUT_EVALUATION,
            statusesFilter, rolesFilter,
            dateFilter,
            zniType
        )
    )

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the instance built in the constructor rather than a new one, so each position maps
     * to one fixed fragment.
     */
    override fun createFragment(position: Int) = fragments[position]

    fun getFragmentRecyclerViewId(position: Int): Int = recyclerViewIds[position]

    /** Фильтры статусов. */
    enum class ZniFiltersStatus(val filterText: Int? = null) : Parcelable {
        ALL(),
        WITH_EVALUATION(R.string.with_valuation),
        WITHOUT_EVALUATION(R.string.without_valuation);

        companion object CREATOR : Parcelable.Creator<ZniFiltersStatus> {
            override fun createFromParcel(parcel: Parcel): ZniFiltersStatus {
                val ordinal = parcel.readInt()
                // Reads the values in the same order writeToParcel writes them: the ordinal first,
                // then filterText.
                val filterText = parcel.readValue(Int::class.java.classLoader) as? Int
                // An ordinal outside 0..2 throws here instead of returning a status.
                val result = values()[ordinal]
                // filterText is restored into the enum constant via reflection
                ZniFiltersStatus::class.java.getDeclaredField("filterText")
                    .apply {
                        isAccessible = true
                        set(result, filterText)
                    }
                return result
            }

            /**
             * Required by Parcelable.Creator so Parcel can build typed arrays of this enum.
             */
            override fun newArray(size: Int): Array<ZniFiltersStatus?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(this.ordinal)
            // writeValue accepts null, so ALL's missing filterText is written and read back as
            // null.
            parcel.writeValue(filterText)
        }
    }
}
