/*
 * Wraps the fragment_services_popular layout: a FrameLayout root holding a favorites RecyclerView
 * and an error TextView. inflate builds the view tree and passes its root to bind. bind finds both
 * children by id and returns a binding that keeps them, or throws NullPointerException naming
 * whichever is missing first.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentServicesPopularBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvFavorites;

  @NonNull
  public final TextView tvError;

  private FragmentServicesPopularBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvFavorites, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.rvFavorites = rvFavorites;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params to the new root. The root is returned
    // detached and is added below only on request.
    View root = inflater.inflate(R.layout.fragment_services_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesPopularBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_favorites;
      // rv_favorites is checked before tv_error, so if both are missing the exception names
      // rv_favorites.
      RecyclerView rvFavorites = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorites == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a layout with the right child ids but a different root
      // class fails with ClassCastException.
      return new FragmentServicesPopularBinding((FrameLayout) rootView, rvFavorites, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
