/*
 * Tells DiffUtil how to compare entries of the certificates list. Certificate entries match by
 * certificate id and count as changed when the certificate differs. Any other model matches only
 * when equal, and such a pair is then treated as unchanged.
 */
package com.teltenia.mcs.presentation_layer.diff_util

import androidx.recyclerview.widget.DiffUtil

import com.teltenia.mcs.presentation_layer.view_holder.CertificateViewHolder

class CertificatesDiffUtil : DiffUtil.ItemCallback<CertificateViewHolder.Model>() {

    override fun areItemsTheSame(
        oldItem: CertificateViewHolder.Model,
        newItem: CertificateViewHolder.Model
    ) = if (
        oldItem is CertificateViewHolder.Model.Certificate &&
        newItem is CertificateViewHolder.Model.Certificate
    ) {
        oldItem.certificate.id == newItem.certificate.id
    } else {
        // Mixed pairs, such as a Certificate against another model, also land here, and equals
        // alone decides whether they match.
        oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: CertificateViewHolder.Model,
        newItem: CertificateViewHolder.Model
    ) = if (oldItem is CertificateViewHolder.Model.Certificate && newItem is CertificateViewHolder.Model.Certificate) {
        oldItem.certificate == newItem.certificate
    } else {
        // Only equal non-Certificate pairs get this far, because areItemsTheSame gates this call.
        true
    }

}
