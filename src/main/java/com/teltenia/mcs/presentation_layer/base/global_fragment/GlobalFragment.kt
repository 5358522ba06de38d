/*
 * Hosts a nested fragment container and makes it the app's active navigator while it is visible.
 * onViewCreated builds an AppNavigator over fragmentsContainer and the child fragment manager.
 * onResume registers that navigator with App.instance and onPause removes it, so router commands
 * land in this container only between those two calls. The first screen comes from the presenter,
 * which the binder creates.
 */
package com.teltenia.mcs.presentation_layer.base.global_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.MvpAppCompatFragment
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.App
import com.teltenia.mcs.R

class GlobalFragment : MvpAppCompatFragment(), GlobalView {
    companion object {
        fun getScreen() = FragmentScreen { GlobalFragment() }
    }

    @InjectPresenter
    lateinit var presenter: GlobalPresenter

    private lateinit var navigator: Navigator

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = layoutInflater.inflate(R.layout.base_fragment_global, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The navigator must exist before onResume hands it to App.instance, and the lifecycle
        // keeps that order.
        navigator = AppNavigator(
            requireActivity(),
            R.id.fragmentsContainer,
            childFragmentManager
        )
    }

    override fun onResume() {
        super.onResume()
        App.instance.setNavigator(navigator)
    }

    override fun onPause() {
        super.onPause()
        App.instance.removeNavigator()
    }

    fun onBackPressed() {
        // Намеренно ничего не делает
    }
}
