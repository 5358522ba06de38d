/*
 * Typed holder for the item_title_first layout: a LinearLayout root, a header TextView and a
 * nested LinearLayout. Both inflate overloads end in bind, which checks the two child IDs in order
 * and throws a NullPointerException naming the first one not found. A returned binding therefore
 * always has every field set.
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

public final class ItemTitleFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerItemTitleFirstTextView;

  @NonNull
  public final LinearLayout itemLayoutFirst;

  private ItemTitleFirstBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerItemTitleFirstTextView, @NonNull LinearLayout itemLayoutFirst) {
    this.rootView = rootView;
    this.headerItemTitleFirstTextView = headerItemTitleFirstTextView;
    this.itemLayoutFirst = itemLayoutFirst;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the parent's layout params and leaves attaching to
    // the addView call below; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_title_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleFirstBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this labeled block means a lookup returned null, and control goes to the
    // exception below.
    missingId: {
      id = R.id.header_item_title_first_text_view;
      TextView headerItemTitleFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemTitleFirstTextView == null) {
        break missingId;
      }

      id = R.id.item_layout_first;
      LinearLayout itemLayoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemLayoutFirst == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the view given to bind is a LinearLayout.
      return new ItemTitleFirstBinding((LinearLayout) rootView, headerItemTitleFirstTextView,
          itemLayoutFirst);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
