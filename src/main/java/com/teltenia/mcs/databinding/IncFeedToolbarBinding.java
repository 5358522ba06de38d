/*
 * Wraps the inc_feed_toolbar layout, a LinearLayout root holding an included view and an
 * android.widget.Toolbar. bind finds imageUser first and wraps it in its own IncImageViewBinding,
 * then finds toolbar. The first ID that is not found ends the search and is thrown by name. The
 * inflate overloads create the view and delegate to bind.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncFeedToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncImageViewBinding imageUser;

  @NonNull
  public final Toolbar toolbar;

  private IncFeedToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull IncImageViewBinding imageUser, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncFeedToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncFeedToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; the view is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_feed_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncFeedToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageUser;
      View imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }
      // This runs before the toolbar lookup, so anything IncImageViewBinding.bind throws surfaces
      // before toolbar is checked.
      IncImageViewBinding binding_imageUser = IncImageViewBinding.bind(imageUser);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new IncFeedToolbarBinding((LinearLayout) rootView, binding_imageUser, toolbar);
    }
    // id still holds the ID that failed, for example R.id.toolbar when imageUser was found but
    // toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
