/*
 * Runs the certificate list screen. It sets up the toolbar, the list, the create-request button
 * and swipe-to-refresh, and sends every user action to CertificatesPresenter. It also implements
 * the CertificatesView callbacks through which the presenter pushes list data, loading states and
 * errors. The list, the full-screen progress bar and the error container swap visibility, so
 * loading or an error hides the list.
 */
package com.teltenia.mcs.presentation_layer.screen.certificates

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.certificates.CertificateModel
import com.teltenia.mcs.extension.setPaginationScrollListener
import com.teltenia.mcs.extension.setVisibleOrGone
import com.teltenia.mcs.presentation_layer.adapter.ErrorAdapter
import com.teltenia.mcs.presentation_layer.adapter.certificates.CertificatesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleRefreshRecyclerFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager

class CertificatesFragment : CollapsingTitleRefreshRecyclerFragment(), CertificatesView {

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor

    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base

    @InjectPresenter
    lateinit var presenter: CertificatesPresenter


    /**
     * Created on first access and not synchronized, so it must only be touched from the main
     * thread. A tapped item is handed to the presenter, which opens the detail screen for that
     * certificate's code.
     */
    private val certificatesAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CertificatesAdapter {
            presenter.onCertificateItemClick(it)
        }
    }

    private val errorAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ErrorAdapter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initBottomMenuVisibility(true)
        initToolbarBackButton(R.drawable.back)
        setTitle(R.string.certificates)
        setRecyclerPadding(R.dimen.paddingMD)
        initTopScrollingLayout(R.layout.inc_top_scrolling_primary_button)
        val rootView = this.rootView

        errorAdapter.setErrorMessage(getString(R.string.certificates_list_empty))
        // Labels the primary button that the top scrolling layout provides and sends its clicks to
        // the presenter, which opens the certificate request screen.
        requireView().findViewById<Button>(R.id.button).setText(R.string.certificates_create_new_request)
        requireView().findViewById<Button>(R.id.button).setOnClickListener {
            presenter.onCreateCertificateButtonClick()
        }
        // The layout manager is set before the adapter, so the list has a way to lay out rows as
        // soon as data arrives.
        initLayoutManager(SafeLinearLayoutManager(rootView.context))
        initAdapter(certificatesAdapter)
        // This may fire more than once near the end of the list. The presenter ignores calls while
        // a request is running or when the last page was shorter than a full page.
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setPaginationScrollListener {
            presenter.onScrolledToLastItem()
        }
        // A pull reloads from the first page, which clears the list. The presenter drops the pull
        // if a request is already in flight.
        setOnSwipeRefresh {
            presenter.onSwipeRefresh()
        }
    }

    /**
     * The presenter always sends the whole current list, never only the changed items, so the
     * adapter's data is fully replaced.
     */
    override fun setCertificates(certificates: List<CertificateModel>) {
        certificatesAdapter.setData(certificates)
    }

    /**
     * Adds or removes a footer spinner inside the list, which is used only while a further page
     * loads. It is separate from the full-screen progress bar.
     */
    override fun setPaginationLoadingVisibility(isVisible: Boolean) {
        if (isVisible) {
            certificatesAdapter.addProgressBar()
        } else {
            certificatesAdapter.removeProgressBar()
        }
    }

    /**
     * Full-screen loading hides the list and shows the progress bar. When loading ends, the
     * swipe-refresh spinner started by a pull is also stopped.
     */
    override fun setProgressVisibility(isVisible: Boolean) {
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
        rootView.findViewById<ProgressBar>(R.id.progressBar).setVisibleOrGone(isVisible)
        if (!isVisible) {
            hideRefreshingBar()
        }
    }

    /**
     * The error container and the list are shown one at a time, never together.
     */
    override fun setErrorVisibility(isVisible: Boolean) {
        rootView.findViewById<FrameLayout>(R.id.errorContainer).setVisibleOrGone(isVisible)
        rootView.findViewById<RecyclerView>(R.id.recyclerView).setVisibleOrGone(!isVisible)
    }

    /**
     * Sets the text only; whether the error is visible is controlled by setErrorVisibility. It
     * also stops the refresh spinner, because the paging path never calls
     * setProgressVisibility(false).
     */
    override fun showError(message: String) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = message
        hideRefreshingBar()
    }

    companion object {
        /**
         * A fresh fragment is built each time the router runs this screen.
         */
        fun getScreen(): FragmentScreen {
            return FragmentScreen { CertificatesFragment() }
        }
    }
}
