/*
 * Wraps text in a new Editable for setting EditText content.
 */
package com.teltenia.mcs.extension

import android.text.Editable

fun CharSequence.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)
