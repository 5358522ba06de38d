/*
 * Binds inc_selected_directories, a FrameLayout root with one required Button child. Because only
 * one child is looked up, bind checks it directly without a labeled block. bind then reuses the
 * root as selectedLayout.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncSelectedDirectoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button selectButton;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final FrameLayout selectedLayout;

  private IncSelectedDirectoriesBinding(@NonNull FrameLayout rootView,
      @NonNull Button selectButton, @NonNull FrameLayout selectedLayout) {
    this.rootView = rootView;
    this.selectButton = selectButton;
    this.selectedLayout = selectedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the caller must add getRoot() to a view hierarchy.
   */
  @NonNull
  public static IncSelectedDirectoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncSelectedDirectoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root itself when attachToParent is true; parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.inc_selected_directories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncSelectedDirectoriesBinding bind(@NonNull View rootView) {
    // If no child has this id, the resource name of R.id.selectButton goes into the
    // NullPointerException message, for example one ending in id/selectButton.
    int id = R.id.selectButton;
    Button selectButton = ViewBindings.findChildViewById(rootView, id);
    if (selectButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a FrameLayout.
    FrameLayout selectedLayout = (FrameLayout) rootView;

    return new IncSelectedDirectoriesBinding((FrameLayout) rootView, selectButton, selectedLayout);
  }
}
