/*
 * A vertical LinearLayout with a top text line, a bottom text line and a divider, all inflated
 * through a view binding in init. When the view comes from XML, construction reads styled
 * attributes to set the texts, sizes, colors, typefaces and end drawables, and falls back to the
 * companion defaults for any attribute that is missing. When attrs is null, none of that setup
 * runs and the layout's own defaults stay in place. After init, every property and setter writes
 * straight to the bound child views, so they can be called in any order.
 */
package com.teltenia.mcs.presentation_layer.custom_view.menu_button

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.ViewRedesignMenuButtonBinding
import com.teltenia.mcs.extension.setVisibleOrGone

class RedesignMenuButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Nullable backing field for the binding. The non-null getter throws IllegalStateException if
     * it is read before _binding is assigned, so init must inflate before it touches any property.
     */
    private var _binding: ViewRedesignMenuButtonBinding? = null
    private val binding: ViewRedesignMenuButtonBinding
        get() = _binding ?: error("RedesignMenuButtonViewBinding is null")

    /**
     * The getter returns a plain String through toString(), so any spans set through the setter
     * are lost when the value is read back.
     */
    var textTop: CharSequence?
        get() = binding.topTextView.text.toString()
        set(value) {
            binding.topTextView.text = value
        }

    var textBottom: CharSequence?
        get() = binding.bottomTextView.text.toString()
        set(value) {
            binding.bottomTextView.text = value
        }

    /**
     * The getter is true only for View.VISIBLE. The setter goes through the shared
     * setVisibleOrGone extension, as do the two text visibility properties below.
     */
    var isVisibleDivider: Boolean
        get() = binding.dividerView.isVisible
        set(value) {
            binding.dividerView.setVisibleOrGone(value)
        }

    var isVisibleTextTop: Boolean
        get() = binding.topTextView.isVisible
        set(value) {
            binding.topTextView.setVisibleOrGone(value)
        }

    var isVisibleTextBottom: Boolean
        get() = binding.bottomTextView.isVisible
        set(value) {
            binding.bottomTextView.setVisibleOrGone(value)
        }

    init {
        // The two-argument inflate adds the binding's children directly to this LinearLayout.
        _binding = ViewRedesignMenuButtonBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.drawable.base_button_bg_corners)
        orientation = VERTICAL

        // Only the XML constructors pass attrs, so a view created in code keeps the layout's
        // defaults for everything below.
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.RedesignMenuButtonView)
            // A missing text attribute becomes "" instead of null.
            textTop = array.getString(R.styleable.RedesignMenuButtonView_topText) ?: ""
            textBottom = array.getString(R.styleable.RedesignMenuButtonView_bottomText) ?: ""
            isVisibleDivider = array.getBoolean(R.styleable.RedesignMenuButtonView_dividerIsVisible, true)
            // getDimension returns pixels, and setTopTextSize applies them as COMPLEX_UNIT_PX, so
            // a value like 16sp is converted only once. The fallback of 40f is raw pixels. Both
            // lines use DEFAULT_TITLE_TEXT_SIZE as their fallback.
            setTopTextSize(array.getDimension(R.styleable.RedesignMenuButtonView_topTextSize, DEFAULT_TITLE_TEXT_SIZE))
            setBottomTextSize(array.getDimension(R.styleable.RedesignMenuButtonView_bottomTextSize, DEFAULT_TITLE_TEXT_SIZE))
            setTopTextColor(array.getColor(R.styleable.RedesignMenuButtonView_topColor, DEFAULT_TOP_COLOR))
            setBottomTextColor(array.getColor(R.styleable.RedesignMenuButtonView_bottomColor, DEFAULT_BOTTOM_COLOR))
            // The font attribute is a family name passed to Typeface.create, and DEFAULT_FONT is
            // used when it is absent.
            setTopTextTypeface(Typeface.create(
                array.getString(R.styleable.RedesignMenuButtonView_topFont) ?: DEFAULT_FONT,
                Typeface.NORMAL
            ))
            setBottomTextTypeface(Typeface.create(
                array.getString(R.styleable.RedesignMenuButtonView_bottomFontBottom) ?: DEFAULT_FONT,
                Typeface.NORMAL
            ))
            // Only the end slot is passed, so the start, top and bottom compound drawables are set
            // to null.
            setTopDrawable(endDrawable = array.getDrawable(R.styleable.RedesignMenuButtonView_topDrawableEnd))
            setBottomDrawable(endDrawable = array.getDrawable(R.styleable.RedesignMenuButtonView_bottomDrawableEnd))
            // The TypedArray must not be read after recycle, so this stays the last step.
            array.recycle()
        }
    }

    fun setTopTextTypeface(typeface: Typeface) {
        binding.topTextView.typeface = typeface
    }

    fun setBottomTextTypeface(typeface: Typeface) {
        binding.bottomTextView.typeface = typeface
    }

    fun setTopTextSize(size: Float) {
        // The size is in pixels, unlike TextView.setTextSize(float), which takes sp.
        binding.topTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setBottomTextSize(size: Float) {
        binding.bottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTopTextColor(@ColorInt color: Int) {
        binding.topTextView.setTextColor(color)
    }

    /**
     * A color resource loaded with ContextCompat.getDrawable becomes a ColorDrawable. Each call
     * replaces the divider background, and calling with no argument selects the non-highlight
     * color.
     */
    fun highlightDivider(highlight: Boolean = false) {
        if (highlight) {
            binding.dividerView.background = ContextCompat.getDrawable(context, R.color.red)
        } else binding.dividerView.background = ContextCompat.getDrawable(context, R.color.backgroundSeekBar)
    }

    fun setBottomTextColor(@ColorInt color: Int) {
        binding.bottomTextView.setTextColor(color)
    }

    /**
     * All four slots are replaced together, so a call that names only endDrawable clears the other
     * three, and a call with no arguments removes them all.
     */
    fun setTopDrawable(startDrawable: Drawable? = null, topDrawable: Drawable? = null, endDrawable: Drawable? = null, bottomDrawable: Drawable? = null) {
        binding.topTextView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
    }

    fun setBottomDrawable(startDrawable: Drawable? = null, topDrawable: Drawable? = null, endDrawable: Drawable? = null, bottomDrawable: Drawable? = null) {
        binding.bottomTextView.setCompoundDrawablesWithIntrinsicBounds(startDrawable, topDrawable, endDrawable, bottomDrawable)
    }

    /**
     * Resolves the string resource and assigns it through the textTop property, the same path the
     * XML text uses.
     */
    fun setTextTop(@StringRes stringId: Int) {
        textTop = context.getString(stringId)
    }

    fun setTextBottom(@StringRes stringId: Int) {
        textBottom = context.getString(stringId)
    }

    /**
     * These defaults apply only when the matching styled attribute is absent in init.
     */
    private companion object {
        @Deprecated("Нужно перенести в styles.xml или удалить")
        const val DEFAULT_FONT = "sans-serif-medium"

        @Deprecated("Нужно перенести в styles.xml или удалить")
        const val DEFAULT_TOP_COLOR = Color.GRAY

        @Deprecated("Нужно перенести в styles.xml или удалить")
        const val DEFAULT_BOTTOM_COLOR = Color.BLACK

        @Deprecated("Нужно перенести в styles.xml или удалить")
        const val DEFAULT_TITLE_TEXT_SIZE = 40f

        @Deprecated("Нужно перенести в styles.xml или удалить")
        const val DEFAULT_DIVIDER_COLOR = Color.DKGRAY
    }
}
