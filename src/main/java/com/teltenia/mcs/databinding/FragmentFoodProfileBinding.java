/*
 * Binds the food profile layout to typed view references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind resolves each required child by ID, then the
 * private constructor stores them. One child differs: the included footer is found as a plain View
 * and wrapped in its own IncFoodFooterBinding, so its inner views are reached through that nested
 * binding. The root must be a SwipeRefreshLayout and also fills swipeRefresh; binding either
 * completes or throws.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

public final class FragmentFoodProfileBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the passed view to this type, so a different root type
   * ends in ClassCastException.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout benefitsLayout;

  @NonNull
  public final RedesignMenuButtonView benefitsLink;

  @NonNull
  public final TextView benefitsLinkTitle;

  @NonNull
  public final Button chooseMonth;

  @NonNull
  public final Button chooseYear;

  @NonNull
  public final TextView contactInfo;

  @NonNull
  public final TextView division;

  @NonNull
  public final TextView divisionTitle;

  @NonNull
  public final RedesignMenuButtonView email;

  /**
   * Holds a nested binding rather than a view: bind wraps the found footer view with
   * IncFoodFooterBinding.bind and stores the result here.
   */
  @NonNull
  public final IncFoodFooterBinding foodBottomDrawer;

  @NonNull
  public final LinearLayout helpLayout;

  @NonNull
  public final TextView helpText;

  /**
   * Guidelines are looked up like every other child, so removing one from the layout makes bind
   * fail even though it draws nothing.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final TextView personnelNumber;

  @NonNull
  public final TextView personnelNumberTitle;

  @NonNull
  public final RedesignMenuButtonView phoneNumber;

  @NonNull
  public final LinearLayout qualityAndServiceLayout;

  @NonNull
  public final SwitchMaterial receiveRequestButton;

  @NonNull
  public final LinearLayout receiveRequestLayout;

  @NonNull
  public final Button requestReport;

  @NonNull
  public final TextView requestReportTitle;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Same object as rootView: bind assigns the root itself here instead of searching for it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout technicalSupportLayout;

  @NonNull
  public final TextView title;

  /**
   * Private so construction goes through bind, which has already checked each view for null; the
   * constructor only stores references.
   */
  private FragmentFoodProfileBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout benefitsLayout, @NonNull RedesignMenuButtonView benefitsLink,
      @NonNull TextView benefitsLinkTitle, @NonNull Button chooseMonth, @NonNull Button chooseYear,
      @NonNull TextView contactInfo, @NonNull TextView division, @NonNull TextView divisionTitle,
      @NonNull RedesignMenuButtonView email, @NonNull IncFoodFooterBinding foodBottomDrawer,
      @NonNull LinearLayout helpLayout, @NonNull TextView helpText,
      @NonNull Guideline leftGuideline, @NonNull TextView personnelNumber,
      @NonNull TextView personnelNumberTitle, @NonNull RedesignMenuButtonView phoneNumber,
      @NonNull LinearLayout qualityAndServiceLayout,
      @NonNull SwitchMaterial receiveRequestButton, @NonNull LinearLayout receiveRequestLayout,
      @NonNull Button requestReport, @NonNull TextView requestReportTitle,
      @NonNull Guideline rightGuideline, @NonNull NestedScrollView scrollView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout technicalSupportLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.benefitsLayout = benefitsLayout;
    this.benefitsLink = benefitsLink;
    this.benefitsLinkTitle = benefitsLinkTitle;
    this.chooseMonth = chooseMonth;
    this.chooseYear = chooseYear;
    this.contactInfo = contactInfo;
    this.division = division;
    this.divisionTitle = divisionTitle;
    this.email = email;
    this.foodBottomDrawer = foodBottomDrawer;
    this.helpLayout = helpLayout;
    this.helpText = helpText;
    this.leftGuideline = leftGuideline;
    this.personnelNumber = personnelNumber;
    this.personnelNumberTitle = personnelNumberTitle;
    this.phoneNumber = phoneNumber;
    this.qualityAndServiceLayout = qualityAndServiceLayout;
    this.receiveRequestButton = receiveRequestButton;
    this.receiveRequestLayout = receiveRequestLayout;
    this.requestReport = requestReport;
    this.requestReportTitle = requestReportTitle;
    this.rightGuideline = rightGuideline;
    this.scrollView = scrollView;
    this.swipeRefresh = swipeRefresh;
    this.technicalSupportLayout = technicalSupportLayout;
    this.title = title;
  }

  /**
   * Returns the root held since construction, the same instance as swipeRefresh.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and without attaching, so the root stays unattached until the
   * caller places it.
   */
  @NonNull
  public static FragmentFoodProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null if attachToParent is true, since parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentFoodProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's root rather than
    // parent, while parent can still supply layout params.
    View root = inflater.inflate(R.layout.fragment_food_profile, parent, false);
    // Manual attach keeps root as the value passed to bind; a null parent with attachToParent true
    // throws NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a SwipeRefreshLayout and whose descendants carry every ID
   * below.
   */
  @NonNull
  public static FragmentFoodProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child view; leaves the block at the first one that is missing.
    int id;
    // id is declared outside the block and set before each search, so after a break it names the
    // lookup that failed.
    missingId: {
      id = R.id.benefits_layout;
      // findChildViewById returns null when no descendant has this ID. Its generic result is cast
      // on assignment, so a view of the wrong class throws ClassCastException rather than reaching
      // the break.
      LinearLayout benefitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLayout == null) {
        break missingId;
      }

      // Order decides which ID is reported. Example: with benefits_layout found and benefits_link
      // absent, the block exits here with id equal to R.id.benefits_link, and later IDs are not
      // searched.
      id = R.id.benefits_link;
      RedesignMenuButtonView benefitsLink = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLink == null) {
        break missingId;
      }

      id = R.id.benefits_link_title;
      TextView benefitsLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLinkTitle == null) {
        break missingId;
      }

      id = R.id.choose_month;
      Button chooseMonth = ViewBindings.findChildViewById(rootView, id);
      if (chooseMonth == null) {
        break missingId;
      }

      id = R.id.choose_year;
      Button chooseYear = ViewBindings.findChildViewById(rootView, id);
      if (chooseYear == null) {
        break missingId;
      }

      id = R.id.contact_info;
      TextView contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = R.id.division;
      TextView division = ViewBindings.findChildViewById(rootView, id);
      if (division == null) {
        break missingId;
      }

      id = R.id.division_title;
      TextView divisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (divisionTitle == null) {
        break missingId;
      }

      id = R.id.email;
      RedesignMenuButtonView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.food_bottom_drawer;
      // Kept as a plain View because the included layout gets its own binding below; this null
      // check catches a missing include.
      View foodBottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (foodBottomDrawer == null) {
        break missingId;
      }
      // Runs only after the null check, so IncFoodFooterBinding.bind never gets null. Any
      // exception it throws leaves this method uncaught, without the missing-ID message below.
      IncFoodFooterBinding binding_foodBottomDrawer = IncFoodFooterBinding.bind(foodBottomDrawer);

      id = R.id.help_layout;
      LinearLayout helpLayout = ViewBindings.findChildViewById(rootView, id);
      if (helpLayout == null) {
        break missingId;
      }

      id = R.id.help_text;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = R.id.leftGuideline;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.personnelNumber;
      TextView personnelNumber = ViewBindings.findChildViewById(rootView, id);
      if (personnelNumber == null) {
        break missingId;
      }

      id = R.id.personnel_number_title;
      TextView personnelNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (personnelNumberTitle == null) {
        break missingId;
      }

      id = R.id.phone_number;
      RedesignMenuButtonView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.quality_and_service_layout;
      LinearLayout qualityAndServiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualityAndServiceLayout == null) {
        break missingId;
      }

      id = R.id.receiveRequestButton;
      SwitchMaterial receiveRequestButton = ViewBindings.findChildViewById(rootView, id);
      if (receiveRequestButton == null) {
        break missingId;
      }

      id = R.id.receiveRequestLayout;
      LinearLayout receiveRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveRequestLayout == null) {
        break missingId;
      }

      id = R.id.request_report;
      Button requestReport = ViewBindings.findChildViewById(rootView, id);
      if (requestReport == null) {
        break missingId;
      }

      id = R.id.request_report_title;
      TextView requestReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestReportTitle == null) {
        break missingId;
      }

      id = R.id.rightGuideline;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because findChildViewById searches only below
      // the root.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.technical_support_layout;
      LinearLayout technicalSupportLayout = ViewBindings.findChildViewById(rootView, id);
      if (technicalSupportLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root fills rootView and swipeRefresh, and
      // the footer goes in as its binding, not its view.
      return new FragmentFoodProfileBinding((SwipeRefreshLayout) rootView, benefitsLayout,
          benefitsLink, benefitsLinkTitle, chooseMonth, chooseYear, contactInfo, division,
          divisionTitle, email, binding_foodBottomDrawer, helpLayout, helpText, leftGuideline,
          personnelNumber, personnelNumberTitle, phoneNumber, qualityAndServiceLayout,
          receiveRequestButton, receiveRequestLayout, requestReport, requestReportTitle,
          rightGuideline, scrollView, swipeRefresh, technicalSupportLayout, title);
    }
    // Only reached through a break. getResourceName expands the failing ID into its full
    // package:type/entry name, and throws Resources.NotFoundException if the ID has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so no caller must catch it. In the example above, the message ends with the
    // resource name of benefits_link.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
