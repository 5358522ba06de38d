/*
 * Wraps the item_post_title layout, whose root is a single TextView, so postTitle and the root are
 * the same view object. Both inflate overloads end in bind, which checks for null and casts rather
 * than searching for children.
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

public final class ItemPostTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView postTitle;

  private ItemPostTitleBinding(@NonNull TextView rootView, @NonNull TextView postTitle) {
    this.rootView = rootView;
    this.postTitle = postTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is added to it below when attachToParent is
    // true and otherwise stays detached.
    View root = inflater.inflate(R.layout.item_post_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as postTitle; a root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView postTitle = (TextView) rootView;

    return new ItemPostTitleBinding((TextView) rootView, postTitle);
  }
}
