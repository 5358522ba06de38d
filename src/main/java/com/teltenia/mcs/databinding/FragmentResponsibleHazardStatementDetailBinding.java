/*
 * Gives typed access to the views of the fragment_responsible_hazard_statement_detail layout,
 * whose root is a NestedScrollView. inflate creates the layout and hands its root to bind. bind
 * searches below the root for each id in a fixed order and checks each result for null. It wraps
 * the included personalLayout view in its own ViewPersonalBinding, and it takes
 * responsibleDetailMainLayout from the root itself rather than by lookup. Only when every view is
 * present does it pass them all, by position, to the private constructor. The first absent id ends
 * the search and is thrown as a NullPointerException naming its resource.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.MenuButtonView;
import com.teltenia.mcs.R;

/**
 * Holds the views of fragment_responsible_hazard_statement_detail. Every public field is non-null once built, because bind throws
 * before construction if any lookup fails.
 */
public final class FragmentResponsibleHazardStatementDetailBinding implements ViewBinding {
  /**
   * Typed NestedScrollView to match getRoot; bind also stores this same object in
   * responsibleDetailMainLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Like every field here, filled once by bind and final afterwards; its class must match the view
   * the layout declares under this id, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton changeVisibilityResponsibleButton;

  @NonNull
  public final TextView hazardTypeTitle;

  @NonNull
  public final TextView mrdPerformancePhotoReportTitleTextView;

  /**
   * A binding object, not a View: bind finds the included view under R.id.personalLayout and wraps
   * it, so its inner views are reached through this binding's fields.
   */
  @NonNull
  public final ViewPersonalBinding personalLayout;

  /**
   * MenuButtonView is imported from presentation_layer.custom_view; bind assigns the found view to
   * this type, so the layout must declare this id with that class or a subclass.
   */
  @NonNull
  public final MenuButtonView rdActionsTakenTextView;

  @NonNull
  public final MenuButtonView rdApplicationDateCreatedTextView;

  @NonNull
  public final MenuButtonView rdApplicationStatusTextView;

  @NonNull
  public final MenuButtonView rdBtnDivision;

  @NonNull
  public final MenuButtonView rdBtnFacility;

  @NonNull
  public final MenuButtonView rdBtnFirstClassifier;

  @NonNull
  public final MenuButtonView rdBtnPlot;

  @NonNull
  public final MenuButtonView rdBtnSecondClassifier;

  @NonNull
  public final MenuButtonView rdCausesTextView;

  /**
   * One of four NewDesignButtonView fields, along with rdCloseApplicationButton,
   * rdEditApplicationButton and rdProceedApplicationButton; each is looked up and cast like the
   * rest.
   */
  @NonNull
  public final NewDesignButtonView rdCloseApplicationBasedOnAnotherButton;

  @NonNull
  public final NewDesignButtonView rdCloseApplicationButton;

  @NonNull
  public final MenuButtonView rdCommentsTextView;

  @NonNull
  public final MenuButtonView rdContractorCompanyNameButton;

  /**
   * A plain LinearLayout rather than a custom view, so only LinearLayout methods are available on
   * it without a further cast.
   */
  @NonNull
  public final LinearLayout rdContractorGuiltyLinearLayout;

  @NonNull
  public final MenuButtonView rdContractorNameButton;

  @NonNull
  public final MenuButtonView rdCorrectiveMeasuresTextView;

  @NonNull
  public final MenuButtonView rdDangerDescriptionTextView;

  @NonNull
  public final MenuButtonView rdDangerEmployeesCountTextView;

  @NonNull
  public final MenuButtonView rdDetectionDateTextView;

  @NonNull
  public final NewDesignButtonView rdEditApplicationButton;

  @NonNull
  public final MenuButtonView rdEliminationTextView;

  /**
   * A TextView, whereas rdBtnFirstClassifier is a MenuButtonView; the two are separate views with
   * separate ids and separate checks.
   */
  @NonNull
  public final TextView rdFirstClassifierTextView;

  @NonNull
  public final TextView rdFirstClassifierTitleTextView;

  @NonNull
  public final MenuButtonView rdFrequencyTextView;

  /**
   * The three rdGeneralRating circle fields are plain ImageViews, each found and null-checked
   * separately.
   */
  @NonNull
  public final ImageView rdGeneralRatingCenterCircleImageView;

  @NonNull
  public final TextView rdGeneralRatingComment;

  @NonNull
  public final ImageView rdGeneralRatingLeftCircleImageView;

  @NonNull
  public final ImageView rdGeneralRatingRightCircleImageView;

  @NonNull
  public final TextView rdGeneralRatingTitleTextView;

  @NonNull
  public final ImageView rdGuiltyEmployeeArrow;

  @NonNull
  public final TextView rdGuiltyEmployeeNameTextView;

  @NonNull
  public final ImageView rdGuiltyEmployeePicImageView;

  @NonNull
  public final TextView rdGuiltyEmployeePositionTextView;

  /**
   * rdGuiltyLayout, rdContractorGuiltyLinearLayout and rdRatingsLinearLayout are the LinearLayout
   * containers bound here; each must be a LinearLayout or a subclass in the layout.
   */
  @NonNull
  public final LinearLayout rdGuiltyLayout;

  /**
   * Typed RelativeLayout, not Button; any listener set through this field goes on that layout
   * view.
   */
  @NonNull
  public final RelativeLayout rdGuiltyProfileButton;

  @NonNull
  public final TextView rdGuiltyTitleTextView;

  @NonNull
  public final MenuButtonView rdImmediateActionTakenTextView;

  @NonNull
  public final MenuButtonView rdIsODTextView;

  @NonNull
  public final MenuButtonView rdMeasuresTakenTextView;

  @NonNull
  public final TextView rdPerformancePhotoReportTextView;

  /**
   * rdPerformanceReportPhotosViewPager and rdPhotosViewPager are androidx.viewpager ViewPager, not
   * ViewPager2, so they take a PagerAdapter.
   */
  @NonNull
  public final ViewPager rdPerformanceReportPhotosViewPager;

  @NonNull
  public final MenuButtonView rdPerformanceReportTextView;

  @NonNull
  public final ViewPager rdPhotosViewPager;

  @NonNull
  public final MenuButtonView rdProbabilityTextView;

  @NonNull
  public final NewDesignButtonView rdProceedApplicationButton;

  @NonNull
  public final LinearLayout rdRatingsLinearLayout;

  @NonNull
  public final MenuButtonView rdReasonEliminationTextView;

  @NonNull
  public final MenuButtonView rdRiskCategoryTextView;

  @NonNull
  public final MenuButtonView rdRiskValueTextView;

  @NonNull
  public final TextView rdSecondClassifierTextView;

  @NonNull
  public final TextView rdSecondClassifierTitleTextView;

  @NonNull
  public final MenuButtonView rdSeverityTextView;

  @NonNull
  public final MenuButtonView rdStopWorkTextView;

  /**
   * Not a separate child: bind casts rootView itself into this field, so it and getRoot() return
   * the same NestedScrollView.
   */
  @NonNull
  public final NestedScrollView responsibleDetailMainLayout;

  /**
   * The only RecyclerView in this binding, from androidx.recyclerview.
   */
  @NonNull
  public final RecyclerView responsibleRecyclerView;

  /**
   * riskFAQ is a plain TextView; bind only checks that it exists and has that class.
   */
  @NonNull
  public final TextView riskFAQ;

  /**
   * Last field; bind's final lookup targets this id.
   */
  @NonNull
  public final TextView selectHazardKindText;

  /**
   * Private and reached only from bind. Arguments are positional and many share a type, so a
   * reordered argument in bind would still compile yet store a view in the wrong field; the two
   * lists must stay in the same order.
   */
  private FragmentResponsibleHazardStatementDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton changeVisibilityResponsibleButton, @NonNull TextView hazardTypeTitle,
      @NonNull TextView mrdPerformancePhotoReportTitleTextView,
      @NonNull ViewPersonalBinding personalLayout, @NonNull MenuButtonView rdActionsTakenTextView,
      @NonNull MenuButtonView rdApplicationDateCreatedTextView,
      @NonNull MenuButtonView rdApplicationStatusTextView, @NonNull MenuButtonView rdBtnDivision,
      @NonNull MenuButtonView rdBtnFacility, @NonNull MenuButtonView rdBtnFirstClassifier,
      @NonNull MenuButtonView rdBtnPlot, @NonNull MenuButtonView rdBtnSecondClassifier,
      @NonNull MenuButtonView rdCausesTextView,
      @NonNull NewDesignButtonView rdCloseApplicationBasedOnAnotherButton,
      @NonNull NewDesignButtonView rdCloseApplicationButton,
      @NonNull MenuButtonView rdCommentsTextView,
      @NonNull MenuButtonView rdContractorCompanyNameButton,
      @NonNull LinearLayout rdContractorGuiltyLinearLayout,
      @NonNull MenuButtonView rdContractorNameButton,
      @NonNull MenuButtonView rdCorrectiveMeasuresTextView,
      @NonNull MenuButtonView rdDangerDescriptionTextView,
      @NonNull MenuButtonView rdDangerEmployeesCountTextView,
      @NonNull MenuButtonView rdDetectionDateTextView,
      @NonNull NewDesignButtonView rdEditApplicationButton,
      @NonNull MenuButtonView rdEliminationTextView, @NonNull TextView rdFirstClassifierTextView,
      @NonNull TextView rdFirstClassifierTitleTextView, @NonNull MenuButtonView rdFrequencyTextView,
      @NonNull ImageView rdGeneralRatingCenterCircleImageView,
      @NonNull TextView rdGeneralRatingComment,
      @NonNull ImageView rdGeneralRatingLeftCircleImageView,
      @NonNull ImageView rdGeneralRatingRightCircleImageView,
      @NonNull TextView rdGeneralRatingTitleTextView, @NonNull ImageView rdGuiltyEmployeeArrow,
      @NonNull TextView rdGuiltyEmployeeNameTextView,
      @NonNull ImageView rdGuiltyEmployeePicImageView,
      @NonNull TextView rdGuiltyEmployeePositionTextView, @NonNull LinearLayout rdGuiltyLayout,
      @NonNull RelativeLayout rdGuiltyProfileButton, @NonNull TextView rdGuiltyTitleTextView,
      @NonNull MenuButtonView rdImmediateActionTakenTextView,
      @NonNull MenuButtonView rdIsODTextView, @NonNull MenuButtonView rdMeasuresTakenTextView,
      @NonNull TextView rdPerformancePhotoReportTextView,
      @NonNull ViewPager rdPerformanceReportPhotosViewPager,
      @NonNull MenuButtonView rdPerformanceReportTextView, @NonNull ViewPager rdPhotosViewPager,
      @NonNull MenuButtonView rdProbabilityTextView,
      @NonNull NewDesignButtonView rdProceedApplicationButton,
      @NonNull LinearLayout rdRatingsLinearLayout,
      @NonNull MenuButtonView rdReasonEliminationTextView,
      @NonNull MenuButtonView rdRiskCategoryTextView, @NonNull MenuButtonView rdRiskValueTextView,
      @NonNull TextView rdSecondClassifierTextView,
      @NonNull TextView rdSecondClassifierTitleTextView, @NonNull MenuButtonView rdSeverityTextView,
      @NonNull MenuButtonView rdStopWorkTextView,
      @NonNull NestedScrollView responsibleDetailMainLayout,
      @NonNull RecyclerView responsibleRecyclerView, @NonNull TextView riskFAQ,
      @NonNull TextView selectHazardKindText) {
    // Plain assignments with no lookups, so nothing here can fail once bind has gathered the
    // views.
    this.rootView = rootView;
    this.changeVisibilityResponsibleButton = changeVisibilityResponsibleButton;
    this.hazardTypeTitle = hazardTypeTitle;
    this.mrdPerformancePhotoReportTitleTextView = mrdPerformancePhotoReportTitleTextView;
    this.personalLayout = personalLayout;
    this.rdActionsTakenTextView = rdActionsTakenTextView;
    this.rdApplicationDateCreatedTextView = rdApplicationDateCreatedTextView;
    this.rdApplicationStatusTextView = rdApplicationStatusTextView;
    this.rdBtnDivision = rdBtnDivision;
    this.rdBtnFacility = rdBtnFacility;
    this.rdBtnFirstClassifier = rdBtnFirstClassifier;
    this.rdBtnPlot = rdBtnPlot;
    this.rdBtnSecondClassifier = rdBtnSecondClassifier;
    this.rdCausesTextView = rdCausesTextView;
    this.rdCloseApplicationBasedOnAnotherButton = rdCloseApplicationBasedOnAnotherButton;
    this.rdCloseApplicationButton = rdCloseApplicationButton;
    this.rdCommentsTextView = rdCommentsTextView;
    this.rdContractorCompanyNameButton = rdContractorCompanyNameButton;
    this.rdContractorGuiltyLinearLayout = rdContractorGuiltyLinearLayout;
    this.rdContractorNameButton = rdContractorNameButton;
    this.rdCorrectiveMeasuresTextView = rdCorrectiveMeasuresTextView;
    this.rdDangerDescriptionTextView = rdDangerDescriptionTextView;
    this.rdDangerEmployeesCountTextView = rdDangerEmployeesCountTextView;
    this.rdDetectionDateTextView = rdDetectionDateTextView;
    this.rdEditApplicationButton = rdEditApplicationButton;
    this.rdEliminationTextView = rdEliminationTextView;
    this.rdFirstClassifierTextView = rdFirstClassifierTextView;
    this.rdFirstClassifierTitleTextView = rdFirstClassifierTitleTextView;
    this.rdFrequencyTextView = rdFrequencyTextView;
    this.rdGeneralRatingCenterCircleImageView = rdGeneralRatingCenterCircleImageView;
    this.rdGeneralRatingComment = rdGeneralRatingComment;
    this.rdGeneralRatingLeftCircleImageView = rdGeneralRatingLeftCircleImageView;
    this.rdGeneralRatingRightCircleImageView = rdGeneralRatingRightCircleImageView;
    this.rdGeneralRatingTitleTextView = rdGeneralRatingTitleTextView;
    this.rdGuiltyEmployeeArrow = rdGuiltyEmployeeArrow;
    this.rdGuiltyEmployeeNameTextView = rdGuiltyEmployeeNameTextView;
    this.rdGuiltyEmployeePicImageView = rdGuiltyEmployeePicImageView;
    this.rdGuiltyEmployeePositionTextView = rdGuiltyEmployeePositionTextView;
    this.rdGuiltyLayout = rdGuiltyLayout;
    this.rdGuiltyProfileButton = rdGuiltyProfileButton;
    this.rdGuiltyTitleTextView = rdGuiltyTitleTextView;
    this.rdImmediateActionTakenTextView = rdImmediateActionTakenTextView;
    this.rdIsODTextView = rdIsODTextView;
    this.rdMeasuresTakenTextView = rdMeasuresTakenTextView;
    this.rdPerformancePhotoReportTextView = rdPerformancePhotoReportTextView;
    this.rdPerformanceReportPhotosViewPager = rdPerformanceReportPhotosViewPager;
    this.rdPerformanceReportTextView = rdPerformanceReportTextView;
    this.rdPhotosViewPager = rdPhotosViewPager;
    this.rdProbabilityTextView = rdProbabilityTextView;
    this.rdProceedApplicationButton = rdProceedApplicationButton;
    this.rdRatingsLinearLayout = rdRatingsLinearLayout;
    this.rdReasonEliminationTextView = rdReasonEliminationTextView;
    this.rdRiskCategoryTextView = rdRiskCategoryTextView;
    this.rdRiskValueTextView = rdRiskValueTextView;
    this.rdSecondClassifierTextView = rdSecondClassifierTextView;
    this.rdSecondClassifierTitleTextView = rdSecondClassifierTitleTextView;
    this.rdSeverityTextView = rdSeverityTextView;
    this.rdStopWorkTextView = rdStopWorkTextView;
    this.responsibleDetailMainLayout = responsibleDetailMainLayout;
    this.responsibleRecyclerView = responsibleRecyclerView;
    this.riskFAQ = riskFAQ;
    this.selectHazardKindText = selectHazardKindText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to NestedScrollView, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root's layout_ attributes get no parent
   * LayoutParams and the view stays detached.
   */
  @NonNull
  public static FragmentResponsibleHazardStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResponsibleHazardStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case: with true, inflate would return parent, not the
    // NestedScrollView that bind casts. A given parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_responsible_hazard_statement_detail, parent, false);
    // Passing true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout; its children are searched for each
   * id, and the root itself is cast at the responsibleDetailMainLayout step.
   */
  @NonNull
  public static FragmentResponsibleHazardStatementDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // The return at the block's end is its only normal exit, so control reaches the lines after
    // the block only through break.
    missingId: {
      // id is set before each lookup, so a break leaves it on the missing view. The search stops
      // there: if hazardTypeTitle and riskFAQ were both absent, only hazardTypeTitle is reported
      // and nothing after it is searched.
      id = R.id.changeVisibilityResponsibleButton;
      // findChildViewById is generic, so the result is cast to ImageButton on assignment; a
      // different class under this id throws ClassCastException here, not the NullPointerException
      // below.
      ImageButton changeVisibilityResponsibleButton = ViewBindings.findChildViewById(rootView, id);
      if (changeVisibilityResponsibleButton == null) {
        break missingId;
      }

      id = R.id.hazardTypeTitle;
      TextView hazardTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hazardTypeTitle == null) {
        break missingId;
      }

      // Searched long before rdPerformancePhotoReportTextView, because lookups follow the order
      // written here, which need not match the order of views in the layout.
      id = R.id.mrdPerformancePhotoReportTitleTextView;
      TextView mrdPerformancePhotoReportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mrdPerformancePhotoReportTitleTextView == null) {
        break missingId;
      }

      // The included layout's root id; it is fetched as a plain View because only
      // ViewPersonalBinding.bind needs it.
      id = R.id.personalLayout;
      View personalLayout = ViewBindings.findChildViewById(rootView, id);
      // This null check covers only the included root; its inner views are left to
      // ViewPersonalBinding.bind.
      if (personalLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and nothing here catches what it throws, so a failure
      // inside it escapes before rdActionsTakenTextView is searched and without going through
      // missingId.
      ViewPersonalBinding binding_personalLayout = ViewPersonalBinding.bind(personalLayout);

      // Each lookup from here repeats three steps: set id, search below the root, break on null.
      // Adding a view means adding one such step, a field, a constructor parameter and an argument
      // in the same position.
      id = R.id.rdActionsTakenTextView;
      MenuButtonView rdActionsTakenTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdActionsTakenTextView == null) {
        break missingId;
      }

      id = R.id.rdApplicationDateCreatedTextView;
      MenuButtonView rdApplicationDateCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdApplicationDateCreatedTextView == null) {
        break missingId;
      }

      id = R.id.rdApplicationStatusTextView;
      MenuButtonView rdApplicationStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdApplicationStatusTextView == null) {
        break missingId;
      }

      id = R.id.rdBtnDivision;
      MenuButtonView rdBtnDivision = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnDivision == null) {
        break missingId;
      }

      id = R.id.rdBtnFacility;
      MenuButtonView rdBtnFacility = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnFacility == null) {
        break missingId;
      }

      id = R.id.rdBtnFirstClassifier;
      MenuButtonView rdBtnFirstClassifier = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnFirstClassifier == null) {
        break missingId;
      }

      id = R.id.rdBtnPlot;
      MenuButtonView rdBtnPlot = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnPlot == null) {
        break missingId;
      }

      id = R.id.rdBtnSecondClassifier;
      MenuButtonView rdBtnSecondClassifier = ViewBindings.findChildViewById(rootView, id);
      if (rdBtnSecondClassifier == null) {
        break missingId;
      }

      id = R.id.rdCausesTextView;
      MenuButtonView rdCausesTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdCausesTextView == null) {
        break missingId;
      }

      // A view of a class other than NewDesignButtonView under this id fails the cast here, before
      // any later lookup runs.
      id = R.id.rdCloseApplicationBasedOnAnotherButton;
      NewDesignButtonView rdCloseApplicationBasedOnAnotherButton = ViewBindings.findChildViewById(rootView, id);
      if (rdCloseApplicationBasedOnAnotherButton == null) {
        break missingId;
      }

      id = R.id.rdCloseApplicationButton;
      NewDesignButtonView rdCloseApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (rdCloseApplicationButton == null) {
        break missingId;
      }

      id = R.id.rdCommentsTextView;
      MenuButtonView rdCommentsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdCommentsTextView == null) {
        break missingId;
      }

      id = R.id.rdContractorCompanyNameButton;
      MenuButtonView rdContractorCompanyNameButton = ViewBindings.findChildViewById(rootView, id);
      if (rdContractorCompanyNameButton == null) {
        break missingId;
      }

      // A container typed LinearLayout; this check proves only that the container exists, while
      // other views are checked by their own ids.
      id = R.id.rdContractorGuiltyLinearLayout;
      LinearLayout rdContractorGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rdContractorGuiltyLinearLayout == null) {
        break missingId;
      }

      id = R.id.rdContractorNameButton;
      MenuButtonView rdContractorNameButton = ViewBindings.findChildViewById(rootView, id);
      if (rdContractorNameButton == null) {
        break missingId;
      }

      id = R.id.rdCorrectiveMeasuresTextView;
      MenuButtonView rdCorrectiveMeasuresTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdCorrectiveMeasuresTextView == null) {
        break missingId;
      }

      id = R.id.rdDangerDescriptionTextView;
      MenuButtonView rdDangerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdDangerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.rdDangerEmployeesCountTextView;
      MenuButtonView rdDangerEmployeesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdDangerEmployeesCountTextView == null) {
        break missingId;
      }

      id = R.id.rdDetectionDateTextView;
      MenuButtonView rdDetectionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdDetectionDateTextView == null) {
        break missingId;
      }

      id = R.id.rdEditApplicationButton;
      NewDesignButtonView rdEditApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (rdEditApplicationButton == null) {
        break missingId;
      }

      id = R.id.rdEliminationTextView;
      MenuButtonView rdEliminationTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdEliminationTextView == null) {
        break missingId;
      }

      // A TextView here, unlike the MenuButtonView rdBtnFirstClassifier found earlier;
      // rdSecondClassifierTextView later repeats the same pairing with rdBtnSecondClassifier.
      id = R.id.rdFirstClassifierTextView;
      TextView rdFirstClassifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdFirstClassifierTextView == null) {
        break missingId;
      }

      id = R.id.rdFirstClassifierTitleTextView;
      TextView rdFirstClassifierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdFirstClassifierTitleTextView == null) {
        break missingId;
      }

      id = R.id.rdFrequencyTextView;
      MenuButtonView rdFrequencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdFrequencyTextView == null) {
        break missingId;
      }

      // The three rating circle ImageViews are checked one by one, centre first; a miss at the
      // centre one means the left and right ones are never searched.
      id = R.id.rdGeneralRatingCenterCircleImageView;
      ImageView rdGeneralRatingCenterCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rdGeneralRatingCenterCircleImageView == null) {
        break missingId;
      }

      id = R.id.rdGeneralRatingComment;
      TextView rdGeneralRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (rdGeneralRatingComment == null) {
        break missingId;
      }

      id = R.id.rdGeneralRatingLeftCircleImageView;
      ImageView rdGeneralRatingLeftCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rdGeneralRatingLeftCircleImageView == null) {
        break missingId;
      }

      id = R.id.rdGeneralRatingRightCircleImageView;
      ImageView rdGeneralRatingRightCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (rdGeneralRatingRightCircleImageView == null) {
        break missingId;
      }

      id = R.id.rdGeneralRatingTitleTextView;
      TextView rdGeneralRatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdGeneralRatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.rdGuiltyEmployeeArrow;
      ImageView rdGuiltyEmployeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyEmployeeArrow == null) {
        break missingId;
      }

      id = R.id.rdGuiltyEmployeeNameTextView;
      TextView rdGuiltyEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyEmployeeNameTextView == null) {
        break missingId;
      }

      id = R.id.rdGuiltyEmployeePicImageView;
      ImageView rdGuiltyEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyEmployeePicImageView == null) {
        break missingId;
      }

      id = R.id.rdGuiltyEmployeePositionTextView;
      TextView rdGuiltyEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyEmployeePositionTextView == null) {
        break missingId;
      }

      id = R.id.rdGuiltyLayout;
      LinearLayout rdGuiltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyLayout == null) {
        break missingId;
      }

      // Found as a RelativeLayout; a Button or any other view that is not a RelativeLayout under
      // this id would throw ClassCastException.
      id = R.id.rdGuiltyProfileButton;
      RelativeLayout rdGuiltyProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyProfileButton == null) {
        break missingId;
      }

      id = R.id.rdGuiltyTitleTextView;
      TextView rdGuiltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdGuiltyTitleTextView == null) {
        break missingId;
      }

      id = R.id.rdImmediateActionTakenTextView;
      MenuButtonView rdImmediateActionTakenTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdImmediateActionTakenTextView == null) {
        break missingId;
      }

      id = R.id.rdIsODTextView;
      MenuButtonView rdIsODTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdIsODTextView == null) {
        break missingId;
      }

      id = R.id.rdMeasuresTakenTextView;
      MenuButtonView rdMeasuresTakenTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdMeasuresTakenTextView == null) {
        break missingId;
      }

      id = R.id.rdPerformancePhotoReportTextView;
      TextView rdPerformancePhotoReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdPerformancePhotoReportTextView == null) {
        break missingId;
      }

      // A view under this id must be an androidx ViewPager or a subclass, or the assignment throws
      // ClassCastException.
      id = R.id.rdPerformanceReportPhotosViewPager;
      ViewPager rdPerformanceReportPhotosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rdPerformanceReportPhotosViewPager == null) {
        break missingId;
      }

      id = R.id.rdPerformanceReportTextView;
      MenuButtonView rdPerformanceReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdPerformanceReportTextView == null) {
        break missingId;
      }

      id = R.id.rdPhotosViewPager;
      ViewPager rdPhotosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rdPhotosViewPager == null) {
        break missingId;
      }

      id = R.id.rdProbabilityTextView;
      MenuButtonView rdProbabilityTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdProbabilityTextView == null) {
        break missingId;
      }

      id = R.id.rdProceedApplicationButton;
      NewDesignButtonView rdProceedApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (rdProceedApplicationButton == null) {
        break missingId;
      }

      id = R.id.rdRatingsLinearLayout;
      LinearLayout rdRatingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rdRatingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.rdReasonEliminationTextView;
      MenuButtonView rdReasonEliminationTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdReasonEliminationTextView == null) {
        break missingId;
      }

      id = R.id.rdRiskCategoryTextView;
      MenuButtonView rdRiskCategoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdRiskCategoryTextView == null) {
        break missingId;
      }

      id = R.id.rdRiskValueTextView;
      MenuButtonView rdRiskValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdRiskValueTextView == null) {
        break missingId;
      }

      id = R.id.rdSecondClassifierTextView;
      TextView rdSecondClassifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdSecondClassifierTextView == null) {
        break missingId;
      }

      id = R.id.rdSecondClassifierTitleTextView;
      TextView rdSecondClassifierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdSecondClassifierTitleTextView == null) {
        break missingId;
      }

      // A missing rdSeverityTextView ends the search before rdStopWorkTextView and the root cast,
      // so a wrong root type is not reported in that case.
      id = R.id.rdSeverityTextView;
      MenuButtonView rdSeverityTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdSeverityTextView == null) {
        break missingId;
      }

      id = R.id.rdStopWorkTextView;
      MenuButtonView rdStopWorkTextView = ViewBindings.findChildViewById(rootView, id);
      if (rdStopWorkTextView == null) {
        break missingId;
      }

      // No lookup: the root itself is cast, and id is left unchanged because nothing can break
      // here. If rootView is not a NestedScrollView, ClassCastException is thrown at this line
      // after every earlier view was found.
      NestedScrollView responsibleDetailMainLayout = (NestedScrollView) rootView;

      // id is reassigned before the next lookup, so a miss from here on still reports the right
      // view.
      id = R.id.responsibleRecyclerView;
      RecyclerView responsibleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (responsibleRecyclerView == null) {
        break missingId;
      }

      id = R.id.riskFAQ;
      TextView riskFAQ = ViewBindings.findChildViewById(rootView, id);
      if (riskFAQ == null) {
        break missingId;
      }

      // The last lookup; passing it means every view is present and non-null.
      id = R.id.selectHazardKindText;
      TextView selectHazardKindText = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindText == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is the same object as
      // responsibleDetailMainLayout. Arguments follow the constructor's order exactly, with
      // binding_personalLayout in the personalLayout slot.
      return new FragmentResponsibleHazardStatementDetailBinding((NestedScrollView) rootView,
          changeVisibilityResponsibleButton, hazardTypeTitle,
          mrdPerformancePhotoReportTitleTextView, binding_personalLayout, rdActionsTakenTextView,
          rdApplicationDateCreatedTextView, rdApplicationStatusTextView, rdBtnDivision,
          rdBtnFacility, rdBtnFirstClassifier, rdBtnPlot, rdBtnSecondClassifier, rdCausesTextView,
          rdCloseApplicationBasedOnAnotherButton, rdCloseApplicationButton, rdCommentsTextView,
          rdContractorCompanyNameButton, rdContractorGuiltyLinearLayout, rdContractorNameButton,
          rdCorrectiveMeasuresTextView, rdDangerDescriptionTextView, rdDangerEmployeesCountTextView,
          rdDetectionDateTextView, rdEditApplicationButton, rdEliminationTextView,
          rdFirstClassifierTextView, rdFirstClassifierTitleTextView, rdFrequencyTextView,
          rdGeneralRatingCenterCircleImageView, rdGeneralRatingComment,
          rdGeneralRatingLeftCircleImageView, rdGeneralRatingRightCircleImageView,
          rdGeneralRatingTitleTextView, rdGuiltyEmployeeArrow, rdGuiltyEmployeeNameTextView,
          rdGuiltyEmployeePicImageView, rdGuiltyEmployeePositionTextView, rdGuiltyLayout,
          rdGuiltyProfileButton, rdGuiltyTitleTextView, rdImmediateActionTakenTextView,
          rdIsODTextView, rdMeasuresTakenTextView, rdPerformancePhotoReportTextView,
          rdPerformanceReportPhotosViewPager, rdPerformanceReportTextView, rdPhotosViewPager,
          rdProbabilityTextView, rdProceedApplicationButton, rdRatingsLinearLayout,
          rdReasonEliminationTextView, rdRiskCategoryTextView, rdRiskValueTextView,
          rdSecondClassifierTextView, rdSecondClassifierTitleTextView, rdSeverityTextView,
          rdStopWorkTextView, responsibleDetailMainLayout, responsibleRecyclerView, riskFAQ,
          selectHazardKindText);
    }
    // getResourceName gives the id's package:type/entry name, so a missing riskFAQ yields a
    // message ending in :id/riskFAQ. This String may share its name with the block label because
    // Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException carrying that name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
