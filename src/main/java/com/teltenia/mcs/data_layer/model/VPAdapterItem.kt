/*
 * Pairs a Fragment with an optional title and badge count, both null by default.
 */
package com.teltenia.mcs.data_layer.model

import androidx.fragment.app.Fragment

data class VPAdapterItem(val fragment: Fragment, val title: CharSequence? = null, val badgeCount: Int? = null)
