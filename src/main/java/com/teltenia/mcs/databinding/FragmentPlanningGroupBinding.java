/*
 * Binds the fragment_planning_group layout, whose ConstraintLayout root holds one required
 * RecyclerView. The inflate overloads inflate that layout and call bind. bind finds the recycler
 * by id and either wraps it with the root in a new binding or throws with the id's resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentPlanningGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id planning_group_recycler.
   */
  @NonNull
  public final RecyclerView planningGroupRecycler;

  private FragmentPlanningGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView planningGroupRecycler) {
    this.rootView = rootView;
    this.planningGroupRecycler = planningGroupRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanningGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlanningGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false only fits the root's layout params to that
    // container; addView attaches it when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_planning_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanningGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the only way to reach the throw is for this recycler to be absent.
    missingId: {
      id = R.id.planning_group_recycler;
      RecyclerView planningGroupRecycler = ViewBindings.findChildViewById(rootView, id);
      if (planningGroupRecycler == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentPlanningGroupBinding((ConstraintLayout) rootView, planningGroupRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
