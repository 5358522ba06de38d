/*
 * Lets the user attach one file to a certificate field. Tapping the attach button passes an
 * ACTION_GET_CONTENT intent to startActivityCallback. The host returns the result through
 * onActivityResult, which clears any earlier attachment, converts the Uri into a File, shows it as
 * a swipeable row and reports it through onFileSelectCallback. requestData does not hold the file:
 * it is set only when setFileCode delivers a code, which then fires the data-change listener. The
 * lateinit callbacks must be assigned, and setOnDataChangeListener called, before their events
 * occur, or reading them throws UninitializedPropertyAccessException.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates.certificate_request.edit.view_fields

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.daimajia.swipe.SwipeLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.types.CertificateAdditionalModel
import com.teltenia.mcs.extension.convertToFile
import com.teltenia.mcs.extension.formatFileSize
import com.teltenia.mcs.extension.removeFromParentWithAnimation
import java.io.File
import java.io.IOException

class FileViewField(
    view: View,
    field: CertificateAdditionalModel,
    context: Context
) :
    ViewField(view, field, context) {

    /**
     * onActivityResult ignores any result whose request code differs from this value.
     */
    var getFileRequestCode = 1
    private var fileCode: String? = null
    lateinit var startActivityCallback: (intent: Intent, requestCode: Int) -> Unit
    lateinit var onFileSelectCallback: (file: File) -> Unit
    lateinit var onFileRemoveCallback: () -> Unit
    private lateinit var onFileCodeReceivedCallback: () -> Unit

    init {
        onInit()
        view.findViewById<RelativeLayout>(R.id.btnAttachFile).setOnClickListener {
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "*/*"
                startActivityCallback(this, getFileRequestCode)
            }
        }
    }

    override fun isFilled() = requestData.isNotEmpty()

    /**
     * Incoming request data is not shown; only setFileCode changes what this field holds.
     */
    override fun onRequestDataSet(requestData: String) {

    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == getFileRequestCode && resultCode == Activity.RESULT_OK && data != null) {
            data.data?.let { intentUri ->
                try {
                    // The old row is removed and onFileRemoveCallback fires before conversion, so
                    // if conversion throws IOException no attachment remains shown and nothing is
                    // reported as selected.
                    removeFile()
                    val file = intentUri.convertToFile(context)
                    inflateFile(
                        fileName = file.name,
                        fileExtension = file.extension,
                        fileSize = file.length().formatFileSize()
                    )
                    // requestData stays as it was here; the field counts as filled only once
                    // setFileCode supplies a non-empty code.
                    onFileSelectCallback.invoke(file)
                } catch (e: IOException) {
                }
            }
        }
    }

    fun setFileCode(code: String?) {
        fileCode = code
        // A null code becomes an empty string, so isFilled then returns false.
        requestData = fileCode.orEmpty()
        // Notifies whatever listener setOnDataChangeListener stored, after requestData is already
        // updated.
        onFileCodeReceivedCallback.invoke()
    }

    /**
     * Inflated against llAttachments with attachToRoot false, so the row gets that parent's layout
     * params but is only attached by the addView call at the end.
     */
    private fun inflateFile(fileName: String, fileExtension: String, fileSize: String? = null) {
        val fileView = LayoutInflater.from(context).inflate(
            R.layout.item_attached_file_swipable,
            view.findViewById<LinearLayout>(R.id.llAttachments),
            false
        )

        fileView.findViewById<TextView>(R.id.tv_fileName).text = fileName
        fileView.findViewById<TextView>(R.id.tv_fileSize).text = fileSize.orEmpty()
        fileView.findViewById<TextView>(R.id.tv_fileExtension).text = fileExtension
        // PullOut makes the hidden actions slide in beside the row rather than lie underneath it.
        fileView.findViewById<SwipeLayout>(R.id.slAttachedFile).showMode =
            SwipeLayout.ShowMode.PullOut
        fileView.findViewById<SwipeLayout>(R.id.slAttachedFile).clickToClose = true
        // Swiping from the right edge reveals ll_bottom_wrapper, which holds the remove button.
        fileView.findViewById<SwipeLayout>(R.id.slAttachedFile).addDrag(
            SwipeLayout.DragEdge.Right,
            fileView.findViewById(R.id.ll_bottom_wrapper)
        )
        // The left edge has no drag view.
        fileView.findViewById<SwipeLayout>(R.id.slAttachedFile).addDrag(
            SwipeLayout.DragEdge.Left,
            null
        )
        // While the row is swiped open the file layout uses the left-rounded background, and it
        // returns to the fully rounded one once closed.
        fileView.findViewById<SwipeLayout>(R.id.slAttachedFile).addSwipeListener(
            object : SwipeLayout.SwipeListener {
                override fun onClose(layout: SwipeLayout) {
                    view.findViewById<RelativeLayout>(R.id.fileLayout)
                        .background =
                        ContextCompat.getDrawable(context, R.drawable.button_bg_radius_middle)
                }

                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {}

                override fun onStartOpen(layout: SwipeLayout) {
                    view.findViewById<RelativeLayout>(R.id.fileLayout)
                        .background =
                        ContextCompat.getDrawable(context, R.drawable.button_bg_left_radius_middle)
                }

                override fun onOpen(layout: SwipeLayout) {}

                override fun onStartClose(layout: SwipeLayout) {}

                override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {}
            })

        fileView.findViewById<LinearLayout>(R.id.btn_remove).setOnClickListener {
            // The row is animated out first, and onFileRemoveCallback runs only when that
            // finishes; requestData and fileCode are left as they are.
            fileView.removeFromParentWithAnimation {
                onFileRemoveCallback.invoke()
            }
        }

        view.findViewById<LinearLayout>(R.id.llAttachments).addView(fileView)
    }

    private fun removeFile() {
        // Clears every row, so at most one attachment is shown at a time.
        view.findViewById<LinearLayout>(R.id.llAttachments).removeAllViews()
        onFileRemoveCallback.invoke()
    }

    override fun setHeader(text: String?) {
        view.findViewById<TextView>(R.id.tvFileAttachButtonHeader).text = text
    }

    override fun setOnDataChangeListener(listener: () -> Unit) {
        onFileCodeReceivedCallback = listener
    }

    override fun clearValue() {
        super.clearValue()
        // Removes the rows and fires onFileRemoveCallback before the code is dropped.
        removeFile()
        fileCode = null
    }
}
