/*
 * Wraps the item_popular_request_card layout, whose whole tree is a single uikit Button. Because
 * the root is the only view, bind needs no id lookups, and the rootView and idRequestText fields
 * point to the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.mcs.R;

public final class ItemPopularRequestCardBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button idRequestText;

  private ItemPopularRequestCardBinding(@NonNull Button rootView, @NonNull Button idRequestText) {
    this.rootView = rootView;
    this.idRequestText = idRequestText;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopularRequestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopularRequestCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popular_request_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopularRequestCardBinding bind(@NonNull View rootView) {
    // No child lookup would touch rootView, so this explicit check keeps a null root from being
    // cast into a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not this Button class.
    Button idRequestText = (Button) rootView;

    return new ItemPopularRequestCardBinding((Button) rootView, idRequestText);
  }
}
