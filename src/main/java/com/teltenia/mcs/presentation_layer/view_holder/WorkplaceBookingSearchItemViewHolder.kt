/*
 * Turns workplace-booking search results into RecyclerView rows, each showing a person's name,
 * phone, first reserved workplace and avatar, plus a progress row for pagination. The companion
 * factory picks a holder subclass from a type value: FIRST and LAST inflate different layouts but
 * share the same bind logic, and the progress holder shows its layout unchanged because bind acts
 * only on SearchItem models. Each setter writes both its filled and its empty state, so a recycled
 * row keeps nothing from the item it showed before.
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
import com.teltenia.mcs.data_layer.enums.workplace_booking.WorkplaceBookingSearchItemViewHolderType
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.setVisibleOrGone

sealed class WorkplaceBookingSearchItemViewHolder(rootView: View) :
    RecyclerView.ViewHolder(rootView) {

    /**
     * As a fun interface it can be given as a lambda; bind calls it with the tapped row's label.
     */
    fun interface ItemListener {
        fun onSearchItemClick(item: LabelModel)
    }

    sealed class Model {

        data class SearchItem(val searchItem: LabelModel) : Model()

        object ProgressBar: Model()

        /**
         * Since this override is not final, the data class SearchItem generates its own equals and
         * hashCode over searchItem, so these class-only versions apply to ProgressBar.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            return true
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }

    /**
     * A ProgressBar model passes no check here, so nothing is bound and no click listener is set.
     */
    open fun bind(model: Model, listener: ItemListener) {
        with(itemView) {
            if (model is Model.SearchItem) {
                findViewById<TextView>(R.id.searchItemName).text =
                    model.searchItem.name.checkFieldForNull()
                setPhone(model)
                setBooking(model)
                setProfilePic(model)

                // The listener is replaced on every bind, so a reused row reports the label it now
                // shows, not an earlier one.
                setOnClickListener {
                    listener.onSearchItemClick(model.searchItem)
                }
            }
        }
    }

    private fun setPhone(model: Model.SearchItem) {
        // A null or empty phone hides the detail view; the visible case must restore visibility,
        // because a reused row may have been hidden before.
        if (!model.searchItem.mainPhone.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.searchItemDetail).setVisibleOrGone(true)
            itemView.findViewById<TextView>(R.id.searchItemDetail).text =
                model.searchItem.mainPhone
        } else {
            itemView.findViewById<TextView>(R.id.searchItemDetail).setVisibleOrGone(false)
        }
    }

    private fun setBooking(model: Model.SearchItem) {
        // With no reservations, the workplace text is cleared and the title switches to the
        // no-seat string. Otherwise only the first reservation is shown, and the !! cannot throw
        // because this branch needs a non-null, non-empty list.
        if (model.searchItem.reservations.isNullOrEmpty()) {
            itemView.findViewById<TextView>(R.id.searchItemWorkplace).text = ""
            itemView.findViewById<TextView>(R.id.searchItemWorkplaceTitle).text =
                itemView.context.getString(R.string.workplaces_booking_search_no_seat)

        } else {
            itemView.findViewById<TextView>(R.id.searchItemWorkplaceTitle).text =
                itemView.context.getString(R.string.workplaces_booking_search_seat)

            itemView.findViewById<TextView>(R.id.searchItemWorkplace).text =
                model.searchItem.reservations!!.first().workplace?.name.checkFieldForNull()
        }
    }

    private fun setProfilePic(model: Model.SearchItem) {
        // The stored avatar value is appended directly after the fixed base path, and the size
        // comes from a dimension resource id.
        if (model.searchItem.avatarImageUrl != null) {
            App.photoManager.loadImage(
                config = LoadPhotoConfig(
                    url = "https://api.corp.example/apiv2${model.searchItem.avatarImageUrl}",
                    size = R.dimen.directoryEmployeeAvatarSize,
                    placeholder = R.drawable.profile_placeholder
                ),
                imageView = itemView.findViewById<ImageView>(R.id.searchItemAvatar)
            )
        } else {
            // A load without an address shows the placeholder and drops a load still running for
            // the item this row showed before.
            App.photoManager.loadImage(
                config = LoadPhotoConfig(url = null, placeholder = R.drawable.profile_placeholder),
                imageView = itemView.findViewById<ImageView>(R.id.searchItemAvatar)
            )
        }
    }

    /**
     * The first and last holders differ only in the layout they inflate.
     */
    class WorkplaceBookingSearchFirstItemViewHolder(view: View) :
        WorkplaceBookingSearchItemViewHolder(view) {
        companion object {
            /**
             * attachToRoot is false because RecyclerView adds the row to the parent itself;
             * attaching it here as well would give the view two parents.
             */
            fun create(rootView: ViewGroup): WorkplaceBookingSearchFirstItemViewHolder {
                return WorkplaceBookingSearchFirstItemViewHolder(
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_search_first,
                        rootView,
                        false
                    )
                )
            }
        }
    }

    class WorkplaceBookingSearchLastItemViewHolder(view: View) :
        WorkplaceBookingSearchItemViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): WorkplaceBookingSearchLastItemViewHolder {
                return WorkplaceBookingSearchLastItemViewHolder(
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_search_last,
                        rootView,
                        false
                    )
                )
            }
        }
    }

    class ProgressBarViewHolder(view: View) :
        WorkplaceBookingSearchItemViewHolder(view) {

        companion object {
            fun create(rootView: ViewGroup): ProgressBarViewHolder {
                return ProgressBarViewHolder(
                    LayoutInflater.from(rootView.context).inflate(
                        R.layout.item_pagination_progress_bar,
                        rootView,
                        false
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Any type other than FIRST or LAST falls through to the progress holder, so a new enum
         * value would get a progress row.
         */
        fun create(
            rootView: ViewGroup,
            type: WorkplaceBookingSearchItemViewHolderType
        ): WorkplaceBookingSearchItemViewHolder = when (type) {
            WorkplaceBookingSearchItemViewHolderType.FIRST -> {
                WorkplaceBookingSearchFirstItemViewHolder.create(rootView)
            }
            WorkplaceBookingSearchItemViewHolderType.LAST -> {
                WorkplaceBookingSearchLastItemViewHolder.create(rootView)
            }
            else -> {
                ProgressBarViewHolder.create(rootView)
            }
        }
    }
}
