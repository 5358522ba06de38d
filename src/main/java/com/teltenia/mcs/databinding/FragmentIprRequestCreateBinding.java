/*
 * Binds the fragment_ipr_request_create layout, a LinearLayout root, into ten final view fields:
 * three Buttons, four TextViews, an ImageView, a nested LinearLayout and a RecyclerView. Inflate
 * loads the layout and hands its root to bind. bind checks all ten ids in a fixed order and either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. No view is stored until every lookup has succeeded.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class FragmentIprRequestCreateBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot; iprItemsLayout below is a separate
   * LinearLayout found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button desiredDateButton;

  @NonNull
  public final TextView desiredDateOfReceiptTextView;

  @NonNull
  public final Button desiredTimeButton;

  @NonNull
  public final TextView desiredTimeOfReceiptTextView;

  @NonNull
  public final ImageView infoButtonView;

  @NonNull
  public final LinearLayout iprItemsLayout;

  @NonNull
  public final RecyclerView iprItemsRecyclerView;

  @NonNull
  public final TextView pickYourSizesTitleTextView;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final TextView requiredFieldTextView;

  /**
   * Private, so instances come only from bind, where all ten views have already been found.
   */
  private FragmentIprRequestCreateBinding(@NonNull LinearLayout rootView,
      @NonNull Button desiredDateButton, @NonNull TextView desiredDateOfReceiptTextView,
      @NonNull Button desiredTimeButton, @NonNull TextView desiredTimeOfReceiptTextView,
      @NonNull ImageView infoButtonView, @NonNull LinearLayout iprItemsLayout,
      @NonNull RecyclerView iprItemsRecyclerView, @NonNull TextView pickYourSizesTitleTextView,
      @NonNull Button publishButton, @NonNull TextView requiredFieldTextView) {
    this.rootView = rootView;
    this.desiredDateButton = desiredDateButton;
    this.desiredDateOfReceiptTextView = desiredDateOfReceiptTextView;
    this.desiredTimeButton = desiredTimeButton;
    this.desiredTimeOfReceiptTextView = desiredTimeOfReceiptTextView;
    this.infoButtonView = infoButtonView;
    this.iprItemsLayout = iprItemsLayout;
    this.iprItemsRecyclerView = iprItemsRecyclerView;
    this.pickYourSizesTitleTextView = pickYourSizesTitleTextView;
    this.publishButton = publishButton;
    this.requiredFieldTextView = requiredFieldTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIprRequestCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no container, leaving the caller to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIprRequestCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. When attachToParent is true, the root is added by
    // addView instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ipr_request_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIprRequestCreateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each break skips the return and falls through to the error lines, with id set to the lookup
    // that failed. For example, if publishButton and requiredFieldTextView are both absent, the
    // lookups stop at publishButton, the ninth, and that id is reported.
    missingId: {
      id = R.id.desiredDateButton;
      Button desiredDateButton = ViewBindings.findChildViewById(rootView, id);
      if (desiredDateButton == null) {
        break missingId;
      }

      id = R.id.desiredDateOfReceiptTextView;
      TextView desiredDateOfReceiptTextView = ViewBindings.findChildViewById(rootView, id);
      if (desiredDateOfReceiptTextView == null) {
        break missingId;
      }

      id = R.id.desiredTimeButton;
      Button desiredTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (desiredTimeButton == null) {
        break missingId;
      }

      id = R.id.desiredTimeOfReceiptTextView;
      TextView desiredTimeOfReceiptTextView = ViewBindings.findChildViewById(rootView, id);
      if (desiredTimeOfReceiptTextView == null) {
        break missingId;
      }

      id = R.id.infoButtonView;
      ImageView infoButtonView = ViewBindings.findChildViewById(rootView, id);
      if (infoButtonView == null) {
        break missingId;
      }

      id = R.id.iprItemsLayout;
      // The lookup returns its result as the type of the variable it is assigned to, so a view
      // with this id that is not a LinearLayout throws ClassCastException at this assignment.
      LinearLayout iprItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iprItemsLayout == null) {
        break missingId;
      }

      id = R.id.iprItemsRecyclerView;
      RecyclerView iprItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (iprItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.pickYourSizesTitleTextView;
      TextView pickYourSizesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickYourSizesTitleTextView == null) {
        break missingId;
      }

      id = R.id.publishButton;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.requiredFieldTextView;
      TextView requiredFieldTextView = ViewBindings.findChildViewById(rootView, id);
      if (requiredFieldTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout. The arguments must follow the constructor's
      // parameter order, because several share the type Button or TextView and a swap would not be
      // caught at compile time.
      return new FragmentIprRequestCreateBinding((LinearLayout) rootView, desiredDateButton,
          desiredDateOfReceiptTextView, desiredTimeButton, desiredTimeOfReceiptTextView,
          infoButtonView, iprItemsLayout, iprItemsRecyclerView, pickYourSizesTitleTextView,
          publishButton, requiredFieldTextView);
    }
    // Runs only after a break; the resource name makes the message readable instead of showing a
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
