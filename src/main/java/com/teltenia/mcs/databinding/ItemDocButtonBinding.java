/*
 * Wraps a layout whose root is a uikit Button, exposing it both as the root and as docBtn. inflate
 * creates the view, and bind wraps it without any child lookup.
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

public final class ItemDocButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button docBtn;

  private ItemDocButtonBinding(@NonNull Button rootView, @NonNull Button docBtn) {
    this.rootView = rootView;
    this.docBtn = docBtn;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides only layout parameters here; the button is added separately when
    // attachToParent is true, and that case requires a non-null parent.
    View root = inflater.inflate(R.layout.item_doc_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // docBtn is the root cast to Button, so both accessors give the same object, and a different
    // root type throws ClassCastException.
    Button docBtn = (Button) rootView;

    return new ItemDocButtonBinding((Button) rootView, docBtn);
  }
}
