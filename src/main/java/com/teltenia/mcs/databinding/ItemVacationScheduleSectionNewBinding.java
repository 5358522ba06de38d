/*
 * Binds the item_vacation_schedule_section_new layout, a LinearLayout root with six required
 * children. They are a LinearLayout background, a date TextView and four plain View fields named
 * for colours. inflate builds the tree and bind resolves all six children one after another before
 * building the binding. Callers then use the public fields directly. The four status views are
 * typed only as View, so the layout may use any widget class for them.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemVacationScheduleSectionNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backgroundView;

  @NonNull
  public final View blueStatusView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final View grayStatusView;

  @NonNull
  public final View greenStatusView;

  @NonNull
  public final View orangeStatusView;

  private ItemVacationScheduleSectionNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backgroundView, @NonNull View blueStatusView,
      @NonNull TextView dateTextView, @NonNull View grayStatusView, @NonNull View greenStatusView,
      @NonNull View orangeStatusView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.blueStatusView = blueStatusView;
    this.dateTextView = dateTextView;
    this.grayStatusView = grayStatusView;
    this.greenStatusView = greenStatusView;
    this.orangeStatusView = orangeStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationScheduleSectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacationScheduleSectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacation_schedule_section_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationScheduleSectionNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups run in alphabetical field order. The first null breaks out with id holding that
    // child's ID, so later children are not searched and only one missing view is reported per
    // call, even if several are absent.
    missingId: {
      id = R.id.backgroundView;
      LinearLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.blueStatusView;
      // Typed as View, so any widget with this ID is accepted; only its absence breaks out.
      View blueStatusView = ViewBindings.findChildViewById(rootView, id);
      if (blueStatusView == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.grayStatusView;
      View grayStatusView = ViewBindings.findChildViewById(rootView, id);
      if (grayStatusView == null) {
        break missingId;
      }

      id = R.id.greenStatusView;
      View greenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (greenStatusView == null) {
        break missingId;
      }

      id = R.id.orangeStatusView;
      View orangeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (orangeStatusView == null) {
        break missingId;
      }

      // All six children exist at this point; the root is cast to LinearLayout last.
      return new ItemVacationScheduleSectionNewBinding((LinearLayout) rootView, backgroundView,
          blueStatusView, dateTextView, grayStatusView, greenStatusView, orangeStatusView);
    }
    // Example: if only greenStatusView and orangeStatusView are absent, the fifth check breaks
    // first with id equal to R.id.greenStatusView. The message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
