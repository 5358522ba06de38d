/*
 * Supplies a RecyclerView with a mixed list of services screen rows. Each ServicesListAdapterModel
 * carries an itemType, which getItemViewType returns and onCreateViewHolder maps to one of nine
 * holder classes. ServicesListDiffUtil compares each submitted list with the previous one.
 * onBindViewHolder picks the bind call by holder class. The adapter also keeps
 * favoriteSelectedPosition for the favorite/popular row. Listener properties are read only when a
 * holder is created, so they should be assigned before the first list is submitted.
 */
package com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.teltenia.mcs.data_layer.enums.services.ServiceHeaderButtonType
import com.teltenia.mcs.data_layer.model.services.model.ServiceBanner
import com.teltenia.mcs.data_layer.model.services.model.ServiceCategory
import com.teltenia.mcs.data_layer.model.services.model.ServiceModel
import com.teltenia.mcs.data_layer.model.services.model.ServiceUsefulContact
import com.teltenia.mcs.databinding.ItemCategoriesButtonBinding
import com.teltenia.mcs.databinding.ItemCategoryHeaderBinding
import com.teltenia.mcs.databinding.ItemHeaderMediumBinding
import com.teltenia.mcs.databinding.ItemMainButtonsBinding
import com.teltenia.mcs.databinding.ItemServiceBinding
import com.teltenia.mcs.databinding.ItemServicesCategoriesBinding
import com.teltenia.mcs.databinding.ItemServicesFavoritePopularPagerBinding
import com.teltenia.mcs.databinding.ItemServicesPromoBannerBinding
import com.teltenia.mcs.databinding.ItemServicesUsefulContsctsListBinding
import com.teltenia.mcs.presentation_layer.screen.services.model.ServiceTab
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.BannersViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.CategoriesViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.CategoryHeaderViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.FavoritePopularViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.HeaderButtonViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.HeaderViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.MainButtonsViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.ServiceViewHolder
import com.teltenia.mcs.presentation_layer.screen.services.services_list_screen.adapter.view_holder.UsefulContactListViewHolder

/**
 * fragment reaches only BannersViewHolder. isThemeDark is handed to the service, categories,
 * banners, favorite/popular and useful contacts holders.
 */
class ServicesListAdapter(private val fragment: Fragment, private val isThemeDark: Boolean) :
    ListAdapter<ServicesListAdapterModel, RecyclerView.ViewHolder>(ServicesListDiffUtil()) {

    /**
     * The selection last reported by the favorite/popular row, starting at 0. It lives in the
     * adapter, not the holder, so a recycled or newly created holder is bound with the last
     * reported value.
     */
    private var favoriteSelectedPosition = 0

    /**
     * Each listener is passed by its current reference when a holder is built, so a null listener
     * reaches the holder as null. Reassigning it later does not change holders that already exist.
     */
    var servicesListener: ServicesListener? = null
    var categoriesListener: CategoriesListener? = null
    var bannersListener: BannersListener? = null
    var buttonsListener: ButtonsListener? = null
    var usefulContactsListener: UsefulContactsListener? = null


    /**
     * Each case must match an itemType value returned by getItemViewType. Any other value throws.
     * Bindings are inflated against the parent without attaching, so their root views get layout
     * params from the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The inflater comes from the parent's context, so inflated rows use that context's theme.
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // ServiceViewHolder and FavoritePopularViewHolder both get servicesListener, while
            // HeaderButtonViewHolder and MainButtonsViewHolder share buttonsListener.
            ServicesListAdapterModel.SERVICE_TYPE -> ServiceViewHolder(
                    ItemServiceBinding.inflate(inflater, parent, false), servicesListener, isThemeDark
            )
            ServicesListAdapterModel.HEADER_BUTTON_TYPE -> HeaderButtonViewHolder(
                    ItemCategoriesButtonBinding.inflate(inflater, parent, false), buttonsListener
            )
            ServicesListAdapterModel.HEADER_TYPE -> HeaderViewHolder(
                    ItemHeaderMediumBinding.inflate(inflater, parent, false)
            )
            ServicesListAdapterModel.CATEGORY_HEADER_TYPE -> CategoryHeaderViewHolder(
                    ItemCategoryHeaderBinding.inflate(inflater, parent, false)
            )
            ServicesListAdapterModel.CATEGORIES_TYPE -> CategoriesViewHolder(
                    ItemServicesCategoriesBinding.inflate(inflater, parent, false), isThemeDark, categoriesListener
            )
            ServicesListAdapterModel.BANNERS_TYPE -> BannersViewHolder(
                    ItemServicesPromoBannerBinding.inflate(inflater, parent, false),
                    fragment,
                    bannersListener,
                    isThemeDark
            )
            ServicesListAdapterModel.FAVORITE_POPULAR_TYPE -> FavoritePopularViewHolder(
                    ItemServicesFavoritePopularPagerBinding.inflate(inflater, parent, false), servicesListener, isThemeDark
            )
            ServicesListAdapterModel.MAIN_BUTTONS_TYPE -> MainButtonsViewHolder(
                    ItemMainButtonsBinding.inflate(inflater, parent, false),
                    buttonsListener
            )
            ServicesListAdapterModel.USEFUL_CONTACTS_TYPE -> UsefulContactListViewHolder(
                    ItemServicesUsefulContsctsListBinding.inflate(inflater, parent, false), usefulContactsListener, isThemeDark
            )
            else -> throw IllegalArgumentException("Invalid service list view holder type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem reads from the list ListAdapter currently holds, at the adapter position
        // RecyclerView passes in.
        val currentItem = getItem(position)

        // Dispatch checks the holder's class, not the itemType. Every class built in
        // onCreateViewHolder has a branch here, and a holder of any other class would get no bind
        // call.
        when {
            holder is ServiceViewHolder -> holder.bind(currentItem)
            holder is HeaderViewHolder -> holder.bind(currentItem)
            holder is CategoryHeaderViewHolder -> holder.bind(currentItem)
            holder is HeaderButtonViewHolder -> holder.bind(currentItem)
            holder is CategoriesViewHolder -> holder.bind(currentItem)
            holder is BannersViewHolder -> holder.bind(currentItem)
            // The holder gets the stored selection and a callback that writes a new one back. For
            // example, if the row reports 2, favoriteSelectedPosition becomes 2, and a later
            // rebind of that row passes 2 back in. Only one value is kept, so every
            // favorite/popular row in the list shares it.
            holder is FavoritePopularViewHolder -> holder.bind(currentItem, favoriteSelectedPosition) {
                favoriteSelectedPosition = it
            }
            holder is MainButtonsViewHolder -> holder.bind(currentItem)
            holder is UsefulContactListViewHolder -> holder.bind(currentItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // This value must equal one of the constants handled in onCreateViewHolder, or holder
        // creation throws IllegalArgumentException.
        return getItem(position).itemType
    }

    /**
     * onServiceClicked passes whether the press was long and a ServiceTab. onFavoriteClicked
     * passes the requested state as makeFavorite.
     */
    interface ServicesListener {
        fun onServiceClicked(service: ServiceModel, isLongClick: Boolean, serviceTab: ServiceTab)
        fun onFavoriteClicked(service: ServiceModel, makeFavorite: Boolean)
    }

    /**
     * Implemented by the screen and handed to CategoriesViewHolder at creation.
     */
    interface CategoriesListener {
        fun onCategoryClicked(serviceCategory: ServiceCategory)
    }

    /**
     * Handed to BannersViewHolder at creation, together with the fragment.
     */
    interface BannersListener {
        fun onBannerClicked(serviceBanner: ServiceBanner)
    }

    /**
     * Shared by HeaderButtonViewHolder and MainButtonsViewHolder. Header buttons are identified by
     * ServiceHeaderButtonType, while settings and all services have their own methods.
     */
    interface ButtonsListener {
        fun onHeaderButtonClicked(type: ServiceHeaderButtonType)
        fun onSettingsClicked()
        fun onAllServicesClicked()
    }

    /**
     * Handed to UsefulContactListViewHolder at creation.
     */
    interface UsefulContactsListener {
        fun onContactClicked(contact: ServiceUsefulContact)
    }
}
