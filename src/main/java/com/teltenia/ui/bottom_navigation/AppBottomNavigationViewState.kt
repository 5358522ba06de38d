/*
 * Saved-state parcel for AppBottomNavigationView. It carries the superclass state plus the
 * selected menu item id. The Parcel constructor must read fields in the same order that
 * writeToParcel writes them: the superclass part first, then the nullable id. CREATOR rebuilds
 * instances from a parcel through that constructor.
 */
package com.teltenia.ui.bottom_navigation

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class AppBottomNavigationViewState : View.BaseSavedState, Parcelable {

    /**
     * Stays null until onSaveInstanceState sets it or a parcel supplies it.
     */
    var selectedMenuItemId: Int? = null

    constructor(source: Parcel) : super(source) {
        // readValue returns null for a null that was written with writeValue, so the id keeps its
        // nullability through the parcel.
        selectedMenuItemId = source.readValue(Int::class.java.classLoader) as Int?
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Written as a value, so a null id is read back as null.
        out.writeValue(selectedMenuItemId)
    }

    companion object CREATOR : Parcelable.Creator<AppBottomNavigationViewState> {
        override fun createFromParcel(parcel: Parcel): AppBottomNavigationViewState {
            return AppBottomNavigationViewState(parcel)
        }

        override fun newArray(size: Int): Array<AppBottomNavigationViewState?> {
            return arrayOfNulls(size)
        }
    }
}
