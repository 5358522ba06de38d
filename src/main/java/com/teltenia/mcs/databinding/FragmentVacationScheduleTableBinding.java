/*
 * Binds the fragment_vacation_schedule_table layout: two lists, a progress bar, an error
 * container, previous and next image buttons, and a title. inflate creates the tree and hands its
 * root to bind. bind resolves eight child ids in order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id. The binding
 * only holds references, so showing or hiding the progress bar, error container and lists is left
 * to the caller.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVacationScheduleTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  /**
   * Typed as FrameLayout, so the layout must declare errorContainer on a FrameLayout, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout errorContainer;

  /**
   * Held apart from the two RecyclerViews, which bind looks up from the root directly rather than
   * through this container.
   */
  @NonNull
  public final LinearLayout listsContainer;

  @NonNull
  public final ProgressBar listsProgressBar;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final RecyclerView pickedEmployeesRecyclerView;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; argument order must match bind's call, since swapping the two RecyclerView or the two
   * ImageButton arguments would compile yet bind the wrong views.
   */
  private FragmentVacationScheduleTableBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView employeesRecyclerView, @NonNull FrameLayout errorContainer,
      @NonNull LinearLayout listsContainer, @NonNull ProgressBar listsProgressBar,
      @NonNull ImageButton nextButton, @NonNull RecyclerView pickedEmployeesRecyclerView,
      @NonNull ImageButton prevButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.employeesRecyclerView = employeesRecyclerView;
    this.errorContainer = errorContainer;
    this.listsContainer = listsContainer;
    this.listsProgressBar = listsProgressBar;
    this.nextButton = nextButton;
    this.pickedEmployeesRecyclerView = pickedEmployeesRecyclerView;
    this.prevButton = prevButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationScheduleTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationScheduleTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root, which bind needs; when
    // attachToParent is true, the root is added to parent just after, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_vacation_schedule_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order decides the error: if both listsProgressBar and titleTextView are absent,
   * listsProgressBar is checked fourth and is the one named.
   */
  @NonNull
  public static FragmentVacationScheduleTableBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      FrameLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.listsContainer;
      LinearLayout listsContainer = ViewBindings.findChildViewById(rootView, id);
      if (listsContainer == null) {
        break missingId;
      }

      id = R.id.listsProgressBar;
      ProgressBar listsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (listsProgressBar == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pickedEmployeesRecyclerView;
      RecyclerView pickedEmployeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pickedEmployeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.prevButton;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root cast is checked only here, after all eight lookups, so a non-LinearLayout root
      // with every id present still throws ClassCastException.
      return new FragmentVacationScheduleTableBinding((LinearLayout) rootView, employeesRecyclerView,
          errorContainer, listsContainer, listsProgressBar, nextButton, pickedEmployeesRecyclerView,
          prevButton, titleTextView);
    }
    // id still holds the value set just before the failing lookup, so this names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
