/*
 * Wraps the item_service layout, whose root is a TextImageCell and is also the single bound view.
 * bind casts the same root for both fields, so rootView and serviceCell always refer to the same
 * object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.cells.TextImageCell;
import com.teltenia.mcs.R;

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final TextImageCell rootView;

  @NonNull
  public final TextImageCell serviceCell;

  private ItemServiceBinding(@NonNull TextImageCell rootView, @NonNull TextImageCell serviceCell) {
    this.rootView = rootView;
    this.serviceCell = serviceCell;
  }

  @Override
  @NonNull
  public TextImageCell getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; when attachToParent is true it must
    // be non-null, since the root is added to it below.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // A null root is rejected by name; a root of another class throws ClassCastException on the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextImageCell serviceCell = (TextImageCell) rootView;

    return new ItemServiceBinding((TextImageCell) rootView, serviceCell);
  }
}
