/*
 * Hosts the AI chat screen, where a Moxy-injected ChatPresenter is built from the chat id in the
 * fragment arguments and drives the view through ChatView callbacks. Those callbacks fill the chat
 * list, the popular requests list and the token counter, and they also copy text to the clipboard.
 * User actions go to presenter calls: the send button, a popular request tap or the toolbar
 * history icon, and each of them also hides the popular requests block. A streamed answer changes
 * only the last chat item, through updateAiAnswerText. getScreen puts the chat id into the
 * arguments before Moxy calls providePresenter.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chat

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
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.chatModel.ChatMessage
import com.teltenia.mcs.data_layer.model.ai.popularRequest.PopularRequest
import com.teltenia.mcs.databinding.FragmentChatBinding
import com.teltenia.mcs.presentation_layer.adapter.ai.ChatAdapter
import com.teltenia.mcs.presentation_layer.adapter.ai.PopularRequestsAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.CommentEditTextView
import com.teltenia.mcs.presentation_layer.custom_view.comment_edit_text.SpannableData
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor
import com.teltenia.mcs.presentation_layer.utils.getRidOfMarkdowns

class ChatFragment : BaseVBFragment<FragmentChatBinding>(), ChatView {
    @InjectPresenter
    lateinit var presenter: ChatPresenter

    /**
     * Both adapters belong to the fragment instance rather than its view, so the same adapter is
     * reattached when the view is recreated; creation is unsynchronized because they are touched
     * from view setup and view callbacks.
     */
    private val chatAdapter by lazy(LazyThreadSafetyMode.NONE) { ChatAdapter() }
    private val popularRequestsAdapter by lazy(LazyThreadSafetyMode.NONE) { PopularRequestsAdapter() }

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding = FragmentChatBinding::inflate

    @ProvidePresenter
    fun providePresenter() = ChatPresenter(arguments?.getString(CHAT_ID) ?: "")

    override fun getWindowBackgroundColor() = requireContext().getNlmkBackgroundColor()

    /**
     * Cloning the inflater with a Theme_Nlmk wrapper makes every view inflated for this fragment
     * resolve theme attributes from that style instead of the activity theme.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        val contextThemeWrapper = ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk)

        return inflater.cloneInContext(contextThemeWrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBottomMenuVisibility(true)
        init()
    }

    /**
     * The views must be set up in this order: toolbar, chat list, popular requests list, then the
     * input field.
     */
    private fun init() {
        initAiToolbar()
        initChatResView()
        initPopReqResView()
        initInputTextField()
    }

    /* инициализация тулбара в стиле нейронки */
    private fun initAiToolbar() {
        // Toolbar views are looked up through requireView rather than the binding, so these ids
        // must exist in the inflated view hierarchy, or findViewById returns null and the call
        // fails.
        requireView().findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.chat_gpt_4o)
        requireView().findViewById<ImageView>(R.id.ai_left_icon).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        requireView().findViewById<ImageView>(R.id.ai_right_icon).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ai_right_icon).setOnClickListener {
            presenter.openHistoryScreen()
            changePopularRequestsVisibility(false)
        }
        requireView().findViewById<TextView>(R.id.toolbar_subtitle).visibility = View.VISIBLE
        // The subtitle shows zero tokens until the presenter reports a real count through
        // setTokensNumber.
        requireView().findViewById<TextView>(R.id.toolbar_subtitle).text = getString(R.string.tokens_x, "0")
    }

    private fun initChatResView() {
        contentBinding.idRcView.adapter = chatAdapter
        contentBinding.idRcView.layoutManager = LinearLayoutManager(requireContext())
        /* при нажатии на иконку "скопировать", он возвращает ответ ИИ модели, нужно скопировать в буфер */
        chatAdapter.setOnCopyAiAnswerListener {
            // The message can be null, and copyToClipboard then returns without touching the
            // clipboard.
            copyToClipboard(it.message)
        }
    }

    private fun initPopReqResView() {
        contentBinding.popularRequestsRecycler.adapter = popularRequestsAdapter
        popularRequestsAdapter.setOnPopularRequestClickListener {
            presenter.onPopularRequestClicked(it)
            changePopularRequestsVisibility(false)
        }
    }

    /* инициализация поля ввода сообщения пользователем */
    private fun initInputTextField() = with(contentBinding) {
        sendButton.setOnClickListener {
            // Popular requests are hidden on every tap, but the text is sent and cleared only when
            // something other than whitespace remains after trimming.
            changePopularRequestsVisibility(false)
            val userMessage = message.text.toString().trim()
            if (userMessage.isNotEmpty()) {
                presenter.processUserMessage(userMessage)
                message.text?.clear()
            }
        }
        message.setListener(object : CommentEditTextView.Listener {
            override fun onTextChanged(text: String, spannableData: SpannableData?) {
                // The button visibility checks the untrimmed text, so a field of spaces shows the
                // button while tapping it sends nothing.
                sendButton.visibility = if (text.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })
    }

    override fun setChatList(chatList: List<ChatMessage>, isGptAnswering: Boolean) {
        // The commit callback runs after the diff is applied, so itemCount already includes the
        // new messages when scrolling, and a streaming answer is not pulled to the bottom.
        chatAdapter.submitList(chatList) {
            /* прокрутка вниз, только если ИИ сейчас не отвечает */
            if (!isGptAnswering) {
                scrollToBottom()
            }
        }
    }

    private fun scrollToBottom() {
        // The last index is itemCount minus one, for example 4 for five messages.
        contentBinding.idRcView.scrollToPosition(chatAdapter.itemCount - 1)
    }

    override fun setPopularRequestsList(popularRequests: List<PopularRequest>) {
        popularRequestsAdapter.submitList(popularRequests)
    }

    override fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    override fun setTokensNumber(number: String) {
        requireView().findViewById<TextView>(R.id.toolbar_subtitle).text = getString(R.string.tokens_x, number)
        /* при нулевом кол-ве токенов показывать пользователю блок предупреждения */
        contentBinding.attentionLayout.visibility = if (number != "0") {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    override fun copyToClipboard(text: String?) {
        if (text == null) return
        // Markdown is removed before copying, and "Copied Text" is only the clip label.
        val formattedText = text.getRidOfMarkdowns()
        val clipboardManager = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied Text", formattedText)
        clipboardManager.setPrimaryClip(clipData)
    }

    override fun changePopularRequestsVisibility(isVisible: Boolean) {
        contentBinding.idPopularRequestsLayout.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /* обновление текста последнего сообщения (ответа ИИ) */
    override fun updateAiAnswerText(newText: String) {
        // During streaming, this overwrites the text of the final list item in place instead of
        // submitting a new list.
        chatAdapter.changeLastItemText(newText)
    }

    companion object {
        const val CHAT_ID = "chat_id"
        @JvmStatic
        fun getScreen(chatId: String = ""): FragmentScreen = object : FragmentScreen {
            override fun createFragment(factory: FragmentFactory): Fragment = ChatFragment().apply {
                arguments = bundleOf(CHAT_ID to chatId)
            }
        }
    }
}
