/*
 * Shows the details of one push notification inside a themed fragment with a toolbar and a back
 * button. Both factory methods in the companion object store the push id and type in the
 * arguments. providePresenter reads them back to build a PushDetailPresenter, which loads the push
 * and calls setPushData. A back press closes the screen through the listener if one was given, and
 * otherwise through the presenter's router exit.
 */
package com.teltenia.mcs.presentation_layer.screen.notifications.push_detail

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.push.PushData
import com.teltenia.mcs.databinding.FragmentPushDetailInfoBinding
import com.teltenia.mcs.extension.withoutImageTags
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class PushDetailFragment : BaseVBFragment<FragmentPushDetailInfoBinding>(), PushDetailView {

    /**
     * Set only by getFragment and kept in this field rather than in the arguments. Fragments built
     * by getScreen have none, so closing falls back to the presenter.
     */
    private var listener: FragmentListener?= null

    @InjectPresenter
    lateinit var presenter: PushDetailPresenter

    /**
     * Either argument can be null. A null id makes the presenter show an error message instead of
     * loading anything.
     */
    @ProvidePresenter
    fun providePresenter(): PushDetailPresenter {
        return PushDetailPresenter(
            arguments?.getString(PUSH_ID),
            arguments?.getString(TYPE)
        )
    }

    override fun getWindowBackgroundColor(): Int = requireContext().getNlmkBackgroundColor()

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPushDetailInfoBinding =
        FragmentPushDetailInfoBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        // Runs after super.onViewCreated, so the views from the base class already exist.
        initToolbarBackButton(R.drawable.back_black)
    }

    /**
     * Image tags are removed from the title and description before they are rendered as HTML. The
     * date is set as plain text.
     */
    override fun setPushData(title: String, description: String, date: String) {
        contentBinding.tvTitle.setHtml(title.withoutImageTags())
        contentBinding.tvDescription.setHtml(description.withoutImageTags())
        contentBinding.tvDate.apply {
            visibility = if(date != null) View.VISIBLE else View.GONE
            text = date
        }
    }

    /**
     * Clones the inflater into a ContextThemeWrapper with R.style.Theme_Nlmk, so views inflated
     * for this fragment use that theme whatever the host activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflaterWithLightTheme = super.onGetLayoutInflater(savedInstanceState)
        val contextWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)

        return inflaterWithLightTheme.cloneInContext(contextWrapper)
    }


    override fun onBackPressed(): Boolean {
        closeFragment()
        // Returning true marks the back press as handled here.
        return true
    }

    /**
     * With a listener, the host decides how to close. Without one, onCloseScreen exits through the
     * presenter's router.
     */
    private fun closeFragment() {
        with(listener) {
            if (this != null)
                onCloseButtonClicked()
            else
                presenter.onCloseScreen()
        }
    }

    companion object {

        const val PUSH_ID = "pushId"
        const val TYPE = "type"

        /**
         * Builds the fragment directly and lets the caller attach a close listener.
         */
        fun getFragment(pushId: String?, type: String?, listener: FragmentListener? = null): PushDetailFragment {
            return PushDetailFragment().apply {
                this@apply.listener = listener
                arguments = Bundle().apply {
                    putString(PUSH_ID, pushId)
                    putString(TYPE, type)
                }
            }
        }

        /**
         * Used for navigation. The lambda builds a new fragment without a listener each time the
         * screen is created.
         */
        fun getScreen(pushData: PushData): FragmentScreen {
            return FragmentScreen {
                PushDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString(PUSH_ID, pushData.id)
                        putString(TYPE, pushData.type)
                    }
                }
            }
        }
    }

    interface FragmentListener {
        fun onCloseButtonClicked()
    }
}
