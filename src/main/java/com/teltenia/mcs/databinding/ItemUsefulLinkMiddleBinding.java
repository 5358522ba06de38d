/*
 * Wraps the item_useful_link_middle layout and keeps only its LinearLayout root, with no child
 * views resolved. The inflate overloads create the tree and delegate to bind, which casts the root
 * and stores it.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemUsefulLinkMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemUsefulLinkMiddleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsefulLinkMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsefulLinkMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_useful_link_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsefulLinkMiddleBinding bind(@NonNull View rootView) {
    // The explicit check throws NullPointerException naming rootView before the cast, even though
    // the parameter is marked non-null. A root that is not a LinearLayout fails the cast with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUsefulLinkMiddleBinding((LinearLayout) rootView);
  }
}
