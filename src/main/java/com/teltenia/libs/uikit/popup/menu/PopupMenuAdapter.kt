/*
 * Shows PopupMenuItem entries as PopupMenuItemView rows with a single view type, diffed by
 * PopupMenuItemDiffUtil. Each row's click listener is set once, when the holder is created, and
 * reads onItemClick at tap time, so a callback set later through setOnItemClickListener also
 * reaches rows already on screen.
 */
package com.teltenia.libs.uikit.popup.menu

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Popup menu adapter implementation based on [PopupMenuItem].
 *
 * @param onItemClick callback for menu item's click event
 */
public class PopupMenuAdapter(private var onItemClick: ((PopupMenuItem) -> Unit)? = null) :
    ListAdapter<PopupMenuItem, PopupMenuAdapter.ViewHolder>(PopupMenuItemDiffUtil()) {

    public fun setOnItemClickListener(listener: ((PopupMenuItem) -> Unit)?) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        return PopupMenuItemView(context)
            .also {
                it.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            .let { ViewHolder(it) }
            .also { holder ->
                holder.itemView.setOnClickListener {
                    // The holder's current position is read at tap time, so the click still finds
                    // the right item after rows move.
                    val position = holder.absoluteAdapterPosition

                    // The position is NO_POSITION while the holder is not tied to a position, and
                    // the tap is then dropped instead of calling getItem(-1).
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick?.invoke(getItem(position))
                    }
                }
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    public class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The cast holds for holders made by onCreateViewHolder, which always wraps a
         * PopupMenuItemView.
         */
        public fun bind(item: PopupMenuItem) {
            (itemView as PopupMenuItemView).apply {
                setCompoundDrawablesWithIntrinsicBounds(item.icon, null, null, null)
                text = item.title
                TextViewCompat.setCompoundDrawableTintList(this, item.iconTintList)
                TextViewCompat.setCompoundDrawableTintMode(this, item.iconTintMode)
                // The blend mode is applied only on Android Q and later, and only when the item
                // has one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) item.iconTintBlendMode?.let { compoundDrawableTintBlendMode = it }
                // A disabled row shows as such and takes no taps.
                isEnabled = item.isEnabled
            }
        }
    }
}
