/*
 * Builds a Material card from an inflated layout that holds a title, a description, a checkbox and
 * an action button, and exposes them as properties that read and write those child views directly.
 * The constructor inflates the layout first and then applies the XML attributes through the same
 * properties, so the child views must exist before any property is touched. Each child view is
 * looked up once, on first access, and cached. The listener setters adapt Kotlin lambdas to the
 * platform listener interfaces, and passing null clears the listener.
 */
package com.teltenia.libs.uikit.cards

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.libs.uikit.buttons.CheckBox

class CardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialCardViewStyle
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Resolved lazily and without locking on first access, which only works once init has inflated
     * the layout.
     */
    private val titleView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.title) }
    private val descriptionView: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.description) }
    private val checkBox: CheckBox by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.checkBox) }
    private val actionButton: Button by lazy(LazyThreadSafetyMode.NONE) { findViewById(R.id.cardActionButton) }

    init {
        // This must run before the attribute block below, because every property setter reaches a
        // child view through the lazy lookups.
        inflate(context, R.layout.nlmk_view_card, this)

        context.obtainStyledAttributes(attrs, R.styleable.CardView).apply {
            // getString returns null when the attribute is absent, which clears the text.
            title = getString(R.styleable.CardView_nlmk_title)
            description = getString(R.styleable.CardView_nlmk_description)
            // The visibility from the inflated layout is the default, so an absent attribute
            // leaves the layout's setting in place.
            isCheckBoxVisible =
                getBoolean(R.styleable.CardView_nlmk_isCheckBoxVisible, isCheckBoxVisible)
            isActionButtonVisible = getBoolean(
                R.styleable.CardView_nlmk_isActionButtonVisible,
                isActionButtonVisible
            )
            isCheckBoxChecked =
                getBoolean(R.styleable.CardView_nlmk_isCheckBoxChecked, isCheckBoxChecked)
            actionButtonText = getString(R.styleable.CardView_nlmk_actionButtonText)

            recycle()
        }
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

    var isCheckBoxVisible: Boolean
        get() = checkBox.isVisible
        set(value) {
            checkBox.isVisible = value
        }

    var isActionButtonVisible: Boolean
        get() = actionButton.isVisible
        set(value) {
            actionButton.isVisible = value
        }

    var isCheckBoxChecked: Boolean
        get() = checkBox.isChecked
        set(value) {
            checkBox.isChecked = value
        }

    var actionButtonText: CharSequence?
        get() = actionButton.text
        set(value) {
            actionButton.text = value
        }

    fun setOnCheckBoxCheckedChangedListener(
        listener: ((buttonView: CompoundButton, isChecked: Boolean) -> Unit)?,
    ) {
        checkBox.setOnCheckedChangeListener(listener?.let { listener ->
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                listener(buttonView, isChecked)
            }
        })
    }

    fun setOnActionButtonClickListener(listener: ((v: View?) -> Unit)?) {
        actionButton.setOnClickListener(listener?.let { listener -> View.OnClickListener(listener) })
    }
}
