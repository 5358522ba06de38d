/*
 * Keeps inflated views matching a list of ExtendedFlowItem entries, pairing each item id with a
 * view tag. Each view sits in the parent ConstraintLayout and is referenced by this Flow, and a
 * parent that is not a ConstraintLayout makes the casts throw.
 */
package com.teltenia.mcs.presentation_layer.custom_view.extended_flow_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout

/** Flow вью, в котором можно заполнить его объектами */
class ExtendedFlow : Flow {

    /**
     * Views created here, each tagged with its item id; the diff reads only this list.
     */
    private val filtersViews = mutableListOf<View>()

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(
        context,
        attrs, defStyleAttr
    )

    /** Метод добавляет в [ExtendedFlow] [items] элементов заполняя вью из [layoutRes] с помощью [reducer] */
    fun <T : ExtendedFlowItem> setItems(
        @LayoutRes layoutRes: Int,
        items: List<T>,
        reducer: (View, T) -> Unit
    ) {
        val ids = items.map { it.id }

        filtersViews.filter { !ids.contains(it.tag) }
            .forEach {
                (parent as ConstraintLayout).removeView(it)
                removeView(it)
                filtersViews.remove(it)
            }

        val tags = filtersViews.map { it.tag }

        // Example: tags [a, b] and items [b, c] remove a, keep b without rerunning the reducer,
        // and append c after b, so view order follows insertion rather than items.
        items.filter { !tags.contains(it.id) }
            .forEach {
                val view = LayoutInflater.from(context).inflate(
                    layoutRes,
                    (parent as ConstraintLayout),
                    false
                )

                reducer(view, it)

                // Set after the reducer, so any id or tag written there is overwritten; a unique
                // id lets the Flow reference the view.
                view.id = View.generateViewId()
                view.tag = it.id

                (parent as ConstraintLayout).addView(view)
                addView(view)
                filtersViews.add(view)
            }
    }
}
