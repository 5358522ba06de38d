/*
 * Base bottom sheet dialog fragment that wraps subclass content, supplied through
 * getContentBindingInflate, in one of three presentations chosen by bottomSheetType. onCreate
 * picks the dialog style. onCreateView inflates a titled wrapper, a fullscreen wrapper with a
 * close button, or the bare content. onViewCreated then expands the sheet to full height once the
 * view has been laid out. Subclasses must set bottomSheetType and headerRes before onCreate, since
 * both are read there and in onCreateView.
 */
package com.teltenia.ui.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltenia.mcs.ui_kit_deprecated.R
import com.teltenia.mcs.ui_kit_deprecated.databinding.NlmkDialogBottomSheetBinding
import com.teltenia.mcs.ui_kit_deprecated.databinding.NlmkDialogBottomSheetFullscreenBinding

/**
 * Базовый дилог шит дайолог фрагмэнт
 */
@Suppress("{}")
abstract class NlmkBottomSheetDialogFragment<ContentVB : ViewBinding> : BottomSheetDialogFragment() {

    /**
     * A string resource for the title in DEFAULT mode, where null hides the title. It is read only
     * in getDefaultView, so any later change needs setTitle.
     */
    @set:StringRes
    protected open var headerRes: Int? = null

    protected open var bottomSheetType: BottomSheetType = BottomSheetType.DEFAULT

    /**
     * Casts the dialog, so this throws until the dialog exists as a BottomSheetDialog.
     */
    protected val behavior: BottomSheetBehavior<FrameLayout>
        get() = (dialog as BottomSheetDialog).behavior

    /**
     * Throws before onCreateView, after onDestroyView, and whenever getContentBindingInflate
     * returned null.
     */
    protected val contentBinding: ContentVB
        get() = _contentBinding ?: throw IllegalStateException("ContentViewBinding is null")

    /**
     * Set only in DEFAULT mode, so setTitle has no effect in the other modes.
     */
    private var dialogBinding: NlmkDialogBottomSheetBinding? = null
    private var _contentBinding: ContentVB? = null

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run here, before the dialog is created. The else branch is unreachable
        // with three enum entries.
        when (bottomSheetType) {
            BottomSheetType.DEFAULT -> {
                setStyle(
                    STYLE_NORMAL,
                    R.style.ThemeOverlay_NLMKRedesign_BottomSheetDialog_Default
                )
            }
            BottomSheetType.FULLSCREEN -> {
                setStyle(
                    STYLE_NO_TITLE,
                    R.style.ThemeOverlay_NLMKRedesign_BottomSheetDialog_Fullscreen
                )
            }
            BottomSheetType.FULLSCREEN_IGNORE_SYSTEM_WINDOWS -> {
                setStyle(
                    STYLE_NO_TITLE,
                    R.style.ThemeOverlay_NLMKRedesign_BottomSheetDialog_Fullscreen_TranslucentNavigation
                )
            }
            else -> {
                /* NO-OP */
            }
        }
    }

    @Suppress("NestedBlockDepth")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return when (bottomSheetType) {
            BottomSheetType.DEFAULT -> getDefaultView(inflater, container)
            BottomSheetType.FULLSCREEN -> getFullScreenView(inflater, container)
            else -> {
                // FULLSCREEN_IGNORE_SYSTEM_WINDOWS inflates the content alone, so this class adds
                // no title or close button.
                _contentBinding = getContentBindingInflate()?.invoke(inflater, container, false)
                return _contentBinding?.root
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (bottomSheetType == BottomSheetType.FULLSCREEN || bottomSheetType == BottomSheetType.FULLSCREEN_IGNORE_SYSTEM_WINDOWS) {
            // If layout has already finished and none is pending, no later layout change may come.
            // Fullscreen is therefore applied at once; otherwise it waits for the first layout
            // pass.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                // After the sheet's layout params change, the first child, or the view itself if
                // it has none, is asked to lay out again at the new height.
                switchToFullscreen()
                ((view as ViewGroup).getChildAt(0) ?: view).requestLayout()
                if (bottomSheetType == BottomSheetType.FULLSCREEN_IGNORE_SYSTEM_WINDOWS) {
                    ignoreSystemWindows()
                }
                return
            }

            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener is removed first, so the switch runs only once even though it
                    // triggers further layout changes.
                    view.removeOnLayoutChangeListener(this)
                    switchToFullscreen()
                    ((view as ViewGroup).getChildAt(0) ?: view).requestLayout()
                    if (bottomSheetType == BottomSheetType.FULLSCREEN_IGNORE_SYSTEM_WINDOWS) {
                        ignoreSystemWindows()
                    }
                }
            })
        }
    }

    /**
     * Works only in DEFAULT mode after onCreateView. A null title hides the view and leaves its
     * old text.
     */
    protected fun setTitle(title: String?) {
        dialogBinding?.bottomSheetTitle?.isVisible = title != null
        if (title != null) {
            dialogBinding?.bottomSheetTitle?.text = title
        }
    }

    private fun getDefaultView(inflater: LayoutInflater, container: ViewGroup?): View? {
        dialogBinding = NlmkDialogBottomSheetBinding.inflate(inflater, container, false)
        // The content is attached to the wrapper's container, so the binding's root already sits
        // inside the dialog layout.
        _contentBinding = getContentBindingInflate()?.invoke(inflater, dialogBinding?.bottomSheetContainer, true)
        dialogBinding?.bottomSheetTitle?.isVisible = headerRes != null
        // getString needs the fragment attached, which holds during onCreateView.
        headerRes?.let { dialogBinding?.bottomSheetTitle?.text = getString(it) }

        return dialogBinding?.root
    }

    private fun getFullScreenView(inflater: LayoutInflater, container: ViewGroup?): View {
        // This binding stays local, so setTitle cannot reach the fullscreen layout.
        val dialogBinding = NlmkDialogBottomSheetFullscreenBinding.inflate(inflater, container, false)
        _contentBinding = getContentBindingInflate()?.invoke(inflater, dialogBinding.fullscreenBottomSheetContainer, true)
        dialogBinding.fullscreenBottomSheetCloseButton.setOnClickListener {
            dismiss()
        }

        return dialogBinding.root
    }

    private fun switchToFullscreen() {
        val behavior = behavior
        // Prevent bottom sheet from transitioning to a collapsed state.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, hiding the sheet goes straight from expanded to hidden.
        behavior.skipCollapsed = true

        // Let the expanded state use the full parent height instead of wrapping the content.
        behavior.isFitToContents = false

        // design_bottom_sheet is the Material container that holds this fragment's view inside the
        // dialog. requireDialog throws if there is no dialog.
        val bottomSheet: View = requireDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet)
        val layoutParams = bottomSheet.layoutParams
            ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

        // Expand the view to occupy the whole available height.
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun ignoreSystemWindows() {
        // Stop every ancestor of the content from fitting system windows.
        var view: View? = requireView().parent as? View
        // Walks from the content's parent up to the root. The content view keeps its own padding,
        // while every ancestor loses its top and bottom padding and keeps left and right.
        while (view != null) {
            view.fitsSystemWindows = false

            // Clear top and bottom padding.
            view.setPadding(
                view.paddingLeft,
                0,
                view.paddingRight,
                0
            )

            view = view.parent as? View
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so that contentBinding throws after the view is destroyed, instead of returning
        // a stale binding.
        _contentBinding = null
    }

    /**
     * Only one type is chosen per fragment, through bottomSheetType, and it is read in onCreate,
     * onCreateView and onViewCreated.
     */
    protected enum class BottomSheetType {
        DEFAULT,
        FULLSCREEN,
        FULLSCREEN_IGNORE_SYSTEM_WINDOWS
    }

    /**
     * Returns a lambda taking the inflater, the parent and the attachToRoot flag. Returning null
     * inflates no content, and contentBinding then throws.
     */
    protected abstract fun getContentBindingInflate(): ((LayoutInflater, ViewGroup?, Boolean) -> ContentVB)?
}
