/*
 * Loads companies as soon as it is created and passes them to the view; when one is picked, it
 * closes the screen and notifies the optional listener. Loading shows progress, runs
 * employeeManager.loadCompanies through threadWrapper, and hides progress again on success, failed
 * result or thrown error. The subscription goes to addDisposable.
 */
package com.teltenia.mcs.presentation_layer.screen.facility.facility_list

import com.arellomobile.mvp.InjectViewState
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Company
import com.teltenia.mcs.presentation_layer.base.BasePresenter
import com.teltenia.mcs.presentation_layer.screen.facility.SelectFacilityConfig
import com.teltenia.mcs.presentation_layer.screen.facility.SelectFacilityListener

@InjectViewState
class FacilityListPresenter(config: SelectFacilityConfig, private val listener: SelectFacilityListener?) : BasePresenter<FacilityListView>()
{
  init
  {
    viewState.setTitle(config.titleRes)
    loadCompanies()
  }
  
  private fun loadCompanies()
  {
    viewState.setProgressVisibility(true)
    
    val subscription = threadWrapper { employeeManager.loadCompanies() }
            .subscribe({
              
              viewState.setProgressVisibility(false)
              
              if (it.isSuccessful)
                // A successful result with a null value shows an empty list.
                viewState.updateCompaniesList(it.value ?: listOf())
              else viewState.showMessage(it.error?.displayMessage ?: getString(R.string.err_unknown))
              
            }, { e ->
              viewState.setProgressVisibility(false)
              viewState.showMessage(e.localizedMessage ?: getString(R.string.err_unknown))
            })
    
    
    addDisposable(subscription)
  }
  
  fun onCompanyClicked(company: Company)
  {
    // The screen exits before the callback runs, so the listener is notified after leaving the
    // list.
    router.exit()
    listener?.onFacilitySelect(company)
  }
}
