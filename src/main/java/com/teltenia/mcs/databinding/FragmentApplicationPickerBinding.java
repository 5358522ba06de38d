/*
 * Wraps the fragment_application_picker layout, which exposes no child views, so the binding holds
 * only its ConstraintLayout root.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class FragmentApplicationPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentApplicationPickerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplicationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplicationPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflation so that bind always receives the layout root itself;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_application_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplicationPickerBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast below are the only checks; a root
    // that is not a ConstraintLayout throws a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentApplicationPickerBinding((ConstraintLayout) rootView);
  }
}
