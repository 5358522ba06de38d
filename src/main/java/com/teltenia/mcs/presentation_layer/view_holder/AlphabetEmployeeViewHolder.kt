/*
 * Builds employee-directory rows grouped by the first letter of the last name, plus a pagination
 * progress row. The companion `create` maps a `ViewHolderWithProgressType` to one of five
 * subclasses; any type other than FIRST, LAST, MIDDLE or FIRST_LAST becomes the progress row.
 * `bind` loads the avatar through `App.photoManager` or falls back to a placeholder, then fills
 * name and position and routes clicks to an optional listener. Holders that begin a letter group
 * also get the letter header.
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
import com.teltenia.mcs.data_layer.enums.ViewHolderWithProgressType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig

/**
 * Only the First and FirstLast subclasses are treated as group starts in `bind`, so only their
 * layouts must provide `letterTextView`.
 */
sealed class AlphabetEmployeeViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    class AlphabetEmployeeViewHolderFirst(view: View) : AlphabetEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = AlphabetEmployeeViewHolderFirst(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_alphabet_first, rootView, false),
            )
        }
    }

    class AlphabetEmployeeViewHolderLast(view: View) : AlphabetEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = AlphabetEmployeeViewHolderLast(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_alphabet_last, rootView, false),
            )
        }
    }

    class AlphabetEmployeeViewHolderFirstLast(view: View) : AlphabetEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = AlphabetEmployeeViewHolderFirstLast(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_alphabet_first_last, rootView, false),
            )
        }
    }

    /**
     * MIDDLE rows use the plain employee list layout rather than an alphabet-specific one.
     */
    class AlphabetEmployeeViewHolderDefault(view: View) : AlphabetEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = AlphabetEmployeeViewHolderDefault(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_employee_list_middle, rootView, false),
            )
        }
    }

    /**
     * Chosen by `create` for every type not mapped to an employee row.
     */
    class AlphabetProgressBarViewHolder(view: View) : AlphabetEmployeeViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = AlphabetProgressBarViewHolder(
                LayoutInflater.from(rootView.context)
                    .inflate(R.layout.item_pagination_progress_bar, rootView, false),
            )
        }
    }

    fun bind(employee: EmployeeSearchModel, listener: ViewHolderListener?) {
        // With a photo URL, the image is requested at the directory avatar size with the
        // placeholder configured. Without one, the placeholder is set directly so a recycled
        // holder does not keep the previous employee's picture.
        if (employee.photo != null) {
            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    url = employee.photo,
                    size = R.dimen.directoryEmployeeAvatarSize,
                    placeholder = R.drawable.person_image_rounded_bg,
                ),
                imageView = itemView.findViewById(R.id.avatar_image_view),
            )
        } else {
            itemView.findViewById<ImageView>(R.id.avatar_image_view)
                .setImageResource(R.drawable.person_image_rounded_bg)
        }
        // Last name comes first, then a single space, then the first name, matching the
        // alphabetical grouping by last name.
        itemView.findViewById<TextView>(R.id.employee_name_text_view).text = "${employee.lastName} ${employee.firstName}"
        itemView.findViewById<TextView>(R.id.employee_role_text_view).text = employee.positionName
        // The listener is nullable. When it is null the row still takes the click, but nothing is
        // reported.
        itemView.setOnClickListener { listener?.onItemClicked(employee) }
        // Group headers show the first letter of the last name
        if (this is AlphabetEmployeeViewHolderFirst || this is AlphabetEmployeeViewHolderFirstLast) {
            // Requires a non-empty last name on group-start rows: `!!` throws on null and
            // `first()` throws on an empty string. For example, a last name "Brown" shows the
            // header "B".
            this.itemView.findViewById<TextView>(R.id.letterTextView).text = employee.lastName!!.first().toString()
        }
    }

    /**
     * Declared as a `fun interface` so callers can pass a lambda as the listener.
     */
    fun interface ViewHolderListener {
        fun onItemClicked(employee: EmployeeSearchModel)
    }

    companion object {
        /**
         * The `else` branch means new enum values silently fall through to the progress row
         * instead of failing to compile.
         */
        fun create(rootView: ViewGroup, type: ViewHolderWithProgressType): AlphabetEmployeeViewHolder = when (type) {
            ViewHolderWithProgressType.FIRST -> AlphabetEmployeeViewHolderFirst.create(rootView)
            ViewHolderWithProgressType.LAST -> AlphabetEmployeeViewHolderLast.create(rootView)
            ViewHolderWithProgressType.MIDDLE -> AlphabetEmployeeViewHolderDefault.create(rootView)
            ViewHolderWithProgressType.FIRST_LAST -> AlphabetEmployeeViewHolderFirstLast.create(rootView)
            else -> AlphabetProgressBarViewHolder.create(rootView)
        }
    }

}
