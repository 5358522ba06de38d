/*
 * Connects the feature-selection layout to a list and a select button under a RelativeLayout root.
 * inflate loads the layout and optionally attaches it, then calls bind. bind requires both views
 * by id and throws, naming the first one missing, if either is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentSelectFeaturesBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root view to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView featuresRecyclerView;

  @NonNull
  public final Button selectButton;

  private FragmentSelectFeaturesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView featuresRecyclerView, @NonNull Button selectButton) {
    this.rootView = rootView;
    this.featuresRecyclerView = featuresRecyclerView;
    this.selectButton = selectButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the inflater never attaches the root itself.
    View root = inflater.inflate(R.layout.fragment_select_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectFeaturesBinding bind(@NonNull View rootView) {
    int id;
    // A null result for either lookup exits the block with id set to that view, and the shared
    // code below reports it.
    missingId: {
      id = R.id.featuresRecyclerView;
      RecyclerView featuresRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (featuresRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectButton;
      Button selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Only reached when both views exist; the root must be a RelativeLayout for this cast to
      // succeed.
      return new FragmentSelectFeaturesBinding((RelativeLayout) rootView, featuresRecyclerView,
          selectButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
