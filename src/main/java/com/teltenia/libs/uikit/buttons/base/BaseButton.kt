/*
 * Base Material button that ties elevation to the enabled state and maps a design size to a text
 * appearance and vertical padding. Whenever the view's pixel size changes, it rebuilds its outline
 * provider through an overridable factory. Every assignment to size, including the one from XML
 * during construction, calls the overridable onSizeChanged(ButtonSize).
 */
package com.teltenia.libs.uikit.buttons.base

import android.content.Context
import android.util.AttributeSet
import android.view.ViewOutlineProvider
import com.google.android.material.button.MaterialButton
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.ButtonSize
import com.teltenia.libs.uikit.buttons.utils.ButtonElevationOutline
import kotlin.math.roundToInt

abstract class BaseButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int
) : MaterialButton(context, attrs, defStyleAttr) {

    /**
     * Subclasses override this to change the outline; the default uses the medium component corner
     * dimension.
     */
    open fun getOutlineProvider(w: Int, h: Int): ViewOutlineProvider {
        return ButtonElevationOutline(w, h, resources.getDimension(R.dimen.nlmk_shape_corner_size_medium_component))
    }

    /**
     * Because this is final, subclasses change the outline only through getOutlineProvider.
     */
    final override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        outlineProvider = getOutlineProvider(w, h)
    }

    /**
     * Starts as whatever elevation the MaterialButton constructor left.
     */
    private var savedElevation: Float = elevation

    // The requested elevation is remembered while disabled and restored on enable
    override fun setElevation(elevation: Float) {
        if (isEnabled) {
            super.setElevation(elevation)
        }
        // Stored in every case, so enabling restores the last requested value.
        savedElevation = elevation
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (enabled) {
            // Calling super bypasses the override above, so disabling to 0 leaves savedElevation
            // intact.
            super.setElevation(savedElevation)
        } else {
            super.setElevation(0f)
        }
    }

    var size: ButtonSize = ButtonSize.LARGE
        set(value) {
            field = value
            onSizeChanged(field)
        }

    protected open fun onSizeChanged(size: ButtonSize) {
        when (size) {
            ButtonSize.SMALL -> {
                setTextAppearance(R.style.NlmkTextAppearance_AccentSmall)

                val vertical = resources.getDimension(R.dimen.nlmk_button_vertical_padding_small).roundToInt()
                setPadding(paddingLeft, vertical, paddingRight, vertical)
            }
            ButtonSize.LARGE -> {
                setTextAppearance(R.style.NlmkTextAppearance_AccentLarge)

                val vertical = resources.getDimension(R.dimen.nlmk_button_vertical_padding_large).roundToInt()
                setPadding(paddingLeft, vertical, paddingRight, vertical)
            }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.BaseButton).apply {
            // The attribute is used as a ButtonSize ordinal. An absent attribute keeps LARGE's
            // ordinal, and a value outside the enum throws.
            size = ButtonSize.values()[getInteger(R.styleable.BaseButton_nlmk_buttonSize, size.ordinal)]
            recycle()
        }
    }
}
