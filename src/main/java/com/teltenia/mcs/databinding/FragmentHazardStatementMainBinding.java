/*
 * Binds the hazard-statement main screen, which has a NestedScrollView root. It holds two
 * NewDesignButtonView instances and three TextView instances. inflate creates the view tree and
 * routes it to bind. bind resolves the five children by id in order and throws on the first one
 * that is absent, so every public field of a returned object is non-null.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;

public final class FragmentHazardStatementMainBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NewDesignButtonView addRequestButton;

  @NonNull
  public final NewDesignButtonView anonymousHotlineButton;

  /**
   * This field is declared as TextView even though its name ends in Button. Callers therefore get
   * the TextView API, not a button class.
   */
  @NonNull
  public final TextView emergencyServiceButton;

  @NonNull
  public final TextView hazardTextView;

  @NonNull
  public final TextView myRequestsButton;

  /**
   * Both NewDesignButtonView parameters come first and share a type, so swapping them would
   * compile but bind each view under the other's name.
   */
  private FragmentHazardStatementMainBinding(@NonNull NestedScrollView rootView,
      @NonNull NewDesignButtonView addRequestButton,
      @NonNull NewDesignButtonView anonymousHotlineButton,
      @NonNull TextView emergencyServiceButton, @NonNull TextView hazardTextView,
      @NonNull TextView myRequestsButton) {
    this.rootView = rootView;
    this.addRequestButton = addRequestButton;
    this.anonymousHotlineButton = anonymousHotlineButton;
    this.emergencyServiceButton = emergencyServiceButton;
    this.hazardTextView = hazardTextView;
    this.myRequestsButton = myRequestsButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHazardStatementMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHazardStatementMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the NestedScrollView itself instead of parent. Attaching is done
    // below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_hazard_statement_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHazardStatementMainBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so a break leaves the failing id in place for
    // the message.
    int id;
    missingId: {
      id = R.id.addRequestButton;
      // Assigning the generic result casts it to NewDesignButtonView. A view of another class
      // under this id throws ClassCastException.
      NewDesignButtonView addRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (addRequestButton == null) {
        break missingId;
      }

      id = R.id.anonymousHotlineButton;
      NewDesignButtonView anonymousHotlineButton = ViewBindings.findChildViewById(rootView, id);
      if (anonymousHotlineButton == null) {
        break missingId;
      }

      id = R.id.emergencyServiceButton;
      TextView emergencyServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (emergencyServiceButton == null) {
        break missingId;
      }

      id = R.id.hazardTextView;
      TextView hazardTextView = ViewBindings.findChildViewById(rootView, id);
      if (hazardTextView == null) {
        break missingId;
      }

      id = R.id.myRequestsButton;
      TextView myRequestsButton = ViewBindings.findChildViewById(rootView, id);
      if (myRequestsButton == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed. The cast requires the layout root to
      // be a NestedScrollView.
      return new FragmentHazardStatementMainBinding((NestedScrollView) rootView, addRequestButton,
          anonymousHotlineButton, emergencyServiceButton, hazardTextView, myRequestsButton);
    }
    // For example, if only myRequestsButton is missing, the four earlier lookups pass and the
    // message names R.id.myRequestsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
