/*
 * Carries a map view's scale and center point through Android's saved-state mechanism, after the
 * superclass state.
 */
package com.teltenia.mcs.presentation_layer.custom_view.map_view

import android.os.Parcel
import android.os.Parcelable
import android.view.View

internal class MapViewState : View.BaseSavedState, Parcelable {
    var scale: Float = 1f
    var centerX: Float = 0f
    var centerY: Float = 0f

    /**
     * Reads the floats in the same order writeToParcel writes them: scale, centerX, centerY.
     */
    constructor(source: Parcel) : super(source) {
        scale = source.readFloat()
        centerX = source.readFloat()
        centerY = source.readFloat()
    }

    /**
     * Starts from scale 1 and center 0,0 until the caller sets the fields.
     */
    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeFloat(scale)
        out.writeFloat(centerX)
        out.writeFloat(centerY)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcelable unpacking looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<MapViewState> {
        override fun createFromParcel(parcel: Parcel): MapViewState {
            return MapViewState(parcel)
        }

        override fun newArray(size: Int): Array<MapViewState?> {
            return arrayOfNulls(size)
        }
    }
}
