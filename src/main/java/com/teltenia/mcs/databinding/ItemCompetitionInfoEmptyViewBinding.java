/*
 * Collects the three views of the item_competition_info_empty_view layout, two text views and a
 * state image under a LinearLayout root, into one immutable holder. The inflate methods inflate
 * the layout and hand the root to bind, and bind can also be called directly on an existing root.
 * bind resolves the children in order and throws if any is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemCompetitionInfoEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptySearchResultTitle;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView title;

  private ItemCompetitionInfoEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptySearchResultTitle, @NonNull ImageView stateImage,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.emptySearchResultTitle = emptySearchResultTitle;
    this.stateImage = stateImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCompetitionInfoEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCompetitionInfoEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater derive the root's layout params.
    // Attaching is a separate addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_competition_info_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCompetitionInfoEmptyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.emptySearchResultTitle;
      TextView emptySearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultTitle == null) {
        break missingId;
      }

      id = R.id.stateImage;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      // The title id is taken from the androidx.media R class instead of the app's R. The layout's
      // title view must carry that exact id to be found.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. Each child was checked for null above,
      // which is why the constructor's NonNull parameters hold.
      return new ItemCompetitionInfoEmptyViewBinding((LinearLayout) rootView,
          emptySearchResultTitle, stateImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
