/*
 * Shows a list of names under headers where several can be selected, plus an action button that
 * applies the picks. getScreen builds a navigation screen whose fragment gets the title, button
 * label, starting list and callback copied into its properties. The MVP library then calls
 * providePresenter, which hands those properties to NamePickerPresenter. The presenter fills the
 * adapter through updateFiltersList and switches the button through updateApplyButtonState, and a
 * button click goes back to presenter.onApplyPickClicked.
 */
package com.teltenia.mcs.presentation_layer.screen.name_picker

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.teltenia.mcs.R
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NameChoiceType
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerAdapter
import com.teltenia.mcs.presentation_layer.adapter.name_picker_adapter.NamePickerModel
import com.teltenia.mcs.presentation_layer.base.CollapsingTitleFragment
import kotlin.LazyThreadSafetyMode

class NamePickerFragment : CollapsingTitleFragment(), NamePickerView {

    companion object {
        private const val SCREEN_KEY = "name_picker_screen_key"

        fun getScreen(
            @StringRes titleResId: Int,
            @StringRes actionButtonResId: Int,
            initNamesList: List<NamePickerModel>,
            filtersChangedCallback: (changedNamesList : List<NamePickerModel>) -> Unit
        ): FragmentScreen =
            object : FragmentScreen {

                // Every screen built here gets this one key, whatever its arguments.
                override val screenKey: String = "name_picker_screen_key"

                override fun createFragment(factory: FragmentFactory): Fragment {
                    // The properties are set right after construction, before the fragment is
                    // shown, so providePresenter can read them when the presenter is created.
                    return NamePickerFragment().apply {
                        this.titleResId = titleResId
                        this.actionButtonResId = actionButtonResId
                        this.initNamesList = initNamesList
                        this.filtersChangedCallback = filtersChangedCallback
                    }
                }
            }
    }

    @InjectPresenter
    lateinit var presenter: NamePickerPresenter

    @ProvidePresenter
    fun providePresenter() = NamePickerPresenter(initNamesList, filtersChangedCallback)

    /**
     * When null, applying only closes the screen, because the presenter invokes it with a safe
     * call.
     */
    var filtersChangedCallback: ((changedNamesList : List<NamePickerModel>) -> Unit)? = null

    @StringRes
    var titleResId: Int = R.string.filter

    @StringRes
    var actionButtonResId: Int = R.string.submit_filter

    var initNamesList: List<NamePickerModel> = emptyList()

    /**
     * Built on first use from the main thread, and it reads presenter.namePickerAdapterListener,
     * so it must not be touched before the presenter field is bound.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        NamePickerAdapter().apply {
            setChoiceType(NameChoiceType.MULTIPLE)
            setHeadersEnabled(true)
            setListener(presenter.namePickerAdapterListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initToolbarBackButton(R.drawable.back)
        initBottomMenuVisibility(false)
        initFixedBottomLayout(R.layout.inc_number_picker_screen_bottom)

        setTitle(titleResId)

        requireView().findViewById<RecyclerView>(R.id.filter_items_recycler_view).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.filter_items_recycler_view).adapter = adapter
        // The button starts disabled, and the presenter enables it only after some selection
        // differs from the starting list.
        requireView().findViewById<Button>(R.id.actionButton).isEnabled = false
        requireView().findViewById<Button>(R.id.actionButton).text = getString(actionButtonResId)
        requireView().findViewById<Button>(R.id.actionButton).setOnClickListener {
            presenter.onApplyPickClicked()
        }
    }

    override fun updateFiltersList(namePickerModelList: List<NamePickerModel>) {
        // Replaces the adapter contents with whatever list the presenter sends.
        adapter.setData(namePickerModelList)
    }

    override fun updateApplyButtonState(enabled: Boolean) {
        requireView().findViewById<Button>(R.id.actionButton).isEnabled = enabled
    }

    override fun getLayoutId(): Int? = R.layout.fragment_name_picker

    override fun getWindowBackgroundColor(): Int = R.color.bgLightColor
}
