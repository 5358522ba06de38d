/*
 * Binds the item_vacation_schedule_employee layout. inflate builds its view tree, and bind finds
 * four required children below the LinearLayout root and keeps them in public fields for callers
 * to fill. The lookups run in a fixed order. The first one that comes back null stops the search
 * and raises an exception naming that view's resource, so no binding is returned with a missing
 * field.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.synced_scroll_view.SyncedRecyclerView;

public final class ItemVacationScheduleEmployeeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView employeeNameTextView;

  @NonNull
  public final TextView employeeRoleTextView;

  @NonNull
  public final ImageView pickImage;

  @NonNull
  public final SyncedRecyclerView syncedRecyclerView;

  private ItemVacationScheduleEmployeeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView employeeNameTextView, @NonNull TextView employeeRoleTextView,
      @NonNull ImageView pickImage, @NonNull SyncedRecyclerView syncedRecyclerView) {
    this.rootView = rootView;
    this.employeeNameTextView = employeeNameTextView;
    this.employeeRoleTextView = employeeRoleTextView;
    this.pickImage = pickImage;
    this.syncedRecyclerView = syncedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationScheduleEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacationScheduleEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vacation_schedule_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationScheduleEmployeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID looked up last, so after a break out of this block it names the child
    // that was not found.
    missingId: {
      id = R.id.employeeNameTextView;
      // ViewBindings.findChildViewById searches below rootView and yields null when no view there
      // has this ID. A view with the ID but a different type fails the assignment's cast instead.
      TextView employeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeNameTextView == null) {
        break missingId;
      }

      id = R.id.employeeRoleTextView;
      TextView employeeRoleTextView = ViewBindings.findChildViewById(rootView, id);
      if (employeeRoleTextView == null) {
        break missingId;
      }

      id = R.id.pickImage;
      ImageView pickImage = ViewBindings.findChildViewById(rootView, id);
      if (pickImage == null) {
        break missingId;
      }

      id = R.id.syncedRecyclerView;
      SyncedRecyclerView syncedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (syncedRecyclerView == null) {
        break missingId;
      }

      return new ItemVacationScheduleEmployeeBinding((LinearLayout) rootView,
          employeeNameTextView, employeeRoleTextView, pickImage, syncedRecyclerView);
    }
    // Example: the name text view is found but employeeRoleTextView is not. Then id still equals
    // R.id.employeeRoleTextView, and getResourceName turns it into a readable name ending in
    // id/employeeRoleTextView for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
