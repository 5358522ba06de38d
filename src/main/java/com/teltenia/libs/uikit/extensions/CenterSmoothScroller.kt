/*
 * Smooth scroll that centres the target item inside the list area.
 */
package com.teltenia.libs.uikit.extensions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Плавная прокрутка, которая ставит целевой элемент в центр списка.
 */
class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * Box centre minus view centre: a box of 0..1000 and a view of 100..300 give 500 − 200 = 300.
     * snapPreference is ignored.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int = (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
}
