/*
 * Holds the views of the fragment_vaccination layout in one object, with a typed, non-null field
 * for each view. Either inflate method builds the layout and passes its root to bind. bind looks
 * up six child views by ID in a fixed order, casts the root to ConstraintLayout and builds the
 * instance. If any view is missing, bind stops with a NullPointerException that names the first
 * absent ID.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentVaccinationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddFromFile;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ProgressBar pbStatus;

  @NonNull
  public final TextView tvStatusHeader;

  @NonNull
  public final TextView tvStatusValue;

  /**
   * Private, so an instance exists only after bind has found every view non-null.
   */
  private FragmentVaccinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddFromFile, @NonNull Button btnSend, @NonNull ImageView ivStatus,
      @NonNull ProgressBar pbStatus, @NonNull TextView tvStatusHeader,
      @NonNull TextView tvStatusValue) {
    this.rootView = rootView;
    this.btnAddFromFile = btnAddFromFile;
    this.btnSend = btnSend;
    this.ivStatus = ivStatus;
    this.pbStatus = pbStatus;
    this.tvStatusHeader = tvStatusHeader;
    this.tvStatusValue = tvStatusValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVaccinationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes of the XML root have no parent to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVaccinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it uses parent only for layout params and returns the
    // layout root rather than parent, which is what bind needs. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_vaccination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVaccinationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so a null lookup breaks out with id holding
    // that ID. Lookups stop at the first gap: if ivStatus and tvStatusValue are both absent, the
    // break happens at ivStatus and only that ID is reported.
    missingId: {
      id = R.id.btnAddFromFile;
      Button btnAddFromFile = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromFile == null) {
        break missingId;
      }

      id = R.id.btnSend;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.pbStatus;
      ProgressBar pbStatus = ViewBindings.findChildViewById(rootView, id);
      if (pbStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHeader;
      TextView tvStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root of another class throws
      // ClassCastException here.
      return new FragmentVaccinationBinding((ConstraintLayout) rootView, btnAddFromFile, btnSend,
          ivStatus, pbStatus, tvStatusHeader, tvStatusValue);
    }
    // Reached only through a break. The resource name, such as "com.teltenia.mcs:id/btnSend", makes
    // the failure readable. A view with the right ID but the wrong class fails earlier, with
    // ClassCastException at its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
