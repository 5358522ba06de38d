package com.teltenia.libs.uikit.popup.menu

import androidx.recyclerview.widget.DiffUtil

/**
 * Сравнение элементов меню: один и тот же элемент по [PopupMenuItem.id], содержимое целиком.
 */
class PopupMenuItemDiffUtil : DiffUtil.ItemCallback<PopupMenuItem>() {

    override fun areItemsTheSame(oldItem: PopupMenuItem, newItem: PopupMenuItem): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PopupMenuItem, newItem: PopupMenuItem): Boolean =
        oldItem == newItem
}
