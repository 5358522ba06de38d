// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_list_picker_dialog (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_list_picker_dialog.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.teltenia.mcs.R

val View.ivItemPickedArrow: ImageView
    get() = findViewById(R.id.iv_item_picked_arrow)

val View.tvItemName: TextView
    get() = findViewById(R.id.tv_item_name)
