/*
 * Binds the inc_attach_files layout into typed fields: a LinearLayout root holding an attach
 * button, a RecyclerView of attached files and a hint text. bind looks up three children by ID and
 * uses the root itself for attachFilesRootLayout. It builds the binding only if every lookup
 * succeeds, and otherwise throws NullPointerException with the missing view's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class IncAttachFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A project view type. The lookup's generic result is cast to it on assignment, so a view of
   * another type with this ID fails with ClassCastException.
   */
  @NonNull
  public final NewDesignButtonView attachFileButton;

  /**
   * Same object as rootView, set from the cast of the root in bind.
   */
  @NonNull
  public final LinearLayout attachFilesRootLayout;

  @NonNull
  public final RecyclerView attachedFilesRecyclerView;

  @NonNull
  public final TextView filesSizeHint;

  private IncAttachFilesBinding(@NonNull LinearLayout rootView,
      @NonNull NewDesignButtonView attachFileButton,
      @NonNull LinearLayout attachFilesRootLayout,
      @NonNull RecyclerView attachedFilesRecyclerView, @NonNull TextView filesSizeHint) {
    this.rootView = rootView;
    this.attachFileButton = attachFileButton;
    this.attachFilesRootLayout = attachFilesRootLayout;
    this.attachedFilesRecyclerView = attachedFilesRecyclerView;
    this.filesSizeHint = filesSizeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncAttachFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncAttachFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is attached only below when attachToParent is
    // set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_attach_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncAttachFilesBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump past the return to the throw; id keeps the ID of the
    // missing view.
    missingId: {
      id = R.id.attachFileButton;
      NewDesignButtonView attachFileButton = ViewBindings.findChildViewById(rootView, id);
      if (attachFileButton == null) {
        break missingId;
      }

      // This cast runs after attachFileButton was found. A root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout attachFilesRootLayout = (LinearLayout) rootView;

      id = R.id.attachedFilesRecyclerView;
      RecyclerView attachedFilesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (attachedFilesRecyclerView == null) {
        break missingId;
      }

      id = R.id.filesSizeHint;
      TextView filesSizeHint = ViewBindings.findChildViewById(rootView, id);
      if (filesSizeHint == null) {
        break missingId;
      }

      return new IncAttachFilesBinding((LinearLayout) rootView, attachFileButton,
          attachFilesRootLayout, attachedFilesRecyclerView, filesSizeHint);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
