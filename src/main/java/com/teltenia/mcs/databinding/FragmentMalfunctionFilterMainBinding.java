/*
 * Binds the six cells of the fragment_malfunction_filter_main layout, five TextImageCell rows and
 * one TextSwitchCell, all found among the descendants of a LinearLayout root. inflate creates the
 * tree and calls bind, which looks the cells up in a fixed order. bind builds the binding only if
 * every cell is found. The cell types come from a separate UI kit; this class only locates and
 * stores the cells and does not configure them.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.libs.uikit.cells.TextImageCell;
import com.teltenia.libs.uikit.cells.TextSwitchCell;
import com.teltenia.mcs.R;

public final class FragmentMalfunctionFilterMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextImageCell filterMainAuthor;

  @NonNull
  public final TextImageCell filterMainDateCreated;

  @NonNull
  public final TextImageCell filterMainEquipment;

  @NonNull
  public final TextImageCell filterMainResponseArea;

  /**
   * The only switch-style cell; its lookup expects a TextSwitchCell, so a view of another class
   * under that id fails at assignment with ClassCastException.
   */
  @NonNull
  public final TextSwitchCell filterMainShowOnlyMyRequests;

  @NonNull
  public final TextImageCell filterMainStatus;

  /**
   * Only bind calls this, after all six lookups have succeeded.
   */
  private FragmentMalfunctionFilterMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextImageCell filterMainAuthor, @NonNull TextImageCell filterMainDateCreated,
      @NonNull TextImageCell filterMainEquipment, @NonNull TextImageCell filterMainResponseArea,
      @NonNull TextSwitchCell filterMainShowOnlyMyRequests,
      @NonNull TextImageCell filterMainStatus) {
    this.rootView = rootView;
    this.filterMainAuthor = filterMainAuthor;
    this.filterMainDateCreated = filterMainDateCreated;
    this.filterMainEquipment = filterMainEquipment;
    this.filterMainResponseArea = filterMainResponseArea;
    this.filterMainShowOnlyMyRequests = filterMainShowOnlyMyRequests;
    this.filterMainStatus = filterMainStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMalfunctionFilterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMalfunctionFilterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view equal to the layout root while
    // still letting parent produce its layout params.
    View root = inflater.inflate(R.layout.fragment_malfunction_filter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMalfunctionFilterMainBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path can report which cell is missing.
    int id;
    missingId: {
      // Ids use underscored resource names while the fields carry matching camel-case names, for
      // example filter_main_date_created for filterMainDateCreated.
      id = R.id.filter_main_author;
      TextImageCell filterMainAuthor = ViewBindings.findChildViewById(rootView, id);
      if (filterMainAuthor == null) {
        break missingId;
      }

      id = R.id.filter_main_date_created;
      TextImageCell filterMainDateCreated = ViewBindings.findChildViewById(rootView, id);
      if (filterMainDateCreated == null) {
        break missingId;
      }

      id = R.id.filter_main_equipment;
      TextImageCell filterMainEquipment = ViewBindings.findChildViewById(rootView, id);
      if (filterMainEquipment == null) {
        break missingId;
      }

      id = R.id.filter_main_response_area;
      TextImageCell filterMainResponseArea = ViewBindings.findChildViewById(rootView, id);
      if (filterMainResponseArea == null) {
        break missingId;
      }

      id = R.id.filter_main_show_only_my_requests;
      TextSwitchCell filterMainShowOnlyMyRequests = ViewBindings.findChildViewById(rootView, id);
      if (filterMainShowOnlyMyRequests == null) {
        break missingId;
      }

      id = R.id.filter_main_status;
      TextImageCell filterMainStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterMainStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentMalfunctionFilterMainBinding((LinearLayout) rootView, filterMainAuthor,
          filterMainDateCreated, filterMainEquipment, filterMainResponseArea,
          filterMainShowOnlyMyRequests, filterMainStatus);
    }
    // Example: with filter_main_status absent, all earlier lookups pass, id stays
    // R.id.filter_main_status, and the exception message ends with id/filter_main_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
