/*
 * Shows certificate rows in a RecyclerView, diffing lists with CertificatesDiffUtil and picking
 * each row's layout from where it sits in the list. setData wraps each CertificateModel in a
 * Certificate model and submits the result, and addProgressBar appends a single ProgressBar row
 * after the current items. getItemViewType turns a position into a CertificateViewHolderType and
 * then into an Int, and onCreateViewHolder turns that Int back, so both directions must use the
 * same CertificateViewHolderType mapping.
 */
package com.teltenia.mcs.presentation_layer.adapter.certificates

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType.FIRST
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType.FIRST_LAST
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType.LAST
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType.MIDDLE
import com.teltenia.mcs.data_layer.enums.certificate.CertificateViewHolderType.PROGRESS_BAR
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.presentation_layer.diff_util.CertificatesDiffUtil
import com.teltenia.mcs.presentation_layer.view_holder.CertificateViewHolder

class CertificatesAdapter(
    private val listener: CertificateViewHolder.ItemListener
) : ListAdapter<CertificateViewHolder.Model, CertificateViewHolder>(CertificatesDiffUtil()) {

    /**
     * Stops a second progress row from being appended; removeProgressBar resets only this flag,
     * and the row itself goes when setData submits a list without it.
     */
    private var hasProgressBar = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CertificateViewHolder =
        CertificateViewHolder.create(
            parent,
            CertificateViewHolderType.getType(viewType)
        )

    override fun onBindViewHolder(holder: CertificateViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    override fun getItemViewType(position: Int): Int =
        CertificateViewHolderType.getIntValue(getViewHolderType(position))

    fun setData(certificates: List<CertificateModel>) =
        submitList(certificates.map { CertificateViewHolder.Model.Certificate(it) })

    fun addProgressBar() {
        if (!hasProgressBar) {
            // currentList.last() throws NoSuchElementException on an empty list, so at least one
            // row must have been submitted before this is called.
            if (currentList.last() !is CertificateViewHolder.Model.ProgressBar) {
                submitList(currentList + CertificateViewHolder.Model.ProgressBar)
            }
            hasProgressBar = true
        }
    }

    fun removeProgressBar() {
        if (hasProgressBar) hasProgressBar = false
    }

    /**
     * With three rows, position 0 has a next row but no previous one, so it is FIRST, 1 is MIDDLE
     * and 2 is LAST, while a lone row is FIRST_LAST. The ProgressBar row counts in itemCount, so
     * the certificate just before it is never LAST.
     */
    private fun getViewHolderType(position: Int): CertificateViewHolderType {
        return when {
            getItem(position) is CertificateViewHolder.Model.ProgressBar -> PROGRESS_BAR
            !equalWithPrevious(position) && !equalWithNext(position) -> FIRST_LAST
            !equalWithPrevious(position) && equalWithNext(position) -> FIRST
            equalWithPrevious(position) && !equalWithNext(position) -> LAST
            else -> MIDDLE
        }
    }

    /**
     * True whenever any row exists after position; the contents of the two items are not compared.
     */
    private fun equalWithNext(position: Int) = position + 1 < itemCount

    /**
     * True for every position above 0, for the same reason.
     */
    private fun equalWithPrevious(position: Int) = position - 1 > -1
}
