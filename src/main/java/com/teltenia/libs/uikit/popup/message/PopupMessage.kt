/*
 * Shows a status message in a PopupWindow pinned to the top-start corner of a given root view.
 * show() builds a coloured text view for the current status, measures it to the root's width, then
 * opens the window and hooks dismissal. The window, view and root are held only while the message
 * is visible; onDismiss runs the callback and then drops them, so a later show() builds everything
 * anew.
 */
package com.teltenia.libs.uikit.popup.message

import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.teltenia.libs.uikit.R
import com.redmadrobot.extensions.resources.resolveColor
import kotlin.math.roundToInt

/**
 * Всплывающее сообщение.
 */
class PopupMessage(
    var message: CharSequence,
    var status: Status,
    var popupAnimationStyle: Int = R.style.NlmkPopupAnimation,
    private var onDismissCallback: (() -> Unit)? = null,
    private val isTouchablePopup: Boolean = false,
) {

    private var popupWindow: PopupWindow? = null
    private var popupView: View? = null
    /**
     * Set by calculatePopupSize and read when the PopupWindow is created, so they must be filled
     * first.
     */
    private var popupWidth = 0
    private var popupHeight = 0

    private var rootView: ViewGroup? = null

    val isShowing
        get() = popupWindow?.isShowing == true

    /**
     * Показать всплывающее сообщение в [rootView]. Сообщение располагается в верхнем начальном углу.
     *
     */
    fun show(rootView: ViewGroup) {
        // A second show() while visible does nothing, so the message and status of the open popup
        // stay as they were.
        if (isShowing) return

        this.rootView = rootView

        inflateView(rootView)
        // Must follow inflateView and the rootView assignment, because measuring reads both.
        calculatePopupSize()

        popupWindow =
            PopupWindow(popupView, popupWidth, popupHeight, true).apply {
                animationStyle = popupAnimationStyle
                isOutsideTouchable = false
                // With the default false, taps pass through the popup and a click listener on it
                // gets no events.
                isTouchable = isTouchablePopup
                isFocusable = false
            }

        popupWindow?.elevation =
            rootView.context.resources.getDimension(R.dimen.nlmk_elevation_medium)

        popupWindow?.showAtLocation(rootView, Gravity.START or Gravity.TOP, 0, 0)
        // Dismissal, whether from dismiss() or the window itself, goes through onDismiss, which
        // clears all held references.
        popupWindow?.setOnDismissListener { onDismiss() }
    }

    /**
     *  Установить слушателя закрытия всплывающего окна. Обработчик вызывается при закрытии, до очистки ссылок.
     *
     *  @param listener Функция, обрабатывающая закрытие всплывающего окна.
     */
    fun setOnDismissListener(listener: () -> Unit) {
        onDismissCallback = listener
    }

    /**
     * Закрыть всплывающее окно.
     */
    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun setOnMessageClickListener(callback: () -> Unit) {
        // Takes effect only while the popup is shown; before show() popupView is null and the call
        // is skipped.
        popupView?.setOnClickListener { callback() }
    }

    /**
     * Создать view всплывающего сообщения.
     *
     * @param rootView Корневое View для контекста.
     */
    private fun inflateView(rootView: ViewGroup) {
        popupView = AppCompatTextView(rootView.context).apply {
            setTextAppearance(R.style.NlmkTextAppearance_AccentSmall)

            val backgroundTint = when (status) {
                Status.SUCCESS -> ContextCompat.getColor(context, R.color.nlmk_green_main)
                Status.ERROR -> ContextCompat.getColor(context, R.color.nlmk_red_main)
                Status.INFO -> ContextCompat.getColor(context, R.color.nlmk_violet_main)
            }
            setBackgroundColor(backgroundTint)
            setTextColor(context.resolveColor(R.attr.colorOnAlert))

            val horizontalPadding = resources.getDimension(R.dimen.nlmk_inset_lg).roundToInt()
            val verticalPadding = resources.getDimension(R.dimen.nlmk_inset_md).roundToInt()
            setPadding(
                horizontalPadding, verticalPadding,
                horizontalPadding, verticalPadding
            )

            text = message
        }
    }

    /**
     * Рассчитать размеры всплывающего сообщения.
     */
    private fun calculatePopupSize() {
        // Width is forced to the root's measured width, so on a root 1080 px wide the popup is
        // 1080 px wide and as tall as the padded text needs.
        val rootViewWidth = rootView?.measuredWidth
            ?: throw IllegalStateException("Root view of related view must not be null!")

        popupView?.measure(
            MeasureSpec.makeMeasureSpec(rootViewWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )

        popupWidth = popupView?.measuredWidth ?: 0
        popupHeight = popupView?.measuredHeight ?: 0
    }

    /**
     * Уничтожить всплывающее сообщение.
     */
    private fun onDismiss() {
        // Called before the references are cleared, so the callback still runs while this instance
        // holds its window and view.
        onDismissCallback?.invoke()

        popupView?.setOnClickListener(null)
        popupWindow?.setOnDismissListener(null)

        popupView = null
        popupWindow = null
        rootView = null
    }

    enum class Status {
        SUCCESS,
        ERROR,
        INFO
    }

}
