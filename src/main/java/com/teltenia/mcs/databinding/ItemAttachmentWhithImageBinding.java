/*
 * Binds the item_attachment_whith_image layout: a CardView root with a file name label, a nested
 * imageCardView, a progress bar and the tvThumb ImageView. Callers inflate a new view or pass an
 * existing one to bind, which insists that all four children are present before it returns a
 * holder.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemAttachmentWhithImageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView tvThumb;

  private ItemAttachmentWhithImageBinding(@NonNull CardView rootView, @NonNull TextView fileName,
      @NonNull CardView imageCardView, @NonNull ProgressBar progressBar,
      @NonNull ImageView tvThumb) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.imageCardView = imageCardView;
    this.progressBar = progressBar;
    this.tvThumb = tvThumb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttachmentWhithImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttachmentWhithImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the CardView itself, ready for bind.
    View root = inflater.inflate(R.layout.item_attachment_whith_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentWhithImageBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    // Checks stop at the first null, so the message always names the earliest missing id in the
    // order file_name, imageCardView, progressBar, tv_thumb.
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

      id = R.id.tv_thumb;
      // The generic lookup returns the found view cast to ImageView. A view of another type
      // carrying this id throws ClassCastException here rather than yielding null.
      ImageView tvThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvThumb == null) {
        break missingId;
      }

      return new ItemAttachmentWhithImageBinding((CardView) rootView, fileName, imageCardView,
          progressBar, tvThumb);
    }
    // getResourceName expands the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
