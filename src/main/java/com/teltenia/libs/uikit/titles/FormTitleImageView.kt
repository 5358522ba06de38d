/*
 * A horizontal form header with a title TextView and an optional image button, inflated from a
 * layout and configured from XML attributes. Setting icon both draws the image and shows or hides
 * the button, so a null icon removes the button from the layout. Tint and content description are
 * passed straight to the button, and size switches the title between two text appearances. The
 * init block inflates before it reads attributes, because every property reaches the child views
 * through lazy lookups.
 */
package com.teltenia.libs.uikit.titles

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.teltenia.libs.uikit.R

class FormTitleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.title) }
    private val actionButton by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageButton>(R.id.actionButton) }

    var text: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var size: FormTitleSize = FormTitleSize.SMALL
        set(value) {
            field = value
            when (size) {
                FormTitleSize.SMALL -> {
                    titleView.setTextAppearance(R.style.NlmkTextAppearance_Subtitle)
                }

                FormTitleSize.LARGE -> {
                    titleView.setTextAppearance(R.style.NlmkTextAppearance_Title)
                }
            }
        }

    var icon: Drawable?
        get() = actionButton.drawable
        set(value) {
            actionButton.setImageDrawable(value)
            // A null icon hides the button with GONE, so setting a drawable is what makes the
            // button appear.
            actionButton.visibility = if (value != null) VISIBLE else GONE
        }

    var iconTintList: ColorStateList?
        get() = actionButton.imageTintList
        set(value) {
            actionButton.imageTintList = value
        }

    var iconContentDescription: CharSequence?
        get() = actionButton.contentDescription
        set(value) {
            actionButton.contentDescription = value
        }

    init {
        // Inflate first, because every property setter below reaches the child views through the
        // lazy lookups.
        inflate(context, R.layout.nlmk_view_form_title_image, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.FormTitleImageView)

        orientation = HORIZONTAL
        text = a.getString(R.styleable.FormTitleImageView_android_text) ?: text
        // The attribute is read as an index into values(): 0 gives SMALL, 1 gives LARGE, and any
        // other value throws. The setter runs even for the default, so the subtitle appearance is
        // applied.
        size = FormTitleSize.values()[
                a.getInteger(R.styleable.FormTitleImageView_nlmk_formTitleSize, size.ordinal)]
        icon = a.getDrawable(R.styleable.FormTitleImageView_icon)
        iconTintList = a.getColorStateList(R.styleable.FormTitleImageView_iconTint)
        iconContentDescription = a.getString(R.styleable.FormTitleImageView_iconContentDescription)

        a.recycle()
    }

    fun setOnIconClickListener(listener: ((View) -> Unit)?) {
        // Passing null clears the click listener.
        actionButton.setOnClickListener(listener?.let { OnClickListener(listener) })
    }

    fun setIconResource(@DrawableRes drawable: Int) {
        icon = AppCompatResources.getDrawable(context, drawable)
    }

    fun setIconTintColor(@ColorInt color: Int) {
        iconTintList = ColorStateList.valueOf(color)
    }

    fun setIconTintColorResource(@ColorRes color: Int) {
        // Resolves the resource to a single color at call time, so the tint is the same in every
        // state.
        iconTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}
