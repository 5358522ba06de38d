/*
 * Supplies RecyclerView holders for an employee search list that shows employee rows followed by a
 * pagination spinner. The companion create picks a concrete holder from a
 * HazardEmployeeSearchItemViewHolderType, and the adapter then calls bind with a Model. Only the
 * employee holder reacts to SearchItem; the spinner keeps the no-op default. Avatars are loaded
 * through App.photoManager when the employee has a photo and fall back to a local drawable
 * otherwise.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.hazard_statement.HazardEmployeeSearchItemViewHolderType
import com.teltenia.mcs.data_layer.model.employees_search.EmployeeSearchModel
import com.teltenia.mcs.databinding.ItemHazardSearchBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.presentation_layer.utils.orDash

sealed class HazardEmployeeSearchItemViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {

    /**
     * The default does nothing, so holders without content, such as the spinner, need no override.
     */
    open fun bind(model: Model) = Unit

    sealed class Model {
        data class SearchItem(val searchItem: EmployeeSearchModel) : Model()
        object ProgressBar : Model()

        // Models of the same class are treated as equal
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            /**
             * This override is open, so the data class SearchItem still generates its own
             * field-based equals and hashCode. The class-only comparison therefore applies to
             * ProgressBar.
             */
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }

    class HazardEmployeeSearchFirstItemViewHolder(
        private val binding: ItemHazardSearchBinding
    ) : HazardEmployeeSearchItemViewHolder(binding.root) {
        companion object {
            fun create(rootView: ViewGroup): HazardEmployeeSearchFirstItemViewHolder {
                val binding = ItemHazardSearchBinding.inflate(
                    LayoutInflater.from(rootView.context),
                    rootView,
                    false,
                )
                return HazardEmployeeSearchFirstItemViewHolder(
                    binding,
                )
            }
        }

        /**
         * Only SearchItem fills the row; any other model leaves the views untouched.
         */
        override fun bind(model: Model) {
            when (model) {
                is Model.SearchItem -> {
                    // The name is shown surname first: lastName "Doe" and firstName "Jane" give
                    // "Doe Jane".
                    binding.nameTextView.text = (
                        "${model.searchItem.lastName} ${model.searchItem.firstName}"
                    ).orDash()

                    binding.positionTextView.text = model.searchItem.positionName

                    setProfilePic(model)
                }
                else -> Unit
            }
        }

        private fun setProfilePic(model: Model.SearchItem) {
            // The default drawable is set explicitly because holders are recycled; without it, a
            // photo from an earlier bind would stay visible.
            if (model.searchItem.photo == null) {
                binding.personCircleImageView
                    .setImageResource(R.drawable.hazard_person_default)
            } else {
                // The config carries the photo, the avatar size dimension and the default drawable
                // for the photo manager to use.
                val loadPhotoModel =
                    LoadPhotoConfig(
                        model.searchItem.photo,
                        R.dimen.directoryEmployeeAvatarSize,
                        R.drawable.hazard_person_default
                    )
                App.photoManager.loadImage(
                    loadPhotoModel,
                    binding.personCircleImageView
                )
            }
        }
    }

    class ProgressBarViewHolder(view: View) : HazardEmployeeSearchItemViewHolder(view) {
        companion object {
            fun create(rootview: ViewGroup): ProgressBarViewHolder {
                val view = LayoutInflater
                    .from(rootview.context)
                    .inflate(
                        R.layout.item_pagination_progress_bar,
                        rootview,
                        false
                    )
                return ProgressBarViewHolder(view)
            }
        }
    }

    /**
     * This is a single-method functional interface, so a listener can be passed as a lambda.
     */
    fun interface ItemListener {
        fun onSearchItemClick(item: EmployeeSearchModel)
    }

    companion object {
        fun create(
            rootView: ViewGroup,
            type: HazardEmployeeSearchItemViewHolderType
        ): HazardEmployeeSearchItemViewHolder {
            // FIRST yields the employee row; every other type yields the pagination spinner.
            return when (type) {
                HazardEmployeeSearchItemViewHolderType.FIRST -> {
                    HazardEmployeeSearchFirstItemViewHolder.create(
                        rootView
                    )
                }
                else -> {
                    ProgressBarViewHolder.create(rootView)
                }
            }
        }
    }
}
