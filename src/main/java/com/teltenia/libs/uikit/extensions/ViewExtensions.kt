/*
 * Standalone View helpers. They reverse a LinearLayout's children, forward a RecyclerView smooth
 * scroll to the layout manager extension, look up a bottom sheet dialog's behavior, clamp a size
 * to a MeasureSpec, and set a background from a theme attribute.
 */
package com.teltenia.libs.uikit.extensions

import android.view.View
import android.widget.LinearLayout

import androidx.annotation.AttrRes
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.redmadrobot.extensions.resources.resolveAttribute

fun LinearLayout.reverse() {
    // The children are copied into a list before removeAllViews, because children reads the layout
    // live and would be empty afterwards.
    val childViews = children.toList().reversed()
    removeAllViews()
    childViews.forEach { addView(it) }
}

fun RecyclerView.smoothScrollToViewCenter(position: Int) {
    // Does nothing when no layout manager is attached.
    layoutManager?.smoothScrollToViewCenter(context, position)
}

/**
 * Get bottomSheet behaviour
 */
fun BottomSheetDialogFragment.getBehaviour(): BottomSheetBehavior<View>? {
        // The unchecked cast throws when dialog is null or is not a BottomSheetDialog, so call
        // this only while the fragment's bottom sheet dialog exists.
        val view =
            (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
        return view?.let { BottomSheetBehavior.from(it) }
    }


//Подбирает размер с учётом ограничений MeasureSpec
fun View.measureDimension(desiredSize: Int, measureSpec: Int): Int {
    var result: Int
    val specMode = View.MeasureSpec.getMode(measureSpec)
    val specSize = View.MeasureSpec.getSize(measureSpec)
    // With a desired size of 300 and a spec size of 200, EXACTLY gives 200, AT_MOST gives 200 and
    // UNSPECIFIED gives 300.
    result = when (specMode) {
        View.MeasureSpec.EXACTLY -> {
            specSize
        }
        View.MeasureSpec.AT_MOST -> {
            Math.min(desiredSize, specSize)
        }
        else -> {
            desiredSize
        }
    }
    return result
}

/**
 * Устанавливает фон из атрибута темы
 */
fun View.setBackgroundAttribute(@AttrRes attribute: Int) {
    // If the attribute does not resolve, the current background stays unchanged.
    context.resolveAttribute(attribute)?.let {
        setBackgroundResource(it.resourceId)
    }
}
