/*
 * Binds the item_name_single_choice layout, a ConstraintLayout row with a name text view and a
 * radio button. The inflate overloads build the tree and hand it to bind. Bind resolves both
 * children by id in order and stores them, throwing with the resource name of the first one it
 * cannot find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemNameSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final RadioButton radioButton;

  private ItemNameSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameTextView, @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.nameTextView = nameTextView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the explicit addView, so a true attachToParent with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.item_name_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameSingleChoiceBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The name view is checked first. If both views are missing, the reported id is
    // name_text_view.
    missingId: {
      id = R.id.name_text_view;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // This id comes from a different R class than the other lookups. Renaming or removing it in
      // that module breaks this lookup even if the layout is unchanged.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNameSingleChoiceBinding((ConstraintLayout) rootView, nameTextView,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
