/*
 * Exposes the edit screen's view-binding inflater as a reusable Function3 object that forwards
 * every call to FragmentHazardStatementEditBinding.inflate.
 */
package com.teltenia.mcs.presentation_layer.screen.hazard_statement.my_requests.hazard_statement_edit

import android.view.LayoutInflater
import android.view.ViewGroup

import com.teltenia.mcs.databinding.FragmentHazardStatementEditBinding

internal object HazardStatementEditFragmentContentBindingInflate :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentHazardStatementEditBinding>
    by FragmentHazardStatementEditBinding::inflate
