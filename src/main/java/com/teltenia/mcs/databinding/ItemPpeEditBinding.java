/*
 * Wraps the item_ppe_edit layout, a LinearLayout holding a name TextView and a RoundedEditTextView
 * for the size. Either inflate overload leads to bind, which looks up iprNameTextView and then
 * sizeEditText by id and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_edit_text.RoundedEditTextView;

public final class ItemPpeEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView iprNameTextView;

  @NonNull
  public final RoundedEditTextView sizeEditText;

  private ItemPpeEditBinding(@NonNull LinearLayout rootView, @NonNull TextView iprNameTextView,
      @NonNull RoundedEditTextView sizeEditText) {
    this.rootView = rootView;
    this.iprNameTextView = iprNameTextView;
    this.sizeEditText = sizeEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; the view is attached below, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_ppe_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpeEditBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break out of this block, it names the view
    // that was not found.
    missingId: {
      id = R.id.iprNameTextView;
      TextView iprNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (iprNameTextView == null) {
        break missingId;
      }

      id = R.id.sizeEditText;
      RoundedEditTextView sizeEditText = ViewBindings.findChildViewById(rootView, id);
      if (sizeEditText == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ItemPpeEditBinding((LinearLayout) rootView, iprNameTextView, sizeEditText);
    }
    // Example: if iprNameTextView is missing, the break happens at the first check, sizeEditText
    // is never searched, and the message names iprNameTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
