/*
 * Binds a layout whose root is a LinearLayout and exposes that root alone, since no children are
 * looked up. The three-argument inflate adds the view to parent itself rather than letting the
 * inflater attach it, then passes it to bind for the null check and cast.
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

public final class ItemChiefInBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemChiefInBlockBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChiefInBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChiefInBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chief_in_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChiefInBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the passed view is not a LinearLayout.
    return new ItemChiefInBlockBinding((LinearLayout) rootView);
  }
}
