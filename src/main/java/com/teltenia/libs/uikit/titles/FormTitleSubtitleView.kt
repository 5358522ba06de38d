/*
 * A vertical form header with a title and optional top and bottom subtitles, inflated in init and
 * set from XML attributes. Each subtitle setter hides its view with GONE when given null or blank
 * text, so an empty subtitle takes no space. size swaps the title's text appearance in the same
 * way as FormTitleImageView.
 */
package com.teltenia.libs.uikit.titles

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.teltenia.libs.uikit.R

class FormTitleSubtitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.title) }
    private val topSubtitleView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.topSubtitle) }
    private val bottomSubtitleView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.bottomSubtitle) }

    var title: CharSequence
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    var topSubtitle: CharSequence?
        get() = topSubtitleView.text
        set(value) {
            // Blank text counts as empty: "  " hides the view but is still stored as its text.
            topSubtitleView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
            topSubtitleView.text = value
        }

    var bottomSubtitle: CharSequence?
        get() = bottomSubtitleView.text
        set(value) {
            bottomSubtitleView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
            bottomSubtitleView.text = value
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

    init {
        inflate(context, R.layout.nlmk_view_form_title_subtitle, this)

        val a = context.obtainStyledAttributes(attrs, R.styleable.FormTitleSubtitleView)

        orientation = VERTICAL
        // If the attribute is absent, the layout's title text is kept.
        title = a.getString(R.styleable.FormTitleSubtitleView_nlmk_title) ?: title
        // This is an ordinal index as in FormTitleImageView, so a value outside 0..1 throws.
        size = FormTitleSize.values()[
                a.getInteger(R.styleable.FormTitleSubtitleView_nlmk_formTitleSize, size.ordinal)]
        // Without the attribute, the layout's current text is assigned again, so the setter still
        // runs and sets visibility from that text.
        topSubtitle =
            a.getString(R.styleable.FormTitleSubtitleView_nlmk_topSubtitle) ?: topSubtitle
        bottomSubtitle =
            a.getString(R.styleable.FormTitleSubtitleView_nlmk_bottomSubtitle) ?: bottomSubtitle

        a.recycle()
    }
}
