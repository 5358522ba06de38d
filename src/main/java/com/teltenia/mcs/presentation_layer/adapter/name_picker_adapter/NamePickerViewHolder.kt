/*
 * Builds and binds the rows of the name picker, with one nested subclass per position kind within
 * a group: first, middle, last, or first-and-last. The companion create maps a ViewHolderType to a
 * subclass factory, which inflates a checkbox layout for MULTIPLE and a radio layout otherwise.
 * bind fills in the name, sets the control from isSelected, and installs a click handler that
 * writes the choice back into the model and calls the listener. First and first-last rows also
 * fill the category header. The private constructor limits subclasses to the ones nested here.
 */
package com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.ViewHolderType
import com.teltenia.mcs.extension.setVisibleOrGone

/**
 * Заполнение viewHolder`а для recyclerView
 */

abstract class NamePickerViewHolder private constructor(rootView: View, protected val choiceType: NameChoiceType) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * Runs on every bind of a recycled holder, so everything set here, click listeners included,
     * is overwritten with the current model's state. Subclasses call it first and then fill their
     * own views.
     */
    open fun bind(
        namePickerModel: NamePickerModel, headersEnabled: Boolean,
        listener: ViewHolderListener?
    ) {
        // The base class looks up R.id.name_text_view unconditionally, so every row layout needs
        // that view.
        itemView.findViewById<TextView>(R.id.name_text_view).text = namePickerModel.name

        // choiceType is fixed at construction and matches the inflated layout, so only the control
        // present in that layout is touched.
        when (choiceType) {
            NameChoiceType.MULTIPLE -> {
                itemView.findViewById<CheckBox>(R.id.checkbox)?.isChecked =
                    namePickerModel.isSelected
                // A CheckBox toggles itself before its click listener runs, so reading isChecked
                // here gives the new state: going from unchecked to checked stores true.
                itemView.findViewById<CheckBox>(R.id.checkbox).setOnClickListener {
                    namePickerModel.isSelected =
                        itemView.findViewById<CheckBox>(R.id.checkbox)?.isChecked == true
                    // The listener may be null; the model is then still updated, but nothing is
                    // notified.
                    listener?.onItemClicked(namePickerModel)
                }
            }

            NameChoiceType.SINGLE -> {
                itemView.findViewById<RadioButton>(R.id.radioButton).setVisibleOrGone(true)
                itemView.findViewById<RadioButton>(R.id.radioButton).isChecked =
                    namePickerModel.isSelected
                itemView.findViewById<RadioButton>(R.id.radioButton).setOnClickListener {
                    // A radio click only ever sets true. Nothing here clears the previously chosen
                    // row, whose model keeps isSelected until the listener or a new setData
                    // changes it.
                    namePickerModel.isSelected = true
                    listener?.onItemClicked(namePickerModel)
                }
            }
        }
    }

    /** Вид самого 1 элемента списка */
    class NamePickerViewHolderFirst(view: View, choiceType: NameChoiceType) :
        NamePickerViewHolder(view, choiceType) {
        companion object {
            fun create(parentView: ViewGroup, choiceType: NameChoiceType): NamePickerViewHolderFirst {
                // Any choice type other than MULTIPLE gets the single-choice layout, and the same
                // choiceType is stored so that bind touches the matching control.
                return if (choiceType == NameChoiceType.MULTIPLE) {
                    NamePickerViewHolderFirst(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_multi_choice_first, parentView, false),
                        choiceType
                    )
                } else {
                    NamePickerViewHolderFirst(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_single_choice_first, parentView, false),
                        choiceType
                    )
                }
            }
        }

        override fun bind(
            namePickerModel: NamePickerModel, headersEnabled: Boolean,
            listener: ViewHolderListener?
        ) {
            super.bind(namePickerModel, headersEnabled, listener)
            // Header visibility follows headersEnabled, so with headers off a first row looks like
            // the first row of a plain list. A null categoryName leaves the header blank.
            itemView.findViewById<TextView>(R.id.header_first_text_view).setVisibleOrGone(headersEnabled)
            itemView.findViewById<TextView>(R.id.header_first_text_view).text =
                namePickerModel.categoryName ?: ""
        }
    }

    /** Вид любого промежуточного элемента списка, кроме первого или последнего */
    class NamePickerViewHolderMiddle(view: View, choiceType: NameChoiceType) :
        NamePickerViewHolder(view, choiceType) {
        /**
         * Middle rows never show a header, so this class keeps the base bind.
         */
        companion object {
            fun create(parentView: ViewGroup, choiceType: NameChoiceType): NamePickerViewHolderMiddle {
                return if (choiceType == NameChoiceType.MULTIPLE) {
                    NamePickerViewHolderMiddle(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_multi_choice_middle, parentView, false),
                        choiceType
                    )
                } else {
                    NamePickerViewHolderMiddle(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_single_choice_middle, parentView, false),
                        choiceType
                    )
                }
            }
        }
    }

    /** Вид самого последнего элемента списка */
    class NamePickerViewHolderLast(view: View, choiceType: NameChoiceType) :
        NamePickerViewHolder(view, choiceType) {
        companion object {
            fun create(parentView: ViewGroup, choiceType: NameChoiceType): NamePickerViewHolderLast {
                return if (choiceType == NameChoiceType.MULTIPLE) {
                    NamePickerViewHolderLast(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_multi_choice_last, parentView, false),
                        choiceType
                    )
                } else {
                    NamePickerViewHolderLast(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_single_choice_last, parentView, false),
                        choiceType
                    )
                }
            }
        }

        /**
         * Last rows show no header; binding is only the base behaviour.
         */
        override fun bind(
            namePickerModel: NamePickerModel, headersEnabled: Boolean,
            listener: ViewHolderListener?
        ) {
            super.bind(namePickerModel, headersEnabled, listener)
        }
    }

    /** Вид, когда элемент списка является одновременно первым и последним */
    class NamePickerViewHolderFirstLast(view: View, choiceType: NameChoiceType) :
        NamePickerViewHolder(view, choiceType) {
        companion object {
            fun create(parentView: ViewGroup, choiceType: NameChoiceType): NamePickerViewHolderFirstLast {
                return if (choiceType == NameChoiceType.MULTIPLE) {
                    NamePickerViewHolderFirstLast(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_multi_choice_first_last, parentView, false),
                        choiceType
                    )
                } else {
                    NamePickerViewHolderFirstLast(
                        LayoutInflater.from(parentView.context)
                            .inflate(R.layout.item_name_single_choice_first_last, parentView, false),
                        choiceType
                    )
                }
            }
        }

        override fun bind(
            namePickerModel: NamePickerModel, headersEnabled: Boolean,
            listener: ViewHolderListener?
        ) {
            super.bind(namePickerModel, headersEnabled, listener)
            // Same header handling as the first row, because a single-item group both opens and
            // closes its category.
            itemView.findViewById<TextView>(R.id.header_first_text_view).setVisibleOrGone(headersEnabled)
            itemView.findViewById<TextView>(R.id.header_first_text_view).text =
                namePickerModel.categoryName ?: ""
        }
    }

    /** Реализовано для обработки кликов элементов списка */
    interface ViewHolderListener {
        /** Выбор и показ на экране  */
        fun onItemClicked(namePickerModel: NamePickerModel)
    }

    companion object {
        /**
         * Maps each of the four position kinds from the adapter to its subclass. The adapter's
         * choiceType is passed through, so every holder it creates uses the same control type.
         */
        fun create(parentView: ViewGroup, type: ViewHolderType, choiceType: NameChoiceType): NamePickerViewHolder {
            return when (type) {
                ViewHolderType.FIRST -> NamePickerViewHolderFirst.create(parentView, choiceType)
                ViewHolderType.MIDDLE -> NamePickerViewHolderMiddle.create(parentView, choiceType)
                ViewHolderType.LAST -> NamePickerViewHolderLast.create(parentView, choiceType)
                ViewHolderType.FIRST_LAST -> NamePickerViewHolderFirstLast.create(parentView, choiceType)
            }
        }
    }
}
