/*
 * Shows companies as a name-sorted, clickable list and forwards clicks to its presenter. getScreen
 * builds a Cicerone screen that stores the config in the argument Bundle and hands the listener
 * straight to the fragment instance. providePresenter later reads both back to build the
 * presenter, so the fragment should be created through getScreen. The presenter pushes loaded
 * companies into updateCompaniesList, and row clicks go back to presenter.onCompanyClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.facility.facility_list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.presentation_layer.adapter.SimpleTitleAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.screen.facility.SelectFacilityConfig
import com.teltenia.mcs.presentation_layer.screen.facility.SelectFacilityListener
import com.teltenia.mcs.presentation_layer.view_holder.SimpleTitleVH

class FacilityListFragment : CollapsingTitleRecyclerFragment(), FacilityListView
{
  companion object
  {
    const val CONFIG = "config"
    
    fun getScreen(config: SelectFacilityConfig,
                  listener: SelectFacilityListener? = null): FragmentScreen
    {
      return object : FragmentScreen {
        override fun createFragment(factory: FragmentFactory): Fragment
        {
          return FacilityListFragment().apply {
            // The listener is set on the instance only and is not written to the Bundle like the
            // config.
            this.listener = listener
            
            arguments = Bundle().apply {
              putSerializable(CONFIG, config)
            }
          }
        }
      }
    }
  }
  
  private var listener: SelectFacilityListener? = null
  
  @InjectPresenter
  lateinit var presenter: FacilityListPresenter
  
  private val adapter = SimpleTitleAdapter<Company>()
  
  @ProvidePresenter
  fun providePresenter(): FacilityListPresenter
  {
    // Throws if there is no config argument, because casting null to the non-null type fails;
    // getScreen always puts one in.
    val config: SelectFacilityConfig = arguments?.getSerializable(CONFIG) as SelectFacilityConfig
    
    // The presenter receives whatever listener is in the field at that moment, possibly null.
    return FacilityListPresenter(config, listener)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    super.onViewCreated(view, savedInstanceState)
    
    initToolbar()
    initToolbarBackButton(R.drawable.back)
    initMenu(R.menu.search_menu)
    
    adapter.apply {
      setHeadersEnabled(true)
      setImageResource(R.drawable.arrow_right_small)
      // A row click goes to the presenter, which closes this screen and then notifies the
      // listener.
      setListener(object : SimpleTitleVH.VHListener<Company> {
        override fun onItemClicked(item: Company)
        {
          presenter.onCompanyClicked(item)
        }
      })
    }
  
    setRecyclerPadding(R.dimen.paddingMD, R.dimen.paddingMD, R.dimen.paddingMD, null)
    initLayoutManager(SafeLinearLayoutManager(context))
    initAdapter(adapter)
  }
  
  override fun updateCompaniesList(list: List<Company>)
  {
    // Sorting here ignores the order the presenter sent; names C, A, B appear as A, B, C.
    adapter.setData(list.sortedBy { it.name })
  }
  
  override fun getWindowBackgroundColor(): Int
  {
    return R.color.bgLightColor
  }
}
