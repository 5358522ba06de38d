/*
 * Holds a list of dish models and enforces a selection limit, replacing stored elements with
 * copies whose isSelected and isSelectionAllowed flags show the current state. tryChangeSelection
 * is the entry point: it ignores items not found by equality, then uses multi-select when
 * maxSelected exceeds one and single-select otherwise. Each path returns a Changes value with the
 * list positions to refresh. The selected counter is shared by all paths and is moved up or down
 * whenever an item's isSelected flag is flipped.
 */
package com.teltenia.mcs.presentation_layer.screen.food.create_complex

import com.teltenia.mcs.presentation_layer.view_holder.CreateComplexViewHolder

class CreateComplexSelector(private val maxSelected: Int, private val isRequired: Boolean) {
    private var selected = 0
    private val _items = mutableListOf<CreateComplexViewHolder.Model.Dish>()

    val items: List<CreateComplexViewHolder.Model.Dish>
        get() = _items

    private fun isMultiselectAllowed(): Boolean {
        return maxSelected > 1
    }

    /**
     * Callers must pass the element as it is currently stored, since every change swaps stored
     * elements for new copies.
     */
    fun tryChangeSelection(item: CreateComplexViewHolder.Model.Dish): Changes {
        return if (!contains(item))
            Changes(isChanged = false)
        else if (isMultiselectAllowed())
            multiSelect(item)
        else
            singleSelect(item)
    }

    fun addItems(items: List<CreateComplexViewHolder.Model.Dish>) {
        _items.addAll(items)
    }

    fun isSelectionNeeded(): Boolean {
        return isRequired && items.none { it.isSelected }
    }

    fun getSelectedItems(): List<CreateComplexViewHolder.Model.Dish> {
        return items.filter { it.isSelected }
    }

    /**
     * Compares by equals, so a copy whose isSelected or isSelectionAllowed differs from the stored element
     * counts as absent.
     */
    private fun contains(item: CreateComplexViewHolder.Model.Dish): Boolean {
        return _items.contains(item)
    }

    private fun multiSelect(item: CreateComplexViewHolder.Model.Dish): Changes {
        val changes = unselectForMultiSelect(item)
        // A tap on a selected item only unselects it, so the limit check below applies only to
        // unselected items.
        if (changes.isChanged) return changes

        // For example, with maxSelected 3 and 3 already selected, tapping a fourth dish returns
        // isChanged false and nothing changes.
        return if (selected < maxSelected)
            allowSelection(item)
        else
            disallowSelection()
    }

    private fun unselectForMultiSelect(item: CreateComplexViewHolder.Model.Dish): Changes {
        var changes: Changes = Changes(isChanged = false)
        if (item.isSelected) {
            selected--
            val indexOf = _items.indexOf(item)
            _items.removeAt(indexOf)
            // The copy is put back at the same index so the reported position still matches its
            // row.
            _items.add(indexOf, item.copy(isSelected = false))
            changes = Changes(unselectedItemPos = indexOf, isChanged = true)
        }
        changeSelectionAllowance()
        return changes
    }

    private fun allowSelection(item: CreateComplexViewHolder.Model.Dish): Changes {
        var selectedPos = -1
        _items.replaceAll {
            // Matching is by dish id, so the flags carried by item do not affect which element is
            // selected.
            if (it.dish.id == item.dish.id) {
                selectedPos = _items.indexOf(it)
                selected++
                it.copy(isSelected = true)
            } else
                it
        }
        changeSelectionAllowance()
        return Changes(selectedItemPos = selectedPos, isChanged = true)
    }

    private fun changeSelectionAllowance() {
        _items.replaceAll {
            when {
                // Once the limit is reached, only selected items stay tappable; with maxSelected 2
                // and two selected, every other item gets isSelectionAllowed false.
                selected < maxSelected -> it.copy(isSelectionAllowed = true)
                it.isSelected -> it.copy(isSelectionAllowed = true)
                else -> it.copy(isSelectionAllowed = false)
            }
        }
    }

    private fun disallowSelection() = Changes(isChanged = false)

    private fun singleSelect(item: CreateComplexViewHolder.Model.Dish): Changes {
        var selectedPos = -1
        var unselected = -1
        // One pass unselects any other selected dish and selects the tapped one; tapping the
        // already selected dish keeps it selected and still reports isChanged true.
        _items.replaceAll {
            when {
                it.dish.id != item.dish.id && it.isSelected -> {
                    unselected = _items.indexOf(it)
                    selected--
                    it.copy(isSelected = false)
                }
                it.dish.id == item.dish.id -> {
                    selectedPos = _items.indexOf(it)
                    selected++
                    it.copy(isSelected = true)
                }
                else -> it
            }
        }
        return Changes(selectedItemPos = selectedPos, unselectedItemPos = unselected, isChanged = true)
    }

    /**
     * Positions default to -1, meaning no row of that kind changed.
     */
    class Changes(
        val selectedItemPos: Int = -1,
        val unselectedItemPos: Int = -1,
        val isChanged: Boolean
    )
}
