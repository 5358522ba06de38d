/*
 * Binds the item_name_multi_choice_first_last layout, which combines a header text view with a
 * bottom padding view under a LinearLayout root. The inflate overloads only create the view tree
 * and pass it to bind. Bind looks up both children in a fixed order and stores them in final
 * fields, or throws before any object exists.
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

public final class ItemNameMultiChoiceFirstLastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomPaddingView;

  @NonNull
  public final TextView headerFirstTextView;

  private ItemNameMultiChoiceFirstLastBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomPaddingView, @NonNull TextView headerFirstTextView) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
    this.headerFirstTextView = headerFirstTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameMultiChoiceFirstLastBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload leaves the new root without a parent and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameMultiChoiceFirstLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_name_multi_choice_first_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameMultiChoiceFirstLastBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // The checks run in a fixed order, so if both views are missing the error names
    // bottom_padding_view, because it is looked up first.
    missingId: {
      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      id = R.id.header_first_text_view;
      TextView headerFirstTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerFirstTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here, after both lookups
      // succeeded.
      return new ItemNameMultiChoiceFirstLastBinding((LinearLayout) rootView, bottomPaddingView,
          headerFirstTextView);
    }
    // The message carries the full resource name of the id that failed, for example the entry for
    // header_first_text_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
