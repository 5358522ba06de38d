package com.teltenia.mcs.presentation_layer.custom_view.zni.calendar.ui

import android.view.View

/**
 * Holds the view of one day cell or month header; binders subclass it to keep their child views.
 */
open class ViewContainer(val view: View)
