/*
 * Gives typed access to the views of the item_title_base layout: an image, title and subtitle
 * texts, an inner LinearLayout and a progress bar under a FrameLayout root. The inflate overloads
 * create the layout and hand its root to bind, which can also be called on a view inflated
 * elsewhere. bind looks up the five children in a fixed order and builds the binding only when all
 * of them are found.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemTitleBaseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemSubtitleTextView;

  @NonNull
  public final LinearLayout itemTitleBaseLayout;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final ProgressBar paginationProgressBar;

  private ItemTitleBaseBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemImageView,
      @NonNull TextView itemSubtitleTextView, @NonNull LinearLayout itemTitleBaseLayout,
      @NonNull TextView itemTitleTextView, @NonNull ProgressBar paginationProgressBar) {
    this.rootView = rootView;
    this.itemImageView = itemImageView;
    this.itemSubtitleTextView = itemSubtitleTextView;
    this.itemTitleBaseLayout = itemTitleBaseLayout;
    this.itemTitleTextView = itemTitleTextView;
    this.paginationProgressBar = paginationProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false keeps the parent's layout params but leaves
    // attaching to addView below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_title_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBaseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, which skips the constructor and reaches
    // the exception while id still holds the ID that failed.
    missingId: {
      id = R.id.item_image_view;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text_view;
      TextView itemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.item_title_base_layout;
      LinearLayout itemTitleBaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleBaseLayout == null) {
        break missingId;
      }

      id = R.id.item_title_text_view;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.pagination_progress_bar;
      ProgressBar paginationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paginationProgressBar == null) {
        break missingId;
      }

      // The root cast needs a FrameLayout; any other view type throws ClassCastException.
      return new ItemTitleBaseBinding((FrameLayout) rootView, itemImageView, itemSubtitleTextView,
          itemTitleBaseLayout, itemTitleTextView, paginationProgressBar);
    }
    // getResourceName turns the numeric ID into a package:type/entry name, so a layout without the
    // progress bar gives a message ending in id/pagination_progress_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
