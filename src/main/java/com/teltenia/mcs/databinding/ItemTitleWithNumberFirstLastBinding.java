/*
 * Gives typed access to the item_title_with_number_first_last layout: its LinearLayout root and
 * the header TextView inside it. The inflate overloads create the view tree and pass it to bind.
 * bind can also be used on its own and fails at once when the header ID is absent.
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

public final class ItemTitleWithNumberFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headerItemTitleFirstLastTextView;

  private ItemTitleWithNumberFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull TextView headerItemTitleFirstLastTextView) {
    this.rootView = rootView;
    this.headerItemTitleFirstLastTextView = headerItemTitleFirstLastTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleWithNumberFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleWithNumberFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in the inflater call even when the caller asks to attach. The attach
    // happens in the next step through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_title_with_number_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleWithNumberFirstLastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Stored in id so the exception below can name this view if the lookup returns null.
      id = R.id.header_item_title_first_last_text_view;
      TextView headerItemTitleFirstLastTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerItemTitleFirstLastTextView == null) {
        break missingId;
      }

      // Only reached when the header was found; the root must be a LinearLayout.
      return new ItemTitleWithNumberFirstLastBinding((LinearLayout) rootView,
          headerItemTitleFirstLastTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
