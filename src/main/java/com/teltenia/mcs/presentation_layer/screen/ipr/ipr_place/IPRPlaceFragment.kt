/*
 * Displays a warehouse's city, coordinates, place of issue, schedule and inventory date, and can
 * open a map route or a phone call for it. IPRPlacePresenter loads the data and pushes it through
 * the IPRPlaceView methods updateCityView, updateWarehouseView and setError. The fragment only
 * renders those values, showing "-" for missing ones. Route and call clicks go back to the
 * presenter, which calls openMapScreen or openCallScreen only when it has a target.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_place

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ppe.PPEWarehouse
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.LargeTitleFragment
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import kotlinx.android.synthetic.main.fragment_ipr_place.view.*

class IPRPlaceFragment : LargeTitleFragment(), IPRPlaceView {

    override fun getLayoutId() = R.layout.fragment_ipr_place

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    // Set through IPRPlaceFragment$$PresentersBinder, whose bind stores a new IPRPlacePresenter
    // here.
    @InjectPresenter
    lateinit var presenter: IPRPlacePresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.ppe_place)

        // Clicks are only forwarded; the presenter decides whether a warehouse, coordinates or
        // phone number exist.
        rootView.routeButton.setOnClickListener { presenter.onRouteButtonClicked() }
        rootView.callButton.setOnClickListener { presenter.onCallButtonClicked() }
    }

    override fun updateCityView(city: String?) {
        rootView.cityButton.setTextBottom(city ?: "-")
    }

    // Coordinates are joined with a space, so latitude 55.75 and longitude 37.61 show as "55.75
    // 37.61". The route and call buttons are hidden unless hasCoordinates or hasPhoneNumber hold.
    override fun updateWarehouseView(warehouse: PPEWarehouse) {
        val coordinates =
            if (warehouse.hasCoordinates()) "${warehouse.latitude} ${warehouse.longitude}"
            else "-"

        rootView.coordinatesButton.setTextBottom(coordinates)
        rootView.routeButton.setVisibleOrGone(warehouse.hasCoordinates())
        rootView.callButton.setVisibleOrGone(warehouse.hasPhoneNumber())
        rootView.placeOfIssueButton.setTextBottom(warehouse.placeOfIssue ?: "-")
        rootView.scheduleButton.setTextBottom(warehouse.schedule ?: "-")
        // A null or empty inventoryDate hides the dates text, but the text is still assigned.
        rootView.datesDescriptionTextView.setVisibleOrGone(!warehouse.inventoryDate.isNullOrEmpty())
        rootView.datesDescriptionTextView.text = warehouse.inventoryDate
    }

    override fun setError(error: String?) {
        // The error text view is looked up by id on rootView on every call.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun openMapScreen(latitude: Double, longitude: Double) {
        startActivity(
            IntentScreen.openMap(
                activity?.packageManager,
                getString(R.string.make_route),
                latitude,
                longitude,
            )
        )
    }

    override fun openCallScreen(phoneNumber: String?) {
        startActivity(IntentScreen.callIntent(phoneNumber))
    }

    companion object {
        /**
         * createFragment ignores the factory and builds a new fragment without arguments, because
         * the presenter loads its own data.
         */
        fun getScreen() =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return IPRPlaceFragment()
                }
            }
    }
}
