/*
 * Replaces the content of each Material bottom navigation item with an
 * AppBottomNavigationItemView. Those views are rebuilt whenever the selection, the marked id list
 * or the restored state changes. customize walks the menu view's item views by index, pairs each
 * with the menu item at the same index and works out the selected and marked flags.
 * customizeItemView then swaps the item's children for a fresh custom view. The selected id is
 * saved through AppBottomNavigationViewState, so a restore can redraw with it.
 */
package com.teltenia.ui.bottom_navigation

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.R
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView
import com.teltenia.extensions.getBottomNavigationItemView

class AppBottomNavigationView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    @AttrRes val defStyleAttr: Int = R.attr.bottomNavigationStyle
) : BottomNavigationView(context, attrs, defStyleAttr) {

    /**
     * Holds the menu item ids that show the mark. It is replaced whole by
     * updateMarkedMenuItemsList and tested with in, so duplicate ids change nothing.
     */
    private var markedMenuItemsList: List<Int> = emptyList()

    init {
        // This runs after the superclass constructor, so only items already in the menu by then
        // are customized.
        customize(menu)
    }

    override fun onSaveInstanceState(): Parcelable {
        return AppBottomNavigationViewState(
            super.onSaveInstanceState()
        ).also {
            it.selectedMenuItemId = this.selectedItemId
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Precondition: the state must be an AppBottomNavigationViewState, because null or any
        // other type makes this cast throw.
        state as AppBottomNavigationViewState
        super.onRestoreInstanceState(state.superState)
        // The restored id is passed explicitly. A null id, or one not found in the menu, gives a
        // null item, and customize then falls back to selectedItemId.
        customize(menu, menu.getMenuItemById(state.selectedMenuItemId))
    }

    /**
     * Every accepted selection rebuilds the item views after the caller's listener runs. With no
     * listener the result is true, so the selection is accepted.
     */
    override fun setOnItemSelectedListener(listener: NavigationBarView.OnItemSelectedListener?) {
        // The wrapper is installed on the superclass, so the caller's listener is always called
        // through it.
        super.setOnItemSelectedListener {
            val accepted = listener?.onNavigationItemSelected(it) ?: true
            if (accepted) {
                customize(menu, selectedMenuItem = it)
            }
            accepted
        }
    }

    private fun customize(menu: Menu, selectedMenuItem: MenuItem? = null) {
        // If the first child is not a BottomNavigationMenuView, nothing is customized.
        val bottomNavigationMenuView: BottomNavigationMenuView = getBottomNavigationMenuView()
            ?: return
        // Item views and menu items are matched by position. Any index that lacks either of them
        // is skipped.
        for (index in 0 until bottomNavigationMenuView.childCount) {
            val bottomNavigationItemView: BottomNavigationItemView =
                bottomNavigationMenuView.getBottomNavigationItemView(index) ?: continue

            val menuItem: MenuItem = menu.getMenuItemByIndex(index) ?: continue

            // The Elvis operator binds tighter than ==. Example: with ids 1, 2 and 3, no explicit
            // item and selectedItemId 2, only the item at index 1 is drawn selected.
            val isSelected: Boolean = menuItem.itemId == selectedMenuItem?.itemId ?: selectedItemId
            val isMarked: Boolean = menuItem.itemId in markedMenuItemsList

            customizeItemView(
                bottomNavigationItemView = bottomNavigationItemView,
                menuItem = menuItem,
                isSelected = isSelected,
                isMarked = isMarked
            )
        }
    }

    private fun getBottomNavigationMenuView(): BottomNavigationMenuView? {
        if (childCount > 0) {
            val firstChild: View? = getChildAt(0)
            if (firstChild is BottomNavigationMenuView) {
                return firstChild
            }
        }
        return null
    }

    /**
     * The bounds check lets customize skip item views that have no menu item at the same index.
     */
    private fun Menu.getMenuItemByIndex(index: Int): MenuItem? {
        if (index >= size()) {
            return null
        }
        return getItem(index)
    }

    private fun Menu.getMenuItemById(itemId: Int?): MenuItem? {
        return itemId?.let { findItem(it) }
    }

    private fun customizeItemView(
        bottomNavigationItemView: BottomNavigationItemView,
        menuItem: MenuItem,
        isSelected: Boolean,
        isMarked: Boolean
    ) {
        val appBottomNavigationItemView = AppBottomNavigationItemView(
            context = bottomNavigationItemView.context,
            attrs = null
        )
        // Every existing child is removed before adding. Repeated customize calls therefore leave
        // exactly one fresh custom view per item, in place of Material's default content.
        bottomNavigationItemView.removeAllViews()

        // Items without an icon get no drawable set.
        menuItem.icon?.let { appBottomNavigationItemView.setIconDrawable(it) }
        appBottomNavigationItemView.setIsSelected(isSelected)
        appBottomNavigationItemView.setIsMarked(isMarked)

        bottomNavigationItemView.addView(appBottomNavigationItemView)
    }

    /**
     * The marked ids are replaced and redrawn at once, while selection is read from
     * selectedItemId.
     */
    fun updateMarkedMenuItemsList(list: List<Int>) {
        this.markedMenuItemsList = list
        customize(menu)
    }
}
