/*
 * Shows a stored AI chat dialogue as a list, with a button to continue that dialogue. The
 * presenter is built from the "chat_id" argument and pushes the messages, the toolbar date and any
 * errors into the view methods here. The fragment hands the list to ChatAdapter, scrolls back to
 * the top, formats the title date, and copies AI answers to the clipboard with markdown removed.
 * The toolbar views are found by id inside the root view, so setup has to wait until
 * onViewCreated.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.historyChatItem

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.os.bundleOf

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.databinding.FragmentHistoryChatItemBinding
import com.teltenia.mcs.presentation_layer.adapter.ai.ChatAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.utils.getRidOfMarkdowns
import com.teltenia.mcs.presentation_layer.utils.toFormattedDate

class HistoryChatItemFragment : BaseVBFragment<FragmentHistoryChatItemBinding>(),
    HistoryChatItemView {

    @InjectPresenter
    lateinit var presenter: HistoryChatItemPresenter

    // Inflate this fragment's views with the Nlmk theme
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(
            ContextThemeWrapper(
                requireContext(), R.style.Theme_Nlmk
            )
        )
    }

    @ProvidePresenter
    fun providePresenter(): HistoryChatItemPresenter {
        // A missing argument becomes an empty chat id rather than null, and the presenter still
        // loads with it.
        return HistoryChatItemPresenter(arguments?.getString(CHAT_ID).orEmpty())
    }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) ->
        FragmentHistoryChatItemBinding =
        FragmentHistoryChatItemBinding::inflate

    override fun getWindowBackgroundColor(): Int =
        requireContext().getNlmkBackgroundColor()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    /**
     * Built on first use in init and kept for the fragment's lifetime. The lazy delegate uses no
     * locking, so it is only safe when touched from one thread.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatAdapter()
    }

    private fun init() {
        initAiToolbar()
        // The adapter is attached here, before the presenter's setChatList submits any data.
        contentBinding.idRcView.adapter = adapter
        contentBinding.idContinueDialog.setOnClickListener {
            presenter.onContinueButtonClicked()
        }
        // The copy listener passes the message text on, and copyToClipboard ignores it when that
        // text is null.
        adapter.setOnCopyAiAnswerListener {
            copyToClipboard(it.message)
        }
    }

    private fun initAiToolbar() {
        contentBinding.apply {
            // The back icon dispatches a back press, which leaves this screen. The right icon is
            // hidden because this screen does not use it.
            requireView().findViewById<ImageView>(R.id.ai_left_icon).setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            requireView().findViewById<ImageView>(R.id.ai_right_icon).visibility = View.GONE
        }
    }

    override fun setChatList(chatList: List<ChatMessage>) {
        adapter.submitList(chatList)
        // The list is scrolled to position 0 after every submit.
        scrollToFirst()
    }

    private fun scrollToFirst() {
        contentBinding.idRcView.scrollToPosition(0)
    }

    override fun setToolBarText(text: String) {
        contentBinding.apply {
            // The raw createdAt string from the presenter is turned into the displayed date here.
            requireView().findViewById<TextView>(R.id.toolbar_title).text = text.toFormattedDate()
        }
    }

    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun copyToClipboard(text: String?) {
        // Null text is ignored, so nothing is copied.
        if (text == null) return
        val result = text.getRidOfMarkdowns()
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE)
                as ClipboardManager
        // "Copied Text" is only the clip's label; the clip's content is the text with markdown
        // removed.
        val clip = ClipData.newPlainText("Copied Text", result)
        clipboard.setPrimaryClip(clip)
    }

    companion object {

        const val CHAT_ID = "chat_id"

        @JvmStatic
        fun getScreen(chatId: String) = FragmentScreen {
            HistoryChatItemFragment().apply {
                arguments = bundleOf(
                    CHAT_ID to chatId,
                )
            }
        }
    }
}
