/*
 * Connects the report-card layout to typed references for an error text, a date text, a filter
 * container and a list. inflate loads the layout and may attach it to a parent, then both
 * overloads call bind. bind looks up each required view by id in a fixed order, and stops at the
 * first one that is not found. The binding keeps the references for callers and returns the
 * ConstraintLayout root from getRoot.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentReportCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView reportCardDate;

  @NonNull
  public final LinearLayout reportCardFilterView;

  @NonNull
  public final RecyclerView reportCardRecyclerView;

  private FragmentReportCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorText, @NonNull TextView reportCardDate,
      @NonNull LinearLayout reportCardFilterView, @NonNull RecyclerView reportCardRecyclerView) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.reportCardDate = reportCardDate;
    this.reportCardFilterView = reportCardFilterView;
    this.reportCardRecyclerView = reportCardRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so the root gets parent-appropriate layout
    // params; attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_report_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a single exit for any missing view: each null result breaks out
    // with id still set to that view's id.
    missingId: {
      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.report_card_date;
      TextView reportCardDate = ViewBindings.findChildViewById(rootView, id);
      if (reportCardDate == null) {
        break missingId;
      }

      id = R.id.report_card_filter_view;
      LinearLayout reportCardFilterView = ViewBindings.findChildViewById(rootView, id);
      if (reportCardFilterView == null) {
        break missingId;
      }

      id = R.id.report_card_recycler_view;
      RecyclerView reportCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reportCardRecyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentReportCardBinding((ConstraintLayout) rootView, errorText, reportCardDate,
          reportCardFilterView, reportCardRecyclerView);
    }
    // Turns the last id tried into its full resource name so the NullPointerException says which
    // required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
