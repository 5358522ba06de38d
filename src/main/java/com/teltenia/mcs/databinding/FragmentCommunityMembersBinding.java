/*
 * Binds the R.layout.fragment_community_members layout to typed fields: two MenuButtonView
 * instances, a RecyclerView and a TextView under a ScrollView root. inflate builds the tree and
 * calls bind, which finds the four children in field order and either returns a binding or throws
 * a NullPointerException naming the first missing id.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;

public final class FragmentCommunityMembersBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field and its layout id are both spelled depatrmentsButtonView; changing the id in the
   * layout also requires changing the lookup in bind.
   */
  @NonNull
  public final MenuButtonView depatrmentsButtonView;

  @NonNull
  public final RecyclerView employeesRecyclerView;

  @NonNull
  public final MenuButtonView moderatorsButtonView;

  @NonNull
  public final TextView numOfMembersTextView;

  private FragmentCommunityMembersBinding(@NonNull ScrollView rootView,
      @NonNull MenuButtonView depatrmentsButtonView,
      @NonNull RecyclerView employeesRecyclerView, @NonNull MenuButtonView moderatorsButtonView,
      @NonNull TextView numOfMembersTextView) {
    this.rootView = rootView;
    this.depatrmentsButtonView = depatrmentsButtonView;
    this.employeesRecyclerView = employeesRecyclerView;
    this.moderatorsButtonView = moderatorsButtonView;
    this.numOfMembersTextView = numOfMembersTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view is returned rather than parent because attaching is done separately with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_community_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityMembersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so a tree lacking all four children reports depatrmentsButtonView.
      id = R.id.depatrmentsButtonView;
      MenuButtonView depatrmentsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (depatrmentsButtonView == null) {
        break missingId;
      }

      id = R.id.employeesRecyclerView;
      RecyclerView employeesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (employeesRecyclerView == null) {
        break missingId;
      }

      id = R.id.moderatorsButtonView;
      MenuButtonView moderatorsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (moderatorsButtonView == null) {
        break missingId;
      }

      id = R.id.numOfMembersTextView;
      TextView numOfMembersTextView = ViewBindings.findChildViewById(rootView, id);
      if (numOfMembersTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the ScrollView cast throws
      // ClassCastException if the layout's top element is of another type.
      return new FragmentCommunityMembersBinding((ScrollView) rootView, depatrmentsButtonView,
          employeesRecyclerView, moderatorsButtonView, numOfMembersTextView);
    }
    // Builds the message from the resource name of the id held at the failed lookup, such as a
    // name ending in id/numOfMembersTextView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
