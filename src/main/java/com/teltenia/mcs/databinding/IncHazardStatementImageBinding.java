/*
 * Wraps the inc_hazard_statement_image layout, a RelativeLayout root with a required ImageView and
 * ProgressBar. bind finds hazardStatementImageView, then hsiProgressBar, and builds the binding
 * only when both exist. Otherwise it throws a NullPointerException naming the first missing ID.
 * The inflate variants create the tree and pass its root to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncHazardStatementImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView hazardStatementImageView;

  /**
   * Exposed alongside the image view; the binding holds both views but sets neither their
   * visibility nor their content.
   */
  @NonNull
  public final ProgressBar hsiProgressBar;

  private IncHazardStatementImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView hazardStatementImageView, @NonNull ProgressBar hsiProgressBar) {
    this.rootView = rootView;
    this.hazardStatementImageView = hazardStatementImageView;
    this.hsiProgressBar = hsiProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHazardStatementImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHazardStatementImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_hazard_statement_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHazardStatementImageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hazardStatementImageView;
      ImageView hazardStatementImageView = ViewBindings.findChildViewById(rootView, id);
      if (hazardStatementImageView == null) {
        break missingId;
      }

      // If the image view was found but this lookup fails, id now holds R.id.hsiProgressBar and
      // the thrown message names it.
      id = R.id.hsiProgressBar;
      ProgressBar hsiProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (hsiProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new IncHazardStatementImageBinding((RelativeLayout) rootView,
          hazardStatementImageView, hsiProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
