/*
 * Binds the item_post_files layout, a FrameLayout root holding a single RecyclerView. inflate
 * builds the tree and bind looks the RecyclerView up by id, throwing with its resource name if it
 * is absent, so filesRecyclerView is never null in a built binding.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPostFilesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView filesRecyclerView;

  private ItemPostFilesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView filesRecyclerView) {
    this.rootView = rootView;
    this.filesRecyclerView = filesRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding by hand keeps the returned root the FrameLayout that bind casts; a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.filesRecyclerView;
      RecyclerView filesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemPostFilesBinding((FrameLayout) rootView, filesRecyclerView);
    }
    // Reached only when the lookup failed, with id still set to R.id.filesRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
