/*
 * Binds the item_report_card_employee layout: a ConstraintLayout root with a CircleImageView and
 * three TextViews. inflate creates the view tree and hands its root to bind; bind can also be
 * called on an existing view. bind resolves the four children in a fixed order (image, name, post,
 * status). It stops at the first one missing and throws a NullPointerException with that id's
 * resource name, so a returned binding has all four fields set.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReportCardEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView reportCardEmployeeImage;

  @NonNull
  public final TextView reportCardEmployeeName;

  @NonNull
  public final TextView reportCardEmployeePost;

  @NonNull
  public final TextView reportCardEmployeeStatus;

  private ItemReportCardEmployeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView reportCardEmployeeImage, @NonNull TextView reportCardEmployeeName,
      @NonNull TextView reportCardEmployeePost, @NonNull TextView reportCardEmployeeStatus) {
    this.rootView = rootView;
    this.reportCardEmployeeImage = reportCardEmployeeImage;
    this.reportCardEmployeeName = reportCardEmployeeName;
    this.reportCardEmployeePost = reportCardEmployeePost;
    this.reportCardEmployeeStatus = reportCardEmployeeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is detached and gets no layout params from a container.
   */
  @NonNull
  public static ItemReportCardEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportCardEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the ConstraintLayout itself rather than the
    // parent; attaching is done below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_card_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportCardEmployeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of lookups decides which id is reported: if both name and status are missing, id
    // still holds report_card_employee_name when the block breaks, so only that one is named.
    missingId: {
      id = R.id.report_card_employee_image;
      CircleImageView reportCardEmployeeImage = ViewBindings.findChildViewById(rootView, id);
      if (reportCardEmployeeImage == null) {
        break missingId;
      }

      id = R.id.report_card_employee_name;
      TextView reportCardEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (reportCardEmployeeName == null) {
        break missingId;
      }

      id = R.id.report_card_employee_post;
      TextView reportCardEmployeePost = ViewBindings.findChildViewById(rootView, id);
      if (reportCardEmployeePost == null) {
        break missingId;
      }

      id = R.id.report_card_employee_status;
      TextView reportCardEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (reportCardEmployeeStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all four
      // children were found.
      return new ItemReportCardEmployeeBinding((ConstraintLayout) rootView,
          reportCardEmployeeImage, reportCardEmployeeName, reportCardEmployeePost,
          reportCardEmployeeStatus);
    }
    // Resolves the numeric id left by the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
