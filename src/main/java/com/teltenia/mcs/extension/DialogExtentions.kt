/*
 * Builds a BottomSheetDialog with the fragment's theme and, through a show listener, opens its
 * sheet fully expanded each time it is shown.
 */
package com.teltenia.mcs.extension

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R

fun DialogFragment.setFullScreenDialog(): BottomSheetDialog {
    val dialog = BottomSheetDialog(requireContext(), theme)

    dialog.setOnShowListener(::expandBottomSheet)
    return dialog
}

private fun expandBottomSheet(di: DialogInterface) {
    val d = di as BottomSheetDialog
    // Runs from the show listener, when the sheet view exists; if the lookup returns null, the
    // cast throws.
    val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
    val behavior = BottomSheetBehavior.from(bottomSheet)
    behavior.state = BottomSheetBehavior.STATE_EXPANDED
}
