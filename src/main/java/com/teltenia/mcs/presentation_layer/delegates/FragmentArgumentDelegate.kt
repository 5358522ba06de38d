package com.teltenia.mcs.presentation_layer.delegates

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.teltenia.mcs.extension.put
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Keeps a fragment property in its arguments under the property's name, so the value survives
 * the fragment being recreated.
 */
class FragmentArgumentDelegate<T> : ReadWriteProperty<Fragment, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // a nullable property set to null is kept as a null argument; one never set reads as null too
        return thisRef.arguments?.get(property.name) as T
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val arguments = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
        if (value == null) arguments.putString(property.name, null) else arguments.put(property.name, value)
    }
}
