/*
 * Holds the views of the item_services_useful_contscts_list layout: a LinearLayout root with a
 * header TextView and a RecyclerView of contacts. Callers inflate through either overload or call
 * bind on an existing view. bind looks up the RecyclerView first, then the header, and throws on
 * the first that is missing.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class ItemServicesUsefulContsctsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvUsefulContacts;

  @NonNull
  public final TextView tvHeader;

  private ItemServicesUsefulContsctsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvUsefulContacts, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.rvUsefulContacts = rvUsefulContacts;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesUsefulContsctsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesUsefulContsctsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that match it, even though the view is
    // not attached at this point.
    View root = inflater.inflate(R.layout.item_services_useful_contscts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesUsefulContsctsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id is reported: if both views were absent, the message
      // names rv_useful_contacts, since the block breaks before the header is tried.
      id = R.id.rv_useful_contacts;
      RecyclerView rvUsefulContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvUsefulContacts == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new ItemServicesUsefulContsctsListBinding((LinearLayout) rootView, rvUsefulContacts,
          tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
