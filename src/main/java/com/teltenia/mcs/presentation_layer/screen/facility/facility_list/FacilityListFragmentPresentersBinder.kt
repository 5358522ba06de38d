/*
 * Tells the Moxy MVP framework how to fill the fragment's presenter field. It lists one field,
 * whose presenter is created by the fragment's own providePresenter and then assigned back into
 * the fragment.
 */
package com.teltenia.mcs.presentation_layer.screen.facility.facility_list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField

class `FacilityListFragment$$PresentersBinder` : PresenterBinder<FacilityListFragment>()
{
  override fun getPresenterFields(): MutableList<PresenterField<FacilityListFragment>>
  {
    return mutableListOf(
            presenterBinder()
    )
  }
  
  inner class presenterBinder : PresenterField<FacilityListFragment>(
          "presenter",
          null,
          FacilityListPresenter::class.java
  )
  {
    override fun bind(target: FacilityListFragment, presenter: MvpPresenter<*>)
    {
      // The cast holds because this field declares FacilityListPresenter as its presenter class.
      target.presenter = presenter as FacilityListPresenter
    }
    
    override fun providePresenter(delegated: FacilityListFragment): MvpPresenter<*>
    {
      return delegated.providePresenter()
    }
  }
}
