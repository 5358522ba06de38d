/*
 * Wraps the item_title_with_number_first layout, exposing its LinearLayout root and one header
 * TextView. inflate creates the layout and defers to bind, which requires the header ID to be
 * present and otherwise throws a NullPointerException naming it.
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

public final class ItemTitleWithNumberFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerItemTitleFirstTextView;

  private ItemTitleWithNumberFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerItemTitleFirstTextView) {
    this.rootView = rootView;
    this.headerItemTitleFirstTextView = headerItemTitleFirstTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleWithNumberFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleWithNumberFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_with_number_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleWithNumberFirstBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, which skips the constructor and reaches the
    // exception that names the ID.
    missingId: {
      id = R.id.header_item_title_first_text_view;
      TextView headerItemTitleFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemTitleFirstTextView == null) {
        break missingId;
      }

      // Casts the root, so bind expects a LinearLayout and throws ClassCastException for any other
      // view type.
      return new ItemTitleWithNumberFirstBinding((LinearLayout) rootView,
          headerItemTitleFirstTextView);
    }
    // Builds the message from the ID's resource name, for example one ending in
    // id/header_item_title_first_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
