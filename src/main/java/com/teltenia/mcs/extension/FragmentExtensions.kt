/*
 * Adds Fragment and Bundle helpers for string lookup, typed Bundle writes, argument delegates and
 * violet tooltips; the tooltip helpers resolve resource ids to text before handing them on.
 */
package com.teltenia.mcs.extension

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.teltenia.mcs.data_layer.model.StringResource
import com.teltenia.mcs.presentation_layer.delegates.FragmentArgumentDelegate
import com.teltenia.mcs.presentation_layer.utils.showVioletDefaultTooltip
import com.teltenia.mcs.presentation_layer.utils.showVioletDefaultTooltipWithoutEdge
import java.io.Serializable
import kotlin.properties.ReadWriteProperty

/**
 * Calls requireContext, so it throws when the fragment is not attached to a context.
 */
fun Fragment.getString(stringResource: StringResource?): String? =
    this.requireContext().getString(stringResource)

fun <T> Bundle.put(key: String, value: T) {
    // String is tested before CharSequence, and the array branches come before Serializable,
    // because String and arrays also match those later checks; a null value matches no branch and
    // throws.
    when (value) {
        is Boolean -> putBoolean(key, value)
        is String -> putString(key, value)
        is Int -> putInt(key, value)
        is Short -> putShort(key, value)
        is Long -> putLong(key, value)
        is Byte -> putByte(key, value)
        is ByteArray -> putByteArray(key, value)
        is Char -> putChar(key, value)
        is CharArray -> putCharArray(key, value)
        is CharSequence -> putCharSequence(key, value)
        is Float -> putFloat(key, value)
        is Bundle -> putBundle(key, value)
        is Parcelable -> putParcelable(key, value)
        is Serializable -> putSerializable(key, value)
        else -> throw IllegalStateException("Type of property $key is not supported")
    }
}

/**
 * Returns a new FragmentArgumentDelegate for each property that uses it.
 */
fun <T> argument(): ReadWriteProperty<Fragment, T> = FragmentArgumentDelegate()

inline fun Fragment.showVioletTooltip(
    anchor: View,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    preferAboveAnchorPosition: Boolean = false,
    noinline onDismissCallback: (() -> Unit)? = null
) {
    // viewLifecycleOwner throws unless the fragment's view exists, so call this only while that
    // view is alive.
    showVioletDefaultTooltip(
        requireContext(),
        viewLifecycleOwner.lifecycle,
        anchor,
        getString(titleRes),
        getString(descriptionRes),
        preferAboveAnchorPosition,
        onDismissCallback
    )
}

inline fun Fragment.showVioletTooltipWithoutEdge(
    anchor: View,
    @StringRes titleRes: Int?,
    @StringRes descriptionRes: Int,
    preferAboveAnchorPosition: Boolean = false,
    noinline onDismissCallback: (() -> Unit)? = null,
) {
    // Unlike the other tooltip helper, this passes no context, and a null titleRes gives a null
    // title instead of a lookup.
    showVioletDefaultTooltipWithoutEdge(
        viewLifecycleOwner.lifecycle,
        anchor,
        titleRes?.let { getString(it) },
        getString(descriptionRes),
        preferAboveAnchorPosition,
        onDismissCallback
    )
}
