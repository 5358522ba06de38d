/*
 * Binds the profile detail layout R.layout.fragment_profile_detailed to an object that holds one
 * final reference for each required view, so callers read views as fields instead of looking them
 * up by id. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * each id under that root in a fixed order and stops at the first one that is absent. A returned
 * instance is therefore complete: every field is non-null and points into the same tree that
 * getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentProfileDetailedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to NestedScrollView,
   * so the layout's top element must be of that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView awardsInfoIcon;

  @NonNull
  public final RecyclerView awardsRecyclerView;

  @NonNull
  public final TextView awardsTitle;

  @NonNull
  public final RecyclerView breadCrumbsRecyclerView;

  @NonNull
  public final RedesignMenuButtonView company;

  @NonNull
  public final TextView contactsTitle;

  @NonNull
  public final LinearLayout corporatePhones;

  @NonNull
  public final TextView corporatePhonesTitles;

  @NonNull
  public final RedesignMenuButtonView department;

  @NonNull
  public final RedesignMenuButtonView email;

  @NonNull
  public final TextView emptyCorporatePhones;

  @NonNull
  public final TextView emptyOfficePhones;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView generalInfoTitle;

  @NonNull
  public final RedesignMenuButtonView manager;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by searching for it, so
   * the root is exposed publicly under its layout id while rootView stays private.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout officePhones;

  @NonNull
  public final TextView officePhonesTitles;

  @NonNull
  public final RedesignMenuButtonView position;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircleImageView profilePicture;

  @NonNull
  public final NewDesignButtonView showDepartmentStructureButton;

  @NonNull
  public final Guideline startGuideline;

  /**
   * Private, so the only way to get an instance is bind, which passes in views it has already
   * checked for null; the constructor checks nothing and only stores them.
   */
  private FragmentProfileDetailedBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView awardsInfoIcon, @NonNull RecyclerView awardsRecyclerView,
      @NonNull TextView awardsTitle, @NonNull RecyclerView breadCrumbsRecyclerView,
      @NonNull RedesignMenuButtonView company, @NonNull TextView contactsTitle,
      @NonNull LinearLayout corporatePhones, @NonNull TextView corporatePhonesTitles,
      @NonNull RedesignMenuButtonView department, @NonNull RedesignMenuButtonView email,
      @NonNull TextView emptyCorporatePhones, @NonNull TextView emptyOfficePhones,
      @NonNull Guideline endGuideline, @NonNull TextView generalInfoTitle,
      @NonNull RedesignMenuButtonView manager, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout officePhones, @NonNull TextView officePhonesTitles,
      @NonNull RedesignMenuButtonView position, @NonNull TextView profileName,
      @NonNull CircleImageView profilePicture,
      @NonNull NewDesignButtonView showDepartmentStructureButton,
      @NonNull Guideline startGuideline) {
    this.rootView = rootView;
    this.awardsInfoIcon = awardsInfoIcon;
    this.awardsRecyclerView = awardsRecyclerView;
    this.awardsTitle = awardsTitle;
    this.breadCrumbsRecyclerView = breadCrumbsRecyclerView;
    this.company = company;
    this.contactsTitle = contactsTitle;
    this.corporatePhones = corporatePhones;
    this.corporatePhonesTitles = corporatePhonesTitles;
    this.department = department;
    this.email = email;
    this.emptyCorporatePhones = emptyCorporatePhones;
    this.emptyOfficePhones = emptyOfficePhones;
    this.endGuideline = endGuideline;
    this.generalInfoTitle = generalInfoTitle;
    this.manager = manager;
    this.nestedScrollView = nestedScrollView;
    this.officePhones = officePhones;
    this.officePhonesTitles = officePhonesTitles;
    this.position = position;
    this.profileName = profileName;
    this.profilePicture = profilePicture;
    this.showDepartmentStructureButton = showDepartmentStructureButton;
    this.startGuideline = startGuideline;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to NestedScrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no LayoutParams for the root from its layout_* attributes
   * until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentProfileDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams can be built for the root, while attachToRoot is always
    // false so that the returned view is the root itself.
    View root = inflater.inflate(R.layout.fragment_profile_detailed, parent, false);
    // Attaching is done by hand afterward; when attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, including one inflated elsewhere; that view
   * must itself be a NestedScrollView and must hold every id below among its descendants.
   */
  @NonNull
  public static FragmentProfileDetailedBinding bind(@NonNull View rootView) {
    // The first required view that is missing breaks out and is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed and
      // the code after the block can name it.
      id = R.id.awardsInfoIcon;
      // findChildViewById searches only beneath rootView; the result is cast to the declared type
      // on assignment, so a view with the right id but another class throws ClassCastException
      // instead of breaking out.
      ImageView awardsInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (awardsInfoIcon == null) {
        break missingId;
      }

      id = R.id.awardsRecyclerView;
      RecyclerView awardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (awardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.awardsTitle;
      TextView awardsTitle = ViewBindings.findChildViewById(rootView, id);
      if (awardsTitle == null) {
        break missingId;
      }

      id = R.id.breadCrumbsRecyclerView;
      RecyclerView breadCrumbsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (breadCrumbsRecyclerView == null) {
        break missingId;
      }

      id = R.id.company;
      RedesignMenuButtonView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
        break missingId;
      }

      id = R.id.contactsTitle;
      TextView contactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contactsTitle == null) {
        break missingId;
      }

      id = R.id.corporatePhones;
      LinearLayout corporatePhones = ViewBindings.findChildViewById(rootView, id);
      if (corporatePhones == null) {
        break missingId;
      }

      id = R.id.corporatePhonesTitles;
      TextView corporatePhonesTitles = ViewBindings.findChildViewById(rootView, id);
      if (corporatePhonesTitles == null) {
        break missingId;
      }

      id = R.id.department;
      RedesignMenuButtonView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.email;
      RedesignMenuButtonView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emptyCorporatePhones;
      TextView emptyCorporatePhones = ViewBindings.findChildViewById(rootView, id);
      if (emptyCorporatePhones == null) {
        break missingId;
      }

      id = R.id.emptyOfficePhones;
      TextView emptyOfficePhones = ViewBindings.findChildViewById(rootView, id);
      if (emptyOfficePhones == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.generalInfoTitle;
      TextView generalInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTitle == null) {
        break missingId;
      }

      id = R.id.manager;
      RedesignMenuButtonView manager = ViewBindings.findChildViewById(rootView, id);
      if (manager == null) {
        break missingId;
      }

      // The root carries this id itself and findChildViewById does not match the root, so the root
      // is cast instead of looked up and has no null check; a root that is not a NestedScrollView
      // throws ClassCastException here, before the remaining ids are checked.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.officePhones;
      LinearLayout officePhones = ViewBindings.findChildViewById(rootView, id);
      if (officePhones == null) {
        break missingId;
      }

      id = R.id.officePhonesTitles;
      TextView officePhonesTitles = ViewBindings.findChildViewById(rootView, id);
      if (officePhonesTitles == null) {
        break missingId;
      }

      id = R.id.position;
      RedesignMenuButtonView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profilePicture;
      CircleImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.showDepartmentStructureButton;
      NewDesignButtonView showDepartmentStructureButton = ViewBindings.findChildViewById(rootView, id);
      if (showDepartmentStructureButton == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field, so
      // rootView and nestedScrollView are one object.
      return new FragmentProfileDetailedBinding((NestedScrollView) rootView, awardsInfoIcon,
          awardsRecyclerView, awardsTitle, breadCrumbsRecyclerView, company, contactsTitle,
          corporatePhones, corporatePhonesTitles, department, email, emptyCorporatePhones,
          emptyOfficePhones, endGuideline, generalInfoTitle, manager, nestedScrollView,
          officePhones, officePhonesTitles, position, profileName, profilePicture,
          showDepartmentStructureButton, startGuideline);
    }
    // For example, if awardsInfoIcon is found but awardsRecyclerView is not, id still holds
    // R.id.awardsRecyclerView, and this yields a name of the form package:id/awardsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this exception with the name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
