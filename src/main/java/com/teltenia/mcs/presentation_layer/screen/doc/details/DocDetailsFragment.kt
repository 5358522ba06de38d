/*
 * Shows one document-approval task and forwards every user action to a presenter. The presenter is
 * built from a DocTaskConfig that getScreen packs into the fragment arguments under TASK_KEY.
 * onViewCreated wires the buttons, the three lists and the approver tabs to that presenter. The
 * presenter then drives the screen back through render, setTitle and the dialog methods. The
 * adapters are given this fragment as their click listener, so list taps come back through the two
 * onItemClick overloads.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.tabs.TabLayout
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.databinding.FragmentDocDetailsBinding
import com.teltenia.mcs.extension.addTab
import com.teltenia.mcs.presentation_layer.adapter.doc.DocApproverAdapter
import com.teltenia.mcs.presentation_layer.adapter.doc.DocCompanionAdapter
import com.teltenia.mcs.presentation_layer.adapter.doc.DocForApprovalAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.DocRejectDialog
import com.teltenia.mcs.presentation_layer.dialog.doc.doc_reject.DocRejectNavData
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.CompanionDocState
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocDetailsFragmentState
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.utils.loadImage
import com.teltenia.mcs.presentation_layer.utils.nlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.DocCompanionViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.DocForApprovalViewHolder
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * Implements both view holder listener interfaces so that one instance can be passed to the
 * document adapter and to the companion adapter.
 */
class DocDetailsFragment :
    BaseVBFragment<FragmentDocDetailsBinding>(),
    DocDetailsView,
    DocCompanionViewHolder.ViewHolderListener,
    DocForApprovalViewHolder.ViewHolderListener {

    @InjectPresenter
    lateinit var presenter: DocDetailsPresenter

    /**
     * The adapters are created on first use, which is in onViewCreated or render, and are not
     * synchronized, so they must only be touched from the main thread.
     */
    private val docsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocForApprovalAdapter(this)
    }
    private val companionsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocCompanionAdapter(this)
    }
    private val approversAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocApproverAdapter()
    }

    @Suppress("DEPRECATION")
    @ProvidePresenter
    fun providePresenter(): DocDetailsPresenter {
        // Android 13 (API 33) and above use the typed getParcelable. Older versions use the
        // deprecated untyped call with a safe cast, so a value of another type becomes null there.
        val task = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(TASK_KEY, DocTaskConfig::class.java)
            } else {
                it.getParcelable<Parcelable>(TASK_KEY) as? DocTaskConfig
            }
        }
        // Throws IllegalArgumentException when arguments are missing or hold no DocTaskConfig, for
        // example when getScreen was called with null.
        return DocDetailsPresenter(requireNotNull(task))
    }

    override fun setTitle(titleRes: Int) {
        // Does nothing when the root view is not created yet or has no screenTitle view, so an
        // early call is silently lost.
        rootView?.findViewById<TextView>(R.id.screenTitle)?.text = getString(titleRes)
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentDocDetailsBinding = FragmentDocDetailsBinding::inflate
    override fun getWindowBackgroundColor(): Int = requireContext().nlmkBackgroundColor

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each button and tab handler only delegates to the presenter; no screen state is kept in
        // the fragment.
        with(contentBinding) {
            backButton.setOnClickListener { presenter.closeScreen() }
            declineBtn.setOnClickListener { presenter.onDeclineButtonClicked() }
            explanatoryNoteBtn.setOnClickListener { presenter.showExplanationNote() }
            signDocsBtn.setOnClickListener { presenter.onSignButtonClicked() }

            documentsRv.layoutManager = LinearLayoutManager(requireContext())
            documentsRv.adapter = docsAdapter

            rvApproving.layoutManager = LinearLayoutManager(requireContext())
            rvApproving.adapter = approversAdapter

            rvCompanionDocs.layoutManager = LinearLayoutManager(requireContext())
            rvCompanionDocs.adapter = companionsAdapter

            // The tab order sets the positions the presenter receives: 0 is the first added tab
            // and 1 the second.
            tabLayout.apply {
                addTab(R.string.approvers_fn)
                addTab(R.string.approvers_all)

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab is reported as position 0.
                        presenter.onApproversTabChanged(tab?.position ?: 0)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {}
                    override fun onTabReselected(tab: TabLayout.Tab?) {}
                })
            }
        }
    }

    /**
     * The parameter type picks the overload: companion rows come from DocCompanionAdapter and
     * approval rows from DocForApprovalAdapter.
     */
    override fun onItemClick(item: CompanionDocState) {
        presenter.onCompanionDocClicked(item)
    }

    override fun onItemClick(item: DocForApprovalState) {
        presenter.onDocForApprovalClicked(item)
    }

    /**
     * Every call overwrites all text fields and all three lists from the given model, so the
     * presenter must pass complete state each time.
     */
    override fun render(model: DocDetailsFragmentState) {
        with(contentBinding) {
            title.text = model.title
            description.text = model.description
            authorName.text = model.initiatorName
            authorDepartment.text = model.initiatorPosition
            authorAvatar.loadImage(
                model.initiatorAvatar,
                R.drawable.person_image_placeholder
            )

            contractor.textBottom = model.corrName
            contractAmount.textBottom = model.sum
            procurementProcedure.textBottom = model.procedureType
        }

        companionsAdapter.submitList(model.companionsDocs)
        approversAdapter.submitList(model.approvers)
        docsAdapter.submitList(model.docsForApproval)
    }

    /**
     * Диалоги
     * */
    override fun showFile(fileName: String, file: File, mimeType: String) {
        // An exception while building or showing the dialog is reported as the generic
        // unknown-error message instead of being thrown.
        try {
            val dialog = AlertDialog.Builder(
                requireContext(),
                R.style.ThemeOverlay_Nlmk_MaterialAlertDialog
            )
                .setTitle("Сохранить файл?")
                .setMessage("Файл будет сохранен в файлы устройства в раздел Загрузки")
                .setPositiveButton(R.string.save) { _, _ ->
                    try {
                        // The success message appears only after the copy returns; any failure
                        // during the copy shows the unknown-error message instead.
                        saveFileToDevice(fileName, file)
                        showMessage(getString(R.string.file_saved))
                    } catch (e: Exception) {
                        showMessage(getString(R.string.err_unknown))
                    }
                }
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .create()
            dialog.show()
        } catch (e: Exception) {
            showMessage(getString(R.string.err_unknown))
        }
    }

    /**
     * Copies the file into the public Downloads directory under fileName. Opening the output
     * stream replaces an existing file with the same name.
     */
    private fun saveFileToDevice(fileName: String, file: File) {
        val downloadsDir =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val newFile = File(downloadsDir, fileName)
        // use closes both streams even when copyTo throws, and the exception still reaches the
        // caller in showFile.
        file.inputStream().use { inputStream ->
            newFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }

    /**
     * The only button closes the whole screen through the presenter, so this dialog ends the task
     * view.
     */
    override fun showGroupTaskDialog() {
        AlertDialog.Builder(requireContext(), R.style.ThemeOverlay_Nlmk_MaterialAlertDialog)
            .setTitle(R.string.group_task)
            .setMessage(R.string.group_task_message)
            .setNeutralButton(R.string.okey) { _, _ -> presenter.closeScreen() }
            .show()
    }

    // Диалог с причиной отказа согласующего
    override fun showRejectReasonsDialog(navData: DocRejectNavData) {
        // Shown through this fragment's child fragment manager, so the dialog belongs to this
        // fragment rather than to the activity.
        val dialog = DocRejectDialog.getNewInstance(navData)
        dialog.show(childFragmentManager)
    }

    /**
     * Wraps the inflater in a theme so every view this fragment inflates uses that theme, whatever
     * the host activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        return super.onGetLayoutInflater(savedInstanceState).cloneInContext(
            ContextThemeWrapper(
                requireContext(),
                R.style.Theme_Nlmk
            )
        )
    }

    companion object {
        /**
         * The same key is used to write the task in getScreen and to read it in providePresenter.
         */
        private const val TASK_KEY = "TASK_KEY"
        private const val SCREEN_KEY = "doc_details_screen_key"
        fun getScreenKey() = SCREEN_KEY

        /**
         * With a null task the fragment gets no arguments, and providePresenter then fails on
         * requireNotNull.
         */
        fun getScreen(task: DocTaskConfig?) = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment {
                return DocDetailsFragment().also {
                    task?.let { t ->
                        it.arguments = bundleOf(TASK_KEY to t)
                    }
                }
            }
        }
    }
}
