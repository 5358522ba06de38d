/*
 * Binds the inc_progress_bar resource, a layout made of one ProgressBar that is both the root and
 * the progressBar field. The inflate overloads inflate it and delegate to bind. bind throws
 * NullPointerException for a null root and otherwise casts, so a root of another type raises
 * ClassCastException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.teltenia.mcs.R;

public final class IncProgressBarBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBar;

  private IncProgressBarBinding(@NonNull ProgressBar rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than to the inflater. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.inc_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncProgressBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressBar progressBar = (ProgressBar) rootView;

    return new IncProgressBarBinding((ProgressBar) rootView, progressBar);
  }
}
