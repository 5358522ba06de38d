/*
 * Wraps the item_header_medium layout, whose root is a single TextView that also serves as the
 * header. bind does not look up any children. It casts the root and stores the same object twice,
 * once as the root and once as header.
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

public final class ItemHeaderMediumBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private ItemHeaderMediumBinding(@NonNull TextView rootView, @NonNull TextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_header_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderMediumBinding bind(@NonNull View rootView) {
    // The explicit null check fails with a message naming the argument, which is clearer than the
    // failure the cast would otherwise raise.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // header and rootView refer to the same object, so setting text through either one changes the
    // same view. A root that is not a TextView throws ClassCastException here.
    TextView header = (TextView) rootView;

    return new ItemHeaderMediumBinding((TextView) rootView, header);
  }
}
