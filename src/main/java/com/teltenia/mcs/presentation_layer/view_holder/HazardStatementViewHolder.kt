/*
 * Fills one hazard statement card: the first photo goes through App.photoManager with a
 * placeholder, and the text views get the statement number, the creation date with the creator's
 * last name, the location path and the event type with its description. Taps on the card report
 * the statement id, and taps on the image report the photo URL, both through ViewHolderListener. A
 * statement flagged isProgress hides the card content and shows a spinner instead. Holders come
 * only from create(), because the constructor is private.
 */
package com.teltenia.mcs.presentation_layer.view_holder

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.hazard_statement.HazardStatement
import com.teltenia.mcs.databinding.ItemHazardStatementBinding
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.checkFieldForNull
import java.text.SimpleDateFormat
import java.util.Locale

class HazardStatementViewHolder private constructor(
    private val binding: ItemHazardStatementBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Output looks like "05.03.24". createDate is multiplied by 1000 before formatting, so it is
     * treated as seconds while SimpleDateFormat takes milliseconds.
     */
    private val timeFormat = SimpleDateFormat("dd.MM.yy", Locale.getDefault())

    @SuppressLint("SetTextI18n")
    fun bind(statement: HazardStatement, listener: ViewHolderListener?) {

        // Image View
        val imageUrl = statement.getFirstPhotoUrl()

        App.photoManager.loadImage(
            LoadPhotoConfig(
                url = imageUrl,
                size = R.dimen.postSmallImageSize,
                placeholder = R.drawable.hazard_default_stament,
            ),
            binding.imageView
        )

        // Number statement
        binding.numberStatementTextView.text = binding.root.context.getString(
            R.string.request_number_x,
            statement.id.toString()
        )

        // Date and creator's family name
        binding.dateAndFamilyTextView.text = binding.root.context.getString(
            R.string.date_with_user_creator,
            statement.createDate?.let { timeFormat.format(it * 1000) } ?: "-",
            statement.userCreator?.lastName.checkFieldForNull("-")
        )

        // Department
        val locationDepth1 = statement.locationDepth1?.name.checkFieldForNull("-")
        // A lower location level is shown only if the level above it is present. Names "A", "B",
        // "C" give "A, B, C". A missing depth 2 gives "A" even when depth 3 exists, and a missing
        // depth 1 gives "-, B, C".
        val locationDepth2 = statement.locationDepth2?.name?.let {
            val locationDepth3 = statement.locationDepth3?.name?.let { ", $it" } ?: ""
            ", $it$locationDepth3"
        } ?: ""
        binding.departmentTextView.text = "$locationDepth1$locationDepth2"

        // Description (hazardEventType + hazardDescription)
        binding.descriptionTextView.text =
            "${statement.hazardEventType?.name.checkFieldForNull("-")}. " +
                    "${statement.hazardDescription ?: ""}"

        // Open full view statement
        binding.clickLayout.setOnClickListener {
            // A statement without an id ignores the tap.
            statement.id?.let { listener?.onStatementClicked(it) }
        }

        // Show photo
        // Without a photo the image takes no tap, so the tap opens the statement as on the card.
        binding.imageView.setOnClickListener(null)
        // The reset is needed because holders are recycled and a previous statement's image
        // listener would otherwise stay. setOnClickListener makes the view clickable again, so
        // clickable is turned off after it.
        binding.imageView.isClickable = false
        imageUrl?.let { binding.imageView.setOnClickListener { listener?.onImageClick(imageUrl) } }

        // Progress item
        binding.clickLayout.isInvisible = statement.isProgress
        // isInvisible keeps the hidden content's layout space, so a progress item keeps the card's
        // size.
        binding.progressBar.isVisible = statement.isProgress

    }

    interface ViewHolderListener {
        fun onStatementClicked(statementId: Int)
        fun onImageClick(url: String)
    }

    companion object {
        /**
         * The view is inflated with attachToParent false because RecyclerView attaches item views
         * itself.
         */
        fun create(parentView: ViewGroup): HazardStatementViewHolder {

            val inflater = LayoutInflater.from(parentView.context)

            val binding = ItemHazardStatementBinding.inflate(inflater, parentView, false)

            return HazardStatementViewHolder(binding)

        }
    }
}
