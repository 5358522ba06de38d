/*
 * Shows platforms in a bottom sheet and reports which one the user taps. getNewInstance puts a
 * copy of the list into the arguments and passes the listener to the constructor. onViewCreated
 * reads the list back and submits it to the adapter. A row tap goes from the adapter to
 * onPlatformSelected, which gives the listener the platform id and closes the sheet.
 */
package com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.teltenia.mcs.R
import com.teltenia.mcs.data_layer.model.platforms.PlatformModel
import com.teltenia.mcs.databinding.DialogPlatformsBinding
import com.teltenia.mcs.presentation_layer.screen.platforms.platforms_bottom_sheet.adapter.PlatformsDialogAdapter

class PlatformsBottomSheetFragment(
    private val listener: Listener? = null,
) : BottomSheetDialogFragment() {

    private lateinit var binding: DialogPlatformsBinding

    /**
     * Read from the arguments on every access with an unchecked cast, so the arguments must hold a
     * List under VALUES_KEY, as getNewInstance sets. If no arguments are set, requireArguments
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    private val values: List<PlatformModel>
        get() = requireArguments().getSerializable(VALUES_KEY) as List<PlatformModel>

    private val adapter = PlatformsDialogAdapter { id ->
        onPlatformSelected(id)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LightBottomSheetDialog)
        // The system makes the sheet again without the screen's listener, so it closes.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPlatformsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        adapter.submitList(values)
        with(binding) {
            platformsRecyclerView.adapter = adapter
        }
    }

    /**
     * Dismisses even when the listener is null, so a tap always closes the sheet.
     */
    private fun onPlatformSelected(
        id: Int,
    ) {
        listener?.onPlatformSelected(id)
        dismiss()
    }

    companion object {
        val TAG = PlatformsBottomSheetFragment::class.java.name
        private const val VALUES_KEY = "values_key"

        fun getNewInstance(
            values: List<PlatformModel>,
            listener: Listener
        ) = PlatformsBottomSheetFragment(listener).apply {
            // Copied into an ArrayList so the bundle stores a Serializable value that values can
            // cast back.
            arguments = bundleOf(VALUES_KEY to ArrayList(values))
        }
    }

    interface Listener {
        fun onPlatformSelected(id: Int)
    }
}
