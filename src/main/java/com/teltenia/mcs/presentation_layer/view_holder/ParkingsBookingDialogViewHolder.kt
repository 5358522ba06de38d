/*
 * Renders one parking reservation in a dialog list as the booker's avatar, name, e-mail and time
 * span, and makes the row clickable when label data is present. The companion create always
 * returns the single BookingViewHolder subclass, which inflates item_booking_info. Bind is shared
 * and fills that layout.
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.parking.ParkingReservationModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime

sealed class ParkingsBookingDialogViewHolder(rootView: View): RecyclerView.ViewHolder(rootView) {

    fun bind(model: ParkingReservationModel, onClick: (LabelModel) -> Unit) {
        // The avatar path from labelData is appended to a fixed API base. App.photoManager then
        // loads it into the row's image view at the detailed_profile size, with the profile
        // placeholder.
        App.photoManager.loadImage(
            config = LoadPhotoConfig(
                url = "https://portal.example/apiv2${model.labelData?.avatarImageUrl}",
                size = R.dimen.detailed_profile,
                placeholder = R.drawable.profile_placeholder
            ),
            imageView = itemView.findViewById<ImageView>(R.id.avatarImageView)
        )

        itemView.findViewById<TextView>(R.id.employeeNameTextView).text =
            model.labelData?.name.checkFieldForNull()

        itemView.findViewById<TextView>(R.id.emailTextView).text =
            model.labelData?.mail.checkFieldForNull()

        val stringDelimiter = itemView.context.getString(R.string.booking_my_time_separator)

        val dateTimeFrom = model.dateTimeFrom?.formatIsoDateTime().checkFieldForNull()
        val dateTimeTo = model.dateTimeTo?.formatIsoDateTime().checkFieldForNull()

        // Uses the same from-separator-to format as the my-parkings rows, with the same separator
        // resource.
        itemView.findViewById<TextView>(R.id.bookingTimeTextView).text =
            "${dateTimeFrom}${stringDelimiter}${dateTimeTo}"

        // Clears any listener left from a previous binding first, so a recycled row whose
        // reservation has no labelData cannot fire onClick with an old label.
        itemView.setOnClickListener(null)
        model.labelData?.let { labelData ->
            itemView.setOnClickListener {
                onClick(labelData)
            }
        }
    }

    class BookingViewHolder(view: View) : ParkingsBookingDialogViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = BookingViewHolder(
                LayoutInflater
                    .from(rootView.context)
                    .inflate(
                        R.layout.item_booking_info,
                        rootView,
                        false
                    )
            )
        }
    }

    companion object {
        fun create(rootView: ViewGroup): ParkingsBookingDialogViewHolder {
            return BookingViewHolder.create(rootView)
        }
    }

}
