/*
 * Builds a Material card that shows an image, a title and a description from an inflated layout,
 * with properties that forward straight to the child views. The constructor inflates the layout
 * before reading the XML attributes, because the setters reach the child views through lazy,
 * cached lookups. Helper methods turn a drawable resource, a color or a color resource into the
 * image and tint properties.
 */
package com.teltenia.libs.uikit.cards

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.teltenia.libs.uikit.R

class InfoCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    private val imageView: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.image) }
    private val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.title) }
    private val descriptionView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.description) }

    init {
        inflate(context, R.layout.nlmk_view_info_card, this)

        context.obtainStyledAttributes(attrs, R.styleable.InfoCardView).apply {
            // Absent attributes come back as null, so a missing image or tint clears whatever the
            // layout had set.
            image = getDrawable(R.styleable.InfoCardView_nlmk_image)
            imageTintList = getColorStateList(R.styleable.InfoCardView_nlmk_imageTint)
            title = getString(R.styleable.InfoCardView_nlmk_title)
            description = getString(R.styleable.InfoCardView_nlmk_description)

            recycle()
        }
    }

    var image: Drawable?
        get() = imageView.drawable
        set(value) {
            imageView.setImageDrawable(value)
        }

    var imageTintList: ColorStateList?
        get() = imageView.imageTintList
        set(value) {
            imageView.imageTintList = value
        }

    var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var description: CharSequence?
        get() = descriptionView.text
        set(value) {
            descriptionView.text = value
        }

    fun setImageResource(@DrawableRes drawable: Int) {
        // AppCompatResources resolves the resource against this view's context, vector drawables
        // included.
        image = AppCompatResources.getDrawable(context, drawable)
    }

    fun setImageTintColor(@ColorInt color: Int) {
        // Wraps a single color in a state list, so the same tint applies in every view state.
        imageTintList = ColorStateList.valueOf(color)
    }

    fun setImageTintColorResource(@ColorRes color: Int) {
        // Resolves the color resource through the context first, then wraps it the same way as
        // setImageTintColor.
        imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }
}
