/*
 * Shows a custom object's HTML text, or an error when none was passed. showCustomObject puts the
 * object on a new fragment, and providePresenter hands it to the presenter. The presenter then
 * picks which of setError or showDetailedInfo this view gets.
 */
package com.teltenia.mcs.presentation_layer.screen.workplaces_booking.custom_objects

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.workplaces_booking.custom_objects.CustomObjectModel
import com.teltenia.mcs.extension.argument
import com.teltenia.mcs.presentation_layer.base.BaseFragment

class CustomObjectsFragment : BaseFragment(), CustomObjectsView {

    @InjectPresenter
    lateinit var presenter: CustomObjectsPresenter

    /**
     * May be null. It must be set before the presenter is created, because providePresenter reads
     * it.
     */
    private var customObject: CustomObjectModel? by argument()

    @ProvidePresenter
    fun providePresenter(): CustomObjectsPresenter = CustomObjectsPresenter(customObject)

    override fun getLayoutId() = R.layout.fragment_custom_objects

    override fun getErrorLayoutId() = R.layout.inc_error_base

    /**
     * Runs on every view creation and calls the fragment directly, so these toolbar, menu and
     * title settings are not queued in the presenter's view state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.custom_objects)
    }

    override fun setError(error: String) {
        rootView.findViewById<TextView>(R.id.error_text_view)
            .setText(error)
    }

    /**
     * The !! throws if the fragment has no view yet. Html.fromHtml with a flags argument needs API
     * level 24.
     */
    override fun showDetailedInfo(customObject: CustomObjectModel) {
        view!!.findViewById<TextView>(R.id.customObjectDetailedInfoTextView)
            .setText(Html.fromHtml(customObject.htmlText, Html.FROM_HTML_MODE_COMPACT))
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    companion object {

        /**
         * createFragment ignores the factory and builds a fresh fragment, holding the same object,
         * on each call.
         */
        fun showCustomObject(customObjectParcelable: CustomObjectModel?) =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory) =
                    CustomObjectsFragment().apply {
                        customObject = customObjectParcelable
                    }
            }
    }
}
