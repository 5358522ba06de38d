/*
 * Wraps the base_fragment_toolbar_large layout, a LinearLayout root containing a large title
 * TextView and a Toolbar. The inflate methods create the view and delegate to bind, which finds
 * the title first and then the toolbar, stopping at the first one that is missing. Here the
 * toolbar is a child, so unlike a toolbar-rooted layout it must be found by ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class BaseFragmentToolbarLargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView largeTitleTextView;

  @NonNull
  public final Toolbar toolbar;

  private BaseFragmentToolbarLargeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView largeTitleTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.largeTitleTextView = largeTitleTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentToolbarLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentToolbarLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_fragment_toolbar_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentToolbarLargeBinding bind(@NonNull View rootView) {
    int id;
    // If largeTitleTextView is missing, the break happens before id is reassigned. The message
    // then names largeTitleTextView even when toolbar is also absent.
    missingId: {
      id = R.id.largeTitleTextView;
      TextView largeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (largeTitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new BaseFragmentToolbarLargeBinding((LinearLayout) rootView, largeTitleTextView,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
