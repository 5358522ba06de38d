/*
 * Wraps the item_attachement layout, a CardView root containing a file name label, an inner
 * imageCardView, a progress bar and an extension label. bind resolves those four children by id in
 * declaration order. It either builds the holder from all of them or throws for the first one
 * missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAttachementBinding implements ViewBinding {
  /**
   * The outer CardView; imageCardView is a separate CardView found among its children, not this
   * one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvFileExtension;

  private ItemAttachementBinding(@NonNull CardView rootView, @NonNull TextView fileName,
      @NonNull CardView imageCardView, @NonNull ProgressBar progressBar,
      @NonNull TextView tvFileExtension) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.imageCardView = imageCardView;
    this.progressBar = progressBar;
    this.tvFileExtension = tvFileExtension;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only for layout params and attaching below keeps the return value as the
    // inflated CardView.
    View root = inflater.inflate(R.layout.item_attachement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachementBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Each failed lookup exits this block with id still set to the view it was seeking. A layout
    // lacking progressBar yields a message naming progressBar even when file_name and
    // imageCardView were found.
    missingId: {
      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_fileExtension;
      TextView tvFileExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvFileExtension == null) {
        break missingId;
      }

      // The root is cast only once all four children exist; a non-CardView root fails here with
      // ClassCastException.
      return new ItemAttachementBinding((CardView) rootView, fileName, imageCardView, progressBar,
          tvFileExtension);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
