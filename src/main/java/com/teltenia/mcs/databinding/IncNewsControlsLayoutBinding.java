/*
 * Gives typed access to the inc_news_controls_layout layout: comment and like buttons plus a
 * view-count text under a ConstraintLayout root. inflate builds the tree and hands it to bind.
 * bind resolves each child by id and stores it, throwing if any required child is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncNewsControlsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final TextView viewsCountTv;

  private IncNewsControlsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button commentButton, @NonNull Button likeButton, @NonNull TextView viewsCountTv) {
    this.rootView = rootView;
    this.commentButton = commentButton;
    this.likeButton = likeButton;
    this.viewsCountTv = viewsCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncNewsControlsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncNewsControlsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachment is done by addView when requested, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_news_controls_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncNewsControlsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids here use underscored resource names such as comment_button, while the fields are
    // camelCase. A lookup that returns null jumps past the return with id set, e.g. to
    // R.id.like_button if only that child is missing.
    missingId: {
      id = R.id.comment_button;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.like_button;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.views_count_tv;
      TextView viewsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewsCountTv == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new IncNewsControlsLayoutBinding((ConstraintLayout) rootView, commentButton, likeButton,
          viewsCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
