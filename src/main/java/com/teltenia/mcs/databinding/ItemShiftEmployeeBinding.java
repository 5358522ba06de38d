/*
 * Binds the item_shift_employee layout, whose SwipeLayout root holds absence and presence buttons,
 * a circular photo, an item ConstraintLayout and three text views for name, post and status. bind
 * resolves the seven children by id in a fixed order, then takes the root itself as the swipe
 * layout field. As a result, getRoot and shiftEmployeeSwipeLayout refer to the same object. A
 * missing child stops the lookups at once and raises a NullPointerException carrying that child's
 * resource name.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemShiftEmployeeBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView absenceBtn;

  @NonNull
  public final ImageView presenceBtn;

  @NonNull
  public final CircleImageView shiftEmployeeImage;

  @NonNull
  public final ConstraintLayout shiftEmployeeItem;

  @NonNull
  public final TextView shiftEmployeeName;

  @NonNull
  public final TextView shiftEmployeePost;

  @NonNull
  public final TextView shiftEmployeeStatus;

  /**
   * Not a child: it holds the same instance as rootView, set in bind.
   */
  @NonNull
  public final SwipeLayout shiftEmployeeSwipeLayout;

  /**
   * Arguments are stored as given; bind guarantees none is null.
   */
  private ItemShiftEmployeeBinding(@NonNull SwipeLayout rootView, @NonNull ImageView absenceBtn,
      @NonNull ImageView presenceBtn, @NonNull CircleImageView shiftEmployeeImage,
      @NonNull ConstraintLayout shiftEmployeeItem, @NonNull TextView shiftEmployeeName,
      @NonNull TextView shiftEmployeePost, @NonNull TextView shiftEmployeeStatus,
      @NonNull SwipeLayout shiftEmployeeSwipeLayout) {
    this.rootView = rootView;
    this.absenceBtn = absenceBtn;
    this.presenceBtn = presenceBtn;
    this.shiftEmployeeImage = shiftEmployeeImage;
    this.shiftEmployeeItem = shiftEmployeeItem;
    this.shiftEmployeeName = shiftEmployeeName;
    this.shiftEmployeePost = shiftEmployeePost;
    this.shiftEmployeeStatus = shiftEmployeeStatus;
    this.shiftEmployeeSwipeLayout = shiftEmployeeSwipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShiftEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShiftEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes the addView call below throw; the inflater
    // itself is never asked to attach.
    View root = inflater.inflate(R.layout.item_shift_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShiftEmployeeBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so the shared throw can name it; for instance, when
    // shift_employee_item is absent the first three lookups pass and the message names
    // shift_employee_item.
    int id;
    missingId: {
      id = R.id.absence_btn;
      ImageView absenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (absenceBtn == null) {
        break missingId;
      }

      id = R.id.presence_btn;
      ImageView presenceBtn = ViewBindings.findChildViewById(rootView, id);
      if (presenceBtn == null) {
        break missingId;
      }

      id = R.id.shift_employee_image;
      CircleImageView shiftEmployeeImage = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmployeeImage == null) {
        break missingId;
      }

      id = R.id.shift_employee_item;
      ConstraintLayout shiftEmployeeItem = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmployeeItem == null) {
        break missingId;
      }

      id = R.id.shift_employee_name;
      TextView shiftEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmployeeName == null) {
        break missingId;
      }

      id = R.id.shift_employee_post;
      TextView shiftEmployeePost = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmployeePost == null) {
        break missingId;
      }

      id = R.id.shift_employee_status;
      TextView shiftEmployeeStatus = ViewBindings.findChildViewById(rootView, id);
      if (shiftEmployeeStatus == null) {
        break missingId;
      }

      // The swipe layout is the root view itself
      SwipeLayout shiftEmployeeSwipeLayout = (SwipeLayout) rootView;

      // The same SwipeLayout is passed twice, as root and as shiftEmployeeSwipeLayout; the cast
      // above would already have thrown if the root were another type.
      return new ItemShiftEmployeeBinding((SwipeLayout) rootView, absenceBtn, presenceBtn,
          shiftEmployeeImage, shiftEmployeeItem, shiftEmployeeName, shiftEmployeePost,
          shiftEmployeeStatus, shiftEmployeeSwipeLayout);
    }
    // Only reachable through a break; id then names the first of the seven children not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
