/*
 * Binds the item_competition_info_base layout, a LinearLayout root with one description text and
 * one documents button, to typed fields. The inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind resolves both children in order and throws with
 * the resource name of the first one that is missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCompetitionInfoBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button documentsButton;

  private ItemCompetitionInfoBaseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull Button documentsButton) {
    this.rootView = rootView;
    this.description = description;
    this.documentsButton = documentsButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added to parent below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_competition_info_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionInfoBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This id constant comes from the com.teltenia.mcs.ui_kit_deprecated R class, not the app's
      // own R. The lookup still searches this layout's views by that id, and a miss is reported
      // under that id's resource name.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.documentsButton;
      Button documentsButton = ViewBindings.findChildViewById(rootView, id);
      if (documentsButton == null) {
        break missingId;
      }

      // This point is reached only when both lookups succeeded. The root must really be a
      // LinearLayout for the cast to succeed.
      return new ItemCompetitionInfoBaseBinding((LinearLayout) rootView, description,
          documentsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
