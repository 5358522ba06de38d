/*
 * Binds the inc_community_management_controls layout, a LinearLayout holding one create-community
 * Button. inflate builds the tree and passes the root to bind. bind finds that button by id and
 * throws NullPointerException naming the id if it is absent.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;

public final class IncCommunityManagementControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button createCommunityButton;

  private IncCommunityManagementControlsBinding(@NonNull LinearLayout rootView,
      @NonNull Button createCommunityButton) {
    this.rootView = rootView;
    this.createCommunityButton = createCommunityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncCommunityManagementControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncCommunityManagementControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next lines so bind receives the LinearLayout, not the parent; a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.inc_community_management_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncCommunityManagementControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // With a single lookup, the only way to reach the throw is a missing createCommunityButton, so
    // the message always names that id.
    missingId: {
      id = R.id.createCommunityButton;
      Button createCommunityButton = ViewBindings.findChildViewById(rootView, id);
      if (createCommunityButton == null) {
        break missingId;
      }

      return new IncCommunityManagementControlsBinding((LinearLayout) rootView,
          createCommunityButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
