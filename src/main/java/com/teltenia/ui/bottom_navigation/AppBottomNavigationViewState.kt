package com.teltenia.ui.bottom_navigation

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class AppBottomNavigationViewState : View.BaseSavedState, Parcelable {

    var selectedMenuItemId: Int? = null

    /**
     * The base state is read before the id, matching the order in writeToParcel.
     */
    constructor(source: Parcel) : super(source) {
        selectedMenuItemId = source.readInt()
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        // Nothing is written when the id is null.
        selectedMenuItemId?.let { out.writeInt(it) }
    }
}
