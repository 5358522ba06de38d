/*
 * Shows a tooltip in a PopupWindow next to an anchor view, placed only once the anchor has been
 * laid out. show waits for a global layout pass, reads the anchor's window position, inflates and
 * measures the TooltipViewGroup, chooses above or below, keeps the popup inside the edge spacing,
 * shows it, then sets the arrow bias. Every step reads and writes the private position and size
 * fields in that order. Dismissal clears the references so the next show builds everything again.
 * The companion object builds a preset with a title and an optional description.
 */
package com.teltenia.libs.uikit.popup.tooltip

import android.content.Context
import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import android.widget.TextView
import com.teltenia.libs.uikit.R
import kotlin.math.roundToInt

class PopupTooltip(
    var tooltipLayout: Int,
    var preferAboveAnchorPosition: Boolean = false,
    var maxWidthFactor: Float = 0.8f,
    var horizontalEdgeSpacing: Float = 0f,
    var tooltipAnimationStyle: Int = -1,
    var builder: (tooltipViewGroup: TooltipViewGroup) -> Unit,
    private var onDismissCallback: (() -> Unit)? = null
) {
    private var popupWindow: PopupWindow? = null
    private var tooltipView: TooltipViewGroup? = null
    private var rootView: View? = null
    private var anchor: View? = null

    fun show(anchor: View) {
        // A second show while the popup is visible does nothing; a layout listener still pending
        // from an earlier anchor is removed so it cannot fire later.
        if (isShowing()) return
        anchorOnLayoutListener?.let { this.anchor?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        this.anchor = anchor
        // This runs on the next layout pass, or at once if the anchor is already laid out.
        anchorOnLayoutListener = anchor.doOnGlobalLayout { anchorView ->
            calculateAnchorLocation()
            rootView = anchorView.rootView
            // On a first show tooltipView is null, so the inflated layout root is returned and
            // must itself be a TooltipViewGroup.
            tooltipView = LayoutInflater
                .from(rootView!!.context)
                .inflate(tooltipLayout, tooltipView, true)
                .let { if (it is TooltipViewGroup) it else error("Layout root should be TooltipViewGroup!") }
                .apply(builder)

            tooltipView?.isArrowVisible = true
            tooltipView?.arrowPosition = TooltipViewGroup.ArrowPosition.TOP

            // Order matters: measuring needs the inflated view, isAboveAnchor needs popupHeight
            // and the anchor position, and both position calculations need popupWidth and
            // popupHeight.
            calculatePopupSize()
            isAboveAnchor = isAboveAnchor(anchor = anchorView)
            if (isAboveAnchor) tooltipView?.arrowPosition = TooltipViewGroup.ArrowPosition.BOTTOM

            popupHorizontalPosition = calculatePopupHorizontalPosition()
            popupVerticalPosition = calculatePopupVerticalPosition()
            popupWindow = PopupWindow(
                tooltipView,
                popupWidth,
                popupHeight,
                true
            ).also { window ->
                window.animationStyle = tooltipAnimationStyle
                // Touches outside the popup dismiss it, which ends in onDismiss.
                window.isOutsideTouchable = true
                window.isFocusable = true
            }
            popupWindow?.showAtLocation(
                rootView,
                Gravity.TOP or Gravity.START,
                popupHorizontalPosition,
                popupVerticalPosition
            )
            // The bias is computed after showing, from the final popup position and width.
            tooltipView?.arrowBias = calculateArrowBias()
            tooltipView?.setOnClickListener { popupWindow?.dismiss() }
            popupWindow?.setOnDismissListener { onDismiss() }
        }
    }

    fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissCallback = listener
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun isShowing() = popupWindow?.isShowing ?: false

    /**
     * Turns the anchor's pivot into a 0..1 arrow position across the usable width. Example: popup
     * at x 100, width 400, radius 10, arrow 20, shadow 5: the max start is 500-10-10-5=475; an
     * anchor at 200 with pivot 50 gives 250; (475-250)/350≈0.64, so the bias is about 0.36.
     */
    private fun calculateArrowBias(): Float {
        val tooltipRadius = tooltipView?.backgroundRadius ?: 0f
        val arrowWidth = tooltipView?.arrowWidth ?: 0f
        val shadowRadius = tooltipView?.shadowRadius ?: 0f
        val arrowMaxStartPosition =
            (popupHorizontalPosition + popupWidth) - tooltipRadius - arrowWidth / 2 - shadowRadius
        return 1 - ((arrowMaxStartPosition - (anchorHorizontalPosition + (anchor?.pivotX
            ?: 0f))) / (popupWidth - tooltipRadius * 2 - arrowWidth - shadowRadius * 2))
            .coerceIn(0f, 1f)
    }

    /**
     * Shifts left by the shadow so the body lines up with the anchor's left edge, then clamps.
     * Example: screen 1080, spacing 16, width 400, anchor 900, shadow 8 gives 892, clamped to 664.
     */
    private fun calculatePopupHorizontalPosition(): Int {
        val tooltipShadowRadius = tooltipView?.shadowRadius ?: 0f
        return (anchorHorizontalPosition - tooltipShadowRadius)
            .roundToInt()
            .coerceIn(
                horizontalEdgeSpacing.roundToInt(),
                (screenWidth - horizontalEdgeSpacing - popupWidth).roundToInt()
            )
    }

    /**
     * Above puts the popup's bottom at the anchor's top; below puts its top at the anchor's
     * bottom.
     */
    private fun calculatePopupVerticalPosition(): Int {
        val anchorView = this.anchor ?: error("Anchor view must not be null!")
        return if (isAboveAnchor) anchorVerticalPosition - popupHeight
        else anchorVerticalPosition + anchorView.measuredHeight
    }

    /**
     * These are window coordinates, which match the origin of showAtLocation on the root view.
     */
    private fun calculateAnchorLocation() {
        val anchorView = this.anchor ?: error("Anchor view must not be null!")
        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        anchorHorizontalPosition = location[0]
        anchorVerticalPosition = location[1]
    }

    private fun calculatePopupSize() {
        rootView ?: error("Root view of related view must not be null!")
        // Example: screen 1080, factor 0.8 and spacing 16 give min(864, 1048)=864; height is
        // unconstrained.
        val maxWidth = minOf(screenWidth * maxWidthFactor, screenWidth - horizontalEdgeSpacing * 2)
        tooltipView?.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth.roundToInt(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        popupWidth = tooltipView?.measuredWidth ?: 0
        popupHeight = tooltipView?.measuredHeight ?: 0
    }

    /**
     * Above wins when preferred and it fits above the top edge; otherwise below wins when it fits;
     * if neither fits, it falls back to above.
     */
    private fun isAboveAnchor(anchor: View): Boolean {
        if (preferAboveAnchorPosition &&
            anchorVerticalPosition - popupHeight > 0) {
            return true
        } else if (screenHeight - popupHeight >
            anchorVerticalPosition + anchor.measuredHeight)
            return false
        return true
    }

    /**
     * These use system display metrics, meaning the whole display, not the app window.
     */
    private val screenWidth
        get() = Resources.getSystem().displayMetrics.widthPixels

    private val screenHeight
        get() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * The listener removes itself before calling back, so it runs once; when no layout is pending
     * it runs right away. It is returned so the caller can cancel it.
     */
    private fun View.doOnGlobalLayout(listener: (view: View) -> Unit): ViewTreeObserver.OnGlobalLayoutListener {
        val observerListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                this@doOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                listener(this@doOnGlobalLayout)
            }
        }
        val viewTreeObserver = this.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener(observerListener)
        if (isLaidOut && !isLayoutRequested)
            observerListener.onGlobalLayout()
        return observerListener
    }

    /**
     * The user callback runs first, then every reference is dropped so the views can be collected
     * and show can build anew.
     */
    private fun onDismiss() {
        onDismissCallback?.invoke()
        tooltipView?.setOnClickListener(null)
        popupWindow?.setOnDismissListener(null)
        anchor = null
        tooltipView = null
        popupWindow = null
        rootView = null
        anchorOnLayoutListener = null
    }

    private var anchorOnLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private var anchorHorizontalPosition = 0
    private var anchorVerticalPosition = 0

    private var isAboveAnchor = false
    private var popupHorizontalPosition = 0
    private var popupVerticalPosition = 0
    private var popupWidth = 0
    private var popupHeight = 0


    companion object {

        /**
         * The description view is hidden when description is null; the title is always set.
         */
        fun createNlmkVioletTooltip(
            context: Context,
            title: String,
            description: String? = null,
            preferAboveAnchorPosition: Boolean = false,
            onDismissCallback: (() -> Unit)? = null
        ) = PopupTooltip(
            tooltipLayout = R.layout.nlmk_layout_tooltip_default_violet,
            preferAboveAnchorPosition = preferAboveAnchorPosition,
            horizontalEdgeSpacing = context.resources.getDimension(R.dimen.nlmk_tooltip_edge_spacing),
            tooltipAnimationStyle = R.style.NlmkPopupAnimation,
            builder = { tooltipGroupLayout ->
                val titleTextView = tooltipGroupLayout.findViewById<TextView>(R.id.title)
                val descriptionTextView = tooltipGroupLayout.findViewById<TextView>(R.id.description)
                descriptionTextView.visibility = if (description != null) View.VISIBLE else View.GONE
                titleTextView.text = title
                descriptionTextView.text = description
            },
            onDismissCallback = onDismissCallback
        )
    }
}
