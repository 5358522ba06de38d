/*
 * Wraps the inc_hr_consultation layout, a RelativeLayout root holding an ImageView arrowImageView,
 * a LinearLayout textLayout and four TextViews whose IDs end in Date, Name, Number and Status.
 * bind resolves the six IDs in a fixed order and builds the binding only when all of them exist;
 * otherwise it throws a NullPointerException naming the first absent ID. Both inflate overloads
 * create the tree and delegate to bind. Callers then use the fields for direct typed access to the
 * views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncHrConsultationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  /**
   * Bound as a LinearLayout. Whether the four TextViews sit inside it is not checked, because each
   * lookup searches from the root.
   */
  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvHrConsultationDate;

  @NonNull
  public final TextView tvHrConsultationName;

  @NonNull
  public final TextView tvHrConsultationNumber;

  @NonNull
  public final TextView tvHrConsultationStatus;

  /**
   * The four TextView parameters share a type, so swapping them in bind would compile but mislabel
   * the fields.
   */
  private IncHrConsultationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull LinearLayout textLayout,
      @NonNull TextView tvHrConsultationDate, @NonNull TextView tvHrConsultationName,
      @NonNull TextView tvHrConsultationNumber, @NonNull TextView tvHrConsultationStatus) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.textLayout = textLayout;
    this.tvHrConsultationDate = tvHrConsultationDate;
    this.tvHrConsultationName = tvHrConsultationName;
    this.tvHrConsultationNumber = tvHrConsultationNumber;
    this.tvHrConsultationStatus = tvHrConsultationStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncHrConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncHrConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.inc_hr_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncHrConsultationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // From here, four TextView lookups run in the order Date, Name, Number, Status. If Name and
      // Status are both absent, the break at Name fires first and that ID is reported.
      id = R.id.tvHrConsultationDate;
      TextView tvHrConsultationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHrConsultationDate == null) {
        break missingId;
      }

      id = R.id.tvHrConsultationName;
      TextView tvHrConsultationName = ViewBindings.findChildViewById(rootView, id);
      if (tvHrConsultationName == null) {
        break missingId;
      }

      id = R.id.tvHrConsultationNumber;
      TextView tvHrConsultationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHrConsultationNumber == null) {
        break missingId;
      }

      id = R.id.tvHrConsultationStatus;
      TextView tvHrConsultationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHrConsultationStatus == null) {
        break missingId;
      }

      // This line is reached only with all six views found; the cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new IncHrConsultationBinding((RelativeLayout) rootView, arrowImageView, textLayout,
          tvHrConsultationDate, tvHrConsultationName, tvHrConsultationNumber,
          tvHrConsultationStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
