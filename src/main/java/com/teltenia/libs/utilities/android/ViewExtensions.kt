package com.teltenia.libs.utilities.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.teltenia.libs.utilities.images.DrawableResource
import com.teltenia.libs.utilities.strings.StringResource
import kotlin.math.roundToInt

/**
 * Translates a string resource to a [String].
 */
fun View.getString(stringResource: StringResource): String? =
        context.getString(stringResource)

/**
 * Translates a drawable resource to a [Drawable].
 */
fun View.getDrawable(drawableResource: DrawableResource): Drawable? =
        context.getDrawable(drawableResource)

/**
 * Updates the size of the view.
 *
 * By default, the current [View.getWidth] is kept as the width
 * and the current [View.getHeight] as the height.
 */
fun View.updateViewSize(width: Int = this.width, height: Int = this.height) {
    (layoutParams as ViewGroup.LayoutParams).also {
        it.width = width
        it.height = height

        // Reassigning layoutParams requests a new layout so the change takes effect.
        layoutParams = it
    }
}

/**
 * Sets margins for the view.
 */
fun View.setMargins(margins: Float) = setMargins(margins, margins, margins, margins)

/**
 * Sets custom margins for a given view.
 *
 * Margins can vary for four sides with the ability for some side not to be changed.
 * To do this, do not set the corresponding indent.
 */
fun View.setMargins(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    (layoutParams as ViewGroup.MarginLayoutParams).also { params ->
        left?.let { params.leftMargin = it.roundToInt() }
        top?.let { params.topMargin = it.roundToInt() }
        right?.let { params.rightMargin = it.roundToInt() }
        bottom?.let { params.bottomMargin = it.roundToInt() }

        layoutParams = params
    }
}

/**
 * Sets indents for the view.
 */
fun View.setPaddings(paddings: Float) = paddings.roundToInt().let {
    setPadding(it, it, it, it)
}

/**
 * Sets custom indents for a given view.
 *
 * Indents can vary for four sides with the ability for some side not to be changed.
 * To do this, do not set the corresponding indent.
 */
fun View.setPaddings(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) =
        setPadding(
                left.let { it?.roundToInt() ?: paddingLeft },
                top.let { it?.roundToInt() ?: paddingTop },
                right.let { it?.roundToInt() ?: paddingRight },
                bottom.let { it?.roundToInt() ?: paddingBottom },
        )

/**
 * Returns a copy of the contents of the current view in Bitmap format
 */
fun View.createBitmap(): Bitmap =
        Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

/**
 * Adds a pagination scroll listener for [RecyclerView].
 *
 * @param paginationFactor the item count is divided by this factor to get the position that triggers loading
 * @param scrolledToLastPage called when the scrolling is done to the last page
 */
fun RecyclerView.setPaginationScrollListener(
        paginationFactor: Float = 1.6f,
        scrolledToLastPage: () -> Unit
) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        // Only a LinearLayoutManager (or a subclass) works here; any other layout manager throws
        // ClassCastException.
        val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
        val lastVisibleItem = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // Positions are zero-based, so with 20 items and the default factor 1.6 the threshold is
        // 12.5, and this fires once the last visible position is 13 or more. It fires on every
        // scroll event past that point, not just once.
        if (lastVisibleItem >= (totalItemCount / paginationFactor)) {
            scrolledToLastPage()
        }
    }
})

/**
 * Adds a pagination scroll listener for [ViewPager2].
 *
 * @param lifecycleOwner the lifecycle owner that contains the necessary [ViewPager2] control
 * @param offset number of elements near the edges of the visible list at which callbacks will be called
 * @param scrolledToLastPage called when the scrolling is done to the last page
 * @param scrolledToFirstPage called when scrolling is done to the first page
 */
fun ViewPager2.setPaginationScrollListener(
        lifecycleOwner: LifecycleOwner,
        offset: Int = 2,
        scrolledToLastPage: (() -> Unit)? = null,
        scrolledToFirstPage: (() -> Unit)? = null,
) = object : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // With no adapter set, neither callback is invoked.
        adapter?.let { adapter ->
            if (position < offset) {
                scrolledToFirstPage?.invoke()
            }
            // With 10 items and offset 2, this fires at positions 8 and 9, and the check above
            // fires at 0 and 1. With fewer than 2 * offset items, one position can trigger both.
            if (position > adapter.itemCount - offset - 1) {
                scrolledToLastPage?.invoke()
            }
        }
    }
}.let {
    registerOnPageChangeCallback(it)

    lifecycleOwner.lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        // Unregistering on destroy stops the callback from outliving the owner.
                        unregisterOnPageChangeCallback(it)

                        lifecycleOwner.lifecycle.removeObserver(this)
                    }
                }
            }
    )
}

/**
 * Enables or disables the [View], including all its descendants.
 *
 * @param isEnabled true if the [View] should be enabled, false otherwise
 */
fun View.setViewTreeEnabled(isEnabled: Boolean) {
    // Only leaf views are toggled; a ViewGroup's own enabled state is left as it was.
    if (this !is ViewGroup) {
        setEnabled(isEnabled)
        return
    }
    children.forEach { child -> child.setViewTreeEnabled(isEnabled) }
}

/**
 * Changes the way the keyboard is displayed for the current fragment.
 */
fun Fragment.setSoftInputModeForThisFragment(mode: Int) {
    val originalKeyboardMode = requireActivity().softInputMode
    // An early return registers no observer, so there is nothing to restore later.
    if (mode == originalKeyboardMode) return
    requireActivity().softInputMode = mode
    viewLifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Restores the mode read before the change, once the fragment's view is destroyed.
                requireActivity().softInputMode = originalKeyboardMode
                viewLifecycleOwner.lifecycle.removeObserver(this)
            }
        }
    })
}

/**
 * Sets the maximum character limit for an [EditText].
 */
fun EditText.maxLength(max: Int) {
    // Appends to any existing filters instead of replacing them.
    filters = filters.plus(InputFilter.LengthFilter(max))

    var isGreaterThanMax = false

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""

            // This is true once the length reaches max, not only when it goes past it, so
            // suggestions are turned off while the text is at the limit.
            if (text.length > max - 1) {
                inputType = inputType or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                isGreaterThanMax = true
            } else if (isGreaterThanMax) {
                // The xor switches the flag back off. It runs only after the branch above has set
                // it, as recorded by isGreaterThanMax.
                inputType = inputType xor InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                isGreaterThanMax = false
            }
        }
    })
}

/**
 * Inflate the layout in the ViewGroup.
 *
 * Inflates a new view hierarchy from the specified xml resource and adds it to this ViewGroup.
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // When attachToRoot is true, the returned view is this ViewGroup. When false, the inflated
    // view gets layout params from this parent but is not added to it.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}
