/*
 * Builds an app bar holding a back button and a SearchBar inflated from a layout, and passes hint,
 * query text and listener setup through to those two children. The constructor inflates the layout
 * first and then applies the hint and query attributes through the two properties, which reach the
 * children through lazily cached lookups.
 */
package com.teltenia.libs.uikit.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import com.google.android.material.appbar.AppBarLayout
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.inputs.SearchBar

class SearchHeaderBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.headerBarStyle
) : AppBarLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first use and then cached, so first use must come after the inflate in init, or
     * the lookup finds no view.
     */
    private val backButton: ImageButton by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.backButton) }
    private val searchView: SearchBar by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.searchView) }

    var searchHint: CharSequence?
        get() = searchView.hint
        set(value) {
            searchView.hint = value
        }

    var searchQuery: CharSequence?
        get() = searchView.text
        set(value) {
            searchView.text = value
        }

    init {
        inflate(context, R.layout.nlmk_view_search_header_bar, this)

        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.SearchHeaderBar
        )

        // When the attribute is missing, the library's default hint string is used, so the hint is
        // never left unset.
        val searchHint = typedArray.getString(R.styleable.SearchHeaderBar_nlmk_searchHint)
            ?: resources.getString(R.string.nlmk_search_header_bar_default_hint)
        this.searchHint = searchHint

        val searchQuery = typedArray.getString(R.styleable.SearchHeaderBar_nlmk_searchQuery)
        // When the attribute is missing, the query read back from the SearchBar is written again,
        // which keeps any text it took from its own attributes.
        this.searchQuery = searchQuery ?: this.searchQuery

        typedArray.recycle()
    }

    fun doBeforeTextChanged(listener: ((text: CharSequence, start: Int, count: Int, after: Int) -> Unit)?) {
        searchView.doBeforeTextChanged(listener)
    }

    fun doOnTextChanged(listener: ((text: CharSequence, start: Int, before: Int, count: Int) -> Unit)?) {
        searchView.doOnTextChanged(listener)
    }

    fun doAfterTextChanged(listener: ((text: CharSequence) -> Unit)?) {
        searchView.doAfterTextChanged(listener)
    }

    fun doOnSearchAction(listener: ((text: CharSequence) -> Unit)?) {
        searchView.doOnSearchAction(listener)
    }

    fun setOnBackPressedListener(listener: ((View) -> Unit)?) {
        // A null listener clears the click listener.
        backButton.setOnClickListener(listener?.let { View.OnClickListener { listener(it) } })
    }
}
