package com.teltenia.mcs.presentation_layer.custom_view.tooltip

import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import kotlin.math.roundToInt

/**
 * Tool allows to construct beautiful tooltip with customizable view inside main bubble view.
 * <p>
 * Based on [TooltipViewGroup] view and Android Popup Window.
 *
 * @f [onDismissCallback] default = null
 * @property [tooltipLayout] - resource id of layout that describes view inside tooltip
 * @property [preferAboveAnchorPosition] - whether we shall to position the tooltip above the anchor or prefer bottom position. Note, this preference may be ignored when the top space is not sufficient to put the tooltip above the anchor.
 * @property [maxWidthFactor] percentage of tooltip max width towards the screen width.
 * @property [horizontalEdgeSpacing] spacing of the tooltip towards to the horizontal screen edges.
 * @property [tooltipAnimationStyle] resource id of animation style for tooltip.
 * @property [builder] function defined by developer that describes any tooltip view inside main bubble. See [TooltipViewGroup#addView] to add any views to this view group.
 * @property [onDismissCallback] callback executed on tooltip dismiss.
 */
class PopupTooltip constructor(
    private val tooltipLayout: Int,
    private val preferAboveAnchorPosition: Boolean = false,
    private val maxWidthFactor: Float = 0.8f,
    private val horizontalEdgeSpacing: Float = 0f,
    private val tooltipAnimationStyle: Int = -1,
    private val builder: TooltipViewGroup.() -> Unit,
    private val onDismissCallback: (() -> Unit)? = null,
) {

    private var rootView: View? = null
    private var anchor: View? = null
    private var popupWindow: PopupWindow? = null
    private var tooltipView: TooltipViewGroup? = null

    private var popupHeight: Int = 0
    private var popupWidth: Int = 0

    private var anchorHorizontalPosition: Int = 0
    private var anchorVerticalPosition: Int = 0

    private var popupHorizontalPosition: Int = 0
    private var popupVerticalPosition: Int = 0

    private var anchorOnLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var isAboveAnchor = false

    private fun getScreenWidth() = Resources.getSystem().displayMetrics.widthPixels

    private fun getScreenHeight() = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Show tooltip under or above specific [anchor] view.
     */
    fun show(anchor: View) {

        anchorOnLayoutListener?.let { this.anchor?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        this.anchor = anchor

        // Positions need a measured, laid-out anchor. The listener removes itself first, so later
        // layout passes do not open another popup.
        anchorOnLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)
                calculateAnchorLocation()

                rootView = anchor.rootView

                val rootView = rootView!!

                val inflatedView = LayoutInflater.from(rootView.context)
                    .inflate(tooltipLayout, tooltipView, true) as? TooltipViewGroup
                    ?: throw IllegalStateException("Layout root should be TooltipViewGroup!")
                inflatedView.builder()
                tooltipView = inflatedView
                // The arrow starts at the top (tooltip below the anchor) and moves to the bottom
                // only when the tooltip is placed above.
                tooltipView?.isArrowVisible = true
                tooltipView?.arrowPosition = TooltipViewGroup.ArrowPosition.TOP
                // Size must be known before the side and position are chosen, because both read
                // popupWidth and popupHeight.
                calculatePopupSize()

                isAboveAnchor = isAboveAnchor(anchor)

                if (isAboveAnchor) {
                    tooltipView?.arrowPosition = TooltipViewGroup.ArrowPosition.BOTTOM
                }

                popupHorizontalPosition = calculatePopupHorizontalPosition()
                popupVerticalPosition = calculatePopupVerticalPosition()

                popupWindow =
                    PopupWindow(tooltipView, popupWidth, popupHeight, true).apply {
                        animationStyle = tooltipAnimationStyle
                        isOutsideTouchable = true
                        isFocusable = true
                    }

                popupWindow?.showAtLocation(
                    rootView,
                    Gravity.TOP or Gravity.START,
                    this@PopupTooltip.popupHorizontalPosition,
                    popupVerticalPosition
                )

                tooltipView?.arrowBias = calculateArrowBias()

                tooltipView?.setOnClickListener {
                    popupWindow?.dismiss()
                }
                popupWindow?.setOnDismissListener {
                    onDismiss()
                }
            }
        }

        anchor.viewTreeObserver?.addOnGlobalLayoutListener(anchorOnLayoutListener)
        // An anchor that is already laid out may never get another layout pass, so the listener is
        // run at once. It is already unregistered, so it runs only once.
        if (anchor.isLaidOut && !anchor.isLayoutRequested) {
            anchorOnLayoutListener?.onGlobalLayout()
        }
    }

    /**
     * Example: popup x=100, width=300, radius 10, arrow 20, shadow 5 gives arrow end 375. Anchor
     * x=150 with pivotX 25 gives 175. Available 250, occupied 200, bias 1-0.8=0.2, clamped to
     * 0..1.
     */
    private fun calculateArrowBias(): Float {
        val arrowRadius =
            (tooltipView?.backgroundRadius ?: 0f)
        val arrowWidth = (tooltipView?.arrowWidth ?: 0f)
        val shadowElevation = (tooltipView?.shadowRadius ?: 0f)
        val arrowEndPosition =
            popupHorizontalPosition + popupWidth - arrowRadius - arrowWidth / 2 - shadowElevation
        val anchorArrowPosition = anchorHorizontalPosition + (anchor?.pivotX ?: 0f)

        val availableSpace = popupWidth - arrowRadius * 2 - arrowWidth - shadowElevation * 2
        val occupiedSpace = arrowEndPosition - anchorArrowPosition

        return (1 - occupiedSpace / availableSpace).coerceIn(0f, 1f)
    }

    /**
     * Shifts left by the shadow radius, then clamps to the range from spacing to screen width
     * minus spacing and width. Example: screen 1080, spacing 16, width 400 gives x in 16..664.
     */
    private fun calculatePopupHorizontalPosition(): Int {
        val excessWidth = (tooltipView?.shadowRadius ?: 0f)
        val anchorHorizontalPosition = (anchorHorizontalPosition - excessWidth).roundToInt()
        return anchorHorizontalPosition.coerceIn(
            horizontalEdgeSpacing.roundToInt(),
            (getScreenWidth() - horizontalEdgeSpacing - popupWidth).roundToInt()
        )
    }

    private fun calculatePopupVerticalPosition(): Int {
        val anchor = anchor
            ?: throw IllegalStateException("Anchor view must not be null! Don't use tooltip after dismiss!")
        // Above: the popup's bottom edge meets the anchor's top. Below: its top edge meets the
        // anchor's bottom.
        return if (isAboveAnchor) {
            anchorVerticalPosition - popupHeight
        } else {
            anchorVerticalPosition + anchor.measuredHeight
        }
    }

    private fun calculateAnchorLocation() {
        if (anchor == null) {
            throw IllegalStateException("Anchor view must not be null! Don't use tooltip after dismiss!")
        }

        val location = IntArray(2)
        // Coordinates are relative to the anchor's window.
        anchor?.getLocationInWindow(location)
        anchorHorizontalPosition = location[0]
        anchorVerticalPosition = location[1]
    }

    private fun calculatePopupSize() {
        if (rootView == null) {
            throw IllegalStateException("Root view of related view must not be null! Don't use tooltip after dismiss!")
        }
        // Example: screen 1080, factor 0.8, spacing 16 gives min(864, 1048)=864. Capping at screen
        // minus both spacings keeps the horizontal clamp range from inverting.
        val maxWidth = minOf(
            getScreenWidth() * maxWidthFactor,
            getScreenWidth() - horizontalEdgeSpacing * 2
        )
        tooltipView?.measure(
            MeasureSpec.makeMeasureSpec(
                maxWidth.roundToInt(),
                MeasureSpec.AT_MOST,
            ),
            MeasureSpec.makeMeasureSpec(
                0,
                MeasureSpec.UNSPECIFIED,
            )
        )
        popupWidth = tooltipView?.measuredWidth ?: 0
        popupHeight = tooltipView?.measuredHeight ?: 0
    }

    private fun isAboveAnchor(anchor: View): Boolean {
        // An above preference is honoured only when the popup fits above the anchor's top.
        // Otherwise the popup goes above only when it does not fit below.
        if (preferAboveAnchorPosition && anchorVerticalPosition - popupHeight > 0) {
            return true
        }
        return !(getScreenHeight() - popupHeight > anchorVerticalPosition + anchor.measuredHeight)
    }

    /**
     * Dismiss tooltip view related to this entity.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Drops every reference after dismissal. A later show() must supply a new anchor, and position
     * calculations throw while the anchor is null.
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
}
