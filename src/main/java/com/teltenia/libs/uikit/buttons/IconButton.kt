/*
 * Square, icon-only Material button with two visual styles. Setting type applies the icon tint,
 * the background and the elevation with its shadow color. Size changes fix the square dimensions
 * and the vertical padding. BaseButton's init applies the XML size first, then the init block here
 * applies the XML type through the setter and zeroes the text size.
 */
package com.teltenia.libs.uikit.buttons

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.base.IconBaseButton
import com.teltenia.libs.uikit.internal.ColorWrapper
import kotlin.math.roundToInt

class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.iconButtonStyle
) : IconBaseButton(context, attrs, defStyleAttr) {

    /**
     * The initializer writes the backing field directly, and the init block applies the style
     * through the setter.
     */
    var type: Type = Type.PRIMARY
        set(value) {
            field = value
            iconTint = value.iconTint?.getColorStateList(context)
            setBackgroundResource(value.background)

            if (value.elevationColor != null) {
                // defaultColor keeps only the color for the default state.
                val elevationColor = value.elevationColor.getColorStateList(context).defaultColor
                // Goes through BaseButton.setElevation, so while the button is disabled the value
                // is only stored until it is enabled again.
                elevation = resources.getDimension(R.dimen.nlmk_elevation_medium)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    outlineSpotShadowColor = elevationColor
                    outlineAmbientShadowColor = elevationColor
                }
            } else {
                elevation = 0f
            }
        }

    /**
     * Runs from BaseButton's init, before this class's initializers, so it reads only resources.
     * With no super call, no text appearance is set.
     */
    override fun onSizeChanged(size: ButtonSize) {
        when (size) {
            ButtonSize.SMALL -> {
                val padding = resources.getDimension(R.dimen.nlmk_button_icon_padding_small).roundToInt()
                val iconSize = resources.getDimension(R.dimen.nlmk_button_icon_size_small).roundToInt()
                this.iconSize = resources.getDimension(R.dimen.nlmk_icon_size_small).roundToInt()
                // The unqualified iconSize is the local button-size value, which makes the view a
                // square of that size.
                this.width = iconSize
                this.height = iconSize
                setPadding(paddingLeft, padding, paddingRight, padding)
            }
            ButtonSize.LARGE -> {
                val padding = resources.getDimension(R.dimen.nlmk_button_icon_padding_large).roundToInt()
                val iconSize = resources.getDimension(R.dimen.nlmk_button_icon_size_large).roundToInt()
                this.iconSize = resources.getDimension(R.dimen.nlmk_icon_size_large).roundToInt()
                this.width = iconSize
                this.height = iconSize
                setPadding(paddingLeft, padding, paddingRight, padding)
            }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.IconButton).apply {
            // The attribute value is a Type ordinal, so 1 selects SECONDARY, and an absent
            // attribute keeps PRIMARY.
            type = Type.values()[getInteger(R.styleable.IconButton_nlmk_iconButtonType, type.ordinal)]
            recycle()
        }
        // Calls super because the override below discards every call.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0f)
    }

    override fun setTextSize(unit: Int, size: Float) {
        // Icon-only button: external text size changes are ignored
    }

    enum class Type(
        internal val background: Int,
        internal val elevationColor: ColorWrapper? = null,
        internal val iconTint: ColorWrapper? = null
    ) {
        PRIMARY(
            R.drawable.nlmk_bg_button_primary,
            ColorWrapper.ByAttr(androidx.appcompat.R.attr.colorPrimary),
            ColorWrapper.ByAttr(com.google.android.material.R.attr.colorOnPrimary)
        ),
        SECONDARY(
            R.drawable.nlmk_bg_button_icon_light,
            null,
            ColorWrapper.ByRes(R.color.nlmk_primary_stateful_color)
        )
    }
}
