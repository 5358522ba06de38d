/*
 * Binds the item_name_single_choice_last layout, a FrameLayout root holding one required bottom
 * padding view. It mirrors the multi-choice last holder. The inflate overloads pass the tree to
 * bind, which either returns the holder or throws naming the missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemNameSingleChoiceLastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomPaddingView;

  private ItemNameSingleChoiceLastBinding(@NonNull FrameLayout rootView,
      @NonNull View bottomPaddingView) {
    this.rootView = rootView;
    this.bottomPaddingView = bottomPaddingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNameSingleChoiceLastBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching leave the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNameSingleChoiceLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView is the only attaching step, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_name_single_choice_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNameSingleChoiceLastBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    // If the padding view is absent, the break carries id to the throw, which reports the full
    // resource name of bottom_padding_view.
    missingId: {
      id = R.id.bottom_padding_view;
      View bottomPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaddingView == null) {
        break missingId;
      }

      // A FrameLayout root is required here, and any other type throws ClassCastException.
      return new ItemNameSingleChoiceLastBinding((FrameLayout) rootView, bottomPaddingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
