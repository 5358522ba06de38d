/*
 * Binds the item_post_controls layout: a LinearLayout root with an included controls layout and a
 * favourite ImageButton. bind resolves the include's view by id, wraps it in its own
 * IncNewsControlsLayoutBinding, then resolves the button, so the included layout's views are
 * reached through postControls rather than through fields here.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemPostControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its root is the view found under R.id.post_controls.
   */
  @NonNull
  public final IncNewsControlsLayoutBinding postControls;

  @NonNull
  public final ImageButton postFavouriteButton;

  private ItemPostControlsBinding(@NonNull LinearLayout rootView,
      @NonNull IncNewsControlsLayoutBinding postControls,
      @NonNull ImageButton postFavouriteButton) {
    this.rootView = rootView;
    this.postControls = postControls;
    this.postFavouriteButton = postFavouriteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params only; attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.post_controls;
      View postControls = ViewBindings.findChildViewById(rootView, id);
      if (postControls == null) {
        break missingId;
      }
      // Wrapping happens before the button lookup, so the nested bind runs even when
      // post_favourite_button later turns out to be missing.
      IncNewsControlsLayoutBinding binding_postControls = IncNewsControlsLayoutBinding.bind(postControls);

      id = R.id.post_favourite_button;
      ImageButton postFavouriteButton = ViewBindings.findChildViewById(rootView, id);
      if (postFavouriteButton == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root is another type.
      return new ItemPostControlsBinding((LinearLayout) rootView, binding_postControls,
          postFavouriteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
