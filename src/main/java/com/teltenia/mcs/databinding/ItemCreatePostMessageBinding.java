/*
 * Binds the item_create_post_message layout, whose root view is itself the RichEditor, so no child
 * lookup is needed. bind casts the root and exposes it through getRoot and as messageEditText, and
 * both refer to the same object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

import jp.wasabeef.richeditor.RichEditor;

public final class ItemCreatePostMessageBinding implements ViewBinding {
  @NonNull
  private final RichEditor rootView;

  @NonNull
  public final RichEditor messageEditText;

  private ItemCreatePostMessageBinding(@NonNull RichEditor rootView,
      @NonNull RichEditor messageEditText) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
  }

  @Override
  @NonNull
  public RichEditor getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreatePostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreatePostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_create_post_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreatePostMessageBinding bind(@NonNull View rootView) {
    // This check is explicit because nothing else here would reject a null: no lookup runs on
    // rootView, and the casts below let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RichEditor.
    RichEditor messageEditText = (RichEditor) rootView;

    return new ItemCreatePostMessageBinding((RichEditor) rootView, messageEditText);
  }
}
