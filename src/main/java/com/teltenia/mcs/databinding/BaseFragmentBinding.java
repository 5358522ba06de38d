/*
 * Binds the base_fragment layout, a LinearLayout root holding separate containers for a toolbar,
 * content and errors, plus a progress bar. inflate inflates the layout, attaches it to parent when
 * asked, and passes the root to bind. bind looks up the four children by id and returns a binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class BaseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout errorContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final FrameLayout toolbarContainer;

  private BaseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout errorContainer,
      @NonNull ProgressBar progressBar, @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.errorContainer = errorContainer;
    this.progressBar = progressBar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root. parent then only supplies layout
    // params, and if attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.base_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Children are checked as contentContainer, errorContainer, progress_bar, then
    // toolbarContainer. If all of them were absent, the message would name contentContainer.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // progress_bar is the same id resource used by the main and sign-in layouts. bind searches
      // only under this root, so the match found here is this layout's own progress bar.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after all four
      // lookups succeed.
      return new BaseFragmentBinding((LinearLayout) rootView, contentContainer, errorContainer,
          progressBar, toolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
