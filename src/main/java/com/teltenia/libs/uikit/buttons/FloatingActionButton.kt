/*
 * Makes a circular floating action button that never shows text and takes its look from one of two
 * types. Its outline comes from CircleButtonElevationOutline, built from the width and height it
 * is given. The text size is forced to zero in init, and later setTextSize calls are dropped.
 * Setting the type applies the icon tint and background, and for PRIMARY only it adds a medium
 * elevation with a primary-coloured shadow.
 */
package com.teltenia.libs.uikit.buttons

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewOutlineProvider

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.base.IconBaseButton
import com.teltenia.libs.uikit.buttons.utils.CircleButtonElevationOutline
import com.teltenia.libs.uikit.internal.ColorWrapper

class FloatingActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.fabStyle
) : IconBaseButton(context, attrs, defStyleAttr) {

    override fun getOutlineProvider(w: Int, h: Int): ViewOutlineProvider =
        CircleButtonElevationOutline(w, h)

    // Text is never shown on the FAB, so external text size changes are ignored
    override fun setTextSize(unit: Int, size: Float) {
    }

    /**
     * TRANSPARENT has no elevation colour and so gets zero elevation. PRIMARY gets medium
     * elevation and, on API 28 and above, its shadow colour.
     */
    var type: Type = Type.PRIMARY
        set(value) {
            field = value

            iconTint = value.iconTint?.getColorStateList(context)
            setBackgroundResource(value.background)

            val shadowColor = value.elevationColor?.getColorStateList(context)?.defaultColor
            if (shadowColor != null) {
                elevation = resources.getDimension(R.dimen.nlmk_elevation_medium)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    outlineSpotShadowColor = shadowColor
                    outlineAmbientShadowColor = shadowColor
                }
            } else {
                elevation = 0f
            }
        }

    init {
        // Calls super directly because this class's own setTextSize override ignores every call,
        // and a size of zero keeps any text from showing.
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0f)
        context.obtainStyledAttributes(attrs, R.styleable.FloatingActionButton).run {
            // The integer indexes Type.values(), so only 0 and 1 are valid, and any other value
            // throws.
            type = Type.values()[getInteger(R.styleable.FloatingActionButton_nlmk_fabType, type.ordinal)]
            recycle()
        }
    }

    enum class Type(
        @DrawableRes
        internal val background: Int,
        internal val elevationColor: ColorWrapper? = null,
        internal val iconTint: ColorWrapper? = null
    ) {
        PRIMARY(
            background = R.drawable.nlmk_bg_button_circle_primary,
            elevationColor = ColorWrapper.ByAttr(androidx.appcompat.R.attr.colorPrimary),
            iconTint = ColorWrapper.ByAttr(com.google.android.material.R.attr.colorOnPrimary),
        ),
        TRANSPARENT(
            background = R.drawable.nlmk_bg_button_circle_white_transparent,
            iconTint = ColorWrapper.ByRes(R.color.nlmk_transparent_fab_icon_color)
        )
    }
}
