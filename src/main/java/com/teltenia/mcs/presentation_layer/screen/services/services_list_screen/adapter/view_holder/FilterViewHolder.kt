/*
 * Binds one filter row of toggle buttons in the services list, in either category mode or alphabet
 * mode. Each bind clears the row and inflates one toggle per map entry. A fixed "all" toggle sits
 * beside them, plus a "favorite" toggle in category mode only. Checking or unchecking a toggle
 * builds a fresh selection map from the map given at bind time and passes it to the listener.
 * Unchecking the last selected entry reports the "all" choice instead.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder

import android.view.LayoutInflater
import android.widget.ToggleButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teltenia.extensions.setConstText
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.enums.services.ServiceFilter
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterAlphabet
import com.teltenia.mcs.data_layer.enums.services.ServiceFilterCategories
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.databinding.ItemServiceSortingBinding
import com.teltenia.mcs.databinding.ItemToggleButtonBinding
import com.teltenia.mcs.extension.getCompatColor
import com.teltenia.mcs.extension.setMargins
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.ServicesListFilterListener
import java.util.LinkedHashMap

class FilterViewHolder(
    private val binding: ItemServiceSortingBinding,
    private val listener: ServicesListFilterListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bindCategoriesSorting(
        serviceFilter: ServiceFilter,
        categories: Map<ServiceCategory, Boolean>,
    ) {
        // In category mode the favorite toggle is shown, and initCategoriesSortingItems sets its
        // state and listener.
        binding.btnToggleFavorite.isVisible = true
        initCategoriesSortingItems(serviceFilter, categories)
    }

    fun bindAlphabetSorting(
        serviceFilter: ServiceFilter,
        letters: Map<Char, Boolean>,
    ) {
        // In alphabet mode the favorite toggle is hidden, and its listener and checked state are
        // left as they were.
        binding.btnToggleFavorite.isVisible = false
        initAlphabetSortingItems(serviceFilter, letters)
    }

    private fun initCategoriesSortingItems(
        serviceFilter: ServiceFilter,
        categories: Map<ServiceCategory, Boolean>
    ) {
        // Picking "all" unchecks favorite. That uncheck runs favorite's own listener with false,
        // which only re-enables it and sends no callback.
        binding.btnToggleAll.setStaticButtonsParams(
            defaultChecked = serviceFilter is ServiceFilterCategories.All
        ) {
            listener.onCategoriesAllPicked()
            binding.btnToggleFavorite.isChecked = false
        }
        binding.btnToggleFavorite.setStaticButtonsParams(
            defaultChecked = serviceFilter is ServiceFilterCategories.Favorite
        ) {
            listener.onCategoriesFavoritePicked()
            binding.btnToggleAll.isChecked = false
        }

        // Category toggles start checked only when the filter is
        // ServiceFilterCategories.Categories, and then from the map value. For any other filter
        // they all start unchecked.
        addCategoriesButtons(categories, serviceFilter)
    }


    private fun addCategoriesButtons(
        categories: Map<ServiceCategory, Boolean>,
        serviceFilter: ServiceFilter
    ) {
        // Removing old views first keeps a recycled holder from piling up buttons from earlier
        // binds.
        binding.contentLayout.removeAllViews()

        categories.forEach { category ->
            val defaultChecked =
                if (serviceFilter is ServiceFilterCategories.Categories) category.value else false
            ItemToggleButtonBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.contentLayout,
                false
            )
                .apply {
                    btnToggle.setDynamicButtonsParams(
                        title = category.key.name ?: "",
                        defaultChecked = defaultChecked
                    ) { isChecked ->
                        doCategoriesAction(categories, category.key, isChecked)
                    }
                    // A category with an id gives its int value to the view id. Otherwise the
                    // inflated view keeps its own id.
                    root.id = category.key.id?.toInt() ?: root.id
                    binding.contentLayout.addView(root)
                }
        }
    }

    private fun doCategoriesAction(
        categories: Map<ServiceCategory, Boolean>,
        item: ServiceCategory,
        checked: Boolean
    ) {
        // Checking a category unchecks "all" and favorite, which re-enables both without calling
        // the listener. The reported map has that category set to true.
        if (checked) {
            binding.btnToggleAll.isChecked = false
            binding.btnToggleFavorite.isChecked = false
            listener.onCategoriesPicked(categories.getChangedMap(item, true))
        } else {
            val updatedMap = categories.getChangedMap(item, false)
            // If no category stays true, the filter drops back to "all". For example, with
            // {A=true, B=false}, unchecking A gives {A=false, B=false}, so onCategoriesAllPicked
            // is called.
            if (updatedMap.map { it.value }.contains(true)) {
                listener.onCategoriesPicked(updatedMap)
            } else {
                listener.onCategoriesAllPicked()
            }
        }
    }

    private fun initAlphabetSortingItems(
        serviceFilter: ServiceFilter,
        letters: Map<Char, Boolean>
    ) {
        binding.btnToggleAll.setStaticButtonsParams(
            defaultChecked = serviceFilter is ServiceFilterAlphabet.All
        ) {
            listener.onLettersAllPicked()
        }

        addLettersButtons(serviceFilter, letters)
    }

    private fun addLettersButtons(
        serviceFilter: ServiceFilter,
        letters: Map<Char, Boolean>
    ) {
        binding.contentLayout.removeAllViews()

        letters.forEach { letter ->
            val defaultChecked =
                if (serviceFilter is ServiceFilterAlphabet.Letters) letter.value else false
            ItemToggleButtonBinding.inflate(
                LayoutInflater.from(itemView.context),
                binding.contentLayout,
                false
            )
                .apply {
                    btnToggle.setDynamicButtonsParams(
                        title = letter.key.toString().uppercase(),
                        defaultChecked = defaultChecked
                    ) { isChecked ->
                        doLettersAction(letters, letter.key, isChecked)
                    }
                    binding.contentLayout.addView(root)
                }
        }
    }

    private fun doLettersAction(
        letters: Map<Char, Boolean>,
        item: Char,
        checked: Boolean
    ) {
        // Same rule as for categories, with no favorite toggle to clear. Unchecking the only true
        // letter reports onLettersAllPicked.
        if (checked) {
            binding.btnToggleAll.isChecked = false
            listener.onLettersPicked(letters.getChangedMap(item, true))
        } else {
            val updatedMap = letters.getChangedMap(item, false)
            if (updatedMap.map { it.value }.contains(true)) {
                listener.onLettersPicked(updatedMap)
            } else {
                listener.onLettersAllPicked()
            }
        }
    }

    // A checked static button is disabled so it cannot be unchecked by the user
    private fun ToggleButton.setStaticButtonsParams(
        defaultChecked: Boolean,
        listener: () -> Unit
    ) {
        // The callback fires only on a change to checked. When another toggle clears this one, it
        // just becomes enabled again.
        isEnabled = !defaultChecked
        setDefaultParams(defaultChecked) { isChecked ->
            isEnabled = !isChecked
            if (this.isChecked) {
                listener()
            }
        }
    }

    private fun ToggleButton.setDynamicButtonsParams(
        title: String,
        defaultChecked: Boolean,
        listener: (Boolean) -> Unit
    ) {
        setConstText(title)
        setMargins(MARGIN)
        setDefaultParams(
            defaultChecked = defaultChecked,
            onCheckListener = listener
        )
    }

    private fun ToggleButton.setDefaultParams(
        defaultChecked: Boolean,
        onCheckListener: (Boolean) -> Unit
    ) {
        // The old listener is detached before isChecked is set. Otherwise restoring the state on a
        // recycled view would fire the previous bind's callback.
        setOnCheckedChangeListener(null)
        isChecked = defaultChecked
        // The text colour is set here for the first state and again on every later change, so it
        // always follows isChecked.
        setButtonTextColor(isChecked)
        setOnCheckedChangeListener { _, isChecked ->
            setButtonTextColor(isChecked)
            onCheckListener(isChecked)
        }
    }

    private fun ToggleButton.setButtonTextColor(isChecked: Boolean) {
        if (isChecked) {
            setTextColor(itemView.context.getCompatColor(R.color.white_50))
        } else {
            setTextColor(itemView.context.getCompatColor(R.color.nlmk_grey_main))
        }
    }

    // Copy of the map with the value for the given key replaced
    private fun <T> Map<T, Boolean>.getChangedMap(
        item: T,
        checked: Boolean
    ): MutableMap<T, Boolean> {
        // LinkedHashMap keeps the entry order of the source map. replace changes only an existing
        // key, so an absent item leaves the copy equal to the source.
        return LinkedHashMap<T, Boolean>().let {
            it.putAll(this)
            it.replace(item, checked)
            it
        }
    }

    companion object {
        /**
         * Passed to setMargins for each dynamic toggle.
         */
        private const val MARGIN = 8f
    }
}
