/*
 * Wraps the item_search_first layout, which binds no child views, only its LinearLayout root. Both
 * inflate overloads end in bind, which checks the view for null and casts it, so getRoot returns
 * exactly the view that was inflated or passed in.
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

public final class ItemSearchFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSearchFirstBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_search_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchFirstBinding bind(@NonNull View rootView) {
    // Null is rejected with the parameter name before the cast below, which throws
    // ClassCastException for a view that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSearchFirstBinding((LinearLayout) rootView);
  }
}
