/*
 * Binds the fragment_malfunction_request_detail layout, which pairs a progress bar with a
 * scrolling block of text fields that describe one request. inflate creates the tree, and bind
 * resolves eleven children by id in a fixed order. bind passes them, with the ConstraintLayout
 * root, to the private constructor. Every field is final and is filled only after all lookups
 * succeed, so a caller that holds the binding can use any field without a null check.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentMalfunctionRequestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id like the text fields; bind sets the visibility of neither this view nor
   * requestDetailLayout and leaves them as the layout declares.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView requestAuthor;

  @NonNull
  public final TextView requestDateCreated;

  /**
   * A ScrollView reached by id; the text views are searched from the root, so they are found
   * whether or not they sit inside it.
   */
  @NonNull
  public final ScrollView requestDetailLayout;

  @NonNull
  public final TextView requestDetailedText;

  @NonNull
  public final TextView requestEquipment;

  @NonNull
  public final TextView requestPlannedEliminationDate;

  @NonNull
  public final TextView requestResponseArea;

  @NonNull
  public final TextView requestStatus;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final TextView requestUnit;

  /**
   * Parameter order must match the argument order in bind; many neighbouring parameters share the
   * TextView type, so swapping two would still compile and store the wrong views.
   */
  private FragmentMalfunctionRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView requestAuthor,
      @NonNull TextView requestDateCreated, @NonNull ScrollView requestDetailLayout,
      @NonNull TextView requestDetailedText, @NonNull TextView requestEquipment,
      @NonNull TextView requestPlannedEliminationDate, @NonNull TextView requestResponseArea,
      @NonNull TextView requestStatus, @NonNull TextView requestText,
      @NonNull TextView requestUnit) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.requestAuthor = requestAuthor;
    this.requestDateCreated = requestDateCreated;
    this.requestDetailLayout = requestDetailLayout;
    this.requestDetailedText = requestDetailedText;
    this.requestEquipment = requestEquipment;
    this.requestPlannedEliminationDate = requestPlannedEliminationDate;
    this.requestResponseArea = requestResponseArea;
    this.requestStatus = requestStatus;
    this.requestText = requestText;
    this.requestUnit = requestUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_ attributes on the XML root are not applied until the
   * view is added to a container.
   */
  @NonNull
  public static FragmentMalfunctionRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMalfunctionRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_malfunction_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMalfunctionRequestDetailBinding bind(@NonNull View rootView) {
    // Records the lookup in progress so the failure path can name it.
    int id;
    // Any null lookup breaks here; the return at the end of the block is reached only after all
    // eleven succeed.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.request_author;
      TextView requestAuthor = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthor == null) {
        break missingId;
      }

      id = R.id.request_date_created;
      TextView requestDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (requestDateCreated == null) {
        break missingId;
      }

      id = R.id.request_detail_layout;
      // A view with this id that is not a ScrollView fails at this assignment with
      // ClassCastException, not through the missing-id path.
      ScrollView requestDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailLayout == null) {
        break missingId;
      }

      id = R.id.request_detailed_text;
      TextView requestDetailedText = ViewBindings.findChildViewById(rootView, id);
      if (requestDetailedText == null) {
        break missingId;
      }

      id = R.id.request_equipment;
      TextView requestEquipment = ViewBindings.findChildViewById(rootView, id);
      if (requestEquipment == null) {
        break missingId;
      }

      id = R.id.request_planned_elimination_date;
      TextView requestPlannedEliminationDate = ViewBindings.findChildViewById(rootView, id);
      if (requestPlannedEliminationDate == null) {
        break missingId;
      }

      id = R.id.request_response_area;
      TextView requestResponseArea = ViewBindings.findChildViewById(rootView, id);
      if (requestResponseArea == null) {
        break missingId;
      }

      id = R.id.request_status;
      TextView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = R.id.request_text;
      TextView requestText = ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      id = R.id.request_unit;
      TextView requestUnit = ViewBindings.findChildViewById(rootView, id);
      if (requestUnit == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMalfunctionRequestDetailBinding((ConstraintLayout) rootView, progressBar,
          requestAuthor, requestDateCreated, requestDetailLayout, requestDetailedText,
          requestEquipment, requestPlannedEliminationDate, requestResponseArea, requestStatus,
          requestText, requestUnit);
    }
    // Example: if request_planned_elimination_date is absent, the first six lookups pass, id is
    // left at that value, and getResourceName yields a name of the form
    // package:id/request_planned_elimination_date; the remaining four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout mismatch surfaces as that type rather than as
    // a dedicated exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
