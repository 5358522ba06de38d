/*
 * Gives typed, final references to the views that bind finds in the
 * fragment_hazard_statement_detail layout, so callers read fields instead of making repeated
 * findViewById calls. Control starts in either inflate overload, which inflates the layout and
 * hands its root to bind. bind looks up each required id under that root and, once all are found,
 * passes them to the private constructor. The first id that can't be found stops the lookups and
 * becomes a NullPointerException naming that id, so a binding object exists only when every view
 * is present. The root must be a LinearLayout, and the personLayout section is exposed as its own
 * ViewPersonalBinding rather than as a raw view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHazardStatementDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. When bind builds the object, this is the
   * same object as mrdMainLayout, because both come from casting the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is set once by the constructor from a lookup in bind that
   * was checked for null. Callers can therefore dereference it without a null check for as long as
   * they keep this binding.
   */
  @NonNull
  public final TextView applicantTextView;

  @NonNull
  public final ImageButton changeVisibilityResponsibleButton;

  /**
   * bind obtains this through a generic lookup whose result takes the declared type. If the layout
   * held a view of another class under this id, the failure would be a ClassCastException at the
   * assignment in bind, not a missing-view error.
   */
  @NonNull
  public final RedesignMenuButtonView correctiveMeasuresButton;

  @NonNull
  public final RedesignMenuButtonView dateOfDetectionButton;

  @NonNull
  public final RedesignMenuButtonView departmentButton;

  @NonNull
  public final RedesignMenuButtonView descriptionButton;

  @NonNull
  public final RedesignMenuButtonView facilityButton;

  @NonNull
  public final RedesignMenuButtonView isODButton;

  @NonNull
  public final RedesignMenuButtonView mrdCausesButton;

  @NonNull
  public final RedesignMenuButtonView mrdCommentsButton;

  @NonNull
  public final RedesignMenuButtonView mrdContractorCompanyNameButton;

  /**
   * One of exactly two fields typed NewDesignButtonView; the other is sendForRevisionButton. Most
   * other button fields are RedesignMenuButtonView, so code that configures a button must use the
   * API of its own class.
   */
  @NonNull
  public final NewDesignButtonView mrdEditApplicationButton;

  @NonNull
  public final RedesignMenuButtonView mrdEliminationButton;

  @NonNull
  public final RedesignMenuButtonView mrdFrequencyButton;

  /**
   * The centre, left and right rating images are three separate fields found under three separate
   * ids. bind fails if any one of them is missing, even when the other two exist.
   */
  @NonNull
  public final ImageView mrdGeneralRatingCenterCircleImageView;

  @NonNull
  public final TextView mrdGeneralRatingComment;

  @NonNull
  public final ImageView mrdGeneralRatingLeftCircleImageView;

  /**
   * A container found by id, like mrdGuiltyLayout and mrdRatingsLinearLayout. It is distinct from
   * the outer LinearLayout held in rootView.
   */
  @NonNull
  public final LinearLayout mrdGeneralRatingLinearLayout;

  @NonNull
  public final ImageView mrdGeneralRatingRightCircleImageView;

  @NonNull
  public final TextView mrdGeneralRatingTitleTextView;

  @NonNull
  public final ImageView mrdGuiltyEmployeeArrowImageView;

  @NonNull
  public final TextView mrdGuiltyEmployeeNameTextView;

  /**
   * CircleImageView comes from the de.hdodenhof library and extends ImageView, so ImageView
   * methods such as setImageResource work on it.
   */
  @NonNull
  public final CircleImageView mrdGuiltyEmployeePicImageView;

  @NonNull
  public final TextView mrdGuiltyEmployeePositionTextView;

  @NonNull
  public final LinearLayout mrdGuiltyLayout;

  /**
   * Typed as a RelativeLayout, not a Button, so any click handling is attached to this container
   * view itself.
   */
  @NonNull
  public final RelativeLayout mrdGuiltyProfileButton;

  @NonNull
  public final TextView mrdGuiltyTitleTextView;

  @NonNull
  public final RedesignMenuButtonView mrdImmediateActionTakenButton;

  /**
   * Never looked up by id: bind fills it by casting the root view, so it always refers to the same
   * LinearLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout mrdMainLayout;

  @NonNull
  public final RedesignMenuButtonView mrdMeasuresTakenButton;

  @NonNull
  public final RedesignMenuButtonView mrdPerformancePhotoReportButton;

  @NonNull
  public final TextView mrdPerformancePhotoReportTitleTextView;

  /**
   * One of two independent ViewPager instances, found under different ids; photosViewPager is the
   * other. Configuring one has no effect on the other.
   */
  @NonNull
  public final ViewPager mrdPerformancePhotosViewPager;

  @NonNull
  public final RedesignMenuButtonView mrdPerformanceReportButton;

  @NonNull
  public final RedesignMenuButtonView mrdProbabilityButton;

  @NonNull
  public final LinearLayout mrdRatingsLinearLayout;

  @NonNull
  public final RedesignMenuButtonView mrdReasonEliminationButton;

  @NonNull
  public final RedesignMenuButtonView mrdRiskCategoryButton;

  @NonNull
  public final RedesignMenuButtonView mrdRiskValueButton;

  @NonNull
  public final RedesignMenuButtonView mrdSeverityButton;

  @NonNull
  public final RedesignMenuButtonView mreStatusButton;

  /**
   * Holds a binding, not a view. bind finds the included view by R.id.personLayout and wraps it
   * with ViewPersonalBinding.bind, so callers reach its inner views through this object.
   */
  @NonNull
  public final ViewPersonalBinding personLayout;

  @NonNull
  public final ViewPager photosViewPager;

  @NonNull
  public final RedesignMenuButtonView plannedReviewPeriod;

  @NonNull
  public final RedesignMenuButtonView plotButton;

  @NonNull
  public final RedesignMenuButtonView rdContractorNameButton;

  @NonNull
  public final MaterialCardView reBtnHazardTypeCardView;

  @NonNull
  public final TextView reBtnHazardTypeTextView;

  @NonNull
  public final MaterialCardView reFirstClassifierCardView;

  @NonNull
  public final TextView reFirstClassifierTextView;

  @NonNull
  public final TextView reFirstClassifierTitleTextView;

  @NonNull
  public final TextView reHazardTypeTitleTextView;

  /**
   * bind only finds this view and sets nothing on it, so the caller must attach any adapter before
   * items appear.
   */
  @NonNull
  public final RecyclerView responsibleRecyclerView;

  @NonNull
  public final MaterialCardView selectHazardKindCardView;

  @NonNull
  public final TextView selectHazardKindText;

  @NonNull
  public final NewDesignButtonView sendForRevisionButton;

  @NonNull
  public final RedesignMenuButtonView stopWorkButton;

  @NonNull
  public final RedesignMenuButtonView takenActionsButton;

  @NonNull
  public final RedesignMenuButtonView timeOfDetectionButton;

  @NonNull
  public final TextView typeHazardStatementTitleTextView;

  @NonNull
  public final RedesignMenuButtonView workersCountButton;

  /**
   * Private, so instances can only be created through bind or the inflate overloads that call it.
   * The argument order must match the fields exactly: many parameters share a type, and swapping
   * two would still compile but would wire the wrong view to a field.
   */
  private FragmentHazardStatementDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView applicantTextView,
      @NonNull ImageButton changeVisibilityResponsibleButton,
      @NonNull RedesignMenuButtonView correctiveMeasuresButton,
      @NonNull RedesignMenuButtonView dateOfDetectionButton,
      @NonNull RedesignMenuButtonView departmentButton,
      @NonNull RedesignMenuButtonView descriptionButton,
      @NonNull RedesignMenuButtonView facilityButton, @NonNull RedesignMenuButtonView isODButton,
      @NonNull RedesignMenuButtonView mrdCausesButton,
      @NonNull RedesignMenuButtonView mrdCommentsButton,
      @NonNull RedesignMenuButtonView mrdContractorCompanyNameButton,
      @NonNull NewDesignButtonView mrdEditApplicationButton,
      @NonNull RedesignMenuButtonView mrdEliminationButton,
      @NonNull RedesignMenuButtonView mrdFrequencyButton,
      @NonNull ImageView mrdGeneralRatingCenterCircleImageView,
      @NonNull TextView mrdGeneralRatingComment,
      @NonNull ImageView mrdGeneralRatingLeftCircleImageView,
      @NonNull LinearLayout mrdGeneralRatingLinearLayout,
      @NonNull ImageView mrdGeneralRatingRightCircleImageView,
      @NonNull TextView mrdGeneralRatingTitleTextView,
      @NonNull ImageView mrdGuiltyEmployeeArrowImageView,
      @NonNull TextView mrdGuiltyEmployeeNameTextView,
      @NonNull CircleImageView mrdGuiltyEmployeePicImageView,
      @NonNull TextView mrdGuiltyEmployeePositionTextView, @NonNull LinearLayout mrdGuiltyLayout,
      @NonNull RelativeLayout mrdGuiltyProfileButton, @NonNull TextView mrdGuiltyTitleTextView,
      @NonNull RedesignMenuButtonView mrdImmediateActionTakenButton,
      @NonNull LinearLayout mrdMainLayout, @NonNull RedesignMenuButtonView mrdMeasuresTakenButton,
      @NonNull RedesignMenuButtonView mrdPerformancePhotoReportButton,
      @NonNull TextView mrdPerformancePhotoReportTitleTextView,
      @NonNull ViewPager mrdPerformancePhotosViewPager,
      @NonNull RedesignMenuButtonView mrdPerformanceReportButton,
      @NonNull RedesignMenuButtonView mrdProbabilityButton,
      @NonNull LinearLayout mrdRatingsLinearLayout,
      @NonNull RedesignMenuButtonView mrdReasonEliminationButton,
      @NonNull RedesignMenuButtonView mrdRiskCategoryButton,
      @NonNull RedesignMenuButtonView mrdRiskValueButton,
      @NonNull RedesignMenuButtonView mrdSeverityButton,
      @NonNull RedesignMenuButtonView mreStatusButton, @NonNull ViewPersonalBinding personLayout,
      @NonNull ViewPager photosViewPager, @NonNull RedesignMenuButtonView plannedReviewPeriod,
      @NonNull RedesignMenuButtonView plotButton,
      @NonNull RedesignMenuButtonView rdContractorNameButton,
      @NonNull MaterialCardView reBtnHazardTypeCardView, @NonNull TextView reBtnHazardTypeTextView,
      @NonNull MaterialCardView reFirstClassifierCardView,
      @NonNull TextView reFirstClassifierTextView,
      @NonNull TextView reFirstClassifierTitleTextView,
      @NonNull TextView reHazardTypeTitleTextView, @NonNull RecyclerView responsibleRecyclerView,
      @NonNull MaterialCardView selectHazardKindCardView,
      @NonNull TextView selectHazardKindText,
      @NonNull NewDesignButtonView sendForRevisionButton,
      @NonNull RedesignMenuButtonView stopWorkButton,
      @NonNull RedesignMenuButtonView takenActionsButton,
      @NonNull RedesignMenuButtonView timeOfDetectionButton,
      @NonNull TextView typeHazardStatementTitleTextView,
      @NonNull RedesignMenuButtonView workersCountButton) {
    // Plain assignments to final fields, with no validation here. The non-null guarantee rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.applicantTextView = applicantTextView;
    this.changeVisibilityResponsibleButton = changeVisibilityResponsibleButton;
    this.correctiveMeasuresButton = correctiveMeasuresButton;
    this.dateOfDetectionButton = dateOfDetectionButton;
    this.departmentButton = departmentButton;
    this.descriptionButton = descriptionButton;
    this.facilityButton = facilityButton;
    this.isODButton = isODButton;
    this.mrdCausesButton = mrdCausesButton;
    this.mrdCommentsButton = mrdCommentsButton;
    this.mrdContractorCompanyNameButton = mrdContractorCompanyNameButton;
    this.mrdEditApplicationButton = mrdEditApplicationButton;
    this.mrdEliminationButton = mrdEliminationButton;
    this.mrdFrequencyButton = mrdFrequencyButton;
    this.mrdGeneralRatingCenterCircleImageView = mrdGeneralRatingCenterCircleImageView;
    this.mrdGeneralRatingComment = mrdGeneralRatingComment;
    this.mrdGeneralRatingLeftCircleImageView = mrdGeneralRatingLeftCircleImageView;
    this.mrdGeneralRatingLinearLayout = mrdGeneralRatingLinearLayout;
    this.mrdGeneralRatingRightCircleImageView = mrdGeneralRatingRightCircleImageView;
    this.mrdGeneralRatingTitleTextView = mrdGeneralRatingTitleTextView;
    this.mrdGuiltyEmployeeArrowImageView = mrdGuiltyEmployeeArrowImageView;
    this.mrdGuiltyEmployeeNameTextView = mrdGuiltyEmployeeNameTextView;
    this.mrdGuiltyEmployeePicImageView = mrdGuiltyEmployeePicImageView;
    this.mrdGuiltyEmployeePositionTextView = mrdGuiltyEmployeePositionTextView;
    this.mrdGuiltyLayout = mrdGuiltyLayout;
    this.mrdGuiltyProfileButton = mrdGuiltyProfileButton;
    this.mrdGuiltyTitleTextView = mrdGuiltyTitleTextView;
    this.mrdImmediateActionTakenButton = mrdImmediateActionTakenButton;
    this.mrdMainLayout = mrdMainLayout;
    this.mrdMeasuresTakenButton = mrdMeasuresTakenButton;
    this.mrdPerformancePhotoReportButton = mrdPerformancePhotoReportButton;
    this.mrdPerformancePhotoReportTitleTextView = mrdPerformancePhotoReportTitleTextView;
    this.mrdPerformancePhotosViewPager = mrdPerformancePhotosViewPager;
    this.mrdPerformanceReportButton = mrdPerformanceReportButton;
    this.mrdProbabilityButton = mrdProbabilityButton;
    this.mrdRatingsLinearLayout = mrdRatingsLinearLayout;
    this.mrdReasonEliminationButton = mrdReasonEliminationButton;
    this.mrdRiskCategoryButton = mrdRiskCategoryButton;
    this.mrdRiskValueButton = mrdRiskValueButton;
    this.mrdSeverityButton = mrdSeverityButton;
    this.mreStatusButton = mreStatusButton;
    this.personLayout = personLayout;
    this.photosViewPager = photosViewPager;
    this.plannedReviewPeriod = plannedReviewPeriod;
    this.plotButton = plotButton;
    this.rdContractorNameButton = rdContractorNameButton;
    this.reBtnHazardTypeCardView = reBtnHazardTypeCardView;
    this.reBtnHazardTypeTextView = reBtnHazardTypeTextView;
    this.reFirstClassifierCardView = reFirstClassifierCardView;
    this.reFirstClassifierTextView = reFirstClassifierTextView;
    this.reFirstClassifierTitleTextView = reFirstClassifierTitleTextView;
    this.reHazardTypeTitleTextView = reHazardTypeTitleTextView;
    this.responsibleRecyclerView = responsibleRecyclerView;
    this.selectHazardKindCardView = selectHazardKindCardView;
    this.selectHazardKindText = selectHazardKindText;
    this.sendForRevisionButton = sendForRevisionButton;
    this.stopWorkButton = stopWorkButton;
    this.takenActionsButton = takenActionsButton;
    this.timeOfDetectionButton = timeOfDetectionButton;
    this.typeHazardStatementTitleTextView = typeHazardStatementTitleTextView;
    this.workersCountButton = workersCountButton;
  }

  /**
   * Satisfies ViewBinding with the covariant LinearLayout return type, so callers get the root
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The view is inflated with no parent, so it is
   * attached nowhere and the layout_ attributes of its root produce no LayoutParams. The caller
   * must place the root in a hierarchy itself.
   */
  @NonNull
  public static FragmentHazardStatementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHazardStatementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. When
    // LayoutInflater.inflate attaches, it returns the parent rather than the inflated layout, and
    // bind needs the layout's own root. Passing parent still lets the inflater build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_hazard_statement_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. When it is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built after the optional addView. So if a required view is missing, the
    // exception is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a view obtained elsewhere, not only one from inflate. rootView must be a
   * LinearLayout whose descendants include every id checked below, or the call throws.
   */
  @NonNull
  public static FragmentHazardStatementDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the missing view so the error can name it.
    int id;
    // The labeled block exits early with break. Control never falls out of its end, because the
    // last statement inside it returns.
    missingId: {
      // id is overwritten before each lookup, so at a break it holds exactly the id that failed.
      // Lookups run in the order written, so when several views are missing, the earliest checked
      // one is reported, which here would be applicantTextView.
      id = R.id.applicantTextView;
      // findChildViewById searches the children of rootView, never rootView itself, and returns
      // null when no descendant has the id. Its generic result takes the variable's declared type,
      // so a view of the wrong class throws ClassCastException instead of breaking.
      TextView applicantTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantTextView == null) {
        break missingId;
      }

      id = R.id.changeVisibilityResponsibleButton;
      ImageButton changeVisibilityResponsibleButton = ViewBindings.findChildViewById(rootView, id);
      if (changeVisibilityResponsibleButton == null) {
        break missingId;
      }

      id = R.id.correctiveMeasuresButton;
      RedesignMenuButtonView correctiveMeasuresButton = ViewBindings.findChildViewById(rootView, id);
      if (correctiveMeasuresButton == null) {
        break missingId;
      }

      id = R.id.dateOfDetectionButton;
      RedesignMenuButtonView dateOfDetectionButton = ViewBindings.findChildViewById(rootView, id);
      if (dateOfDetectionButton == null) {
        break missingId;
      }

      id = R.id.departmentButton;
      RedesignMenuButtonView departmentButton = ViewBindings.findChildViewById(rootView, id);
      if (departmentButton == null) {
        break missingId;
      }

      id = R.id.descriptionButton;
      RedesignMenuButtonView descriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.facilityButton;
      RedesignMenuButtonView facilityButton = ViewBindings.findChildViewById(rootView, id);
      if (facilityButton == null) {
        break missingId;
      }

      id = R.id.isODButton;
      RedesignMenuButtonView isODButton = ViewBindings.findChildViewById(rootView, id);
      if (isODButton == null) {
        break missingId;
      }

      id = R.id.mrdCausesButton;
      RedesignMenuButtonView mrdCausesButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdCausesButton == null) {
        break missingId;
      }

      id = R.id.mrdCommentsButton;
      RedesignMenuButtonView mrdCommentsButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdCommentsButton == null) {
        break missingId;
      }

      id = R.id.mrdContractorCompanyNameButton;
      RedesignMenuButtonView mrdContractorCompanyNameButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdContractorCompanyNameButton == null) {
        break missingId;
      }

      // Example of the reporting order: if both mrdEditApplicationButton and sendForRevisionButton
      // were absent, the exception would name only mrdEditApplicationButton. This check comes
      // first and breaks out before the later one runs.
      id = R.id.mrdEditApplicationButton;
      NewDesignButtonView mrdEditApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdEditApplicationButton == null) {
        break missingId;
      }

      id = R.id.mrdEliminationButton;
      RedesignMenuButtonView mrdEliminationButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdEliminationButton == null) {
        break missingId;
      }

      id = R.id.mrdFrequencyButton;
      RedesignMenuButtonView mrdFrequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdFrequencyButton == null) {
        break missingId;
      }

      id = R.id.mrdGeneralRatingCenterCircleImageView;
      ImageView mrdGeneralRatingCenterCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGeneralRatingCenterCircleImageView == null) {
        break missingId;
      }

      id = R.id.mrdGeneralRatingComment;
      TextView mrdGeneralRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (mrdGeneralRatingComment == null) {
        break missingId;
      }

      id = R.id.mrdGeneralRatingLeftCircleImageView;
      ImageView mrdGeneralRatingLeftCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGeneralRatingLeftCircleImageView == null) {
        break missingId;
      }

      id = R.id.mrdGeneralRatingLinearLayout;
      LinearLayout mrdGeneralRatingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrdGeneralRatingLinearLayout == null) {
        break missingId;
      }

      id = R.id.mrdGeneralRatingRightCircleImageView;
      ImageView mrdGeneralRatingRightCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGeneralRatingRightCircleImageView == null) {
        break missingId;
      }

      id = R.id.mrdGeneralRatingTitleTextView;
      TextView mrdGeneralRatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGeneralRatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyEmployeeArrowImageView;
      ImageView mrdGuiltyEmployeeArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyEmployeeArrowImageView == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyEmployeeNameTextView;
      TextView mrdGuiltyEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyEmployeeNameTextView == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyEmployeePicImageView;
      CircleImageView mrdGuiltyEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyEmployeePicImageView == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyEmployeePositionTextView;
      TextView mrdGuiltyEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyEmployeePositionTextView == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyLayout;
      LinearLayout mrdGuiltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyLayout == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyProfileButton;
      RelativeLayout mrdGuiltyProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyProfileButton == null) {
        break missingId;
      }

      id = R.id.mrdGuiltyTitleTextView;
      TextView mrdGuiltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mrdGuiltyTitleTextView == null) {
        break missingId;
      }

      id = R.id.mrdImmediateActionTakenButton;
      RedesignMenuButtonView mrdImmediateActionTakenButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdImmediateActionTakenButton == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is cast, because findChildViewById never
      // returns the view it is called on. A root that isn't a LinearLayout throws
      // ClassCastException at this line.
      LinearLayout mrdMainLayout = (LinearLayout) rootView;

      id = R.id.mrdMeasuresTakenButton;
      RedesignMenuButtonView mrdMeasuresTakenButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdMeasuresTakenButton == null) {
        break missingId;
      }

      id = R.id.mrdPerformancePhotoReportButton;
      RedesignMenuButtonView mrdPerformancePhotoReportButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdPerformancePhotoReportButton == null) {
        break missingId;
      }

      id = R.id.mrdPerformancePhotoReportTitleTextView;
      TextView mrdPerformancePhotoReportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mrdPerformancePhotoReportTitleTextView == null) {
        break missingId;
      }

      id = R.id.mrdPerformancePhotosViewPager;
      ViewPager mrdPerformancePhotosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mrdPerformancePhotosViewPager == null) {
        break missingId;
      }

      id = R.id.mrdPerformanceReportButton;
      RedesignMenuButtonView mrdPerformanceReportButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdPerformanceReportButton == null) {
        break missingId;
      }

      id = R.id.mrdProbabilityButton;
      RedesignMenuButtonView mrdProbabilityButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdProbabilityButton == null) {
        break missingId;
      }

      id = R.id.mrdRatingsLinearLayout;
      LinearLayout mrdRatingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mrdRatingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.mrdReasonEliminationButton;
      RedesignMenuButtonView mrdReasonEliminationButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdReasonEliminationButton == null) {
        break missingId;
      }

      id = R.id.mrdRiskCategoryButton;
      RedesignMenuButtonView mrdRiskCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdRiskCategoryButton == null) {
        break missingId;
      }

      id = R.id.mrdRiskValueButton;
      RedesignMenuButtonView mrdRiskValueButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdRiskValueButton == null) {
        break missingId;
      }

      id = R.id.mrdSeverityButton;
      RedesignMenuButtonView mrdSeverityButton = ViewBindings.findChildViewById(rootView, id);
      if (mrdSeverityButton == null) {
        break missingId;
      }

      id = R.id.mreStatusButton;
      RedesignMenuButtonView mreStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (mreStatusButton == null) {
        break missingId;
      }

      id = R.id.personLayout;
      // Looked up as a plain View, because only the presence of the id is checked before the
      // nested binding takes over.
      View personLayout = ViewBindings.findChildViewById(rootView, id);
      if (personLayout == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups. Any exception from
      // ViewPersonalBinding.bind therefore surfaces before photosViewPager and the later ids are
      // checked.
      ViewPersonalBinding binding_personLayout = ViewPersonalBinding.bind(personLayout);

      id = R.id.photosViewPager;
      ViewPager photosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photosViewPager == null) {
        break missingId;
      }

      id = R.id.plannedReviewPeriod;
      RedesignMenuButtonView plannedReviewPeriod = ViewBindings.findChildViewById(rootView, id);
      if (plannedReviewPeriod == null) {
        break missingId;
      }

      id = R.id.plotButton;
      RedesignMenuButtonView plotButton = ViewBindings.findChildViewById(rootView, id);
      if (plotButton == null) {
        break missingId;
      }

      id = R.id.rdContractorNameButton;
      RedesignMenuButtonView rdContractorNameButton = ViewBindings.findChildViewById(rootView, id);
      if (rdContractorNameButton == null) {
        break missingId;
      }

      id = R.id.reBtnHazardTypeCardView;
      MaterialCardView reBtnHazardTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (reBtnHazardTypeCardView == null) {
        break missingId;
      }

      id = R.id.reBtnHazardTypeTextView;
      TextView reBtnHazardTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (reBtnHazardTypeTextView == null) {
        break missingId;
      }

      id = R.id.reFirstClassifierCardView;
      MaterialCardView reFirstClassifierCardView = ViewBindings.findChildViewById(rootView, id);
      if (reFirstClassifierCardView == null) {
        break missingId;
      }

      id = R.id.reFirstClassifierTextView;
      TextView reFirstClassifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (reFirstClassifierTextView == null) {
        break missingId;
      }

      id = R.id.reFirstClassifierTitleTextView;
      TextView reFirstClassifierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reFirstClassifierTitleTextView == null) {
        break missingId;
      }

      id = R.id.reHazardTypeTitleTextView;
      TextView reHazardTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reHazardTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.responsibleRecyclerView;
      RecyclerView responsibleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (responsibleRecyclerView == null) {
        break missingId;
      }

      id = R.id.selectHazardKindCardView;
      MaterialCardView selectHazardKindCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindCardView == null) {
        break missingId;
      }

      id = R.id.selectHazardKindText;
      TextView selectHazardKindText = ViewBindings.findChildViewById(rootView, id);
      if (selectHazardKindText == null) {
        break missingId;
      }

      id = R.id.sendForRevisionButton;
      NewDesignButtonView sendForRevisionButton = ViewBindings.findChildViewById(rootView, id);
      if (sendForRevisionButton == null) {
        break missingId;
      }

      id = R.id.stopWorkButton;
      RedesignMenuButtonView stopWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkButton == null) {
        break missingId;
      }

      id = R.id.takenActionsButton;
      RedesignMenuButtonView takenActionsButton = ViewBindings.findChildViewById(rootView, id);
      if (takenActionsButton == null) {
        break missingId;
      }

      id = R.id.timeOfDetectionButton;
      RedesignMenuButtonView timeOfDetectionButton = ViewBindings.findChildViewById(rootView, id);
      if (timeOfDetectionButton == null) {
        break missingId;
      }

      id = R.id.typeHazardStatementTitleTextView;
      TextView typeHazardStatementTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (typeHazardStatementTitleTextView == null) {
        break missingId;
      }

      id = R.id.workersCountButton;
      // The last lookup. Reaching the statement after it means every required view was found.
      RedesignMenuButtonView workersCountButton = ViewBindings.findChildViewById(rootView, id);
      if (workersCountButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. binding_personLayout goes where a
      // ViewPersonalBinding is expected, and rootView is cast again for the root field, so root
      // and mrdMainLayout end up as one object.
      return new FragmentHazardStatementDetailBinding((LinearLayout) rootView, applicantTextView,
          changeVisibilityResponsibleButton, correctiveMeasuresButton, dateOfDetectionButton,
          departmentButton, descriptionButton, facilityButton, isODButton, mrdCausesButton,
          mrdCommentsButton, mrdContractorCompanyNameButton, mrdEditApplicationButton,
          mrdEliminationButton, mrdFrequencyButton, mrdGeneralRatingCenterCircleImageView,
          mrdGeneralRatingComment, mrdGeneralRatingLeftCircleImageView,
          mrdGeneralRatingLinearLayout, mrdGeneralRatingRightCircleImageView,
          mrdGeneralRatingTitleTextView, mrdGuiltyEmployeeArrowImageView,
          mrdGuiltyEmployeeNameTextView, mrdGuiltyEmployeePicImageView,
          mrdGuiltyEmployeePositionTextView, mrdGuiltyLayout, mrdGuiltyProfileButton,
          mrdGuiltyTitleTextView, mrdImmediateActionTakenButton, mrdMainLayout,
          mrdMeasuresTakenButton, mrdPerformancePhotoReportButton,
          mrdPerformancePhotoReportTitleTextView, mrdPerformancePhotosViewPager,
          mrdPerformanceReportButton, mrdProbabilityButton, mrdRatingsLinearLayout,
          mrdReasonEliminationButton, mrdRiskCategoryButton, mrdRiskValueButton, mrdSeverityButton,
          mreStatusButton, binding_personLayout, photosViewPager, plannedReviewPeriod, plotButton,
          rdContractorNameButton, reBtnHazardTypeCardView, reBtnHazardTypeTextView,
          reFirstClassifierCardView, reFirstClassifierTextView, reFirstClassifierTitleTextView,
          reHazardTypeTitleTextView, responsibleRecyclerView, selectHazardKindCardView,
          selectHazardKindText, sendForRevisionButton, stopWorkButton, takenActionsButton,
          timeOfDetectionButton, typeHazardStatementTitleTextView, workersCountButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing plotButton yields a name ending in id/plotButton,
    // which is readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller ever receives a partly filled binding. The
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
