/*
 * Shows one FAQ entry's title and HTML content in a fragment driven by an MVP presenter. The title
 * and text go into the fragment's arguments bundle in newInstance. providePresenter reads them
 * back to build the presenter, and the presenter then sends them to the fragment through the
 * setTitleText and setContentText view methods.
 */
package com.teltenia.mcs.presentation_layer.screen.faq.faq_detail_content

import android.os.Bundle
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.base.BaseFragment
import com.teltenia.mcs.presentation_layer.custom_view.HtmlTextView

class FaqDetailContentFragment : BaseFragment(), FaqDetailContentView {

    @InjectPresenter
    lateinit var mainPresenter: FaqDetailContentPresenter

    /**
     * Reads the same keys that newInstance wrote; if there is no arguments bundle, both values
     * reach the presenter as null.
     */
    @ProvidePresenter
    fun providePresenter() : FaqDetailContentPresenter {
        return FaqDetailContentPresenter(
            arguments?.getString(TITLE),
            arguments?.getString(TEXT)
        )
    }

    override fun getLayoutId(): Int? {
        return R.layout.fragment_faq_content
    }

    override fun setTitleText(text: String?) {
        rootView.findViewById<TextView>(R.id.title).text = text
    }

    override fun setContentText(text: String?) {
        rootView.findViewById<HtmlTextView>(R.id.content).setHtml(text ?: "")
    }

    override fun getWindowBackgroundColor(): Int {
        return R.color.bgLightColor
    }

    companion object {
        /**
         * These keys are shared by newInstance and providePresenter; renaming only one side leaves
         * the presenter with nulls.
         */
        const val TITLE = "title"
        const val TEXT = "text"

        fun newInstance(title: String?, text: String?) : FaqDetailContentFragment {
            val fragment = FaqDetailContentFragment()

            val bundle = Bundle()

            bundle.putString(TITLE, title)
            bundle.putString(TEXT, text)

            fragment.arguments = bundle

            return fragment
        }
    }
}
