/*
 * Shows the HR consultation list, where each row position (first, middle, last, only, create
 * button, pagination spinner) has its own layout and its own subclass. The companion create() maps
 * a HrConsultationsViewHolderType to the subclass that inflates the matching layout. Every
 * subclass shares one bind(), which branches on the Model variant. Consultation rows are looked up
 * by view id on each bind, so any layout used with Model.HrConsultation must contain all four
 * TextView ids. Model equality is by value, so two lists of models can be compared item by item.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.HrConsultationsViewHolderType
import com.teltenia.mcs.data_layer.model.hr_consultations.HrConsultationModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull

/**
 * rootView is the same view as itemView and is kept only to reach a Context for colors.
 */
sealed class HrConsultationsViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    class HrConsultationsFirstViewHolder(view: View) : HrConsultationsViewHolder(view) {
        companion object {

            fun create(rootView: ViewGroup): HrConsultationsFirstViewHolder {
                return HrConsultationsFirstViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_hr_consultation_first, rootView, false)
                )
            }
        }
    }

    class HrConsultationsLastViewHolder(view: View) : HrConsultationsViewHolder(view) {
        companion object {

            fun create(rootView: ViewGroup): HrConsultationsLastViewHolder {
                return HrConsultationsLastViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_hr_consultation_last, rootView, false)
                )
            }
        }
    }

    class HrConsultationsFirstLastViewHolder(view: View) : HrConsultationsViewHolder(view) {
        companion object {

            fun create(rootView: ViewGroup): HrConsultationsFirstLastViewHolder {
                return HrConsultationsFirstLastViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_hr_consultation_first_last, rootView, false)
                )
            }
        }
    }


    class CreateHrConsultationsButtonViewHolder(view: View) : HrConsultationsViewHolder(view) {
        companion object {

            fun create(rootView: ViewGroup): CreateHrConsultationsButtonViewHolder {
                return CreateHrConsultationsButtonViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_hr_consultation_create_button, rootView, false)
                )
            }
        }
    }

    class HrConsultationsMiddleHolder(view: View) : HrConsultationsViewHolder(view) {
        companion object {

            fun create(rootView: ViewGroup): HrConsultationsMiddleHolder {
                return HrConsultationsMiddleHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_hr_consultation_middle, rootView, false)
                )
            }
        }
    }

    class ProgressBarViewHolder(view: View) : HrConsultationsViewHolder(view) {
        companion object {

            fun create(rootView: ViewGroup): ProgressBarViewHolder {
                return ProgressBarViewHolder(
                    LayoutInflater.from(rootView.context)
                        .inflate(R.layout.item_pagination_progress_bar, rootView, false)
                )
            }
        }
    }

    /**
     * Each variant sets only its own views. ProgressBar sets nothing and attaches no click
     * listener. A consultation reports its own model on tap, and the create button reports a bare
     * click.
     */
    open fun bind(model: Model, listener: ItemListener) {
        if (model is Model.HrConsultation) {
            itemView.findViewById<TextView>(R.id.tvHrConsultationName).text =
                model.hrConsultation.theme?.name.checkFieldForNull()
            // The label is the "number" prefix string followed directly by the code text, with no
            // separator added here.
            itemView.findViewById<TextView>(R.id.tvHrConsultationNumber).text =
                itemView.context.getString(R.string.certificates_number_char) +
                        model.hrConsultation.code.toString().checkFieldForNull()
            // dateCreate is an ISO date string reformatted by formatIsoDateYearFull. A null date
            // falls back to checkFieldForNull's default.
            itemView.findViewById<TextView>(R.id.tvHrConsultationDate).text =
                itemView.context.getString(R.string.certificates_date_separator) +
                        model.hrConsultation.dateCreate?.formatIsoDateYearFull().checkFieldForNull()
            itemView.findViewById<TextView>(R.id.tvHrConsultationStatus).text =
                model.hrConsultation.status?.name.checkFieldForNull()
            // The color must be set after the status text, so the status TextView already shows
            // the current value.
            setStatusColor(model.hrConsultation.statusType)
            itemView.setOnClickListener { listener.onHrConsultationClick(model.hrConsultation) }
        }
        if (model is Model.CreateHrConsultationButton) {
            itemView.setOnClickListener { listener.onHrConsultationButtonClick() }
        }
    }

    /**
     * DONE and DONE_PHONE use the primary tint, AWAIT uses light blue, CANCEL uses red, and every
     * other status uses gray. Every branch sets a color, so a recycled row never keeps the
     * previous status's color.
     */
    private fun setStatusColor(type: HrConsultationModel.Status) {
        when (type) {
            HrConsultationModel.Status.DONE, HrConsultationModel.Status.DONE_PHONE -> {
                itemView.findViewById<TextView>(R.id.tvHrConsultationStatus).setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.primary_button_tint_color
                    )
                )
            }
            HrConsultationModel.Status.AWAIT -> {
                itemView.findViewById<TextView>(R.id.tvHrConsultationStatus).setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.lightBlueTextColor
                    )
                )
            }
            HrConsultationModel.Status.CANCEL -> {
                itemView.findViewById<TextView>(R.id.tvHrConsultationStatus).setTextColor(
                    ContextCompat.getColor(rootView.context, R.color.red)
                )
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tvHrConsultationStatus).setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.grayTextColor
                    )
                )
            }
        }
    }

    /**
     * Equality is by value. The button and progress objects are equal only to themselves. Two
     * HrConsultation wrappers are equal when their wrapped models are equal, even if they are
     * different instances.
     */
    sealed class Model {
        class HrConsultation(val hrConsultation: HrConsultationModel) : Model() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (javaClass != other?.javaClass) return false
                // Model.equals only repeats the class check from the line above, so for this class
                // it always passes.
                if (!super.equals(other)) return false

                other as HrConsultation

                if (hrConsultation != other.hrConsultation) return false

                return true
            }

            override fun hashCode(): Int {
                // The class hash from Model seeds the result, so the hash is 31 * classHash +
                // modelHash. This keeps it consistent with equals.
                var result = super.hashCode()
                result = 31 * result + hrConsultation.hashCode()
                return result
            }
        }

        object CreateHrConsultationButton : Model()

        object ProgressBar : Model()

        /**
         * Any two instances of the same concrete class compare equal here, which is why
         * HrConsultation overrides equals to also compare its model.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        /**
         * The hash uses the class alone, matching the class-only equality above.
         */
        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * Implemented by the list's owner. bind wires both callbacks onto the whole row view.
     */
    interface ItemListener {
        fun onHrConsultationButtonClick()
        fun onHrConsultationClick(item: HrConsultationModel)
    }

    companion object {

        /**
         * The type only chooses the layout. The content still comes from the Model passed to bind
         * later.
         */
        fun create(
            rootView: ViewGroup,
            type: HrConsultationsViewHolderType,
        ): HrConsultationsViewHolder {

            return when (type) {
                HrConsultationsViewHolderType.FIRST -> HrConsultationsFirstViewHolder.create(rootView)
                HrConsultationsViewHolderType.LAST -> HrConsultationsLastViewHolder.create(rootView)
                HrConsultationsViewHolderType.FIRST_LAST -> HrConsultationsFirstLastViewHolder.create(
                    rootView
                )
                HrConsultationsViewHolderType.CREATE_BUTTON -> CreateHrConsultationsButtonViewHolder.create(
                    rootView
                )
                // Any type not listed here, including a middle position, falls back to the
                // middle-row layout.
                HrConsultationsViewHolderType.PROGRESS_BAR -> ProgressBarViewHolder.create(rootView)
                else -> HrConsultationsMiddleHolder.create(rootView)
            }
        }
    }

}
