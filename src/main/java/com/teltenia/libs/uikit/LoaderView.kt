/*
 * A ProgressBar subclass whose context-only constructor delegates to the attribute constructor
 * with null attributes.
 */
package com.teltenia.libs.uikit

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class LoaderView: ProgressBar {

    constructor(context: Context):
            this(context, null)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
}
