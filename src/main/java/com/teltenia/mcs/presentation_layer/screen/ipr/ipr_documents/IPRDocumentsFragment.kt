/*
 * Shows the IPR documents list on a collapsing-title screen. The presenter loads the documents and
 * passes them through updateDocumentsView into a MediaFilesAdapter. Taps on a file go back to the
 * presenter, which chooses the next screen. Error text is set here, while its visibility is
 * switched through setErrorVisibility.
 */
package com.teltenia.mcs.presentation_layer.screen.ipr.ipr_documents

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.RecyclerView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.Document
import com.teltenia.mcs.data_layer.model.MediaFile
import com.teltenia.mcs.presentation_layer.adapter.MediaFilesAdapter
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.view_holder.MediaFileViewHolder

class IPRDocumentsFragment : CollapsingTitleFragment(),IPRDocumentsView {
    companion object {
        /**
         * Gives the router a screen description; each createFragment call builds a new fragment,
         * so no instance is shared between navigations.
         */
        fun getScreen() = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return IPRDocumentsFragment()
            }
        }
    }
    /**
     * Assigned through the presenters binder's bind method; because it is lateinit, reading it
     * before that throws.
     */
    @InjectPresenter
    lateinit var presenter: IPRDocumentsPresenter
    /**
     * Created with the fragment and attached to the list in onViewCreated; updateDocumentsView
     * writes into it.
     */
    private val adapter = MediaFilesAdapter()
    override fun getLayoutId(): Int? = R.layout.fragment_ipr_documents
    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
    override fun getErrorLayoutId(): Int? = R.layout.inc_error_base
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener forwards a tapped MediaFile unchanged to the presenter, which decides
        // between the video and web view screens.
        adapter.setListener(object : MediaFileViewHolder.ViewHolderListener {
            override fun onMediaFileClicked(mediaFile: MediaFile) {
                presenter.onMediaFileClicked(mediaFile)
            }
            override fun onDeleteFileClicked(mediaFile: MediaFile) {

            }
        })
        // Both lines look up the same RecyclerView by id, first to give it a layout manager and
        // then the adapter built above.
        rootView.findViewById<RecyclerView>(R.id.documentsRecyclerView).layoutManager = SafeLinearLayoutManager(context)
        rootView.findViewById<RecyclerView>(R.id.documentsRecyclerView).adapter = adapter
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(true)
        setTitle(R.string.ppe_docs)

    }
    /**
     * Called with every loaded list, including an empty one, in which case the presenter also
     * shows the empty-documents message.
     */
    override fun updateDocumentsView(list: List<Document>) {
        adapter.setData(list)
    }

    /**
     * Only changes the text; a null error leaves the view empty, and showing or hiding it is done
     * separately.
     */
    override fun setError(error: String?) {
        rootView.findViewById<TextView>(R.id.error_text_view).text = error
    }
}
