/*
 * Material tab layout that can return a tab's custom view as a TabLayoutItem.
 */
package com.teltenia.libs.uikit.tab_layout

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout as MaterialTabLayout
import com.teltenia.libs.uikit.R

class TabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.tabLayoutStyle
) : MaterialTabLayout(context, attrs, defStyleAttr) {

    fun getTabItemAt(index: Int): TabLayoutItem? {
        // Returns null when no tab or custom view exists at index; a custom view of another type
        // throws ClassCastException.
        return getTabAt(index)?.customView as TabLayoutItem?
    }
}
