/*
 * Renders one idea in a list row and forwards taps as the idea's id. The row shows an id or a
 * draft label, the title, a formatted date, authors, places and a progress bar. Every field is set
 * on each bind, so a recycled row keeps no values from its previous idea.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.IdeaState
import com.teltenia.mcs.data_layer.model.bank_idea.IdeaItem
import com.teltenia.mcs.extension.formatDate
import com.teltenia.mcs.extension.setVisibleOrGone
import kotlinx.android.synthetic.main.item_idea.view.*

class IdeasViewHolder private constructor(rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun bind(idea: IdeaItem, listener: ViewHolderListener?) {
        with(itemView) {
            val ideaState = idea.getIdeaState()

            // Only a PUBLISHED idea shows its numeric id. Every other state shows the DRAFT label
            // string instead.
            idTextView.text =
                if (ideaState == IdeaState.PUBLISHED) {
                    idea.id.toString()
                } else {
                    context.getString(IdeaState.DRAFT.stringResource)
                }
            ideaTitleTextView.text = idea.name
            // When the idea has no date, the text is set to null, which clears any date left over
            // from a recycled row.
            ideaTimeTextView.text = idea.getIdeaDate()?.formatDate()

            val authorsDisplayText = idea.getAuthorsDisplayText()
            // `== true` maps a null text to false, so the authors section is hidden when the text
            // is null or empty.
            authorsLayout.setVisibleOrGone(authorsDisplayText?.isNotEmpty() == true)
            ideasAuthorsTextView.text = authorsDisplayText
            ideaPlacesTextView.text = idea.getPlacesDisplayText()

            ideaProgressBar.setVisibleOrGone(idea.isProgress)

            // Only the id is passed on, so the listener must look the idea up again if it needs
            // more than that.
            clickLayout.setOnClickListener { listener?.onIdeaClicked(idea.id) }
        }
    }

    interface ViewHolderListener {
        fun onIdeaClicked(ideaId: Int)
    }

    companion object {
        fun create(parentView: ViewGroup): IdeasViewHolder {
            val layoutInflater = LayoutInflater.from(parentView.context)
            val view = layoutInflater.inflate(R.layout.item_idea, parentView, false)
            return IdeasViewHolder(view)
        }
    }
}
