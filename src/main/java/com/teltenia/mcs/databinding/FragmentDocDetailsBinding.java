/*
 * Binds the views of the fragment_doc_details layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload inflates the layout without attaching
 * it, optionally adds it to a parent, and passes the root to bind. bind looks up each of nineteen
 * required child views by id in a fixed order. Only when every lookup succeeds does it call the
 * private constructor, so a built instance never holds a null field. The first missing id ends the
 * lookups and is reported by resource name in a NullPointerException.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.teltenia.libs.uikit.buttons.Button;
import com.teltenia.libs.uikit.tab_layout.TabLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentDocDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CircleImageView authorAvatar;

  @NonNull
  public final TextView authorDepartment;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final RedesignMenuButtonView contractAmount;

  @NonNull
  public final RedesignMenuButtonView contractor;

  @NonNull
  public final Button declineBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView documentsRv;

  @NonNull
  public final Button explanatoryNoteBtn;

  @NonNull
  public final RedesignMenuButtonView procurementProcedure;

  @NonNull
  public final RecyclerView rvApproving;

  @NonNull
  public final RecyclerView rvCompanionDocs;

  @NonNull
  public final Button signDocsBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself stores the references without checks.
   */
  private FragmentDocDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CircleImageView authorAvatar,
      @NonNull TextView authorDepartment, @NonNull TextView authorName,
      @NonNull ImageButton backButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull NestedScrollView contentScroll, @NonNull RedesignMenuButtonView contractAmount,
      @NonNull RedesignMenuButtonView contractor, @NonNull Button declineBtn,
      @NonNull TextView description, @NonNull RecyclerView documentsRv,
      @NonNull Button explanatoryNoteBtn, @NonNull RedesignMenuButtonView procurementProcedure,
      @NonNull RecyclerView rvApproving, @NonNull RecyclerView rvCompanionDocs,
      @NonNull Button signDocsBtn, @NonNull TabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.authorAvatar = authorAvatar;
    this.authorDepartment = authorDepartment;
    this.authorName = authorName;
    this.backButton = backButton;
    this.collapsingToolbar = collapsingToolbar;
    this.contentScroll = contentScroll;
    this.contractAmount = contractAmount;
    this.contractor = contractor;
    this.declineBtn = declineBtn;
    this.description = description;
    this.documentsRv = documentsRv;
    this.explanatoryNoteBtn = explanatoryNoteBtn;
    this.procurementProcedure = procurementProcedure;
    this.rvApproving = rvApproving;
    this.rvCompanionDocs = rvCompanionDocs;
    this.signDocsBtn = signDocsBtn;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The layout is inflated with no parent, so the
   * root's layout_ attributes have no container to be resolved against, and the caller must place
   * the returned root itself.
   */
  @NonNull
  public static FragmentDocDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than the parent, while a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_doc_details, parent, false);
    // With attachToParent true and parent null, addView throws NullPointerException; with false,
    // parent is used only for the layout params above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each required id in declaration order. A view absent from
   * the tree aborts binding, whether the layout lacks it or rootView came from another layout. The
   * cast to CoordinatorLayout comes only after every lookup succeeds, so a root of the wrong type
   * with all ids present fails with ClassCastException instead.
   */
  @NonNull
  public static FragmentDocDetailsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that could not be found.
    int id;
    // Each break jumps past the final return to the error code below, carrying the id assigned
    // last. For example, if app_bar_layout is found but authorAvatar is not, id still equals
    // R.id.authorAvatar when the block is left.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.authorAvatar;
      CircleImageView authorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (authorAvatar == null) {
        break missingId;
      }

      id = R.id.authorDepartment;
      TextView authorDepartment = ViewBindings.findChildViewById(rootView, id);
      if (authorDepartment == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.contractAmount;
      RedesignMenuButtonView contractAmount = ViewBindings.findChildViewById(rootView, id);
      if (contractAmount == null) {
        break missingId;
      }

      id = R.id.contractor;
      RedesignMenuButtonView contractor = ViewBindings.findChildViewById(rootView, id);
      if (contractor == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      Button declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      // This id comes from a different R class than the others. findChildViewById only receives
      // the integer, so the view in this layout must carry that same value.
      id = com.teltenia.mcs.ui_kit_deprecated.R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.documentsRv;
      RecyclerView documentsRv = ViewBindings.findChildViewById(rootView, id);
      if (documentsRv == null) {
        break missingId;
      }

      id = R.id.explanatoryNoteBtn;
      Button explanatoryNoteBtn = ViewBindings.findChildViewById(rootView, id);
      if (explanatoryNoteBtn == null) {
        break missingId;
      }

      id = R.id.procurementProcedure;
      RedesignMenuButtonView procurementProcedure = ViewBindings.findChildViewById(rootView, id);
      if (procurementProcedure == null) {
        break missingId;
      }

      id = R.id.rvApproving;
      RecyclerView rvApproving = ViewBindings.findChildViewById(rootView, id);
      if (rvApproving == null) {
        break missingId;
      }

      id = R.id.rvCompanionDocs;
      RecyclerView rvCompanionDocs = ViewBindings.findChildViewById(rootView, id);
      if (rvCompanionDocs == null) {
        break missingId;
      }

      id = R.id.signDocsBtn;
      Button signDocsBtn = ViewBindings.findChildViewById(rootView, id);
      if (signDocsBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Also read from another package's R class. As the last lookup, a missing title is reported
      // only after all eighteen earlier views were found.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup matched; the arguments follow the constructor's parameter
      // order.
      return new FragmentDocDetailsBinding((CoordinatorLayout) rootView, appBarLayout, authorAvatar,
          authorDepartment, authorName, backButton, collapsingToolbar, contentScroll, contractAmount,
          contractor, declineBtn, description, documentsRv, explanatoryNoteBtn, procurementProcedure,
          rvApproving, rvCompanionDocs, signDocsBtn, tabLayout, title);
    }
    // getResourceName turns the integer id into its full name, of the form package:id/entry, so
    // the message names the missing view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
