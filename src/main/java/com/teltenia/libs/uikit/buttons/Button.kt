/*
 * Defines a button whose look is chosen from a fixed set of types. Setting the type applies that
 * type's icon tint, background drawable and text colour. It gives a medium elevation with a
 * coloured shadow only when the type names a shadow colour. The property initializer does not run
 * the setter, so the assignment in init is what first applies a style, using the nlmk_buttonType
 * XML attribute or PRIMARY when it is absent.
 */
package com.teltenia.libs.uikit.buttons

import android.content.Context
import android.os.Build
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.base.BaseButton
import com.teltenia.libs.uikit.internal.ColorWrapper

class Button @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : BaseButton(context, attrs, defStyleAttr) {

    var type: Type = Type.PRIMARY
        set(value) {
            field = value

            // Types without an icon tint pass null here.
            iconTint = value.iconTint?.getColorStateList(context)
            setBackgroundResource(value.background)

            setTextColor(value.textColor.getColorStateList(context))

            // Only the default colour of the resolved state list is used for the shadow. PRIMARY
            // is the only type with an elevation colour, so every other type ends with zero
            // elevation.
            val shadowColor = value.elevationColor?.getColorStateList(context)?.defaultColor
            if (shadowColor != null) {
                elevation = resources.getDimension(R.dimen.nlmk_elevation_medium)
                // The shadow colour properties exist only from API 28, so on older versions the
                // elevation is set but the shadow keeps its default colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    outlineSpotShadowColor = shadowColor
                    outlineAmbientShadowColor = shadowColor
                }
            } else {
                elevation = 0f
            }
        }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.Button).run {
            // The attribute's integer is used as an index into Type.values(), so XML values must
            // follow the enum's declaration order, and a number outside 0..4 throws.
            type = Type.values()[getInteger(R.styleable.Button_nlmk_buttonType, type.ordinal)]
            recycle()
        }
    }

    /**
     * Each entry pairs a background drawable resource with colours that are resolved against the
     * context when applied. A null elevationColor means no shadow, and a null iconTint means no
     * tint.
     */
    enum class Type(
        @DrawableRes
        internal val background: Int,
        internal val textColor: ColorWrapper,
        internal val elevationColor: ColorWrapper? = null,
        internal val iconTint: ColorWrapper? = null
    ) {
        PRIMARY(
            background = R.drawable.nlmk_bg_button_primary,
            textColor = ColorWrapper.ByAttr(com.google.android.material.R.attr.colorOnPrimary),
            elevationColor = ColorWrapper.ByAttr(androidx.appcompat.R.attr.colorPrimary),
        ),
        SECONDARY(
            background = R.drawable.nlmk_bg_button_secondary,
            textColor = ColorWrapper.ByRes(R.color.nlmk_primary_stateful_color),
        ),
        ADDITIONAL(
            background = R.drawable.nlmk_bg_button_additional,
            textColor = ColorWrapper.ByRes(R.color.nlmk_primary_stateful_color),
        ),
        EXTENDED(
            background = R.drawable.nlmk_bg_button_extended,
            textColor = ColorWrapper.ByAttr(com.google.android.material.R.attr.colorOnPrimary),
            iconTint = ColorWrapper.ByAttr(com.google.android.material.R.attr.colorOnPrimary),
        ),
        UNSELECTED(
            background = R.drawable.nlmk_bg_button_unselected,
            textColor = ColorWrapper.ByAttr(R.attr.colorSecondaryText),
        )
    }
}
