/*
 * Builds a custom bottom bar on Material's BaseTransientBottomBar, using a BaseSnackbarView as its
 * content. make() walks up from a given view to find a host, and the setters return this so calls
 * can be chained. An optional countdown drives a circular progress ring and dismisses the bar when
 * it ends. Both the close button and the countdown dismiss through the overridden dispatchDismiss,
 * which notifies the DismissListener and stops the countdown.
 */
package com.teltenia.mcs.presentation_layer.custom_view.snackbar

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class BaseSnackbar(parent: ViewGroup, content: BaseSnackbarView) :
    BaseTransientBottomBar< BaseSnackbar>(parent, content, content) {

    private var dismissListener: DismissListener? = null
    private val compositeDisposable = CompositeDisposable()

    init {
        // Removes the bar's default background and padding so only the content layout's own
        // styling shows.
        view.apply {
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
            setPadding(0, 0, 0, 0)
        }

        view.findViewById<ImageButton>(R.id.buttonClose).setOnClickListener {
            dispatchDismiss(BaseCallback.DISMISS_EVENT_MANUAL) // Используем dispatchDismiss
        }

        setDuration(LENGTH_LONG)
    }

    fun setAction(text: CharSequence, listener: View.OnClickListener): BaseSnackbar {
        val contentLayout = getContentLayout()
        contentLayout.findViewById<Button>(R.id.actionButton).apply {
            visibility = View.VISIBLE
            this.text = text
            setOnClickListener {
                listener.onClick(this)
            }
        }

        // Action and image share a slot. The action hides the image (GONE), while setImage makes
        // the button INVISIBLE so it keeps its space, and whichever call comes later wins.
        contentLayout.findViewById<ImageView>(R.id.imageView).setVisibleOrGone(false)

        return this
    }

    fun setText(text: String): BaseSnackbar {
        getContentLayout().findViewById<TextView>(R.id.textView).text = text

        return this
    }

    fun setCloseButtonVisibility(isVisible: Boolean): BaseSnackbar {
        getContentLayout().findViewById<ImageButton>(R.id.buttonClose).setVisibleOrGone(isVisible)

        return this
    }

    fun setImage(drawable: Drawable): BaseSnackbar {
        val contentLayout = getContentLayout()
        contentLayout.findViewById<ImageView>(R.id.imageView).apply {
            setVisibleOrGone(true)
            setImageDrawable(drawable)
        }

        contentLayout.findViewById<Button>(R.id.actionButton).visibility = View.INVISIBLE

        return this
    }

    fun setCountdownTime(seconds: Int = 4): BaseSnackbar {
        val contentLayout = getContentLayout()
        contentLayout.findViewById<FrameLayout>(R.id.progressBarLayout).setVisibleOrGone(true)
        // Progress is counted in hundredths of a second, so seconds = 4 gives a maximum of 400.
        contentLayout.findViewById<CircularProgressBar>(R.id.progressBar).progressMax = seconds * 100f
        // Indefinite duration stops the bar's own timeout from hiding it before the countdown
        // finishes.
        this.duration = LENGTH_INDEFINITE
        // Ticks every 10 ms with values 0, 1, 2 and so on. For seconds = 4, values 0 to 399 pass,
        // and 400 ends the stream so doOnComplete dismisses the bar about 4 s after subscribing.
        // UI updates are observed on the main thread.
        val disposable = Observable.interval(10, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .takeWhile { it < seconds * 100 }
            .doOnComplete {
                dispatchDismiss(BaseCallback.DISMISS_EVENT_MANUAL)
            }
            .subscribe(
                {
                    // The ring drains from 400 down to 1. The label uses integer division, so
                    // values 0 to 99 show "4" and 300 to 399 show "1".
                    contentLayout.findViewById<CircularProgressBar>(R.id.progressBar).progress = seconds * 100f - it
                    contentLayout.findViewById<TextView>(R.id.progressBarTextView).text = (seconds - (it / 100)).toString()
                },
                {
                    Log.e("setCountdownTime", "Error: ${it.message}")
                    it.printStackTrace()
                }
            )
        compositeDisposable.add(disposable)
        return this
    }

    // Переопределяем dispatchDismiss
    override fun dispatchDismiss(event: Int) {
        super.dispatchDismiss(event)
        dismissListener?.onDismiss()
        // Stops a running countdown so the ticker does not outlive the bar; clear() leaves the
        // container usable for later additions.
        compositeDisposable.clear()
    }

    private fun getContentLayout(): View {
        // The lookups elsewhere in this class expect the BaseSnackbarView given as content to be
        // the first child of the bar's view.
        return view.getChildAt(0)
    }

    fun setOnDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        /**
         * Throws IllegalArgumentException when no ancestor qualifies, and ClassCastException if
         * the inflated root is not a BaseSnackbarView.
         */
        fun make(view: View): BaseSnackbar {
            val parent = findSuitableParent(view)
                ?: throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")

            val baseSnackbarView = LayoutInflater.from(view.context)
                .inflate(R.layout.snackbar_base_view, parent, false) as BaseSnackbarView

            return BaseSnackbar(parent, baseSnackbarView)
        }

        private fun findSuitableParent(view: View): ViewGroup? {
            var suitableFrameLayout: ViewGroup? = null
            var current: View? = view
            do {
                // A CoordinatorLayout or the activity's content frame ends the search at once. Any
                // other FrameLayout is remembered and then replaced by each one found further up,
                // so the outermost one is returned when neither appears.
                if (current is CoordinatorLayout) {
                    return current
                } else if (current is FrameLayout) {
                    if (current.id == android.R.id.content) {
                        return current
                    } else {
                        suitableFrameLayout = current
                    }
                }
                current = current?.parent as? View
            } while (current != null)
            return suitableFrameLayout
        }
    }
}
