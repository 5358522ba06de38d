/*
 * Gives typed access to the item_title_first_last layout, whose LinearLayout root holds a header
 * TextView and an inner LinearLayout. Callers either inflate the layout, letting inflate pass the
 * new view to bind, or call bind on a view they already have. bind resolves the two IDs in turn
 * and never builds a partial binding: the first missing ID is reported by name in a
 * NullPointerException.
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

public final class ItemTitleFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerItemTitleFirstLastTextView;

  @NonNull
  public final LinearLayout itemLayoutFirstLast;

  private ItemTitleFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerItemTitleFirstLastTextView,
      @NonNull LinearLayout itemLayoutFirstLast) {
    this.rootView = rootView;
    this.headerItemTitleFirstLastTextView = headerItemTitleFirstLastTextView;
    this.itemLayoutFirstLast = itemLayoutFirstLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleFirstLastBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.header_item_title_first_last_text_view;
      TextView headerItemTitleFirstLastTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemTitleFirstLastTextView == null) {
        break missingId;
      }

      id = R.id.item_layout_first_last;
      LinearLayout itemLayoutFirstLast = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutFirstLast == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast requires a LinearLayout root.
      return new ItemTitleFirstLastBinding((LinearLayout) rootView, headerItemTitleFirstLastTextView,
          itemLayoutFirstLast);
    }
    // Resolves the ID to its resource name, for example one ending in id/item_layout_first_last
    // when that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
