/*
 * Provides the holders for a paged certificate list. The companion create picks a subclass from
 * CertificateViewHolderType, and each subclass only inflates its own layout. All subclasses share
 * the base bind, which fills the name, number, date and status of a Certificate model, colors the
 * status through setStatusColor and wires the row click to ItemListener. A ProgressBar model
 * passes through bind without touching any view, which is what the pagination spinner row relies
 * on.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.certificate.CertificateStatus
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.formatIsoDateYearFull

/**
 * rootView is kept only to reach a Context for color lookups; it is the same view that itemView
 * holds.
 */
sealed class CertificateViewHolder(private val rootView: View) : RecyclerView.ViewHolder(rootView) {

    fun interface ItemListener {
        fun onCertificateClick(item: CertificateModel)
    }

    /**
     * Items the adapter binds: either a certificate row or the loading indicator row.
     */
    sealed class Model {
        data class Certificate(val certificate: CertificateModel) : Model()
        object ProgressBar : Model()
    }

    companion object {
        fun create(
            rootView: ViewGroup,
            type: CertificateViewHolderType
        ): CertificateViewHolder {
            // Every type not matched by name falls through to the middle layout, so that is the
            // default row.
            return when (type) {
                CertificateViewHolderType.FIRST -> CertificateFirstViewHolder.create(rootView)
                CertificateViewHolderType.LAST -> CertificateLastViewHolder.create(rootView)
                CertificateViewHolderType.FIRST_LAST -> CertificateFirstLastViewHolder.create(
                    rootView
                )
                CertificateViewHolderType.PROGRESS_BAR -> ProgressBarViewHolder.create(rootView)
                else -> CertificateMiddleHolder.create(rootView)
            }
        }
    }

    /**
     * The row subclasses differ only in the layout resource, so every one of those layouts must
     * contain the text view ids that bind looks up.
     */
    class CertificateFirstViewHolder(view: View) : CertificateViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): CertificateFirstViewHolder {
                val view = LayoutInflater
                    .from(rootView.context)
                    .inflate(R.layout.item_certificate_first, rootView, false)
                return CertificateFirstViewHolder(view)
            }
        }
    }

    class CertificateMiddleHolder(view: View) : CertificateViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): CertificateMiddleHolder {
                val view = LayoutInflater
                    .from(rootView.context)
                    .inflate(R.layout.item_certificate_middle, rootView, false)
                return CertificateMiddleHolder(view)
            }
        }
    }

    class CertificateLastViewHolder(view: View) : CertificateViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): CertificateLastViewHolder {
                val view = LayoutInflater
                    .from(rootView.context)
                    .inflate(R.layout.item_certificate_last, rootView, false)
                return CertificateLastViewHolder(view)
            }
        }
    }

    class CertificateFirstLastViewHolder(view: View) : CertificateViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): CertificateFirstLastViewHolder {
                val view = LayoutInflater
                    .from(rootView.context)
                    .inflate(R.layout.item_certificate_first_last, rootView, false)
                return CertificateFirstLastViewHolder(view)
            }
        }
    }

    /**
     * Its layout needs none of the certificate views, because bind with Model.ProgressBar never
     * looks them up.
     */
    class ProgressBarViewHolder(view: View) : CertificateViewHolder(view) {
        companion object {
            fun create(rootView: ViewGroup): ProgressBarViewHolder {
                val view = LayoutInflater
                    .from(rootView.context)
                    .inflate(R.layout.item_pagination_progress_bar, rootView, false)
                return ProgressBarViewHolder(view)
            }
        }
    }

    open fun bind(model: Model, listener: ItemListener) {
        with(itemView) {
            // The only other model, ProgressBar, leaves the view untouched and sets no click
            // listener.
            if (model is Model.Certificate) {
                findViewById<TextView>(R.id.tvCertificateName).text =
                    model.certificate.kind?.name.checkFieldForNull()
                findViewById<TextView>(R.id.tvCertificateNumber).text =
                    "№" + model.certificate.order.toString().checkFieldForNull() + ","
                findViewById<TextView>(R.id.tvCertificateDate).text =
                    itemView.context.getString(R.string.lowercase_from) +
                            model.certificate.dateCreate?.formatIsoDateYearFull().checkFieldForNull()
                findViewById<TextView>(R.id.tvCertificateStatus).text =
                    model.certificate.status?.name.checkFieldForNull()
                // The color has to be set on every bind because recycled rows keep the previous
                // status's color. The else branch in setStatusColor ensures some color is always
                // applied.
                setStatusColor(model.certificate.getStatusType())
                // The lambda captures this bind's model, so a recycled row reports the certificate
                // it currently shows.
                itemView.setOnClickListener { listener.onCertificateClick(model.certificate) }
            }
        }
    }

    /**
     * Maps status to text color; a null status or any value not listed gets the gray color.
     */
    private fun setStatusColor(status: CertificateStatus?) {
        when (status) {
            CertificateStatus.ACCEPTED -> {
                itemView.findViewById<TextView>(R.id.tvCertificateStatus)
                    .setTextColor(
                        ContextCompat.getColor(
                            rootView.context,
                            R.color.primary_button_tint_color
                        )
                    )
            }
            CertificateStatus.AWAITING -> {
                itemView.findViewById<TextView>(R.id.tvCertificateStatus)
                    .setTextColor(
                        ContextCompat.getColor(
                            rootView.context,
                            R.color.lightBlueTextColor
                        )
                    )
            }
            // Rejected and canceled share the red color.
            CertificateStatus.REJECTED,
            CertificateStatus.CANCELED,
            -> {
                itemView.findViewById<TextView>(R.id.tvCertificateStatus)
                    .setTextColor(ContextCompat.getColor(rootView.context, R.color.red))
            }
            else -> {
                itemView.findViewById<TextView>(R.id.tvCertificateStatus)
                    .setTextColor(ContextCompat.getColor(rootView.context, R.color.grayTextColor))
            }
        }
    }
}
