// Written in place of the kotlinx.android.synthetic properties that the Kotlin Android Extensions
// plugin generated for layout item_attached_file_swipable (View form); that plugin is gone from Kotlin 2.
// Only the views the importing code reads, each found by its id in the layout.

package kotlinx.android.synthetic.main.item_attached_file_swipable.view

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R

val View.btnRemove: LinearLayout
    get() = findViewById(R.id.btn_remove)

val View.fileLayout: RelativeLayout
    get() = findViewById(R.id.fileLayout)

val View.llBottomWrapper: LinearLayout
    get() = findViewById(R.id.ll_bottom_wrapper)

val View.slAttachedFile: SwipeLayout
    get() = findViewById(R.id.slAttachedFile)

val View.tvFileExtension: TextView
    get() = findViewById(R.id.tv_fileExtension)

val View.tvFileName: TextView
    get() = findViewById(R.id.tv_fileName)

val View.tvFileSize: TextView
    get() = findViewById(R.id.tv_fileSize)
