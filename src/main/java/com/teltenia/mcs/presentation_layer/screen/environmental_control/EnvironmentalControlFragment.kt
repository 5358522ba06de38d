/*
 * Shows the environmental-control hub screen. On view creation it sets up the toolbar, title and
 * bottom menu, asks the presenter to check the user's role, and sends four button clicks to the
 * presenter, which does the navigation. The presenter answers through hideActsLayout,
 * showInfoDialog and the base view methods. The fragment keeps no state of its own beyond the
 * injected presenter.
 */
package com.teltenia.mcs.presentation_layer.screen.environmental_control

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView
import com.teltenia.mcs.presentation_layer.dialog.InfoDialog

class EnvironmentalControlFragment : CollapsingTitleFragment(), EnvironmentalControlView {
    companion object {
        /**
         * Each read builds a new FragmentScreen whose createFragment ignores the supplied factory
         * and constructs a fresh fragment.
         */
        val screen: FragmentScreen
            get() = object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) = EnvironmentalControlFragment()
            }
    }

    @InjectPresenter
    lateinit var presenter: EnvironmentalControlPresenter

    override fun getLayoutId(): Int? {
        return R.layout.fragment_environmental_control_main
    }

    override fun getErrorLayoutId(): Int? {
        return R.layout.inc_error_base
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Default UI setup
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.environmental_control)

        // Role check
        presenter.checkUserRole()

        rootView.apply {
            findViewById<SimpleRoundedButtonView>(R.id.myInconsistenciesButton).setOnClickListener { presenter.onMyInconsistenciesButtonClick() }
            findViewById<Button>(R.id.createInconsistencyButton).setOnClickListener { presenter.onCreateInconsistencyButtonClick() }
            findViewById<SimpleRoundedButtonView>(R.id.actsListButton).setOnClickListener { presenter.onActsListButtonClick() }
            findViewById<Button>(R.id.createActButton).setOnClickListener { presenter.onActCreateButtonClick() }
        }
    }

    /**
     * The flag goes to setVisibleOrGone unchanged. The presenter sends the user's isCurator value
     * here, or false when the role is unknown or the check fails.
     */
    override fun hideActsLayout(value: Boolean) {
        rootView.findViewById<LinearLayout>(R.id.actsLayout).setVisibleOrGone(value)
    }

    override fun showInfoDialog(status: InfoDialog.Status, title: String?, message: String?) {
        InfoDialog(context = requireContext(), status = status, title = title, message = message).show()
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
