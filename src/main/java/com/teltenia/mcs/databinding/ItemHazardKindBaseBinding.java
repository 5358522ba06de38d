/*
 * Binds item_hazard_kind_base, a LinearLayout row with a CheckBox and a name text view. Each
 * inflate overload builds the row, optionally attaches it to a parent, and passes it to bind. bind
 * resolves both children by ID before it builds the binding, and a missing child aborts with its
 * resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemHazardKindBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox hazardKindCheckbox;

  @NonNull
  public final TextView hazardKindNameTextView;

  private ItemHazardKindBaseBinding(@NonNull final LinearLayout rootView,
      @NonNull final CheckBox hazardKindCheckbox,
      @NonNull final TextView hazardKindNameTextView) {
    this.rootView = rootView;
    this.hazardKindCheckbox = hazardKindCheckbox;
    this.hazardKindNameTextView = hazardKindNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHazardKindBaseBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHazardKindBaseBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater uses parent only to build layout params; addView attaches the row afterwards,
    // so parent must be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.item_hazard_kind_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHazardKindBaseBinding bind(@NonNull final View rootView) {
    // The first missing child breaks out with its ID for the error message.
    int id;
    // The checkbox is looked up first; if both children are absent, the error names
    // hazard_kind_checkbox.
    missingId: {
      id = R.id.hazard_kind_checkbox;
      final CheckBox hazardKindCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (hazardKindCheckbox == null) {
        break missingId;
      }

      id = R.id.hazard_kind_name_text_view;
      final TextView hazardKindNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hazardKindNameTextView == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, so a root of another type throws
      // ClassCastException only here.
      return new ItemHazardKindBaseBinding((LinearLayout) rootView, hazardKindCheckbox,
          hazardKindNameTextView);
    }
    // id holds the ID whose lookup returned null, so the message points at the missing child.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
