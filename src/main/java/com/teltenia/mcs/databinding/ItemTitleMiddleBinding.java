/*
 * Binds the item_title_middle layout, whose LinearLayout root is also its only named view, so
 * itemLayoutMiddle and getRoot return the same object. Both inflate overloads hand the new view to
 * bind, and no child lookups happen.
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

public final class ItemTitleMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayoutMiddle;

  private ItemTitleMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayoutMiddle) {
    this.rootView = rootView;
    this.itemLayoutMiddle = itemLayoutMiddle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_title_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleMiddleBinding bind(@NonNull View rootView) {
    // A null cast does not throw in Java, so this check is what stops a null root from being
    // stored and later returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the bound view is not a LinearLayout.
    LinearLayout itemLayoutMiddle = (LinearLayout) rootView;

    return new ItemTitleMiddleBinding((LinearLayout) rootView, itemLayoutMiddle);
  }
}
