/*
 * Text cell with a trailing image button. Its drawable, tint, description, padding and size come
 * from XML attributes in init, and afterwards from properties that write straight to the button.
 * The button is shown only while it has a drawable; setting null hides it with GONE. The resource
 * and color-int helpers convert their argument and go through the same endIcon and endIconTintList
 * setters.
 */
package com.teltenia.libs.uikit.cells

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.teltenia.libs.uikit.R
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class TextImageCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.textCellStyle,
) : TextCell(context, attrs, defStyleAttr) {

    /**
     * The value is applied equally to all four sides, so 8 gives 8 px on the left, top, right and
     * bottom.
     */
    @Px
    var endIconPadding: Int = 0
        set(value) {
            field = value
            endIconButton.setPadding(value, value, value, value)
        }

    /**
     * The initializer sets the field without running the setter; the button is only resized when
     * init assigns the value.
     */
    @Px
    var endIconSize: Int = resources.getDimension(R.dimen.nlmk_icon_size_large).roundToInt()
        set(value) {
            field = value
            // This assumes the button sits in a LinearLayout; layout params of any other type fail
            // the cast.
            endIconButton.updateLayoutParams<LinearLayout.LayoutParams> {
                this.width = value
                this.height = value
            }
        }

    private val endIconButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ImageButton>(R.id.iconButton)
    }

    override val viewLayoutRes: Int
        get() = R.layout.nlmk_view_text_image_cell

    init {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.TextImageCell,
        ).apply {
            // With no attribute this is null, which hides the button.
            endIcon = getDrawable(R.styleable.TextImageCell_nlmk_endIcon)
            endIconTintList = getColorStateList(R.styleable.TextImageCell_nlmk_endIconTint)
            endIconContentDescription = getString(R.styleable.TextImageCell_endIconContentDescription)
            // Dimensions arrive as float pixels and are rounded. The current value is the
            // fallback, so padding stays 0 when the attribute is absent.
            endIconPadding = getDimension(
                R.styleable.TextImageCell_nlmk_endIconPadding,
                endIconPadding.toFloat(),
            ).roundToInt()
            endIconSize = getDimension(R.styleable.TextImageCell_nlmk_endIconSize, endIconSize.toFloat()).roundToInt()
            recycle()
        }
    }

    var endIcon: Drawable?
        get() = endIconButton.drawable
        set(value) {
            endIconButton.setImageDrawable(value)
            endIconButton.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var endIconTintList: ColorStateList?
        get() = endIconButton.imageTintList
        set(value) {
            endIconButton.imageTintList = value
        }

    var endIconContentDescription: CharSequence?
        get() = endIconButton.contentDescription
        set(value) {
            endIconButton.contentDescription = value
        }

    /**
     * Passing null removes the click listener.
     */
    fun setOnIconButtonClickListener(listener: ((View) -> Unit)?) {
        endIconButton.setOnClickListener(listener?.let { listener ->
            View.OnClickListener { view ->
                listener(view)
            }
        })
    }

    fun setIconButtonResource(@DrawableRes drawable: Int) {
        endIcon = AppCompatResources.getDrawable(context, drawable)
    }

    fun setIconButtonTintColor(@ColorInt color: Int) {
        // One color is used for every state, so pressed and disabled states get the same tint.
        endIconTintList = ColorStateList.valueOf(color)
    }

    fun setIconButtonTintColorResource(@ColorRes color: Int) {
        endIconTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}
