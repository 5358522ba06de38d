/*
 * Shows the details of one document task: title, subtitle and description, participants, a two-tab
 * pager of documents, expert opinions and action buttons, all filled by DocDetailPresenter through
 * the DocDetailView callbacks. The task config travels in the fragment arguments from getScreen to
 * providePresenter. The presenter then pushes data back through showInfo, setMembers,
 * setDocumentsScreens, setExperts and setButtons. Long subtitle and description text is collapsed
 * behind a clickable link, toggled by makeTextViewResizable and addClickablePartTextViewResizable
 * calling each other. Button and document clicks go back to the presenter, which answers with
 * dialogs, a top snackbar, or showFile, which copies a file into the shared Downloads collection
 * and opens it in a viewer app.
 */
package com.teltenia.mcs.presentation_layer.screen.doc.details.new_design

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.doc.DocTaskConfig
import com.teltenia.mcs.data_layer.model.doc.DocTaskDetailModel
import com.teltenia.mcs.data_layer.model.doc.ExpertInfo
import com.teltenia.mcs.data_layer.model.doc.ItemTaskMember
import com.teltenia.mcs.data_layer.model.doc.details.DocTaskDetailsDispositionModel
import com.teltenia.mcs.databinding.FragmentDocDetailBinding
import com.teltenia.mcs.presentation_layer.adapter.doc.DocButtonsAdapter
import com.teltenia.mcs.presentation_layer.adapter.doc.TaskDocumentsViewPagerAdapter
import com.teltenia.mcs.presentation_layer.adapter.doc.TaskExpertsAdapter
import com.teltenia.mcs.presentation_layer.adapter.doc.TaskMembersAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.EndTextSpannable
import com.teltenia.mcs.presentation_layer.decorators.OverlapItemDecoration
import com.teltenia.mcs.presentation_layer.dialog.MemberBottomSheetDialog
import com.teltenia.mcs.presentation_layer.screen.doc.details.state.DocForApprovalState
import com.teltenia.mcs.presentation_layer.screen.doc.list.DocListFragment.Companion.DocSnackbarType
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.view_holder.DocForApprovalViewHolder
import com.teltenia.mcs.presentation_layer.view_holder.doc.DocButtonViewHolder

import java.io.File
import java.io.IOException

/**
 * Views and adapters are wired in onViewCreated; the four adapters are fragment fields, so they
 * outlive a destroyed view and are attached again to each new view.
 */
class DocDetailFragment : BaseVBFragment<FragmentDocDetailBinding>(), DocDetailView {

    companion object {

        /**
         * Bundle key under which getScreen stores the DocTaskConfig and providePresenter reads it
         * back.
         */
        private const val TASK_KEY = "TASK_KEY"
        private const val SCREEN_KEY = "doc_detail_screen_key"

        /**
         * Returns the fixed key for this screen; it does not depend on the task.
         */
        fun getScreenKey(): String {
            return SCREEN_KEY
        }

        /**
         * Builds a navigation screen whose fragment carries the task in its arguments; with a null
         * task no arguments are set, and providePresenter then fails its requireNotNull when the
         * presenter is created.
         */
        fun getScreen(task: DocTaskConfig?): FragmentScreen {
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return DocDetailFragment().apply {
                        task?.let {
                            arguments = bundleOf(
                                TASK_KEY to it
                            )
                        }
                    }
                }
            }
        }
    }

    @InjectPresenter
    lateinit var presenter: DocDetailPresenter

    /**
     * Creates the presenter from the DocTaskConfig in the arguments; if the arguments or the
     * parcelable are missing, requireNotNull throws IllegalArgumentException.
     */
    @ProvidePresenter
    fun providePresenter(): DocDetailPresenter {
        return DocDetailPresenter(
            requireNotNull(
                arguments?.let {
                    // API 33 added the type-safe getParcelable overload; older versions use the
                    // untyped one with a safe cast, which yields null for a wrong type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(TASK_KEY, DocTaskConfig::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getParcelable(TASK_KEY) as? DocTaskConfig
                    }
                }
            )
        )
    }

    /**
     * Returns FragmentDocDetailBinding::inflate as the function that creates this screen's view
     * binding.
     */
    override fun getContentBindingInflate(): (
        inflater: LayoutInflater,
        root: ViewGroup?,
        attachToRoot: Boolean
    ) -> FragmentDocDetailBinding {
        return FragmentDocDetailBinding::inflate
    }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    /**
     * Shortens tv to maxLine lines and appends expandText as a link, or with maxLine -1 shows the
     * whole text plus the link. The work runs on the next global layout, because line ends come
     * from tv.layout, which is null before the view is laid out.
     */
    fun makeTextViewResizable(
        tv: TextView,
        maxLine: Int,
        expandText: String,
        viewMore: Boolean,
    ) {
        // The tag keeps the first, full text and later calls leave it alone, so a click can
        // restore the full text after the shown text was cut.
        if (tv.tag == null) {
            tv.tag = tv.text
        }
        tv.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val obs = tv.viewTreeObserver
                    // Removed at once so the listener handles a single layout pass; otherwise the
                    // text change below would trigger it again.
                    obs.removeOnGlobalLayoutListener(this)
                    val text: String
                    val lineEndIndex: Int
                    // maxLine 0 keeps only the first line, cut back so that the ellipsis and link
                    // fit.
                    if (maxLine == 0) {
                        lineEndIndex = tv.layout.getLineEnd(0)
                        text =
                            tv.text.subSequence(0, lineEndIndex - expandText.length + 1).toString() + "... " +
                            expandText
                    } else if (maxLine > 0 && tv.lineCount >= maxLine) {
                        lineEndIndex = tv.layout.getLineEnd(maxLine - 1)
                        text =
                            tv.text.subSequence(
                                0,
                                lineEndIndex - expandText.length - 4
                            ).toString() + "... " + expandText
                    } else {
                        // Reached with maxLine -1 from a click, or when the text has fewer than
                        // maxLine lines: all lines are kept and the link follows after a space.
                        lineEndIndex = tv.layout.getLineEnd(tv.layout.lineCount - 1)
                        text =
                            tv.text.subSequence(
                                0,
                                lineEndIndex
                            ).toString() + " " +
                            expandText
                    }
                    tv.text = text
                    // LinkMovementMethod is needed for the ClickableSpan added next to receive
                    // touches.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    // The shortened text is set again as a spannable that carries the link span on
                    // expandText.
                    tv.setText(
                        addClickablePartTextViewResizable(
                            SpannableString(tv.text.toString()),
                            tv,
                            lineEndIndex,
                            expandText,
                            viewMore,
                        ),
                        TextView.BufferType.SPANNABLE,
                    )
                }
            }
        )
    }

    /**
     * Makes the first occurrence of spanableText, found with indexOf, clickable; if the text does
     * not contain it, the builder is returned without a span. A click restores the full text from
     * tv's tag and calls makeTextViewResizable again, so the two methods alternate between
     * collapsed and expanded states.
     */
    private fun addClickablePartTextViewResizable(
        strSpanned: Spanned,
        tv: TextView,
        maxLine: Int,
        spanableText: String,
        viewMore: Boolean,
    ): SpannableStringBuilder {
        val str = strSpanned.toString()
        val ssb = SpannableStringBuilder(strSpanned)
        if (str.contains(spanableText)) {
            ssb.setSpan(
                object : EndTextSpannable(false) {
                    override fun onClick(widget: View) {
                        tv.layoutParams = tv.layoutParams
                        tv.setText(
                            tv.tag.toString(),
                            TextView.BufferType.SPANNABLE,
                        )
                        tv.invalidate()
                        // viewMore true means the text is collapsed, so it expands to all lines
                        // with the hide link. Otherwise it collapses again to 3 lines for the
                        // description and 2 for any other view, the same limits showInfo uses.
                        if (viewMore) {
                            makeTextViewResizable(
                                tv,
                                -1,
                                getString(R.string.hide),
                                false,
                            )
                        } else {
                            makeTextViewResizable(
                                tv,
                                if (tv.id == contentBinding.taskDescription.id) 3 else 2,
                                getString(R.string.more),
                                true,
                            )
                        }
                    }
                },
                str.indexOf(spanableText),
                str.indexOf(spanableText) + spanableText.length,
                0,
            )
        }
        return ssb
    }

    /**
     * Shows a snackbar pinned to the top of the screen, coloured by type, with icon as a start
     * drawable beside the message.
     */
    override fun showSnackbar(
        type: DocSnackbarType,
        text: String,
        icon: Int,
    ) {
        // Snackbar is anchored to the activity's container view.
        Snackbar.make(requireActivity().findViewById(R.id.container), text, Snackbar.LENGTH_LONG)
            .apply {
                (view as ViewGroup).run {
                    setPadding(0, 0, 0, 0)
                    layoutParams.run {
                        // Height is 300 pixels with TOP gravity; the cast requires the snackbar
                        // view's layout params to be FrameLayout.LayoutParams, otherwise it throws
                        // ClassCastException. Assigning the params back applies the changes.
                        height = 300
                        (this as FrameLayout.LayoutParams).gravity = Gravity.TOP
                        this@apply.view.layoutParams = this
                    }
                    setBackgroundColor(
                        ContextCompat.getColor(
                            requireContext(),
                            when (type) {
                                DocSnackbarType.SUCCESS -> R.color.greenDoneTextColor
                                DocSnackbarType.ERROR -> R.color.docErrorSnackbarColor
                                DocSnackbarType.INFO -> R.color.docInfoSnackbarColor
                            },
                        )
                    )

                    // snackbar_text is the Material library's message view inside the snackbar
                    // layout.
                    findViewById<TextView>(R.id.snackbar_text).apply {
                        setTextAppearance(R.style.GrayNormalText)
                        setTextColor(requireContext().getColor(R.color.white_50))
                        setCompoundDrawablesRelativeWithIntrinsicBounds(icon, 0, 0, 0)
                        compoundDrawablePadding =
                            resources.getDimension(R.dimen.paddingSM).toInt()
                    }
                }
                // Slide mode moves the bar in instead of fading it.
                animationMode = Snackbar.ANIMATION_MODE_SLIDE
            }.show()
    }

    /**
     * The back button calls presenter.closeScreen and the bottom menu is hidden on this screen;
     * initView then attaches the adapters and listeners that the presenter's setter callbacks
     * fill.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black) {
            presenter.closeScreen()
            true
        }
        initBottomMenuVisibility(false)

        initView()
    }

    private fun initView() {
        initMembers()
        initDocuments()
        initExperts()
        initButtons()

        // Opens the participants sheet with the presenter's current document; a null anywhere
        // along the chain gives an empty list.
        contentBinding.membersButton.setOnClickListener {
            val list = presenter.doc?.value?.docInfo?.participants ?: listOf()
            MemberBottomSheetDialog.getNewInstance(
                list
            ).show(childFragmentManager, MemberBottomSheetDialog.TAG)
        }
    }

    /**
     * Fills the text fields, hiding the description and its title when taskDetails02 is null or
     * empty. Collapsing waits for layout: lineCount is 0 until the TextView has been laid out, so
     * a one-shot layout listener checks the line count and shortens the subtitle past 2 lines and
     * the description past 3.
     */
    override fun showInfo(data: DocTaskDetailModel) {
        contentBinding.taskDescriptionTitle.visibility =
            if (!data.taskDetails02.isNullOrEmpty()) View.VISIBLE else View.GONE
        contentBinding.taskDescription.visibility =
            if (!data.taskDetails02.isNullOrEmpty()) View.VISIBLE else View.GONE
        contentBinding.taskDescription.text = data.taskDetails02 ?: ""

        contentBinding.taskTitle.text = data.taskName ?: ""
        contentBinding.taskSubTitle.text = data.taskDetails01 ?: ""

        // If the view already reports lines, no listener is added and the text stays uncollapsed.
        if (contentBinding.taskSubTitle.lineCount == 0 && contentBinding.taskSubTitle.text.isNotEmpty()) {
            contentBinding.taskSubTitle.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed first so the listener acts only on the first layout after the
                        // text change.
                        contentBinding.taskSubTitle.removeOnLayoutChangeListener(this)
                        if (contentBinding.taskSubTitle.lineCount > 2) {
                            makeTextViewResizable(
                                contentBinding.taskSubTitle,
                                2,
                                getString(R.string.more),
                                true,
                            )
                        }
                    }
                }
            )
        }
        if (contentBinding.taskDescription.lineCount == 0 &&
            contentBinding.taskDescription.text.isNotEmpty()
        ) {
            contentBinding.taskDescription.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {

                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Same one-shot pattern as the subtitle, with a 3-line limit.
                        contentBinding.taskDescription.removeOnLayoutChangeListener(this)
                        if (contentBinding.taskDescription.lineCount > 3) {
                            makeTextViewResizable(
                                contentBinding.taskDescription,
                                3,
                                getString(R.string.more),
                                true,
                            )
                        }
                    }
                }
            )
        }
    }

    /**
     * Members are shown in one horizontal row with OverlapItemDecoration applied.
     */
    private fun initMembers() {
        contentBinding.members.adapter = membersAdapter
        contentBinding.members.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            false,
        )
        contentBinding.members.addItemDecoration(OverlapItemDecoration(30))
    }

    /**
     * Button clicks pass the chosen disposition to presenter.onButtonClick.
     */
    private fun initButtons() {
        buttonsAdapter.setListener(object : DocButtonViewHolder.DocButtonListener {
            override fun onButtonClick(button: DocTaskDetailsDispositionModel) {
                presenter.onButtonClick(button)
            }
        })
        contentBinding.buttons.adapter = buttonsAdapter
        contentBinding.buttons.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun initExperts() {
        contentBinding.experts.adapter = expertsAdapter
        contentBinding.experts.layoutManager = LinearLayoutManager(requireContext())
    }

    /**
     * Sets up two tabs over the documents pager, named from the to_signing and supplement strings.
     * TabLayoutMediator reads titles[position] for each page, so the adapter must not report more
     * than two pages.
     */
    private fun initDocuments() {
        val titles = mutableListOf<String>()
        titles.add(getString(R.string.to_signing))
        titles.add(getString(R.string.supplement))

        documentsScreensAdapter.setListener(object : DocForApprovalViewHolder.ViewHolderListener {
            override fun onItemClick(item: DocForApprovalState) {
                presenter.onDocForApprovalClicked(item)
            }
        })
        contentBinding.documentsViewPager.adapter = documentsScreensAdapter
        // On every scroll and page selection the pager is resized to the page shown: ViewPager2's
        // child 0 is its internal RecyclerView, whose layout manager finds the page view for the
        // position.
        contentBinding.documentsViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                val view = (contentBinding.documentsViewPager[0] as RecyclerView)
                    .layoutManager?.findViewByPosition(position)
                // post waits until the page has been laid out, so its width is known for
                // measuring.
                view?.post { changeHeightViewPager(view) }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val view = (contentBinding.documentsViewPager[0] as RecyclerView)
                    .layoutManager?.findViewByPosition(position)
                view?.post { changeHeightViewPager(view) }
            }
        })
        TabLayoutMediator(
            contentBinding.documentsTab,
            contentBinding.documentsViewPager,
        ) { tab, position -> tab.text = titles[position] }.attach()
    }

    /**
     * Measures the page at its current width with an unbounded height and sets the pager height to
     * the result. Example: a page measuring 640 px in a pager 400 px tall makes the pager 640 px;
     * the height is changed only when it differs, so steady scroll frames cause no new layout
     * request.
     */
    private fun changeHeightViewPager(view: View) {
        view.post {
            view.measure(
                View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            )
            if (contentBinding.documentsViewPager.layoutParams.height != view.measuredHeight) {
                contentBinding.documentsViewPager.updateLayoutParams<ViewGroup.LayoutParams> {
                    height = view.measuredHeight
                }
            }
        }
    }

    /**
     * Error dialog naming the item; the OK button only closes it.
     */
    override fun showErrorDialog(name: String) {
        AlertDialog.Builder(requireContext(), R.style.BlueButtonsDialog)
            .setTitle(getString(R.string.error))
            .setMessage(getString(R.string.doc_message_error, name))
            .setPositiveButton(getString(R.string.ok)) { _, _ -> }
            .show()
    }

    /**
     * Asks to confirm an action; the positive button is labelled with name and sends code to
     * presenter.confirmTask, while cancel only closes the dialog.
     */
    override fun showConfirmDialog(
        name: String,
        code: String,
        title: String,
    ) {
        AlertDialog.Builder(requireContext(), R.style.BlueButtonsDialog)
            .setTitle(title)
            .setMessage(getString(R.string.Doc_confirmation_message, name))
            .setPositiveButton(name) { _, _ -> presenter.confirmTask(code) }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * hasMethods chooses between the message for when signing methods exist and the plain signing
     * error.
     */
    override fun showSigningMethodErrorDialog(hasMethods: Boolean) {
        AlertDialog.Builder(requireContext(), R.style.BlueButtonsDialog)
            .setTitle(getString(R.string.error))
            .setMessage(
                if (hasMethods) {
                    getString(R.string.doc_signing_message_error_with_methods)
                } else {
                    getString(R.string.doc_signing_error_message)
                },
            )
            .setPositiveButton(getString(R.string.ok)) { _, _ -> }
            .show()
    }

    /**
     * Confirms a chosen signing method; the positive button, labelled with disposition, passes
     * method and disposition to presenter.sendSigningMethod.
     */
    override fun confirmSigningMethod(
        title: String,
        disposition: String,
        method: String,
    ) {
        AlertDialog.Builder(requireContext(), R.style.BlueButtonsDialog)
            .setTitle(title)
            .setMessage(getString(R.string.Doc_confirmation_message, disposition))
            .setPositiveButton(disposition) { _, _ -> presenter.sendSigningMethod(method, disposition) }
            .setNegativeButton(getString(R.string.cancel)) { _, _ -> }
            .show()
    }

    /**
     * The button list is hidden when empty, but the adapter still gets the list, so old buttons
     * are replaced.
     */
    override fun setButtons(list: List<DocTaskDetailsDispositionModel>) {
        contentBinding.buttons.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        buttonsAdapter.setData(list)
    }

    /**
     * The expert opinions section is hidden when the list is empty.
     */
    override fun setExperts(list: List<ExpertInfo>) {
        contentBinding.expertsOpinionLayout.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        expertsAdapter.setData(list)
    }

    override fun setDocumentsScreens(data: List<List<DocForApprovalState>>) {
        // Runs initDocuments only when the pager has no adapter yet, so the page callback and tab
        // mediator are registered once per view.
        if (contentBinding.documentsViewPager.adapter == null) {
            initDocuments()
        }
        documentsScreensAdapter.setData(data)
    }

    /**
     * The members block and its title follow the same emptiness check.
     */
    override fun setMembers(list: List<ItemTaskMember>) {
        contentBinding.membersLayout.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
        contentBinding.membersTitle.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
        membersAdapter.setData(list)
    }

    /**
     * Any exception that escapes saving is turned into a generic error message.
     */
    override fun showFile(
        fileName: String,
        file: File,
        mimeType: String,
    ) {
        val context = requireContext()
        try {
            saveAndOpenFile(context, fileName, file, mimeType)
        } catch (e: Exception) {
            showMessage(getString(R.string.err_unknown))
        }
    }

    /**
     * Adapters are created on first use and live as long as the fragment;
     * LazyThreadSafetyMode.NONE skips locking, which relies on first access from a single thread.
     */
    private val membersAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskMembersAdapter()
    }

    private val buttonsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        DocButtonsAdapter()
    }

    private val documentsScreensAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskDocumentsViewPagerAdapter()
    }

    private val expertsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TaskExpertsAdapter()
    }

    /**
     * Copies file into the shared Downloads collection through MediaStore and then opens the new
     * entry. Any failure, including a null URI from insert or a null output stream, ends in the
     * catch below with a Toast carrying the exception message.
     */
    private fun saveAndOpenFile(
        context: Context,
        fileName: String,
        file: File,
        mimeType: String,
    ) {
        try {
            val contentResolver = context.contentResolver

            // API 29 and up write to the Downloads collection with a RELATIVE_PATH; older versions
            // insert into the Files collection with an absolute DATA path in the public Downloads
            // folder.
            val collection =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    MediaStore.Downloads.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                } else {
                    MediaStore.Files.getContentUri("external")
                }

            val values =
                ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                    } else {
                        @Suppress("DEPRECATION")
                        put(
                            MediaStore.MediaColumns.DATA,
                            File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                                fileName,
                            ).absolutePath
                        )
                    }
                }

            // insert returns null when the row cannot be created; the IOException then carries a
            // fixed message to the catch.
            val uri =
                contentResolver.insert(collection, values)
                    ?: throw IOException("Не удалось сохранить файл.")

            // use closes both streams even if copyTo throws; the !! turns a null stream into an
            // exception caught below.
            contentResolver.openOutputStream(uri).use { outputStream ->
                file.inputStream().use { inputStream ->
                    inputStream.copyTo(outputStream!!)
                }
            }

            openSavedFile(context, uri, mimeType)
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage(context, "Ошибка при сохранении файла: ${e.message}")
        }
    }

    /**
     * Opens the saved entry in another app, and the read-grant flag lets that app read the content
     * URI. When no app handles the MIME type, a Toast reports that the file was saved instead.
     */
    private fun openSavedFile(
        context: Context,
        fileUri: Uri,
        mimeType: String,
    ) {
        try {
            val intent =
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(fileUri, mimeType)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                showMessage(context, "Файл сохранен в приложении Файлы")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            showMessage(context, "Ошибка при открытии файла: ${e.message}")
        }
    }

    /**
     * Two-argument helper used by the file methods; each call shows a long Toast.
     */
    fun showMessage(
        context: Context,
        message: String,
    ) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
