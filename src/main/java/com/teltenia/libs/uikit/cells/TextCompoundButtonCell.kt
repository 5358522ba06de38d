/*
 * Base for text cells holding a checkable compound button that the subclass locates through
 * buttonId. On first access the button gets a runtime-generated id, which is saved with the view
 * state and put back on restore, so the id survives recreation. The checked flag lives only in the
 * button; isChecked and the listener setter forward to it.
 */
package com.teltenia.libs.uikit.cells

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import com.teltenia.libs.uikit.R
import kotlin.LazyThreadSafetyMode

abstract class TextCompoundButtonCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int,
) : TextCell(context, attrs, defStyleAttr) {

    /**
     * This is read during the base constructor, before subclass fields are initialised, so an
     * override must return a constant rather than a stored field.
     */
    protected abstract val buttonId: Int

    @IdRes
    private var compoundButtonId = View.generateViewId()

    /**
     * The lookup by layout id happens once; the button is then given compoundButtonId, so a second
     * findViewById(buttonId) would no longer find it.
     */
    private val compoundButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<CompoundButton>(buttonId).apply {
            id = compoundButtonId
        }
    }

    override val viewLayoutRes: Int
        get() = R.layout.nlmk_view_text_radio_button_cell

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TextCompoundButtonCell,
        ).apply {
            // The button's current state is the fallback, so without android:checked the layout's
            // default stays.
            isChecked = getBoolean(R.styleable.TextCompoundButtonCell_android_checked, isChecked)
            recycle()
        }
    }

    var isChecked: Boolean
        get() = compoundButton.isChecked
        set(value) {
            compoundButton.isChecked = value
        }

    @IdRes
    private fun setCompoundButtonId(@IdRes value: Int) {
        compoundButtonId = value
        compoundButton.id = value
    }

    fun setOnCheckedChangedListener(listener: ((CompoundButton, Boolean) -> Unit)?) {
        compoundButton.setOnCheckedChangeListener(listener?.let { listener ->
            CompoundButton.OnCheckedChangeListener { view, isChecked ->
                listener(view, isChecked)
            }
        })
    }

    @SuppressLint("InlinedApi")
    override fun onSaveInstanceState(): Bundle = bundleOf(
        SUPER_STATE to super.onSaveInstanceState(),
        SAVED_COMPOUND_BUTTON_ID to compoundButtonId,
    )

    /**
     * Only a Bundle is read. A missing id key makes getInt return 0. The button id is applied
     * before the superclass restores its own state.
     */
    @Suppress("DEPRECATION")
    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? Bundle)?.let { bundle ->
            setCompoundButtonId(bundle.getInt(SAVED_COMPOUND_BUTTON_ID))
            // The typed getParcelable overload exists from API 33; older releases use the
            // deprecated untyped one.
            val superState = if (SDK_INT >= TIRAMISU) {
                bundle.getParcelable(SUPER_STATE, Parcelable::class.java)
            } else {
                bundle.getParcelable<Parcelable>(SUPER_STATE)
            }
            super.onRestoreInstanceState(superState)
        }
    }

    companion object {
        private const val SUPER_STATE = "superState"
        private const val SAVED_COMPOUND_BUTTON_ID = "compoundButtonId"
    }
}
