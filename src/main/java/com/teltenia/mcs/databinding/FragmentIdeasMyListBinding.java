/*
 * Binds the fragment_ideas_my_list layout, a LinearLayout root with one RecyclerView,
 * ideasRecyclerView. inflate inflates the layout and calls bind. bind requires that RecyclerView
 * to exist and otherwise throws a NullPointerException naming R.id.ideasRecyclerView.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentIdeasMyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * No adapter is attached here, so the list stays empty until the caller sets one.
   */
  @NonNull
  public final RecyclerView ideasRecyclerView;

  private FragmentIdeasMyListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ideasRecyclerView) {
    this.rootView = rootView;
    this.ideasRecyclerView = ideasRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdeasMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdeasMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ideas_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdeasMyListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.ideasRecyclerView;
      RecyclerView ideasRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ideasRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentIdeasMyListBinding((LinearLayout) rootView, ideasRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
