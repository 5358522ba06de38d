/*
 * Binds a LinearLayout-rooted layout and resolves two required children, an ImageButton and a
 * TextView, which it exposes as final fields. Either inflate overload inflates, optionally adds
 * the view to parent, and calls bind; bind looks up the ImageButton first, then the TextView, and
 * throws a NullPointerException naming the first id it can't find.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemClosableHazardKindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton hazardKindCloseButton;

  @NonNull
  public final TextView hazardKindNameTextView;

  private ItemClosableHazardKindBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton hazardKindCloseButton, @NonNull TextView hazardKindNameTextView) {
    this.rootView = rootView;
    this.hazardKindCloseButton = hazardKindCloseButton;
    this.hazardKindNameTextView = hazardKindNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClosableHazardKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClosableHazardKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply to the root while
    // attachment is left to the flag below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_closable_hazard_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClosableHazardKindBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.hazard_kind_close_button;
      ImageButton hazardKindCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (hazardKindCloseButton == null) {
        break missingId;
      }

      id = R.id.hazard_kind_name_text_view;
      TextView hazardKindNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (hazardKindNameTextView == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, which is why the two public fields never
      // hold null.
      return new ItemClosableHazardKindBinding((LinearLayout) rootView, hazardKindCloseButton,
          hazardKindNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
