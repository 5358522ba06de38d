/*
 * Binds the views of the fragment_zni_rating layout into typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind. bind looks up each required view by ID and passes them all to the private constructor. The
 * root itself must be a NestedScrollView, and it fills both getRoot and the nestedScrollView
 * field. If any lookup comes back empty, bind stops and throws a NullPointerException naming that
 * view's resource, so no partial binding is ever returned.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.zni.DividerSeekBar;

public final class FragmentZniRatingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Cost, quality and time each have a ...Text, a ...CountText and a ...SeekBar field; this class
   * only holds the references and sets no values on them.
   */
  @NonNull
  public final TextView costCountText;

  @NonNull
  public final DividerSeekBar costSeekBar;

  @NonNull
  public final TextView costText;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView keyZniText;

  /**
   * Same instance as rootView, since bind fills both from one cast of the root.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView qualityCountText;

  @NonNull
  public final DividerSeekBar qualitySeekBar;

  @NonNull
  public final TextView qualityText;

  @NonNull
  public final NewDesignButtonView ratingButton;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView taskZniText;

  @NonNull
  public final TextView timeCountText;

  @NonNull
  public final DividerSeekBar timeSeekBar;

  @NonNull
  public final TextView timeText;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no argument is null.
   */
  private FragmentZniRatingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView costCountText, @NonNull DividerSeekBar costSeekBar,
      @NonNull TextView costText, @NonNull Guideline endGuideline, @NonNull TextView keyZniText,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull TextView qualityCountText, @NonNull DividerSeekBar qualitySeekBar,
      @NonNull TextView qualityText, @NonNull NewDesignButtonView ratingButton,
      @NonNull Guideline startGuideline, @NonNull TextView taskZniText,
      @NonNull TextView timeCountText, @NonNull DividerSeekBar timeSeekBar,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.costCountText = costCountText;
    this.costSeekBar = costSeekBar;
    this.costText = costText;
    this.endGuideline = endGuideline;
    this.keyZniText = keyZniText;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.qualityCountText = qualityCountText;
    this.qualitySeekBar = qualitySeekBar;
    this.qualityText = qualityText;
    this.ratingButton = ratingButton;
    this.startGuideline = startGuideline;
    this.taskZniText = taskZniText;
    this.timeCountText = timeCountText;
    this.timeSeekBar = timeSeekBar;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZniRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets its params only once the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZniRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout's own root rather than the parent,
    // which is what bind needs; the parent, if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_zni_rating, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZniRatingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break the exception names the view that
    // was missing.
    int id;
    // A break leaves this labelled block, skipping the return and falling through to the throw.
    // Lookups run in field order, so the first missing view is the one reported: if qualityText
    // and timeText were both absent, the message names qualityText.
    missingId: {
      id = R.id.costCountText;
      // findChildViewById searches below the root and returns null when no descendant has this ID.
      TextView costCountText = ViewBindings.findChildViewById(rootView, id);
      if (costCountText == null) {
        break missingId;
      }

      id = R.id.costSeekBar;
      DividerSeekBar costSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (costSeekBar == null) {
        break missingId;
      }

      id = R.id.costText;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.keyZniText;
      TextView keyZniText = ViewBindings.findChildViewById(rootView, id);
      if (keyZniText == null) {
        break missingId;
      }

      // This field needs no lookup because the root itself is used; the cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.qualityCountText;
      TextView qualityCountText = ViewBindings.findChildViewById(rootView, id);
      if (qualityCountText == null) {
        break missingId;
      }

      id = R.id.qualitySeekBar;
      DividerSeekBar qualitySeekBar = ViewBindings.findChildViewById(rootView, id);
      if (qualitySeekBar == null) {
        break missingId;
      }

      id = R.id.qualityText;
      TextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.ratingButton;
      NewDesignButtonView ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.taskZniText;
      TextView taskZniText = ViewBindings.findChildViewById(rootView, id);
      if (taskZniText == null) {
        break missingId;
      }

      id = R.id.timeCountText;
      TextView timeCountText = ViewBindings.findChildViewById(rootView, id);
      if (timeCountText == null) {
        break missingId;
      }

      id = R.id.timeSeekBar;
      DividerSeekBar timeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekBar == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the root is cast again for the
      // rootView parameter.
      return new FragmentZniRatingBinding((NestedScrollView) rootView, costCountText, costSeekBar,
          costText, endGuideline, keyZniText, nestedScrollView, progressBar, qualityCountText,
          qualitySeekBar, qualityText, ratingButton, startGuideline, taskZniText, timeCountText,
          timeSeekBar, timeText);
    }
    // Turns the numeric ID into its resource name for the message, e.g.
    // "com.teltenia.mcs:id/timeText".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
