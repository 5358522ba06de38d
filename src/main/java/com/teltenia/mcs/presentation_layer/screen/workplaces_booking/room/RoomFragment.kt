/*
 * Shows the details of one room. The showRoom screen puts a RoomModel on a new fragment, and
 * providePresenter hands that model to RoomPresenter. The presenter then drives this view through
 * showRoomInfo or setError. Tapping the catering phone row opens the dialer with the number the
 * presenter kept.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.room

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.RoomModel
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.presentation_layer.base.CenterTitleFragment

class RoomFragment : CenterTitleFragment(), RoomView {

    companion object {
        /**
         * This screen carries no room model, so the presenter falls into its "room info not found"
         * error branch.
         */
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory) = RoomFragment()
        }

        fun showRoom(roomModel: RoomModel) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory) = RoomFragment().apply {
                this.roomModel = roomModel
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: RoomPresenter

    /**
     * This must be set before the presenter is created, because providePresenter reads it only
     * that once; showRoom sets it inside createFragment.
     */
    private var roomModel by argument<RoomModel?>()

    @ProvidePresenter
    fun providePresenter() = RoomPresenter(roomModel)

    override fun getLayoutId(): Int? = R.layout.fragment_room

    override fun getErrorLayoutId() = R.layout.inc_error_base

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(false)

        // ACTION_DIAL only pre-fills the dialer and places no call. The number is read from
        // presenter.cateringPhone at click time, not from the text view.
        this.view!!.findViewById<TextView>(R.id.roomCateringPhoneTextView).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + presenter.cateringPhone)
            startActivity(intent)
        }
    }

    override fun showRoomInfo(room: RoomModel) {
        // The title is the description and the id, each passed through checkFieldForNull and
        // joined with " | ".
        setTitle("${room.description.checkFieldForNull()} | ${room.id.toString().checkFieldForNull()}")
        view!!.findViewById<TextView>(R.id.roomSeatsQuantityTextView)
            .text = room.seatCount.toString().checkFieldForNull()
        // The SSID and password share one text view, separated by " / ".
        val wiFiDetails = "${room.wifiPointSsid.checkFieldForNull()} / ${room.wifiPointPassword.checkFieldForNull()}"
        view!!.findViewById<TextView>(R.id.roomWiFiDetailsTextView)
            .text = wiFiDetails
        view!!.findViewById<TextView>(R.id.roomCateringPhoneTextView)
            .text = room.cateringPhone.checkFieldForNull()
    }

    override fun setError(error: String) {
        // This only sets the message; showing the error layout is left to setErrorVisibility,
        // which the presenter calls right after.
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor
}
