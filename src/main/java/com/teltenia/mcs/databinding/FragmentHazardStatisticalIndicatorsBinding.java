/*
 * Binds the seven required views of the hazard statistical indicators layout under a
 * ConstraintLayout root. Three are SimpleRoundedButtonView instances for the author and the start
 * and end of the period. The others are two TextViews, a platform Button and a Guideline. inflate
 * passes the new tree to bind. bind looks up each view by id in alphabetical field order and
 * throws NullPointerException naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.rounded_button.SimpleRoundedButtonView;

public final class FragmentHazardStatisticalIndicatorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleRoundedButtonView authorButton;

  @NonNull
  public final TextView authorTextView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and is not drawn. It is
   * still a required view here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final SimpleRoundedButtonView endPeriod;

  @NonNull
  public final TextView period;

  /**
   * This is android.widget.Button, unlike the three rounded views, so it has only the standard
   * Button API.
   */
  @NonNull
  public final Button showButton;

  @NonNull
  public final SimpleRoundedButtonView startPeriod;

  /**
   * The arguments are positional. endPeriod comes before startPeriod, and both share a type, so
   * swapping them would still compile but would exchange the two period views.
   */
  private FragmentHazardStatisticalIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleRoundedButtonView authorButton, @NonNull TextView authorTextView,
      @NonNull Guideline centerGuideline, @NonNull SimpleRoundedButtonView endPeriod,
      @NonNull TextView period, @NonNull Button showButton,
      @NonNull SimpleRoundedButtonView startPeriod) {
    this.rootView = rootView;
    this.authorButton = authorButton;
    this.authorTextView = authorTextView;
    this.centerGuideline = centerGuideline;
    this.endPeriod = endPeriod;
    this.period = period;
    this.showButton = showButton;
    this.startPeriod = startPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHazardStatisticalIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHazardStatisticalIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false because with true the call would return parent, not the
    // ConstraintLayout that bind expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hazard_statistical_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHazardStatisticalIndicatorsBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.authorButton;
      // The generic lookup casts its result to the declared type. A view of the wrong class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      SimpleRoundedButtonView authorButton = ViewBindings.findChildViewById(rootView, id);
      if (authorButton == null) {
        break missingId;
      }

      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
        break missingId;
      }

      id = R.id.centerGuideline;
      Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.endPeriod;
      SimpleRoundedButtonView endPeriod = ViewBindings.findChildViewById(rootView, id);
      if (endPeriod == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.showButton;
      Button showButton = ViewBindings.findChildViewById(rootView, id);
      if (showButton == null) {
        break missingId;
      }

      id = R.id.startPeriod;
      SimpleRoundedButtonView startPeriod = ViewBindings.findChildViewById(rootView, id);
      if (startPeriod == null) {
        break missingId;
      }

      // This is reached only after all seven lookups return non-null. A root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentHazardStatisticalIndicatorsBinding((ConstraintLayout) rootView, authorButton,
          authorTextView, centerGuideline, endPeriod, period, showButton, startPeriod);
    }
    // For example, if only startPeriod is absent, the first six lookups succeed, id equals
    // R.id.startPeriod, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
