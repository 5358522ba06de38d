/*
 * Builds and fills the rows of a RecyclerView list that shows a directory structure of
 * departments, employees, a chief, a header and a pagination spinner. The companion factory maps a
 * StructureViewHolderType to one nested subclass, and each subclass inflates its own layout. The
 * single bind method then branches on which subclass the holder is. It casts the
 * DirectoryStructureModel to the matching model type, writes text or images into the views and
 * routes clicks to an optional ViewHolderListener. The caller must call create first and then
 * bind, and it must pair each view type with the model subtype that its branch expects.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.StructureViewHolderType
import com.teltenia.mcs.data_layer.model.DirectoryStructureModel
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

sealed class StructureListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Dispatch is on the runtime class of the holder, not of the model. If a holder is given a
     * model of the wrong subtype, the unchecked as-casts below throw ClassCastException. A click
     * listener is set on every bind even when listener is null, so a recycled row always replaces
     * the click target left by its previous model.
     */
    fun bind(model: DirectoryStructureModel, listener: ViewHolderListener? = null) {
        when (this) {
            is StructurePreviousDepartmentViewHolder, is StructurePreviousDepartmentLastViewHolder -> {
                // An as-cast written as a statement smart-casts model for the rest of this branch,
                // which lets model.department be read without a second cast.
                model as DirectoryStructureModel.PreviousDepartmentModel
                with(itemView) {
                    // Both previous-department layouts must contain tvDepartmentName. Otherwise
                    // findViewById returns null and setting text throws.
                    findViewById<TextView>(R.id.tvDepartmentName).text = model.department.name

                    setOnClickListener {
                        listener?.onClick(model)
                    }
                }
            }
            is StructureDepartmentFirstViewHolder, is StructureDepartmentLastViewHolder,
            is StructureDepartmentMiddleViewHolder, is StructureDepartmentFirstLastViewHolder -> {
                // The four department variants share this branch. Their layouts differ only in
                // position within a block, and each must expose itemTitleTextView.
                val curDepartment = (model as DirectoryStructureModel.DepartmentModel).department
                with(itemView) {
                    findViewById<TextView>(R.id.itemTitleTextView).text = curDepartment.name
                    setOnClickListener {
                        listener?.onClick(model)
                    }
                }
            }
            is StructureEmployeeFirstViewHolder, is StructureEmployeeLastViewHolder,
            is StructureEmployeeMiddleViewHolder, is StructureEmployeeFirstLastViewHolder, is StructureChiefViewHolder -> {
                // The chief row carries its employee in ChiefModel, while the other employee rows
                // use EmployeeModel. Both yield an EmployeeSearchModel, so the view-filling code
                // below is shared.
                val employee: EmployeeSearchModel = if (this is StructureChiefViewHolder)
                    (model as DirectoryStructureModel.ChiefModel).employee
                else (model as DirectoryStructureModel.EmployeeModel).employee
                with(itemView) {
                    // Recycled rows keep whatever image they showed last. The else branch sets the
                    // placeholder explicitly so that an employee without a photo never shows the
                    // avatar of the row's previous occupant.
                    if (employee.photo != null) {
                        // Hands the URL, a dimension resource id for the size and a placeholder
                        // drawable to the shared photo manager, which writes into
                        // avatar_image_view.
                        App.photoManager.loadImage(
                            LoadPhotoConfig(
                                url = employee.photo,
                                size = R.dimen.directoryEmployeeAvatarSize,
                                placeholder = R.drawable.person_image_rounded_bg
                            ), findViewById(R.id.avatar_image_view)
                        )
                    } else {
                        findViewById<ImageView>(R.id.avatar_image_view).setImageResource(R.drawable.person_image_rounded_bg)
                    }
                    // Name text comes from getShortName on the model and the role from
                    // positionName. All employee layouts, including the chief's, need these two
                    // ids and avatar_image_view.
                    findViewById<TextView>(R.id.employee_name_text_view).text = employee.getShortName()
                    findViewById<TextView>(R.id.employee_role_text_view).text = employee.positionName
                    setOnClickListener {
                        listener?.onClick(model)
                    }
                }
            }
            is StructureHeaderViewHolder -> {
                // The header binds no data; it only forwards clicks with the model it was given.
                with(itemView) {
                    setOnClickListener {
                        listener?.onClick(model)
                    }
                }
            }
            is StructureProgressBarViewHolder -> {
            }
        }
    }


    /**
     * Each nested holder has a companion create that inflates one layout against the parent
     * without attaching it, so the child gets the parent's layout params while RecyclerView stays
     * the one that adds the view.
     */
    class StructureHeaderViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureHeaderViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_directory_structure_header, rootView, false)
                return StructureHeaderViewHolder(view)
            }
        }
    }

    /**
     * The plain and Last previous-department holders run the same bind branch; only their inflated
     * layouts differ.
     */
    class StructurePreviousDepartmentViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructurePreviousDepartmentViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_previous_department, rootView, false)
                return StructurePreviousDepartmentViewHolder(view)
            }
        }
    }

    class StructurePreviousDepartmentLastViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructurePreviousDepartmentLastViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_previous_department_last, rootView, false)
                return StructurePreviousDepartmentLastViewHolder(view)
            }
        }
    }

    /**
     * The chief uses its own layout but shares the employee bind branch, with a different model
     * cast.
     */
    class StructureChiefViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureChiefViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_chief_in_block, rootView, false)
                return StructureChiefViewHolder(view)
            }
        }
    }

    /**
     * First, Middle, Last and FirstLast employee holders select layouts by position inside a
     * block. FirstLast is the case where a block holds a single employee.
     */
    class StructureEmployeeFirstViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureEmployeeFirstViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_employee_first_in_block, rootView, false)
                return StructureEmployeeFirstViewHolder(view)
            }
        }
    }

    class StructureEmployeeLastViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureEmployeeLastViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_employee_last_in_block, rootView, false)
                return StructureEmployeeLastViewHolder(view)
            }
        }
    }

    class StructureEmployeeMiddleViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureEmployeeMiddleViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_employee_center_in_block, rootView, false)
                return StructureEmployeeMiddleViewHolder(view)
            }
        }
    }

    class StructureEmployeeFirstLastViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureEmployeeFirstLastViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_employee_first_last_in_block, rootView, false)
                return StructureEmployeeFirstLastViewHolder(view)
            }
        }
    }


    /**
     * The department holders mirror the employee set: four positional layouts that share one bind
     * branch.
     */
    class StructureDepartmentFirstViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureDepartmentFirstViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_department_first_in_block, rootView, false)
                return StructureDepartmentFirstViewHolder(view)
            }
        }
    }

    class StructureDepartmentLastViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureDepartmentLastViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_department_last_in_block, rootView, false)
                return StructureDepartmentLastViewHolder(view)
            }
        }
    }

    class StructureDepartmentMiddleViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureDepartmentMiddleViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_department_center_in_block, rootView, false)
                return StructureDepartmentMiddleViewHolder(view)
            }
        }
    }

    class StructureDepartmentFirstLastViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureDepartmentFirstLastViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_department_first_last_in_block, rootView, false)
                return StructureDepartmentFirstLastViewHolder(view)
            }
        }
    }

    /**
     * The progress bar holder is bound through an empty branch, so it shows its inflated layout
     * unchanged and sets no click listener.
     */
    class StructureProgressBarViewHolder(view: View) : StructureListViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): StructureProgressBarViewHolder {
                val context = rootView.context
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_pagination_progress_bar, rootView, false)
                return StructureProgressBarViewHolder(view)
            }
        }
    }

    /**
     * Receives the same DirectoryStructureModel instance that was bound to the clicked row;
     * callers tell rows apart by the model's subtype.
     */
    interface ViewHolderListener {
        fun onClick(model: DirectoryStructureModel)
    }

    companion object {
        /**
         * Called from the adapter's view-holder creation with a type that the adapter derives for
         * each position. The same type must later be paired with the matching model in bind.
         */
        fun create(
            rootView: ViewGroup,
            type: StructureViewHolderType
        ): StructureListViewHolder {
            // Each listed type maps to exactly one holder. Any other enum value falls through to
            // the else branch and gets a progress bar holder, which bind leaves untouched. For
            // example, a type missing from this list would silently render as a spinner row
            // instead of failing.
            return when (type) {
                StructureViewHolderType.PREVIOUS_DEPARTMENT -> {
                    StructurePreviousDepartmentViewHolder.create(rootView)
                }
                StructureViewHolderType.PREVIOUS_DEPARTMENT_LAST -> {
                    StructurePreviousDepartmentLastViewHolder.create(rootView)
                }
                StructureViewHolderType.DEPARTMENT_FIRST -> {
                    StructureDepartmentFirstViewHolder.create(rootView)
                }
                StructureViewHolderType.DEPARTMENT_MIDDLE -> {
                    StructureDepartmentMiddleViewHolder.create(rootView)
                }
                StructureViewHolderType.DEPARTMENT_LAST -> {
                    StructureDepartmentLastViewHolder.create(rootView)
                }
                StructureViewHolderType.DEPARTMENT_FIRST_LAST -> {
                    StructureDepartmentFirstLastViewHolder.create(rootView)
                }
                StructureViewHolderType.EMPLOYEE_FIRST -> {
                    StructureEmployeeFirstViewHolder.create(rootView)
                }
                StructureViewHolderType.EMPLOYEE_MIDDLE -> {
                    StructureEmployeeMiddleViewHolder.create(rootView)
                }
                StructureViewHolderType.EMPLOYEE_LAST -> {
                    StructureEmployeeLastViewHolder.create(rootView)
                }
                StructureViewHolderType.EMPLOYEE_FIRST_LAST -> {
                    StructureEmployeeFirstLastViewHolder.create(rootView)
                }
                StructureViewHolderType.CHIEF -> {
                    StructureChiefViewHolder.create(rootView)
                }
                // The header maps to its own holder, whose bind only attaches the click listener.
                StructureViewHolderType.HEADER -> {
                    StructureHeaderViewHolder.create(rootView)
                }
                else -> StructureProgressBarViewHolder.create(rootView)
            }
        }
    }
}
