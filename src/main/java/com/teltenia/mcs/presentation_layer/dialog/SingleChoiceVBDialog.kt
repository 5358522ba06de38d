/*
 * A view-binding single-choice sheet that lists values in a RecyclerView through
 * SingleChoiceAdapter. Row clicks go through onClickItem, which reports the Int to clickItem and
 * then closes the sheet. The header image button runs imageClick when one is given and otherwise
 * closes the sheet. Background, title, title alignment and image are all set once in init.
 */
package com.teltenia.mcs.presentation_layer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.teltenia.mcs.R
import com.teltenia.mcs.databinding.DialogRedesignSingleChoiceBinding
import com.teltenia.mcs.extension.getCompatDrawable
import com.teltenia.mcs.extension.setThrottleOnClickListener
import com.teltenia.mcs.presentation_layer.adapter.SingleChoiceAdapter

class SingleChoiceVBDialog(
  context: Context,
  values: List<String>,
  title: String? = null,
  titleTextAlignment: Int = View.TEXT_ALIGNMENT_TEXT_START,
  backgroundRes: Int = R.drawable.bottom_sheet_dialog_light_bg,
  openTooltip: ((View) -> Unit)? = null,
  private val titleRes: Int? = null,
  private val imageRes: Int? = null,
  private val imageClick: (() -> Unit)? = null,
  private val clickItem: (Int) -> Unit,
) : BaseDialog {
  private val layoutInflater = LayoutInflater.from(context)
  private val dialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

  init {
    DialogRedesignSingleChoiceBinding.inflate(layoutInflater).apply dialogView@ {
      mainLayout.setBackgroundResource(backgroundRes)

      // titleRes takes priority over title; with neither, the title is empty.
      titleRes?.let {
        this.titleTextView.setText(it)
      }
        ?: this.titleTextView.setText(title ?: "")
      titleTextView.textAlignment = titleTextAlignment

      imageButton.setImageDrawable(context.getCompatDrawable(imageRes))

      valuesLayout.layoutManager = LinearLayoutManager(context)
      // The adapter calls back into onClickItem, so every row click both reports and dismisses.
      val singleChoiceAdapter = SingleChoiceAdapter(::onClickItem)
      valuesLayout.adapter = singleChoiceAdapter
      singleChoiceAdapter.submitList(values)

      imageButton.setThrottleOnClickListener {
        // When imageClick is null the safe call yields null and the elvis closes the sheet; when
        // it is given, the sheet stays open unless imageClick closes it.
        imageClick?.invoke()
          ?: hide()
      }

      // Runs during construction, before show, and hands over the image button, for example as a
      // tooltip anchor.
      openTooltip?.invoke(imageButton)

      dialog.setContentView(root)
    }
  }

  override fun show() {
    dialog.show()
  }

  override fun hide() {
    dialog.dismiss()
  }

  /**
   * clickItem runs first, then the sheet is dismissed.
   */
  private fun onClickItem(item: Int) {
    clickItem.invoke(item)
    hide()
  }

}
