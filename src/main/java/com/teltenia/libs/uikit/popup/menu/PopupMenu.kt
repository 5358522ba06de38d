package com.teltenia.libs.uikit.popup.menu

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.annotation.MenuRes
import androidx.annotation.StyleRes
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.libs.uikit.R
import com.teltenia.libs.uikit.recycler_view.decorations.VerticalMarginBetweenDecoration
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * A popup container that is anchored to a view.
 *
 * You can set a [RecyclerView.Adapter] of any kind for it to use as its content.
 *
 * The popup window will be placed either above or below the view it is anchored against, depending on screen position.
 * Horizontally it starts at the anchor's left edge, then clamps to the left and right screen
 * boundaries. You can define a horizontal edge spacing for popup to create a distance between window and screen edges.
 *
 * Popup height and width is calculated based on max width and max height factors, arguments supplied on creation.
 *
 * Created popup can be shown multiple times.
 *
 * To create popup menu:
 * ```
 * // Create adapter with custom layout (in this example we create exactly a list with string values)
 * val adapter = object : ListAdapter<String, ViewHolder>(StringDiffUtil()) {
 *     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
 *         val view: View = inflater.inflate(R.layout.popup_menu_item)
 *         return PopupViewHolder(view)
 *     }
 *
 *     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
 *         holder.textView.text = getItem(position)
 *     }
 * }
 *
 * // Create popup menu using .create method
 * popupMenu = PopupMenu.create(layoutContext, adapter)
 *
 * // Set data
 * val list = listOf("Item1", "Item2", "Item3")
 * adapter.submitList(list)
 * ```
 *
 * To display it:
 * ```
 * // Show popup menu from clickListener
 * view.viewTreeObserver.addOnGlobalLayoutListener(object: OnGlobalLayoutListener() {
 *
 *     override fun onGlobalLayout() {
 *         popupMenu.show(view)
 *
 *         view.viewTreeObserver.removeOnGlobalLayoutListener(this)
 *     }
 * })
 * ```
 * @constructor Creates a new popup menu, private for direct instantiation, use factory [create] method instead.
 */
public class PopupMenu<VH : RecyclerView.ViewHolder>
private constructor(
    public var adapter: RecyclerView.Adapter<VH>,
    public var maxWidthFactor: Float,
    public var maxHeightFactor: Float,
    public var horizontalEdgeSpacing: Float,
    public var popupAnimationStyle: Int,
    private var onDismissCallback: (() -> Unit)? = null,
) {

    public companion object {

        /**
         * Creates a new PopupMenu with given parameters.
         * @param context the context, that popup is launched from, usually an activity context
         * @param adapter recycler view adapter for content view
         * @param maxWidthFactor coefficient for calculating maximum popup width as a fraction of screen width
         * @param maxHeightFactor coefficient for calculating maximum popup height as a fraction of screen height
         * @param horizontalEdgeSpacing starting and end edge position for popup, regardless of anchor view, define it to decorate with space near screen edges
         * @param onDismissCallback optional callback to be invoked on menu dismiss
         */
        public fun <VH : RecyclerView.ViewHolder> create(
            context: Context,
            adapter: RecyclerView.Adapter<VH>,
            maxWidthFactor: Float = 0.8f,
            maxHeightFactor: Float = 0.6f,
            horizontalEdgeSpacing: Float = context.resources.getDimension(R.dimen.nlmk_inset_md),
            popupAnimationStyle: Int = R.style.NlmkPopupAnimation,
            onDismissCallback: (() -> Unit)? = null,
        ): PopupMenu<VH> = PopupMenu(
            adapter,
            maxWidthFactor,
            maxHeightFactor,
            horizontalEdgeSpacing,
            popupAnimationStyle,
            onDismissCallback,
        )

        /**
         * Creates a new PopupMenu from menu resource with given parameters, its items are displayed with
         * [PopupMenuItemView].
         *
         * @param context the context, that popup is launched from, usually an activity context
         * @param menuRes the menu resource to display
         * @param maxWidthFactor coefficient for calculating maximum popup width as a fraction of screen width
         * @param maxHeightFactor coefficient for calculating maximum popup height as a fraction of screen height
         * @param horizontalEdgeSpacing starting and end edge position for popup, regardless of anchor view, define it to decorate with space near screen edges
         * @param onItemClick optional callback to be invoked on item click, the popup is dismissed before it is called
         * @param onDismissCallback optional callback to be invoked on menu dismiss
         */
        public fun createFromMenu(
            context: Context,
            @MenuRes menuRes: Int,
            maxWidthFactor: Float = 0.8f,
            maxHeightFactor: Float = 0.6f,
            horizontalEdgeSpacing: Float = context.resources.getDimension(R.dimen.nlmk_inset_md),
            @StyleRes popupAnimationStyle: Int = R.style.NlmkPopupAnimation,
            onItemClick: ((PopupMenuItem) -> Unit)? = null,
            onDismissCallback: (() -> Unit)? = null,
        ): PopupMenu<PopupMenuAdapter.ViewHolder> {
            val adapter = PopupMenuAdapter()
            // This platform menu, built without an anchor, serves only as a Menu instance for
            // MenuInflater to fill.
            val menu = android.widget.PopupMenu(context, null).menu
            MenuInflater(context).inflate(menuRes, menu)

            // A null title becomes an empty string.
            adapter.submitList(menu.children.map {
                PopupMenuItem(
                    id = it.itemId,
                    title = it.title ?: "",
                    icon = it.icon,
                    iconTintList = it.iconTintList,
                    iconTintMode = it.iconTintMode,
                    iconTintBlendMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.iconTintBlendMode else null,
                    isEnabled = it.isEnabled
                )
            }.toList())

            return create(context, adapter, maxWidthFactor, maxHeightFactor, horizontalEdgeSpacing, popupAnimationStyle, onDismissCallback)
                .also { popupMenu ->
                    adapter.setOnItemClickListener { item ->
                        popupMenu.dismiss()
                        onItemClick?.invoke(item)
                    }
                }
        }
    }

    /**
     * This is read on every access, so a size change after creation is picked up on the next show.
     */
    private val screenWidth: Int
        get() = Resources.getSystem().displayMetrics.widthPixels

    private val screenHeight: Int
        get() = Resources.getSystem().displayMetrics.heightPixels

    internal var rootView: View? = null
    internal var menuView: View? = null
    internal var menuRecyclerView: RecyclerView? = null
    private var anchor: View? = null
    internal var isAboveAnchor = false

    internal var popupWidth: Int = 0
    internal var popupHeight: Int = 0
    internal var popupHorizontalPosition: Int = 0
    internal var popupVerticalPosition: Int = 0

    internal var popupWindow: PopupWindow? = null

    private var anchorOnLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var anchorHorizontalPosition: Int = 0
    private var anchorVerticalPosition: Int = 0

    /**
     * Whether popup is showing.
     * @return true if popup is showing, false otherwise
     */
    public val isShowing: Boolean
        get() = popupWindow?.isShowing == true

    /**
     * Displays popup menu above or below anchor view, depending on available space.
     * @param anchor the view to which the popup will be attached, popup will take into account anchor tree observer
     * to position itself in correct place
     */
    public fun show(anchor: View) {
        // A second show while visible does nothing, and the first anchor stays in effect.
        if (isShowing) {
            return
        }

        // A setup still waiting for a layout pass is replaced by this one.
        anchorOnLayoutListener?.let { this.anchor?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }

        this.anchor = anchor

        anchorOnLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The setup runs once per show. Each run inflates a new view and opens a new
                // window, so leaving the listener attached would stack windows on every layout
                // pass.
                anchor.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Calculate anchor view position
                calculateAnchorLocation()

                // Initialize popup menu view
                val rootView = anchor.rootView as ViewGroup

                this@PopupMenu.rootView = rootView

                // Passing the root with attachToRoot false resolves layout params without adding
                // the view to the hierarchy. The popup window hosts it instead.
                menuView = LayoutInflater.from(rootView.context).inflate(R.layout.nlmk_layout_popup_menu, rootView, false)
                menuRecyclerView = menuView?.findViewById(R.id.menuItems)

                menuRecyclerView?.layoutManager = LinearLayoutManager(rootView.context)
                // The adapter outlives each show, so the same data is reattached to every freshly
                // inflated list.
                menuRecyclerView?.adapter = adapter
                // The view is new on each show, so the decoration is added exactly once per list.
                menuRecyclerView?.addItemDecoration(VerticalMarginBetweenDecoration(
                    rootView.context.resources.getDimension(R.dimen.nlmk_inset_xs).roundToInt()
                ))

                // Sizes and positions
                calculatePopupSize()
                // The order matters here. Both placement checks read popupWidth and popupHeight
                // from calculatePopupSize, and the vertical position depends on isAboveAnchor.
                isAboveAnchor = isAboveAnchor(anchor)
                popupHorizontalPosition = calculatePopupHorizontalPosition()
                popupVerticalPosition = calculatePopupVerticalPosition()

                // Initialize popup window
                popupWindow = PopupWindow(menuView, popupWidth, popupHeight, true).apply {
                    animationStyle = popupAnimationStyle
                    // Together with focusable, taps outside close the popup, and the back key
                    // reaches it.
                    isOutsideTouchable = true
                    isFocusable = true
                }
                popupWindow?.elevation = rootView.context.resources.getDimension(R.dimen.nlmk_elevation_medium)
                popupWindow?.showAtLocation(rootView, Gravity.START or Gravity.TOP, popupHorizontalPosition, popupVerticalPosition)

                // Subscribe to menu click events
                menuView?.setOnClickListener {
                    popupWindow?.dismiss()
                }
                popupWindow?.setOnDismissListener {
                    onDismiss()
                }
            }
        }.also {
            anchor.viewTreeObserver?.addOnGlobalLayoutListener(it)
        }

        // A laid-out anchor with no pending layout may never trigger another global layout pass,
        // so the setup runs right away. It removes itself first, so a later layout pass cannot run
        // it a second time.
        if (anchor.isLaidOut && !anchor.isLayoutRequested) {
            anchorOnLayoutListener?.onGlobalLayout()
        }
    }

    /**
     * Sets the listener that will be called when the popup menu is dismissed.
     * @param listener the listener to call when the popup menu is dismissed
     */
    public fun setOnDismissListener(listener: (() -> Unit)?) {
        onDismissCallback = listener
    }

    /**
     * Dismiss the popup menu.
     */
    public fun dismiss() {
        popupWindow?.dismiss()
    }

    /**
     * Returns popup menu horizontal position.
     * @return the anchor's x position, clamped so that the popup keeps the edge spacing from both screen edges
     */
    internal fun calculatePopupHorizontalPosition(): Int {
        // The anchor's x is clamped into [spacing, screenWidth - spacing - popupWidth]. For
        // example, with width 1080, spacing 32, popup 600 and anchor x 700, the range is 32..448
        // and the result is 448.
        return anchorHorizontalPosition.coerceIn(
            horizontalEdgeSpacing.roundToInt(),
            (screenWidth - horizontalEdgeSpacing - popupWidth).roundToInt()
        )
    }

    /**
     * Returns popup menu vertical position.
     * @return the y position of popup menu before padding
     */
    private fun calculatePopupVerticalPosition(): Int {
        // The anchor is only set between show and dismiss.
        val anchor = checkNotNull(anchor) { "Anchor view must not be null!" }

        return if (isAboveAnchor) {
            // If "above" was picked only because below did not fit either, this can be zero or
            // negative.
            anchorVerticalPosition - popupHeight
        } else {
            // Below the anchor, the popup starts at the anchor's bottom edge.
            anchorVerticalPosition + anchor.measuredHeight
        }
    }

    /**
     * Returns popup menu anchor location.
     */
    private fun calculateAnchorLocation() {
        val anchor = checkNotNull(anchor) { "Anchor view must not be null!" }

        val locationOnScreen = IntArray(2)
        // Coordinates are relative to the anchor's window, the same space used for the
        // showAtLocation offsets.
        anchor.getLocationInWindow(locationOnScreen)
        anchorHorizontalPosition = locationOnScreen[0]
        anchorVerticalPosition = locationOnScreen[1]
    }

    private fun calculatePopupSize() {
        // rootView has to be assigned before this runs, which is why show sets it before
        // measuring.
        checkNotNull(rootView) { "Root view of related view must not be null!" }

        // The width is capped both by the factor and by the space left inside the edge spacing.
        // For example, with width 1080, factor 0.8 and spacing 32, this is min(864, 1016) = 864.
        val maxWidth: Float = min(screenWidth * maxWidthFactor, screenWidth - horizontalEdgeSpacing * 2)
        val maxHeight = screenHeight * maxHeightFactor

        // AT_MOST lets short content wrap below the caps, while long content is held to maxWidth
        // and maxHeight.
        menuView?.measure(
            View.MeasureSpec.makeMeasureSpec(maxWidth.roundToInt(), View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(maxHeight.roundToInt(), View.MeasureSpec.AT_MOST)
        )

        // Both sizes stay 0 if no menu view was inflated.
        popupWidth = menuView?.measuredWidth ?: 0
        popupHeight = menuView?.measuredHeight ?: 0
    }

    /**
     * Returns true if popup menu is located above anchor, otherwise false
     * @param anchor the view to which the popup is attached
     */
    private fun isAboveAnchor(anchor: View): Boolean {
        // If the popup fits above the anchor, it is displayed above
        if (anchorVerticalPosition - popupHeight > 0) {
            // Above is preferred whenever the popup fits there with a strictly positive top. For
            // example, with anchor y 1500 and height 600, the top is 900.
            return true
        }
        // Otherwise it is displayed above only if it does not fit below the anchor either
        return anchorVerticalPosition + anchor.measuredHeight >= screenHeight - popupHeight
    }

    /*
        Callbacks
     */
    private fun onDismiss() {
        // The callback runs before references are cleared. After that, the anchor and views are
        // released, and the next show rebuilds everything.
        onDismissCallback?.invoke()

        // Unsubscribe from menu click events
        menuView?.setOnClickListener(null)
        popupWindow?.setOnDismissListener(null)
        menuRecyclerView?.adapter = null

        // Free memory
        anchor = null
        menuView = null
        menuRecyclerView = null
        popupWindow = null
        rootView = null
        anchorOnLayoutListener = null
    }
}
