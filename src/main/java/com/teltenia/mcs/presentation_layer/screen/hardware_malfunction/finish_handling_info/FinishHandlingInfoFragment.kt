/*
 * Shows an info screen once a hardware malfunction has been handled, then closes it without user
 * input. When the view is created, the toolbar is set up and a 2000 ms timer is posted that asks
 * the presenter to exit. The timer's Handler is held in closeHandler so that onDestroyView can
 * cancel it. A recreated view starts a fresh 2000 ms countdown.
 */
package com.teltenia.mcs.presentation_layer.screen.hardware_malfunction.finish_handling_info

import android.os.Bundle
import android.os.Handler
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

class FinishHandlingInfoFragment : BaseFragment(), FinishHandlingInfoView {

    @InjectPresenter
    lateinit var presenter: FinishHandlingInfoPresenter

    @ProvidePresenter
    fun providePresenter() = FinishHandlingInfoPresenter()

    /**
     * Set only while a view exists; it lets onDestroyView cancel the pending close.
     */
    private var closeHandler: Handler? = null

    override fun getLayoutId(): Int? = R.layout.fragment_finish_handling_info

    override fun getWindowBackgroundColor() =
        R.color.bgLightColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()

        // Close the screen automatically after a short delay
        Handler().also { closeHandler = it }
            .postDelayed({
                // Runs 2000 ms after onViewCreated, unless onDestroyView has removed it before
                // then.
                presenter.close()
            }, 2000)
    }

    override fun onDestroyView() {
        // A null token removes every pending callback, so the close cannot fire for a destroyed
        // view.
        closeHandler?.removeCallbacksAndMessages(null)
        closeHandler = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Each createFragment call builds a new fragment and does not use the factory argument.
         */
        fun getScreen(): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                FinishHandlingInfoFragment()
        }
    }

}
