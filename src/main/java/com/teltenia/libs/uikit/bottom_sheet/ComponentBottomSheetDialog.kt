/*
 * Builds a bottom sheet dialog from an optional title, one cell of a chosen TextCell type and up
 * to two buttons, stacked in a vertical LinearLayout. build() stores a producer lambda. When
 * viewModel is first read, that lambda fetches the fragment's ComponentBottomSheetViewModel and
 * fills it with the content and the configuration lambdas. onCreateView then reads the view model
 * and adds only the parts whose values are non-null. Because the content lives in the view model,
 * a fragment recreated after a configuration change has no producer but still gets the same values
 * back through ViewModelProvider.
 */
package com.teltenia.libs.uikit.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.buttons.Button
import com.teltenia.libs.uikit.cells.TextCell
import com.teltenia.libs.uikit.cells.TextCheckBoxCell
import com.teltenia.libs.uikit.cells.TextImageCell
import com.teltenia.libs.uikit.cells.TextRadioButtonCell
import com.teltenia.libs.uikit.cells.TextSwitchCell
import com.teltenia.libs.uikit.cells.TextValueCell
import com.redmadrobot.extensions.resources.resolveColor
import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class ComponentBottomSheetDialog<T : TextCell> : BottomSheetDialogFragment() {

    /**
     * Only build() sets this. It is not kept when the system recreates the fragment, which is why
     * viewModel has a fallback.
     */
    private var viewModelProducer: (() -> ComponentBottomSheetViewModel<T>)? = null

    /**
     * The first read happens in onCreateView. The producer path fills the view model; the fallback
     * returns whatever instance the fragment's ViewModelStore already holds.
     */
    private val viewModel: ComponentBottomSheetViewModel<T> by lazy(LazyThreadSafetyMode.NONE) {
        viewModelProducer?.invoke() ?: ViewModelProvider(this)[
            ComponentBottomSheetViewModel::class.java
        ] as ComponentBottomSheetViewModel<T>
    }
    private var _titleView: TextView? = null
    /**
     * These getters throw IllegalArgumentException when that part was not requested or the view
     * has been destroyed, so read them only between onCreateView and onDestroyView.
     */
    val titleView: TextView
        get() = requireNotNull(_titleView)
    private var _cellView: T? = null
    val cellView: T
        get() = requireNotNull(_cellView)
    private var _primaryButton: Button? = null
    val primaryButton: Button
        get() = requireNotNull(_primaryButton)
    private var _additionalButton: Button? = null
    val additionalButton: Button
        get() = requireNotNull(_additionalButton)

    /**
     * Gives the cell a view id kept in the fragment arguments, so a recreated cell carries the
     * same id and the view system can match its saved state. A new id is generated and put into a
     * new bundle only when arguments is null; otherwise the Int read from the bundle is used.
     */
    private val cellViewId: Int by lazy(LazyThreadSafetyMode.NONE) {
        val oldId = arguments?.getInt(CELL_VIEW_ID_ARG)
        if (oldId == null) {
            val id = View.generateViewId()
            val args = arguments ?: Bundle()
            args.putInt(CELL_VIEW_ID_ARG, id)
            arguments = args
            return@lazy id
        } else {
            return@lazy oldId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This local shadows the framework's container parameter; the sheet builds its own root
        // instead.
        val container = LinearLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
        }
        val smInset = container.resources.getDimension(R.dimen.nlmk_inset_sm).roundToInt()
        val lgInset = container.resources.getDimension(R.dimen.nlmk_inset_lg).roundToInt()
        // The container gets a large top inset and a small bottom inset; horizontal insets are
        // applied to each child.
        container.setPadding(container.paddingLeft, lgInset, container.paddingRight, smInset)
        // Title view
        viewModel.title?.let { title ->
            _titleView = MaterialTextView(container.context).apply {
                // The horizontal inset is padding inside the full-width text view, so the text
                // lines up with the margins of the buttons.
                setPadding(lgInset, paddingTop, lgInset, paddingBottom)
                setTextAppearance(R.style.NlmkTextAppearance_Subtitle)
                setTextColor(this@ComponentBottomSheetDialog.requireContext().resolveColor(com.google.android.material.R.attr.colorOnBackground))
                text = title
            }
            container.addView(
                _titleView,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = lgInset
                }
            )
        }
        // Cell view
        viewModel.cell?.let { cell ->
            val requireContext = requireContext()
            val cellView = cell(requireContext).apply {
                // Every creation of the view reuses the same id from cellViewId.
                id = cellViewId
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            }
            _cellView = cellView
            // The caller's configuration runs after the id and type are fixed and before the cell
            // is attached to the container.
            viewModel.cellConfiguration?.invoke(cellView)
            container.addView(
                cellView,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = lgInset
                }
            )
        }
        // Primary button
        viewModel.primaryButtonText?.let { text ->
            _primaryButton = Button(container.context).apply {
                type = Button.Type.PRIMARY
                this.text = text
            }.also {
                // The configuration runs after the type and text are set, so it can override
                // either.
                viewModel.primaryButtonConfiguration?.invoke(it)
            }
            container.addView(
                _primaryButton,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = lgInset
                    leftMargin = lgInset
                    rightMargin = lgInset
                }
            )
        }
        // Additional button
        viewModel.additionalButtonText?.let { text ->
            _additionalButton = Button(container.context).apply {
                type = Button.Type.ADDITIONAL
                this.text = text
            }.also {
                viewModel.additionalButtonConfiguration?.invoke(it)
            }
            container.addView(
                _additionalButton,
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    // The additional button sits a small inset below whatever precedes it, closer
                    // than the large gaps between the other parts.
                    topMargin = smInset
                    leftMargin = lgInset
                    rightMargin = lgInset
                }
            )
        }
        return container
    }

    override fun onDestroyView() {
        // The views are dropped so the fragment does not keep destroyed views; afterwards the
        // public getters throw until onCreateView runs again.
        _titleView = null
        _cellView = null
        _primaryButton = null
        _additionalButton = null
        super.onDestroyView()
    }

    /**
     * Each object creates one cell class and fixes T, so build() infers the type of cellView and
     * the receiver of cellConfiguration from the cell passed in.
     */
    sealed interface DialogCell<T : TextCell> {
        operator fun invoke(context: Context): T

        object Text : DialogCell<TextCell> {
            override fun invoke(context: Context) = TextCell(context)
        }
        object CheckBox : DialogCell<TextCheckBoxCell> {
            override fun invoke(context: Context) = TextCheckBoxCell(context)
        }
        object Image : DialogCell<TextImageCell> {
            override fun invoke(context: Context) = TextImageCell(context)
        }
        object RadioButton : DialogCell<TextRadioButtonCell> {
            override fun invoke(context: Context) = TextRadioButtonCell(context)
        }
        object Switch : DialogCell<TextSwitchCell> {
            override fun invoke(context: Context) = TextSwitchCell(context)
        }
        object Value : DialogCell<TextValueCell> {
            override fun invoke(context: Context) = TextValueCell(context)
        }
    }

    companion object {
        private const val CELL_VIEW_ID_ARG = "cellViewIdArg"

        fun <T : TextCell> build(
            title: String? = null,
            cell: DialogCell<T>? = null,
            primaryButtonText: CharSequence? = null,
            additionalButtonText: CharSequence? = null,
            cellConfiguration: (T.() -> Unit)? = null,
            primaryButtonConfiguration: (Button.() -> Unit)? = null,
            additionalButtonConfiguration: (Button.() -> Unit)? = null
        ): ComponentBottomSheetDialog<T> {
            return ComponentBottomSheetDialog<T>().apply {
                // The lambda runs later, on the first viewModel read, once the fragment can supply
                // its ViewModelStore. Inside apply, this refers to the new dialog.
                viewModelProducer = {
                    (ViewModelProvider(this)[
                        ComponentBottomSheetViewModel::class.java
                    ] as ComponentBottomSheetViewModel<T>).also {
                        it.title = title
                        it.cell = cell
                        it.primaryButtonText = primaryButtonText
                        it.additionalButtonText = additionalButtonText
                        it.cellConfiguration = cellConfiguration
                        it.primaryButtonConfiguration = primaryButtonConfiguration
                        it.additionalButtonConfiguration = additionalButtonConfiguration
                    }
                }
            }
        }
    }
}
