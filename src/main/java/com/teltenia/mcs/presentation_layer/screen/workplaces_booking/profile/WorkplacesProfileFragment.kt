/*
 * Shows a person's profile (avatar, name, position, phones, email) and a list of their workplace
 * bookings, all driven by a Moxy presenter. A navigation screen from the companion object creates
 * the fragment and sets one of two arguments: a full profile or only a label id. providePresenter
 * passes both arguments to the presenter, which then calls back showProfile, setData and the
 * progress and error visibility methods. onViewCreated attaches the adapter to the recycler view,
 * and the adapter sends item clicks back to the presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.profile

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.LabelModel
import com.teltenia.mcs.data_layer.model.workplaces_booking.status.WorkplaceReservationModel
import com.teltenia.mcs.domain_layer.manager.photo_manager.LoadPhotoConfig
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.workplaces_booking.WorkplaceProfileAdapter
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.WorkplaceProfileViewHolder

import de.hdodenhof.circleimageview.CircleImageView

class WorkplacesProfileFragment : BaseFragment(), WorkplacesProfileView {

    @InjectPresenter
    lateinit var presenter: WorkplacesProfilePresenter

    /**
     * Reads the arguments, so they must already be set. The companion factories set only one of
     * the two, so the presenter receives a profile or a label id.
     */
    @ProvidePresenter
    fun providePresenter() = WorkplacesProfilePresenter(workplaceProfile, labelId)

    private var workplaceProfile by argument<LabelModel?>()
    private var labelId by argument<Long?>()

    override fun getLayoutId(): Int? = R.layout.fragment_workplaces_booking_profile

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    /**
     * Created on first access without synchronisation, so it must be used on the main thread. The
     * item listener holds a reference to presenter, so this must not run before the presenter is
     * injected.
     */
    private val profileBookingAdapter by lazy(LazyThreadSafetyMode.NONE) {
        WorkplaceProfileAdapter(
            WorkplaceProfileViewHolder.ItemListener(presenter::onProfileBookingItemClick)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(rootView) {
            initToolbar()
            initBottomMenuVisibility(true)
            initToolbarBackButton(R.drawable.back)
            setTitle(R.string.profile_title)

            // The layout manager and the adapter are both attached each time the view is created,
            // so a recreated view reuses the same lazily built adapter.
            findViewById<RecyclerView>(R.id.rvProfileBooking).layoutManager = SafeLinearLayoutManager(context)
            findViewById<RecyclerView>(R.id.rvProfileBooking).adapter = profileBookingAdapter
        }
    }

    override fun setError(error: String) {
        rootView.findViewById<TextView>(R.id.bookingProfileErrorTextView).text = error
    }

    override fun showProfile(profile: LabelModel) {

        // The avatar loads only when the profile has an image path. That path is appended to a
        // fixed base URL, and the placeholder drawable is shown until the image loads.
        profile.avatarImageUrl?.let {
            App.photoManager.loadImage(
                LoadPhotoConfig(
                    "https://app.example/apiv2" + it,
                    R.dimen.detailed_profile,
                    R.drawable.profile_placeholder
                ),
                requireView().findViewById<CircleImageView>(R.id.workplaceProfileAvatarBig)
            )
        }

        with(rootView) {
            findViewById<TextView>(R.id.profileNameTextView).text = profile.name.checkFieldForNull()
            findViewById<TextView>(R.id.profilePositionTextView).text = profile.description
            findViewById<TextView>(R.id.profileMainPhoneTextView).text = profile.mainPhone.checkFieldForNull()
            findViewById<TextView>(R.id.profileEmailTextView).text = profile.mail.checkFieldForNull()

            // The phones line is made visible only for a non-empty value and is never hidden here,
            // so otherwise it keeps its visibility from the layout.
            if (profile.phones?.isNotEmpty() == true) {
                findViewById<TextView>(R.id.profilePhonesTextView).setVisibleOrGone(true)
                findViewById<TextView>(R.id.profilePhonesTextView).text = profile.phones
            }
        }
    }

    /**
     * Makes the booking error block and the list mutually exclusive. The base error container is
     * hidden whether isVisible is true or false.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(false)
        rootView.findViewById<LinearLayout>(R.id.bookingProfileErrorContainer).setVisibleOrGone(isVisible)
        rootView.findViewById<RecyclerView>(R.id.rvProfileBooking).setVisibleOrGone(!isVisible)
    }

    override fun setProgressVisibility(isVisible: Boolean) {
        // The base error container is hidden only when loading starts. The list is hidden while
        // the progress bar shows.
        if (isVisible) rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(false)
        rootView.findViewById<RecyclerView>(R.id.rvProfileBooking).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.progress_bar).setVisibleOrGone(isVisible)
    }

    override fun setData(bookings: List<WorkplaceReservationModel>) {
        profileBookingAdapter.setData(bookings)
    }

    companion object {
        /**
         * Passes an already loaded profile, so the presenter can show it without looking it up by
         * id.
         */
        fun showProfileFromWorkplace(profile: LabelModel): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return WorkplacesProfileFragment().apply {
                        workplaceProfile = profile
                    }
                }
            }

        /**
         * Passes only an id, which may be null, and leaves the profile argument unset.
         */
        fun showProfileFromSearch(labelId: Long?): FragmentScreen =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return WorkplacesProfileFragment().apply {
                        this.labelId = labelId
                    }
                }
            }
    }
}
