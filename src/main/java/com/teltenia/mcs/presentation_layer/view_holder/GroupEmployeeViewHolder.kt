/*
 * Binds a DirectoryGroupModel into a RecyclerView row whose layout depends on the row's place in a
 * group: first, last, both first and last, middle, or a pagination progress row. The companion
 * create picks a subclass from a ViewHolderWithProgressType, and each subclass inflates its own
 * layout. bind then fills the shared avatar, name and role-or-phone views. Only after that does it
 * fill the group header, for first and first-last holders, and the show-all footer, for last and
 * first-last holders. The subclass checks keep header and footer view lookups to holders whose
 * class marks them as group edges.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.PhoneType
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType
import com.teltenia.mcs.data_layer.model.DirectoryGroupModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.data_layer.model.employees_search.PhoneSearchModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.setVisibleOrGone

/**
 * The subclasses add no behaviour of their own, so the runtime subclass alone decides which header
 * and footer branches bind runs.
 */
sealed class GroupEmployeeViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {


    /**
     * Row-click callback; bind hands it the employee of the model currently bound to the row.
     */
    fun interface ViewHolderListener {
        fun onItemClicked(employee: EmployeeSearchModel)
    }

    /**
     * Show-all callback that receives the department id of the employee bound to the last row of a
     * group.
     */
    fun interface ShowAllListener {
        fun onClick(departmentId: String)
    }


    /**
     * Fills the views in a fixed order: avatar, name, second line, click listener, header, then
     * footer. Callers that never show a department footer can omit showAllClickListener.
     */
    fun bind(
        model: DirectoryGroupModel,
        listener: ViewHolderListener?,
        showAllClickListener: ShowAllListener? = null
    ) = with(itemView) {
        val itemEmployee = model.employee
        // With a photo URL, the photo manager loads it into the avatar with the rounded
        // placeholder. Without one, the same placeholder drawable is set directly, so a recycled
        // row does not keep the previous employee's picture.
        itemEmployee.photo?.let {
            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    url = itemEmployee.photo,
                    size = R.dimen.directoryEmployeeAvatarSize,
                    placeholder = R.drawable.person_image_rounded_bg
                ),
                imageView = findViewById(R.id.avatar_image_view)
            )
        } ?: findViewById<ImageView>(R.id.avatar_image_view).setImageResource(R.drawable.person_image_rounded_bg)

        findViewById<TextView>(R.id.employee_name_text_view).text = itemEmployee.getShortName()
        // Phone-search models put the matched phone on the second line. Every other model shows
        // the position name there.
        if (model is DirectoryGroupModel.PhoneFirst || model is DirectoryGroupModel.PhoneOther) {
            // Null matchPhones is treated as an empty list. In that case the role text is left empty
            // and the more-phones view is hidden.
            findViewById<TextView>(R.id.employee_role_text_view).text = ""
            // The safe call skips hiding when the inflated layout has no phone_more_text_view.
            // createNumberHolder shows that view again only when there is more than one matched
            // phone.
            findViewById<TextView>(R.id.phone_more_text_view)?.setVisibleOrGone(false)
            createNumberHolder(itemEmployee.matchPhones ?: emptyList())
        } else {
            findViewById<TextView>(R.id.employee_role_text_view).text = itemEmployee.positionName
            findViewById<TextView>(R.id.phone_more_text_view)?.setVisibleOrGone(false)
        }
        // The listener is set again on every bind, so a recycled row reports the employee it
        // currently shows.
        itemView.setOnClickListener {
            listener?.onItemClicked(itemEmployee)
        }

        if (this@GroupEmployeeViewHolder is GroupEmployeeViewHolderFirst || this@GroupEmployeeViewHolder is GroupEmployeeViewHolderFirstLast) {
            when (model) {
                is DirectoryGroupModel.PhoneFirst -> {
                    findViewById<TextView>(R.id.groupTextView).run {
                        setVisibleOrGone(false)
                    }
                    findViewById<TextView>(R.id.subGroupTextView).run {
                        setVisibleOrGone(false)
                    }
                    findViewById<TextView>(R.id.resultsCountTextView).run {
                        // Fills the results_count resource string with groupSize, the same way as
                        // the DefaultFirst branch below.
                        text = String.format(rootView.resources.getString(R.string.results_count), model.groupSize)
                    }
                }
                is DirectoryGroupModel.DefaultFirst -> {
                    // обычная карточка без группы
                    findViewById<TextView>(R.id.groupTextView).run {
                        setVisibleOrGone(false)
                    }
                    findViewById<TextView>(R.id.subGroupTextView).run {
                        setVisibleOrGone(false)
                    }
                    findViewById<TextView>(R.id.resultsCountTextView).run {
                        text = String.format(rootView.resources.getString(R.string.results_count), model.groupSize)
                    }
                }
                is DirectoryGroupModel.DepartmentFirst -> {
                    // показываем группу
                    findViewById<TextView>(R.id.groupTextView).run {
                        // Department groups show both the group and the subgroup title. The phone
                        // and default branches hide both.
                        setVisibleOrGone(true)
                        text = model.groupName
                    }

                    findViewById<TextView>(R.id.subGroupTextView).run {
                        setVisibleOrGone(true)
                        text = model.subGroupName
                    }
                    findViewById<TextView>(R.id.resultsCountTextView).run {
                        // Builds the count plus a noun form, e.g. groupSize 3 gives "3 " followed
                        // by the third array entry of getValidDayWordForm.
                        text =
                            "${model.groupSize} ${
                                getValidDayWordForm(model.groupSize)
                            }"
                    }
                }

                is DirectoryGroupModel.DepartmentOther -> {
                    // серединка группы
                }

                is DirectoryGroupModel.PhoneOther -> {
                    // серединка группы
                }

                else -> Unit
            }

        }

        // A first-last holder runs both this block and the header block above, so a single-row
        // group gets both header and footer.
        if (this@GroupEmployeeViewHolder is GroupEmployeeViewHolderLast || this@GroupEmployeeViewHolder is GroupEmployeeViewHolderFirstLast) {
            when (model) {
                is DirectoryGroupModel.PhoneFirst -> {
                    findViewById<LinearLayout>(R.id.showAllContainer).run {
                        setVisibleOrGone(false)
                    }
                }

                is DirectoryGroupModel.PhoneOther -> {
                    findViewById<LinearLayout>(R.id.showAllContainer).run {
                        setVisibleOrGone(false)
                    }
                }

                is DirectoryGroupModel.DepartmentOther -> {
                    findViewById<LinearLayout>(R.id.showAllContainer).run {
                        setVisibleOrGone(true)
                        // The click reads model.employee.departmentId from the model captured at
                        // this bind.
                        itemView.findViewById<TextView>(R.id.showAllButton).setOnClickListener {
                            showAllClickListener!!.onClick(model.employee.departmentId!!)
                        }
                    }
                }

                else -> {
                    // Any model not matched above hides the footer.
                    findViewById<LinearLayout>(R.id.showAllContainer).run {
                        setVisibleOrGone(false)
                    }
                }
            }

        }
    }

    /**
     * Picks a word form from the last two digits. For example, 11 gives index 1, 21 gives index 0,
     * 22 gives index 2, 25 gives index 1 and 0 gives index 1. Negative numbers have a negative
     * remainder in Kotlin, so they fall to the else branch.
     */
    private fun getValidDayWordForm(number: Int): String {
        return arrayOf("сотрудник", "сотрудников", "сотрудника")
            .let {
                when {
                    // The 11..19 check must come first. Otherwise 12 would match the digit-2 rule
                    // and get index 2 instead of index 1.
                    number % 100 in 11..19 -> it[1]
                    number % 10 == 1 -> it[0]
                    number % 10 == 2 || number % 10 == 3 || number % 10 == 4 -> it[2]
                    else -> it[1]
                }
            }
    }

    /**
     * Only the first phone is written out; the rest are only counted. An empty list leaves every
     * view as bind set it.
     */
    private fun createNumberHolder(phones: List<PhoneSearchModel>) = with(itemView) {
        if (phones.isNotEmpty()) {
            // A null phoneTypeId becomes -1 before the lookup. The when below has no else, so
            // OFFICE, CORPORATE and null are all the cases it can meet.
            val phoneType: PhoneType? = PhoneType.getTypeById(phones.first().phoneTypeId ?: -1)
            val phoneTypeName: String = when (phoneType) {
                PhoneType.OFFICE -> {
                    resources.getString(R.string.work_phone)
                }

                PhoneType.CORPORATE -> {
                    resources.getString(R.string.corporate_phone)
                }

                null -> {
                    resources.getString(R.string.empty_field)
                }
            }
            // phone number
            val phone: String = ("$phoneTypeName: ${phones.first().phoneNumber ?: ""}")
            // "more phones" text
            if (phones.size > 1) {
                // The count excludes the phone already shown, e.g. three matched phones pass 2.
                val morePhonesText = resources.getString(R.string.more_phones, (phones.size - 1))
                findViewById<TextView>(R.id.phone_more_text_view).run {
                    setVisibleOrGone(true)
                }
                findViewById<TextView>(R.id.employee_role_text_view).text = phone
                findViewById<TextView>(R.id.phone_more_text_view).text = morePhonesText
            } else {
                findViewById<TextView>(R.id.phone_more_text_view).run {
                    setVisibleOrGone(false)
                }
                findViewById<TextView>(R.id.employee_role_text_view).text = phone
            }
        }
    }

    /**
     * Each create inflates with attachToRoot false, because RecyclerView attaches the row itself.
     */
    class GroupEmployeeViewHolderFirst(view: View) : GroupEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): GroupEmployeeViewHolderFirst {
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_group_first, rootView, false)
                return GroupEmployeeViewHolderFirst(view)
            }
        }
    }

    class GroupEmployeeViewHolderLast(view: View) : GroupEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): GroupEmployeeViewHolderLast {
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_group_last, rootView, false)
                return GroupEmployeeViewHolderLast(view)
            }
        }
    }

    class GroupEmployeeViewHolderFirstLast(view: View) : GroupEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): GroupEmployeeViewHolderFirstLast {
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_group_first_last, rootView, false)
                return GroupEmployeeViewHolderFirstLast(view)
            }
        }
    }

    class GroupEmployeeViewHolderDefault(view: View) : GroupEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): GroupEmployeeViewHolderDefault {
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_list_middle, rootView, false)
                return GroupEmployeeViewHolderDefault(view)
            }
        }
    }

    /**
     * Row for the pagination progress layout, which the companion create picks for any type other
     * than the four group positions.
     */
    class GroupProgressBarViewHolder(view: View) : GroupEmployeeViewHolder(view) {

        companion object {
            fun create(rootView: ViewGroup): GroupProgressBarViewHolder {
                val view = LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_pagination_progress_bar, rootView, false)
                return GroupProgressBarViewHolder(view)
            }
        }
    }

    companion object {
        /**
         * FIRST, LAST, FIRST_LAST and MIDDLE map to their own holders. Every other
         * ViewHolderWithProgressType value gets a progress-bar holder.
         */
        fun create(rootView: ViewGroup, type: ViewHolderWithProgressType): GroupEmployeeViewHolder {
            return when (type) {
                ViewHolderWithProgressType.FIRST -> GroupEmployeeViewHolderFirst.create(rootView)

                ViewHolderWithProgressType.LAST -> GroupEmployeeViewHolderLast.create(rootView)

                ViewHolderWithProgressType.FIRST_LAST -> GroupEmployeeViewHolderFirstLast.create(rootView)

                ViewHolderWithProgressType.MIDDLE -> GroupEmployeeViewHolderDefault.create(rootView)

                else -> GroupProgressBarViewHolder.create(rootView)
            }
        }
    }

}
