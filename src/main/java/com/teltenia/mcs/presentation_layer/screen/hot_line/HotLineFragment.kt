/*
 * Shows the hot-line screen: a collapsing header with the selected area's name and an area button,
 * above a list of contacts. Taps on the area button and on contact rows go to HotLinePresenter,
 * which calls back through HotLineView to set the area name, submit the contact list or open the
 * number picker. Picking a number either opens a WhatsApp chat or starts a phone call. The header
 * binding and the adapter exist only between view creation and onDestroyView, so presenter
 * callbacks that arrive outside that window hit the null adapter or the throwing binding getter.
 */
package com.teltenia.mcs.presentation_layer.screen.hot_line

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.arellomobile.mvp.presenter.InjectPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.HotLineContact
import com.teltenia.mcs.databinding.FragmentHotLineBinding
import com.teltenia.mcs.databinding.ItemHotAreaBinding
import com.teltenia.mcs.presentation_layer.adapter.HotLineContactAdapter
import com.teltenia.mcs.presentation_layer.base.vb.CollapsingTitleVBFragment
import com.teltenia.mcs.presentation_layer.custom_view.SafeLinearLayoutManager
import com.teltenia.mcs.presentation_layer.dialog.ContactPickerDialog
import com.teltenia.mcs.presentation_layer.routing.IntentScreen
import com.teltenia.mcs.presentation_layer.view_holder.HotLineContactViewHolder

class HotLineFragment : CollapsingTitleVBFragment< FragmentHotLineBinding >(), HotLineView{

    @InjectPresenter
    lateinit var presenter: HotLinePresenter

    private var _topScrollingBinding: ItemHotAreaBinding? = null
    /**
     * Reading this before createTopScrolledView or after onDestroyView throws
     * IllegalStateException from checkNotNull.
     */
    private val topScrollingBinding: ItemHotAreaBinding
        get() = checkNotNull(_topScrollingBinding)

    /**
     * Nullable so that list updates arriving after onDestroyView become no-ops instead of touching
     * a dead RecyclerView.
     */
    private var adapter: HotLineContactAdapter? = null

    override fun getContentBindingInflate(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentHotLineBinding  = FragmentHotLineBinding::inflate

    /**
     * The base class calls this to build the header. The binding is stored before its root is
     * returned, so later header accesses through topScrollingBinding succeed.
     */
    override fun createTopScrolledView(inflater: LayoutInflater, container: ViewGroup?, isAttach: Boolean): View {
        _topScrollingBinding = ItemHotAreaBinding.inflate(inflater, container, isAttach)
        return topScrollingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()
        initToolbarBackButton(R.drawable.back_black)
        initLiftOnScroll(R.id.supportsRecyclerView)
        setTitle(R.string.emergency_services)

        // Row taps are forwarded unchanged. The presenter decides whether a dialog is shown.
        val listener = HotLineContactViewHolder.ViewHolderListener {
            presenter.onContactClicked(it)
        }
        adapter = HotLineContactAdapter(listener)

        topScrollingBinding.areaButton.setOnClickListener {
            presenter.onLocationClicked()
        }

        contentBinding.supportsRecyclerView.layoutManager = SafeLinearLayoutManager(context)
        contentBinding.supportsRecyclerView.adapter = adapter
    }

    override fun onDestroyView() {
        // References are cleared before super so the fragment keeps no views after destruction.
        adapter = null
        _topScrollingBinding = null
        super.onDestroyView()
    }

    override fun getWindowBackgroundColor() = R.color.bgLightColor

    override fun showContactPickerDialog(hotLineContact: HotLineContact) {
        // The callback receives the index picked in the dialog. getOrNull turns an out-of-range
        // index into null, which makeCall ignores. Trimming lets an entry with surrounding spaces
        // still match the constant.
        val callback: (Int) -> Unit = {
            val phoneNumber = hotLineContact.phoneNumbersList.getOrNull(it)
            // This number is reached through WhatsApp instead of a phone call
            if (phoneNumber?.trim() == ENV_CONTROL_WHATSAPP_NUMBER ) {
                openWhatsappChat(ENV_CONTROL_WHATSAPP_NUMBER)
            } else {
                makeCall(hotLineContact.phoneNumbersList.getOrNull(it))
            }
        }
        ContactPickerDialog(requireContext(), hotLineContact.phoneNumbersList, hotLineContact.contactName, callback).show()
    }

    override fun openWhatsappChat(phoneNumber: String) {
        // Opening the chat is attempted only when the WhatsApp package is found; otherwise a
        // message is shown and no intent is started.
        val isWhatsAppInstalled = IntentScreen.isAppInstalled(requireActivity().packageManager, "com.whatsapp")
        if (isWhatsAppInstalled) {
            startActivity(IntentScreen.whatsAppIntent(phoneNumber))
        } else {
            showMessage(getString(R.string.whatsapp_not_found))
        }
    }

    fun makeCall(phoneNumber: String?) {
        // Null or empty numbers are dropped without any message.
        if (phoneNumber.isNullOrEmpty()) return
        startActivity(IntentScreen.callIntent(phoneNumber))
    }

    override fun setHotLineAreaName(facilityName: String) {
        topScrollingBinding.bottomTextView.text = facilityName
    }

    override fun updateSupportsView(list: List< HotLineContact >) {
        // Does nothing once the adapter has been cleared in onDestroyView.
        adapter?.submitList(list)
    }

    companion object {
        /**
         * Each call returns a screen that creates a new HotLineFragment for the router.
         */
        fun getScreen() =
            object : FragmentScreen {
                override fun createFragment(factory: FragmentFactory): Fragment {
                    return HotLineFragment()
                }
            }

        /**
         * Compared against the trimmed number picked in the dialog.
         */
        private const val ENV_CONTROL_WHATSAPP_NUMBER = "+7(900)0000000"
    }
}
