/*
 * Binds the item_competition_info_segmented_buttons layout, a LinearLayout holding a text input
 * layout with its edit text and a TabLayout, to three typed fields. Either inflate overload
 * inflates the layout, optionally attaches it to a parent, and calls bind. bind checks the search
 * edit text, then its input layout, then the tabs, and throws with the name of whichever is
 * missing first.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;

public final class ItemCompetitionInfoSegmentedButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final TabLayout tabLayout;

  private ItemCompetitionInfoSegmentedButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText searchEditText, @NonNull TextInputLayout searchInputLayout,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchInputLayout = searchInputLayout;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionInfoSegmentedButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionInfoSegmentedButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The root is attached below with
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_competition_info_segmented_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionInfoSegmentedButtonsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.searchEditText;
      // The edit text is checked before its input layout, so if both are missing, the error names
      // searchEditText.
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchInputLayout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views. The cast needs a LinearLayout root in
      // the layout.
      return new ItemCompetitionInfoSegmentedButtonsBinding((LinearLayout) rootView, searchEditText,
          searchInputLayout, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
