/*
 * Shows the services screen: a collapsing title, two fixed buttons, and a list of MenuButtonView
 * rows built from the ServiceButtonModel items that the presenter sends. Taps are forwarded to
 * ServicesPresenter. The presenter calls back into this fragment to check permissions, to open a
 * browser intent or to build the rows. The pass flow checks READ_PHONE_STATE and explains itself
 * in an InfoDialog before asking. It reaches presenter.onPassButtonClicked only once the
 * permission is granted. The location flow asks for fine and coarse location through an activity
 * result launcher and then calls presenter.openGisScreen.
 */
package com.teltenia.mcs.presentation_layer.screen.services

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.DrawableResource
import com.teltenia.mcs.data_layer.model.ServiceButtonModel
import com.teltenia.mcs.data_layer.model.StringResource
import com.teltenia.mcs.domain_layer.manager.photo_manager.GlideApp
import com.teltenia.mcs.extension.checkFieldForNull
import com.teltenia.mcs.extension.getString
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class ServicesFragment : CollapsingTitleFragment(), ServicesView {

    /**
     * Moxy assigns this through the presenters binder; the click listeners set in onViewCreated
     * rely on it being set by then.
     */
    @InjectPresenter
    lateinit var presenter: ServicesPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_services
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    /**
     * The hotline and feedback buttons are fixed in the layout, while the service rows are added
     * later by showServicesButtons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initBottomMenuVisibility(true)
        setTitle(R.string.services)

        (rootView.findViewById<MenuButtonView>(R.id.anonymous_hotline_button))
            .setOnClickListener { presenter.onAnonymousHotlineButtonClicked() }

        (rootView.findViewById<MenuButtonView>(R.id.feedback_button))
            .setOnClickListener { presenter.oFeedbackButtonClicked() }
    }

    override fun openPassWithPermissions() {
        // When the permission is missing, the request is made only after the user confirms the
        // explanatory dialog; when it is already granted, the presenter is called straight away.
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.READ_PHONE_STATE
            ) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            InfoDialog(
                context = requireContext(),
                status = InfoDialog.Status.INFO,
                title = getString(R.string.pass_permission_request_info_title),
                message = getString(R.string.pass_permission_request_info_message),
                callback = {
                    requestPermissions(
                        arrayOf(Manifest.permission.READ_PHONE_STATE),
                        READ_PHONE_STATE_REQUEST_CODE
                    )
                }
            ).show()
        } else {
            presenter.onPassButtonClicked()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Other request codes are ignored. An empty grantResults, as on a cancelled request,
        // counts as a denial and shows the failure dialog.
        when (requestCode) {
            READ_PHONE_STATE_REQUEST_CODE ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    presenter.onPassButtonClicked()
                } else {
                    InfoDialog(
                        context = requireContext(),
                        status = InfoDialog.Status.FAILED,
                        title = getString(R.string.pass_permission_request_denied_title),
                        message = getString(R.string.pass_permission_request_denied_message)
                    ).show()
                }
        }
    }

    override fun showServicesButtons(buttons: List<ServiceButtonModel>) {
        // Each model becomes a new row appended to buttonsLayout, after any views it already
        // holds.
        buttons.forEachIndexed { index, button ->
            (MenuButtonView(requireContext()).apply {
                setTitles(button.title, button.subtitle)
                setIcon(button.icon)
                setDrawableEnd(R.drawable.arrow_right_small)
                // For example, with three buttons the rows get TOP, MIDDLE and BOTTOM.
                setPositionType(buttons.getPositionTypeBy(index))
                // A null onClick leaves the row tappable but doing nothing.
                setOnClickListener { button.onClick?.invoke() }
            }).apply { (this@ServicesFragment.rootView.findViewById(R.id.buttonsLayout) as LinearLayout).addView(this) }
        }
    }

    /**
     * The size check comes first, so a lone button gets TOP_BOTTOM rather than TOP. With two
     * buttons the result is TOP then BOTTOM; MIDDLE appears only when there are three or more.
     */
    private fun List<ServiceButtonModel>.getPositionTypeBy(index: Int): MenuButtonView.PositionType {
        return when {
            this.size == 1 -> MenuButtonView.PositionType.TOP_BOTTOM
            index == 0 -> MenuButtonView.PositionType.TOP
            index == this.lastIndex -> MenuButtonView.PositionType.BOTTOM
            else -> MenuButtonView.PositionType.MIDDLE
        }
    }

    private fun MenuButtonView.setTitles(title: StringResource, subtitle: StringResource?) {
        setTextTopMaxLines(1)
        setMainTextMaxLines(1)
        setTextBottomMaxLines(2)

        // A subtitle that is null or resolves to empty text gives a single-line main text.
        // Otherwise the title goes on top and the subtitle below in secondary style, up to two
        // lines.
        if (getString(subtitle).isNullOrEmpty()) {
            setText(getString(title).checkFieldForNull(), false)
        } else {
            setTextBottomSecondary(true)
            setTextTop(getString(title).checkFieldForNull(), false)
            setTextBottom(getString(subtitle).checkFieldForNull(), false)
        }
    }

    private fun MenuButtonView.setIcon(iconResource: DrawableResource) {
        when (iconResource) {
            is DrawableResource.ByRes -> setDrawableStart(iconResource.resId)
            is DrawableResource.ByUrl -> {
                // The model holds a relative path, which is appended to a fixed base address.
                val url = "https://api.example/apiv2" + iconResource.url

                // Glide fills the start drawable with the placeholder while loading and on error,
                // and with the loaded drawable on success.
                GlideApp.with(requireContext())
                    .asDrawable()
                    .load(url)
                    .placeholder(R.drawable.ic_link_placeholder)
                    .error(R.drawable.ic_link_placeholder)
                    .into(object : CustomTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            setDrawableStart(resource)
                        }

                        override fun onLoadStarted(placeholder: Drawable?) {
                            setDrawableStart(placeholder)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            setDrawableStart(errorDrawable)
                        }

                        // When Glide clears the target, the placeholder replaces the released
                        // drawable so the view stops showing it.
                        override fun onLoadCleared(placeholder: Drawable?) {
                            setDrawableStart(placeholder)
                        }
                    })
            }
        }
    }

    override fun openUrlBrowserIntent(intent: Intent) {
        startActivity(intent)
    }

    override fun requestLocationPermission() {
        // The request is launched unless both location permissions are already held.
        if (!isLocationPermissionGranted()) {
            locationPermissionRequest.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else {
            presenter.openGisScreen()
        }
    }



    /**
     * Registering as a property initialiser runs during construction, which satisfies the Activity
     * Result API rule that registration happen before the fragment is started.
     */
    val locationPermissionRequest: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            presenter.openGisScreen()
        }


    private fun isLocationPermissionGranted(): Boolean {
        // Returns true only when both fine and coarse location are granted.
        return !(ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) != PackageManager.PERMISSION_GRANTED)
    }


    companion object {
        /**
         * This value is matched in onRequestPermissionsResult to recognise the phone-state
         * request.
         */
        private const val READ_PHONE_STATE_REQUEST_CODE = 1

        /**
         * The Cicerone screen creates a fresh ServicesFragment each time it is used, without using
         * the given factory.
         */
        fun getScreen(): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment = ServicesFragment()
            }
        }
    }
}
