/*
 * Builds one collapsible certificate-group row: a header that expands to list the group's kinds
 * and shows a progress bar while none are loaded. Header taps toggle isSelected. Expanding with no
 * rows asks the owner for kinds through emptyTypesListCallback, and collapsing clears the
 * selection. Assigning types rebuilds the rows, and a row tap sets selectedTypeIndex, whose setter
 * moves the picked-arrow marker and reports the kind.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.select_type.view_fields

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.children

import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateGroupModel
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateKindModel
import com.teltenia.mcs.extension.animateVisibility
import com.teltenia.mcs.extension.setVisibleOrInvisible

class CategoryViewField(
    val context: Context,
    val parent: ViewGroup,
    val model: CertificateGroupModel
) {
    val view = LayoutInflater.from(context).inflate(
        R.layout.item_certificates_category_button,
        parent, false
    ) as ViewGroup

    /**
     * Both must be assigned before the first header tap, because reading an unassigned lateinit
     * throws: a collapse calls onTypeSelectCallback with null, and expanding with no rows calls
     * emptyTypesListCallback.
     */
    lateinit var onTypeSelectCallback: (CertificateKindModel?) -> Unit
    lateinit var emptyTypesListCallback: () -> Unit

    /**
     * The setter reports first, then reads the old index from the still-unchanged backing field to
     * hide that row's arrow. For example, going from 0 to 2 hides row 0's arrow and shows row 2's.
     * The callback fires even when the value is unchanged, such as null on a collapse with nothing
     * picked.
     */
    private var selectedTypeIndex: Int? = null
        set(value) {
            onTypeSelectCallback.invoke(if (value == null) null else types[value])

            selectedTypeIndex?.let {
                view.findViewById<LinearLayout>(R.id.types_layout).getChildAt(it)
                    .findViewById<ImageView>(R.id.iv_item_picked_arrow).setVisibleOrInvisible(false)
            }

            value?.let {
                view.findViewById<LinearLayout>(R.id.types_layout).getChildAt(it)
                    .findViewById<ImageView>(R.id.iv_item_picked_arrow).setVisibleOrInvisible(true)
            }

            field = value
        }

    var isSelected = false
    var types = listOf<CertificateKindModel>()
        set(value) {
            field = value

            view.findViewById<LinearLayout>(R.id.types_layout).removeAllViews()
            // Each click listener captures its own position i, which the selection setter uses to
            // index types.
            value.forEachIndexed { i, type ->
                val itemView = LayoutInflater.from(context)
                    .inflate(
                        R.layout.item_certificates_type_button,
                        view.findViewById(R.id.types_layout),
                        false
                    )
                itemView.findViewById<TextView>(R.id.tv_item_name).text = type.name
                itemView.setOnClickListener {
                    selectedTypeIndex = i
                }
                view.findViewById<LinearLayout>(R.id.types_layout).addView(itemView)
            }

            // Rows appear only if the header is still expanded, so kinds that arrive after a
            // collapse stay hidden until the next expand.
            view.findViewById<ProgressBar>(R.id.types_progress_bar).animateVisibility(false)
            view.findViewById<LinearLayout>(R.id.types_layout).animateVisibility(isSelected)
        }

    init {
        view.findViewById<TextView>(R.id.tv_button_text).text = model.name
        view.findViewById<RelativeLayout>(R.id.btn_layout).setOnClickListener {
            isSelected = !isSelected

            view.findViewById<ImageView>(R.id.iv_button_end_drawable).setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    if (isSelected)
                        R.drawable.ic_arrow_bottom_white
                    else
                        R.drawable.ic_arrow_right_white
                )
            )

            if (isSelected) {
                // An empty row container counts as not loaded, so the owner is expected to assign
                // types, which then hides the spinner.
                if (view.findViewById<LinearLayout>(R.id.types_layout).childCount == 0) {
                    emptyTypesListCallback.invoke()
                    view.findViewById<ProgressBar>(R.id.types_progress_bar).animateVisibility(true)
                } else {
                    view.findViewById<LinearLayout>(R.id.types_layout).animateVisibility(true)
                }
            } else {
                selectedTypeIndex = null
                view.findViewById<LinearLayout>(R.id.types_layout).animateVisibility(false)
            }
        }
        parent.addView(view)

    }

    /**
     * Only hides the arrows; selectedTypeIndex keeps its value and no callback fires.
     */
    fun clearSelected() {
        view.findViewById<LinearLayout>(R.id.types_layout).children.forEach {
            it.findViewById<ImageView>(R.id.iv_item_picked_arrow).setVisibleOrInvisible(false)
        }
    }
}
