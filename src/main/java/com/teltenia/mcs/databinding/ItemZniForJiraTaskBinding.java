/*
 * Binds the item_zni_for_jira_task layout, whose root is a SwipeLayout, and exposes its bottom
 * wrapper, several text views, a type image, a card used as a button, a progress bar and a
 * NewDesignButtonView. The inflate overloads build the tree and pass it to bind, which resolves
 * each child in turn and builds the binding only after all are found. The swipeLayout field is not
 * a child of the layout; it is the root cast to SwipeLayout, so it and getRoot() point to the same
 * object.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class ItemZniForJiraTaskBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout bottomWrapper;

  @NonNull
  public final TextView descriptionTaskText;

  @NonNull
  public final NewDesignButtonView estimateTask;

  @NonNull
  public final TextView nameTaskText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final CardView zniButton;

  @NonNull
  public final ProgressBar zniProgressBar;

  private ItemZniForJiraTaskBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout bottomWrapper, @NonNull TextView descriptionTaskText,
      @NonNull NewDesignButtonView estimateTask, @NonNull TextView nameTaskText,
      @NonNull TextView statusText, @NonNull SwipeLayout swipeLayout, @NonNull TextView timeText,
      @NonNull ImageView typeImage, @NonNull CardView zniButton,
      @NonNull ProgressBar zniProgressBar) {
    // The constructor is private, so every instance comes from bind and always has its fields
    // checked for null first.
    this.rootView = rootView;
    this.bottomWrapper = bottomWrapper;
    this.descriptionTaskText = descriptionTaskText;
    this.estimateTask = estimateTask;
    this.nameTaskText = nameTaskText;
    this.statusText = statusText;
    this.swipeLayout = swipeLayout;
    this.timeText = timeText;
    this.typeImage = typeImage;
    this.zniButton = zniButton;
    this.zniProgressBar = zniProgressBar;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZniForJiraTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZniForJiraTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding the view happens below when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_zni_for_jira_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZniForJiraTaskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so the code after the block can report which view was
    // missing. For example, if statusText is not found, id is R.id.statusText when the break
    // leaves the block.
    missingId: {
      id = R.id.bottomWrapper;
      LinearLayout bottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bottomWrapper == null) {
        break missingId;
      }

      id = R.id.descriptionTaskText;
      TextView descriptionTaskText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTaskText == null) {
        break missingId;
      }

      id = R.id.estimateTask;
      NewDesignButtonView estimateTask = ViewBindings.findChildViewById(rootView, id);
      if (estimateTask == null) {
        break missingId;
      }

      id = R.id.nameTaskText;
      TextView nameTaskText = ViewBindings.findChildViewById(rootView, id);
      if (nameTaskText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // No lookup is done here and id is left unchanged, because this field is the root itself. A
      // root of another type throws ClassCastException at this point, not the NullPointerException
      // below.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.zniButton;
      CardView zniButton = ViewBindings.findChildViewById(rootView, id);
      if (zniButton == null) {
        break missingId;
      }

      id = R.id.zniProgressBar;
      ProgressBar zniProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (zniProgressBar == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and swipeLayout are
      // the same object.
      return new ItemZniForJiraTaskBinding((SwipeLayout) rootView, bottomWrapper,
          descriptionTaskText, estimateTask, nameTaskText, statusText, swipeLayout, timeText,
          typeImage, zniButton, zniProgressBar);
    }
    // Only a break reaches this line, and it builds the message from the resource name of the last
    // id assigned, which is the first one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
