/*
 * Gives Moxy a new FacilityListView$$State object to use as this presenter's view state.
 */
package com.teltenia.mcs.presentation_layer.screen.facility.facility_list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `FacilityListPresenter$$ViewStateProvider` : ViewStateProvider()
{
  override fun getViewState(): MvpViewState<out MvpView>
  {
    return `FacilityListView$$State`()
  }
}
