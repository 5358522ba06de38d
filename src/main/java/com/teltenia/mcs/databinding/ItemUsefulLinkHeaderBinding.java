/*
 * Exposes the item_useful_link_header layout through a typed field. The root of that layout is
 * itself a TextView. Either inflate variant builds the view tree and passes it to bind, which
 * casts the root and stores it in both fields.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class ItemUsefulLinkHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView linksTitleTextView;

  private ItemUsefulLinkHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView linksTitleTextView) {
    this.rootView = rootView;
    this.linksTitleTextView = linksTitleTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUsefulLinkHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUsefulLinkHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create the root's layout params. The addView call below
    // does the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_useful_link_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUsefulLinkHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens because the root is the title. As a result, getRoot() and
    // linksTitleTextView return the same object, and a root of any other type makes this cast
    // throw ClassCastException.
    TextView linksTitleTextView = (TextView) rootView;

    return new ItemUsefulLinkHeaderBinding((TextView) rootView, linksTitleTextView);
  }
}
