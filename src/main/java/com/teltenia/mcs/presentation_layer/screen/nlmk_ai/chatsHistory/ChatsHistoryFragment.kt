/*
 * Shows the user's past AI chat dialogues as a list, styled with the Nlmk theme. The presenter
 * loads the data and pushes it through setChatsHistory into a single adapter. A tap on an item's
 * chevron goes back to the presenter, which opens that chat. The adapter is a fragment field, so
 * it outlives each view: it is attached in onViewCreated and detached in onDestroyView.
 */
package com.teltenia.mcs.presentation_layer.screen.nlmk_ai.chatsHistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.ai.chatHistory.ChatHistoryItem
import com.teltenia.mcs.databinding.FragmentChatHistoryBinding
import com.teltenia.mcs.presentation_layer.adapter.ai.ChatHistoryAdapter
import com.teltenia.mcs.presentation_layer.base.vb.BaseVBFragment
import com.teltenia.mcs.presentation_layer.utils.getNlmkBackgroundColor

class ChatsHistoryFragment : BaseVBFragment<FragmentChatHistoryBinding>(), ChatsHistoryView {

    companion object {
        @JvmStatic
        fun getScreen(): FragmentScreen {
            // Each call to createFragment builds a new ChatsHistoryFragment with no arguments,
            // because the screen needs no input.
            return object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return ChatsHistoryFragment()
                }
            }
        }
    }

    /**
     * The presenters binder sets this field, using providePresenter below to create the instance.
     */
    @InjectPresenter
    lateinit var presenter: ChatsHistoryPresenter

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatHistoryBinding {
        return FragmentChatHistoryBinding::inflate
    }

    override fun getWindowBackgroundColor(): Int {
        return requireContext().getNlmkBackgroundColor()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Cloning the inflater with a ContextThemeWrapper inflates every view of this fragment,
        // including the binding layout, with R.style.Theme_Nlmk, whatever theme the activity uses.
        return inflater.cloneInContext(ContextThemeWrapper(requireContext(), R.style.Theme_Nlmk))
    }

    /**
     * There is no locking because the adapter is only touched from main-thread callbacks. The same
     * instance is reused after the view is recreated, so it keeps the list it was last given.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        ChatHistoryAdapter()
    }

    @ProvidePresenter
    fun providePresenter(): ChatsHistoryPresenter {
        return ChatsHistoryPresenter()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAiToolbar()
        // The click listener is set on the adapter, not on a view, so re-registering it on each
        // view creation replaces the previous one.
        contentBinding.idRcView.adapter = adapter
        adapter.setOnChevronClickListener { chatHistoryItem ->
            presenter.onChevronClick(chatHistoryItem)
        }
    }

    override fun onDestroyView() {
        // The adapter lives as long as the fragment, so it is detached here to stop it referencing
        // the RecyclerView of the destroyed view.
        contentBinding.idRcView.adapter = null
        super.onDestroyView()
    }

    /**
     * The presenter calls this through its viewState when the history has loaded. Each call
     * replaces the whole displayed list.
     */
    override fun setChatsHistory(chatsHistory: List<ChatHistoryItem>) {
        adapter.submitList(chatsHistory)
    }

    /**
     * This uses requireView(), so it must run only after the view exists, which is why it is
     * called from onViewCreated.
     */
    private fun initAiToolbar() {
        // Устанавливаем заголовок
        requireView().findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.request_history)

        // Устанавливаем обработчик клика для кнопки "Назад"
        requireView().findViewById<ImageView>(R.id.ai_left_icon).setOnClickListener {
            // Routing through the dispatcher makes the toolbar arrow behave exactly like the
            // system back button, including any registered callbacks.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Скрываем правую иконку
        requireView().findViewById<ImageView>(R.id.ai_right_icon).visibility = View.GONE
    }
}
