package com.teltenia.mcs.presentation_layer.screen.vacation.vacation_withdraw_request

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class VacationWithdrawRequestFragment : BaseFragment(), VacationWithdrawRequestView {
    companion object {
        /**
         * The callback is set on the new instance rather than put in arguments, so only fragments
         * built through this screen receive it.
         */
        fun getScreen(callback: (() -> Unit)): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment =
                VacationWithdrawRequestFragment().also {
                    it.callback = callback
                }
        }
    }

    // Invoked after the user confirms the withdrawal
    private var callback: (() -> Unit)? = null
    override fun getLayoutId(): Int? = R.layout.fragment_vacation_withdraw_request
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    @InjectPresenter
    lateinit var presenter: VacationWithdrawRequestPresenter

    /**
     * This reads callback when the presenter is created, so callback must already be assigned.
     * createFragment does that right after construction. Made again by the system in a new
     * process, the fragment has no callback and the detail can't hand it back, so it leaves
     * instead of closing on "withdraw" without withdrawing.
     */
    @ProvidePresenter
    fun providePresenter(): VacationWithdrawRequestPresenter {
        if (callback == null) parentFragmentManager.popBackStack()
        return VacationWithdrawRequestPresenter(callback)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        (rootView.findViewById(R.id.okButton) as Button).setOnClickListener {
            presenter.onOkButtonClicked()
        }
        (rootView.findViewById(R.id.cancelButton) as Button).setOnClickListener {
            presenter.onCancelButtonClicked()
        }

    }
}
