/*
 * Shows one collaborator row with a name, a role and an editable percentage share, and reports
 * deletes and percentage edits to a listener. The text listener is installed once in init and
 * always acts on whichever collaborator `bind` last attached through `boundEmployee` and
 * `boundListener`. `bind` clears both fields, writes the percentage text and only then reattaches
 * them. If the listener fires for that text change, it finds no collaborator and does nothing, so
 * a rebind is not reported as a user edit.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.request_body.idea.IdeaCollaborator
import com.teltenia.mcs.extension.addTextListener
import com.teltenia.mcs.presentation_layer.input_filter.InputFilterMinMax
import kotlinx.android.synthetic.main.item_employee_percent.view.*

class IdeaCollabaratorViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    // Null while `bind` is writing the percentage text, and null before the first bind. The text
    // listener skips its work when this is null.
    private var boundEmployee: IdeaCollaborator? = null
    private var boundListener: ViewHolderListener? = null

    init {
        itemView.edPercent.addTextListener { text ->
            boundEmployee?.let { employee ->
                employee.updatePartInProject(text.toIntOrNull() ?: 0)
                boundListener?.onPercentChanged(employee)
            }
        }
    }

    // edPercent has a single text listener that writes to the currently bound collaborator.
    fun bind(employee: IdeaCollaborator, listener: ViewHolderListener?) {
        with(itemView) {
            employeeNameTextView.text = employee.fullName()
            employeeRoleTextView.text = employee.positionName()

            // The click lambda captures this bind's collaborator, so a recycled row deletes the
            // item it currently shows.
            employeeCloseButton.setOnClickListener { listener?.onItemDelete(employee) }

            // The text is set before this bind attaches its collaborator to the listener.
            boundEmployee = null
            boundListener = null
            edPercent.text = SpannableStringBuilder(employee.partInProject().toString())
            edPercent.filters = arrayOf(InputFilterMinMax(1, 100))
            boundEmployee = employee
            boundListener = listener
        }
    }

    interface ViewHolderListener {
        fun onItemDelete(employee: IdeaCollaborator)
        fun onPercentChanged(employee: IdeaCollaborator)
    }

    companion object {
        /**
         * The row is inflated with attachToRoot false because RecyclerView attaches the view
         * itself.
         */
        fun create(parentView: ViewGroup): IdeaCollabaratorViewHolder {
            val layoutInflater = LayoutInflater.from(parentView.context)
            val view = layoutInflater.inflate(R.layout.item_employee_percent, parentView, false)
            return IdeaCollabaratorViewHolder(view)
        }
    }
}
