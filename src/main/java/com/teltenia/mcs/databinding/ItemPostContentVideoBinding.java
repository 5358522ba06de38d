/*
 * Binds the item_post_content_video layout, a RelativeLayout holding an ImageView, a ProgressBar
 * and an ImageButton named as the play button. Both inflate overloads end in bind, which looks the
 * three views up by id and only then builds the binding, so no field is ever left null. The
 * binding holds references only; showing, hiding or clicking these views is left to its callers.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPostContentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton postContentVideoPlayButton;

  @NonNull
  public final ProgressBar postContentVideoProgress;

  @NonNull
  public final ImageView postContentVideoView;

  private ItemPostContentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton postContentVideoPlayButton,
      @NonNull ProgressBar postContentVideoProgress, @NonNull ImageView postContentVideoView) {
    this.rootView = rootView;
    this.postContentVideoPlayButton = postContentVideoPlayButton;
    this.postContentVideoProgress = postContentVideoProgress;
    this.postContentVideoView = postContentVideoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostContentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostContentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so bind receives the RelativeLayout root, not the
    // parent; when attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_post_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostContentVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookup order is play button, progress, then video view; the first one absent decides the
      // id named in the error.
      id = R.id.postContentVideoPlayButton;
      ImageButton postContentVideoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (postContentVideoPlayButton == null) {
        break missingId;
      }

      id = R.id.postContentVideoProgress;
      ProgressBar postContentVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (postContentVideoProgress == null) {
        break missingId;
      }

      id = R.id.postContentVideoView;
      // Typed as ImageView, so a view with this id of an unrelated type fails with
      // ClassCastException at this assignment.
      ImageView postContentVideoView = ViewBindings.findChildViewById(rootView, id);
      if (postContentVideoView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a RelativeLayout.
      return new ItemPostContentVideoBinding((RelativeLayout) rootView, postContentVideoPlayButton,
          postContentVideoProgress, postContentVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
