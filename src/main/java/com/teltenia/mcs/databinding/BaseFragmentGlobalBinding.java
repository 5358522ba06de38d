/*
 * Wraps the base_fragment_global layout, whose root is itself the fragmentsContainer FrameLayout,
 * so getRoot and fragmentsContainer return the same view. inflate builds the view and hands it to
 * bind, which performs no child lookups and only casts the root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class BaseFragmentGlobalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentsContainer;

  private BaseFragmentGlobalBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentsContainer) {
    this.rootView = rootView;
    this.fragmentsContainer = fragmentsContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the FrameLayout itself is returned. Attaching, which needs a
    // non-null parent, happens on the next line.
    View root = inflater.inflate(R.layout.base_fragment_global, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentGlobalBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView, because the non-null
    // annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the container is the root. A root of any other type fails this
    // cast with ClassCastException.
    FrameLayout fragmentsContainer = (FrameLayout) rootView;

    return new BaseFragmentGlobalBinding((FrameLayout) rootView, fragmentsContainer);
  }
}
