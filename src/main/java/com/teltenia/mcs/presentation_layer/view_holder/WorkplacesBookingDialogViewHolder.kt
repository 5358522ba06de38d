/*
 * Binds one booking entry in a RecyclerView list: the avatar image, employee name, email and
 * booking time, plus a tap that hands the entry's label data to the caller. The only concrete
 * holder is BookingViewHolder, which the companion create always returns.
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
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateTime

sealed class WorkplacesBookingDialogViewHolder(
    root: View
) : RecyclerView.ViewHolder(root) {

    fun bind(
        model: WorkplaceReservationModel,
        onClick: (LabelModel) -> Unit
    ) = with(itemView) {
        // Image loading is handed to the shared photo manager, which gets the URL, the target size
        // resource and the placeholder; the avatarImageUrl path is appended to a fixed base.
        App.photoManager.loadImage(
            config = LoadPhotoConfig(
                url = "https://api.example/apiv2${model.labelData?.avatarImageUrl}",
                size = R.dimen.detailed_profile,
                placeholder = R.drawable.profile_placeholder
            ),
            imageView = findViewById<ImageView>(R.id.avatarImageView)
        )
        findViewById<TextView>(R.id.employeeNameTextView).text = model.labelData?.name.checkFieldForNull()
        findViewById<TextView>(R.id.emailTextView).text = model.labelData?.mail.checkFieldForNull()
        // The time text is built as in the profile rows: start, separator resource, end, each
        // passed through checkFieldForNull separately.
        findViewById<TextView>(R.id.bookingTimeTextView).text =
            "${model.dateTimeFrom?.formatIsoDateTime().checkFieldForNull()}${context.getString(R.string.booking_my_time_separator)}${
                model.dateTimeTo?.formatIsoDateTime().checkFieldForNull()
            }"
        // Clears any listener left on a recycled holder first, so an entry without labelData is
        // not tappable and cannot fire the previous entry's callback.
        this.setOnClickListener(null)
        model.labelData?.let { employee -> this.setOnClickListener { onClick.invoke(employee) } }
    }

    class BookingViewHolder(view: View) : WorkplacesBookingDialogViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup) = BookingViewHolder(
                LayoutInflater.from(rootView.context).inflate(R.layout.item_booking_info, rootView, false)
            )
        }
    }

    companion object {
        fun create(rootView: ViewGroup): WorkplacesBookingDialogViewHolder = BookingViewHolder.create(rootView)
    }
}
