/*
 * Extends the Material bottom navigation bar with a selection bar drawn in the foreground, which
 * slides to the chosen item, and with per-item markers drawn as dots or number badges. Every
 * selection passes through the wrapping listener installed by setOnItemSelectedListener, which
 * starts the slide only when the caller's listener allows the selection. Setting type,
 * indicatedItemsIds or itemsNotificationCounts invalidates the view. onDrawForeground then paints
 * the selection bar first and the markers over it. Item positions are computed relative to this
 * view from window locations at draw time, so markers follow the current layout.
 */
package com.teltenia.libs.uikit

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.IdRes
import androidx.core.graphics.withTranslation
import androidx.core.view.get
import com.google.android.material.navigation.NavigationBarView
import com.redmadrobot.extensions.resources.resolveColor
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class BottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.bottomNavigationStyle
) : com.google.android.material.bottomnavigation.BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Тип: с использованием иконок и подписей, только иконки
     */
    enum class Type {
        /**
         * Только иконки без подписей
         */
        SIMPLE,

        /**
         * Иконки и подписи
         */
        ORDINARY
    }

    /**
     * Changing the type sets label visibility and icon size through onTypeChanged. The redraw is
     * needed because the choice between dot and badge also depends on the type.
     */
    var type by Delegates.observable(Type.ORDINARY) { _, _, newValue ->
        onTypeChanged(newValue)
        invalidate()
    }

    /**
     * Ids of the items that show a marker. An id here with no entry in itemsNotificationCounts
     * gets a dot instead of a number.
     */
    var indicatedItemsIds: Collection<Int> by Delegates.observable(emptySet()) { _, _, _ ->
        invalidate()
    }

    /**
     * Counts keyed by item id. A count is drawn only for ids that are also in indicatedItemsIds,
     * and only in ORDINARY type.
     */
    var itemsNotificationCounts: Map<Int, Int> by Delegates.observable(emptyMap()) { _, _, _ ->
        invalidate()
    }

    private val notificationIndicatorSize =
        resources.getDimension(R.dimen.nlmk_indicator_size_default)

    private val notificationIndicatorCompactVerticalInset =
        resources.getDimension(R.dimen.nlmk_indicator_inset)

    private val notificationIndicatorVerticalInset =
        resources.getDimension(R.dimen.nlmk_indicator_inset_small)

    private val selectionIndicatorHeight =
        resources.getDimension(R.dimen.nlmk_selection_indicator_height)

    private val notificationCounterBadgeOffset =
        resources.getDimension(R.dimen.nlmk_bottom_nav_badge_counter_offset)

    /**
     * One badge view is reused for every item: drawCountIndicator sets its count and draws it at a
     * translated position, so it is never attached to the layout. Counts are clamped to -99..99,
     * so 150 shows as 99.
     */
    private val badgeView = CounterBadge(context).apply {
        setSize(resources.getDimension(R.dimen.nlmk_bottom_nav_badge_counter_size).roundToInt())
        setBackgroundResource(R.drawable.nlmk_bg_circle_primary)
        setTextAppearance(R.style.NlmkTextAppearance_NumbersBold)
        setTextColor(context.resolveColor(com.google.android.material.R.attr.colorOnPrimary))
        minCountValue = -ABS_EXTREME_VALUE
        maxCountValue = ABS_EXTREME_VALUE
    }

    private val indicatorPaint: Paint = Paint().apply {
        style = Paint.Style.FILL_AND_STROKE
        color = context.resolveColor(androidx.appcompat.R.attr.colorPrimary)
    }

    /**
     * Holds the animated x position once a slide has run. While it is null, the getter falls back
     * to the centre of the selected item.
     */
    private var _selectionIndicatorHorizontalPosition: Float? = null
    private val selectionIndicatorHorizontalPosition: Float
        get() = _selectionIndicatorHorizontalPosition
            ?: getCenterHorizontalPosition(menuItemView(selectedItemId))

    init {
        // Passing null installs the wrapping listener, so the selection bar animates even when the
        // caller never sets a listener.
        setOnItemSelectedListener(null)

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationView)
        // Reads the attribute as an index into Type.values(), defaulting to the ORDINARY ordinal.
        // The assignment also triggers onTypeChanged and a redraw.
        type = Type.values()[ta.getInteger(R.styleable.BottomNavigationView_nlmk_bottomNavType, type.ordinal)]
        ta.recycle()
    }

    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        super.setOnItemSelectedListener { item ->
            val allow = listener?.onNavigationItemSelected(item) ?: true
            if (allow)
                animateSelectionIndicator(item)
            allow
        }
    }

    private fun onTypeChanged(value: Type) {
        when (value) {
            Type.SIMPLE -> {
                labelVisibilityMode = LABEL_VISIBILITY_UNLABELED
                itemIconSize = resources.getDimension(R.dimen.nlmk_icon_size_large).roundToInt()
            }
            Type.ORDINARY -> {
                labelVisibilityMode = LABEL_VISIBILITY_LABELED
                itemIconSize = resources.getDimension(R.dimen.nlmk_icon_size_small).roundToInt()
            }
        }
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        drawSelectionIndicator(canvas)
        drawIndicators(canvas)
    }

    /**
     * The bar is one icon size wide, centred on the current position, and runs from the top edge
     * down to selectionIndicatorHeight. With a 24 px icon it extends 12 px on each side.
     */
    private fun drawSelectionIndicator(canvas: Canvas) {
        canvas.drawRect(
            selectionIndicatorHorizontalPosition - itemIconSize / 2,
            0f,
            selectionIndicatorHorizontalPosition + itemIconSize / 2,
            selectionIndicatorHeight,
            indicatorPaint
        )
    }

    private fun drawIndicators(canvas: Canvas) {
        for (itemId in indicatedItemsIds) {
            drawIndicator(canvas, itemId)
        }
    }

    private fun drawIndicator(canvas: Canvas, itemId: Int) {
        val count = itemsNotificationCounts[itemId]
        // SIMPLE always gets a dot, even when a count exists. ORDINARY gets a dot only when the
        // item has no count.
        if (type == Type.SIMPLE || count == null) {
            drawDotIndicator(canvas, itemId)
        } else {
            drawCountIndicator(canvas, itemId, count)
        }
    }

    private fun drawCountIndicator(canvas: Canvas, itemId: Int, count: Int) {
        if (type == Type.SIMPLE) return

        val itemView = menuItemView(itemId)
        val centerX = getCenterHorizontalPosition(itemView)
        val centerY = getCenterVerticalPosition(itemView)
        // The badge's top-left corner goes right of the item centre by the badge offset and one
        // icon size above the item's vertical centre.
        val x = centerX + notificationCounterBadgeOffset
        val y = centerY - itemIconSize
        badgeView.count = count
        canvas.withTranslation(x, y) {
            badgeView.draw(canvas)
        }
    }

    private fun drawDotIndicator(canvas: Canvas, itemId: Int) {
        val itemView = menuItemIconView(itemId)
        val centerX = getCenterHorizontalPosition(itemView)
        val centerY = getCenterVerticalPosition(itemView)
        // In SIMPLE the dot sits at the bottom centre of the icon; in ORDINARY it sits at the
        // icon's top-right corner. Both are then moved down by the type's inset.
        val (x, y, yInset) = when (type) {
            Type.SIMPLE -> Triple(
                centerX,
                centerY + itemView.measuredHeight / 2,
                notificationIndicatorCompactVerticalInset
            )
            Type.ORDINARY -> Triple(
                centerX + itemView.measuredWidth / 2,
                centerY - itemView.measuredHeight / 2,
                notificationIndicatorVerticalInset
            )
        }
        canvas.drawCircle(
            x,
            y + yInset,
            notificationIndicatorSize / 2f,
            indicatorPaint
        )
    }

    private fun animateSelectionIndicator(toItem: MenuItem) {
        val toItemView = menuItemView(toItem.itemId)
        val toPositionHorizontal = getCenterHorizontalPosition(toItemView)

        // The slide starts from the bar's current position, which is the last animated value if
        // one exists, and ends at the centre of the target item.
        val positionHolder = PropertyValuesHolder.ofFloat(
            SELECTION_INDICATOR_POSITION_HOLDER,
            selectionIndicatorHorizontalPosition,
            toPositionHorizontal
        )

        val animator = ValueAnimator().apply {
            setValues(positionHolder)
            duration = SELECTION_INDICATOR_ANIM_DURATION
            interpolator = AccelerateDecelerateInterpolator()
            // Each frame stores the value and redraws. After the animation ends, the last value
            // stays in _selectionIndicatorHorizontalPosition.
            addUpdateListener { animation ->
                _selectionIndicatorHorizontalPosition =
                    animation.getAnimatedValue(SELECTION_INDICATOR_POSITION_HOLDER) as Float
                invalidate()
            }
        }

        animator.start()
    }

    /**
     * Subtracting this view's window x from the child's gives the child's x relative to this view,
     * and half its width gives its centre. For example, a child at 300 with this view at 0 and a
     * width of 120 gives 360.
     */
    private fun getCenterHorizontalPosition(view: View): Float {
        val viewLocationInWindow = IntArray(2)
        view.getLocationInWindow(viewLocationInWindow)
        val selfLocationInWindow = IntArray(2)
        getLocationInWindow(selfLocationInWindow)
        return viewLocationInWindow[0] - selfLocationInWindow[0] + view.measuredWidth / 2f
    }

    private fun getCenterVerticalPosition(view: View): Float {
        val viewLocationInWindow = IntArray(2)
        view.getLocationInWindow(viewLocationInWindow)
        val selfLocationInWindow = IntArray(2)
        getLocationInWindow(selfLocationInWindow)
        return viewLocationInWindow[1] - selfLocationInWindow[1] + view.measuredHeight / 2f
    }

    /**
     * Treats the item view as a ViewGroup whose first child is the icon. This is used only to
     * place dots.
     */
    private fun menuItemIconView(@IdRes id: Int) = findViewById<ViewGroup>(id)[0]

    private fun menuItemView(@IdRes id: Int) = findViewById<View>(id)

    companion object {
        private const val SELECTION_INDICATOR_POSITION_HOLDER = "selection_indicator_position_holder"
        private const val SELECTION_INDICATOR_ANIM_DURATION = 250L

        private const val ABS_EXTREME_VALUE = 99
    }
}
