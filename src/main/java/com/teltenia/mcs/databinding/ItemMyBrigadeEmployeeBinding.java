/*
 * Binds the item_my_brigade_employee layout, a ConstraintLayout root, to a holder with four
 * children: an arrow ImageView, a CircleImageView from the de.hdodenhof library, and two
 * TextViews. inflate creates the tree and hands it to bind. bind resolves the four children in
 * field order and throws, naming the first absent one.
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

import com.teltenia.mcs.R;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("NullableProblems")
public final class ItemMyBrigadeEmployeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * bind casts the lookup result to CircleImageView on assignment. A plain ImageView under this ID
   * would therefore fail with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final CircleImageView myBrigadeEmployeeImage;

  @NonNull
  public final TextView myBrigadeEmployeeName;

  @NonNull
  public final TextView myBrigadeEmployeePost;

  /**
   * Private; bind supplies every argument after checking each against null.
   */
  private ItemMyBrigadeEmployeeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull CircleImageView myBrigadeEmployeeImage, @NonNull TextView myBrigadeEmployeeName,
      @NonNull TextView myBrigadeEmployeePost) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.myBrigadeEmployeeImage = myBrigadeEmployeeImage;
    this.myBrigadeEmployeeName = myBrigadeEmployeeName;
    this.myBrigadeEmployeePost = myBrigadeEmployeePost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyBrigadeEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyBrigadeEmployeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while a non-null parent still supplies
    // layout parameters. The addView below attaches on request and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_my_brigade_employee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyBrigadeEmployeeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is searched first, so it is the ID named when it and any later view are both
      // missing.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.my_brigade_employee_image;
      CircleImageView myBrigadeEmployeeImage = ViewBindings.findChildViewById(rootView, id);
      if (myBrigadeEmployeeImage == null) {
        break missingId;
      }

      id = R.id.my_brigade_employee_name;
      TextView myBrigadeEmployeeName = ViewBindings.findChildViewById(rootView, id);
      if (myBrigadeEmployeeName == null) {
        break missingId;
      }

      id = R.id.my_brigade_employee_post;
      TextView myBrigadeEmployeePost = ViewBindings.findChildViewById(rootView, id);
      if (myBrigadeEmployeePost == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemMyBrigadeEmployeeBinding((ConstraintLayout) rootView, arrow,
          myBrigadeEmployeeImage, myBrigadeEmployeeName, myBrigadeEmployeePost);
    }
    // id holds the ID of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
