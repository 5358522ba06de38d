/*
 * Shows a yes/no confirmation screen whose publish and cancel buttons pass clicks to the
 * presenter, which handles navigation. getScreen builds the fragment for the router and stores a
 * completion lambda on it. The fragment hands that lambda to the presenter when Moxy requests one.
 */
package com.teltenia.mcs.presentation_layer.screen.ideas.ideas_publish_confirmation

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

class IdeasPublishConfirmationFragment: BaseFragment(), IdeasPublishConfirmationView {

    companion object {
        fun getScreen(
            callback: (() -> Unit)
        ) = object: FragmentScreen{
            override fun createFragment(factory: FragmentFactory): Fragment {
                return IdeasPublishConfirmationFragment().apply {
                    // This is assigned right after construction, before the fragment's creation
                    // lifecycle runs, so providePresenter reads the lambda rather than null.
                    this.callback = callback
                }
            }
       }
    }

    @InjectPresenter
    lateinit var presenter: IdeasPublishConfirmationPresenter

    /**
     * Passes the callback as it is now. If it is null, the presenter's confirm action only exits.
     */
    @ProvidePresenter
    fun providePresenter() = IdeasPublishConfirmationPresenter(callback)

    var callback: (() -> Unit)? = null

    override fun getLayoutId(): Int? = R.layout.fragment_ideas_publish_confirmation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        rootView.findViewById<Button>(R.id.publishButton).setOnClickListener {
            presenter.onYesButtonClicked()
        }
        rootView.findViewById<Button>(R.id.cancelButton).setOnClickListener {
            presenter.onNoButtonClicked()
        }
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }
}
