/*
 * Gives typed references to the views of the layout fragment_responsible_hazard_statement_edit, so
 * callers read fields instead of repeating id lookups. Every instance is built by bind. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind, while
 * bind alone can wrap a tree that already exists. bind walks the required ids in a fixed order and
 * keeps each match in a local. Only when every id is found does it pass them all to the private
 * constructor, which stores them in final fields. One missing id aborts the whole binding with a
 * NullPointerException naming that id, so no instance ever holds a partial set of views.
 */
package com.teltenia.mcs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.teltenia.mcs.R;
import com.teltenia.mcs.presentation_layer.custom_view.NewDesignButtonView;
import com.teltenia.mcs.presentation_layer.custom_view.menu_button.RedesignMenuButtonView;

/**
 * Implements ViewBinding, whose contract is only getRoot. Every other member is a public final
 * field set once in the constructor, so an instance is a fixed set of references into one view
 * tree for as long as the instance is kept.
 */
public final class FragmentResponsibleHazardStatementEditBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and exposed through getRoot. bind casts the incoming root to
   * LinearLayout, so a tree whose top element is another class fails with a ClassCastException
   * before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first id bind checks, so a tree that contains none of the required views reports this id
   * in the error message.
   */
  @NonNull
  public final TextInputEditText anotherKindEditText;

  /**
   * Typed as the Material TextInputLayout container, not as an editable field. Which input it
   * surrounds is decided by the layout, not by this class.
   */
  @NonNull
  public final TextInputLayout anotherKindInputLayout;

  @NonNull
  public final TextView applicantTextView;

  @NonNull
  public final ImageButton changeVisibilityResponsibleButton;

  @NonNull
  public final TextView fieldFirstLevelTextView;

  @NonNull
  public final TextView generalInfoTextView;

  /**
   * A nested binding, not a view. bind finds the view under id personalLayout and wraps it with
   * ViewPersonalBinding.bind, so the views inside that part are reached through this object rather
   * than through fields of this class.
   */
  @NonNull
  public final ViewPersonalBinding personalLayout;

  /**
   * Typed as the custom RedesignMenuButtonView, not TextView as the suffix suggests. Callers must
   * use that class's methods. The element under this id must be of that class, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final RedesignMenuButtonView reActionsTakenTextView;

  /**
   * One of three NewDesignButtonView fields with near-identical names: this one, the ByLocation
   * one and the BySelectedLocation one. They share a type, so mixing them up still compiles; only
   * the layout id tells them apart.
   */
  @NonNull
  public final NewDesignButtonView reAddResponsibleButton;

  @NonNull
  public final NewDesignButtonView reAddResponsibleByLocationButton;

  @NonNull
  public final NewDesignButtonView reAddResponsibleBySelectedLocationButton;

  /**
   * Another RedesignMenuButtonView with a TextView suffix. Across this class the suffix does not
   * reliably give the type, so check the declared type before calling methods on a field.
   */
  @NonNull
  public final RedesignMenuButtonView reApplicationDateCreatedTextView;

  @NonNull
  public final RedesignMenuButtonView reApplicationStatusTextView;

  /**
   * Holds only the container view. Any fragment shown inside it is added and managed through a
   * FragmentManager by the code that owns this binding.
   */
  @NonNull
  public final FragmentContainerView reAttachPerformanceReportPhotosContainer;

  /**
   * The only ProgressBar in the binding. Nothing in this class changes its state, so showing,
   * hiding or advancing it is left to the code holding the binding.
   */
  @NonNull
  public final ProgressBar reAttachingFilesProgressBar;

  @NonNull
  public final RedesignMenuButtonView reBtnDivision;

  @NonNull
  public final RedesignMenuButtonView reBtnEliminationTerm;

  @NonNull
  public final RedesignMenuButtonView reBtnFacility;

  /**
   * The reBtn prefix spans several types. This field and reBtnHazardType, reBtnSecondClassifier
   * and reBtnSetGuilty are NewDesignButtonView. The HazardTypeCardView, HazardTypeTextView and
   * SecondClassifierHint fields are card or text views. All other reBtn fields are
   * RedesignMenuButtonView.
   */
  @NonNull
  public final NewDesignButtonView reBtnFirstClassifier;

  @NonNull
  public final RedesignMenuButtonView reBtnFrequency;

  @NonNull
  public final NewDesignButtonView reBtnHazardType;

  /**
   * MaterialCardView is a FrameLayout-based container from the Material library, so it groups
   * child views rather than acting as a button by itself.
   */
  @NonNull
  public final MaterialCardView reBtnHazardTypeCardView;

  @NonNull
  public final TextView reBtnHazardTypeTextView;

  @NonNull
  public final RedesignMenuButtonView reBtnPlot;

  @NonNull
  public final RedesignMenuButtonView reBtnProbability;

  @NonNull
  public final RedesignMenuButtonView reBtnReasonElimination;

  @NonNull
  public final RedesignMenuButtonView reBtnResponsibleDivision;

  @NonNull
  public final RedesignMenuButtonView reBtnResponsibleFacility;

  @NonNull
  public final RedesignMenuButtonView reBtnResponsiblePlot;

  @NonNull
  public final RedesignMenuButtonView reBtnRiskCategory;

  @NonNull
  public final NewDesignButtonView reBtnSecondClassifier;

  @NonNull
  public final TextView reBtnSecondClassifierHint;

  @NonNull
  public final NewDesignButtonView reBtnSetGuilty;

  @NonNull
  public final RedesignMenuButtonView reBtnSeverity;

  @NonNull
  public final TextInputEditText reCausesEditTextView;

  /**
   * Despite the name this is a TextInputLayout, not a TextView, so TextView calls such as setText
   * are not available on it. The same holds for the ImmediateActionTaken, PerformanceReport,
   * ReasonElimination and TakenMeasures fields that end in TitleTextView.
   */
  @NonNull
  public final TextInputLayout reCausesTitleTextView;

  @NonNull
  public final TextInputEditText reCommentsEditTextView;

  /**
   * A SwitchCompat, so its state is a checked flag read with isChecked and changed with
   * setChecked, even though the name calls it a button.
   */
  @NonNull
  public final SwitchCompat reContractorButton;

  @NonNull
  public final LinearLayout reContractorButtonLayout;

  @NonNull
  public final TextInputEditText reContractorCompanyEditText;

  @NonNull
  public final LinearLayout reContractorGuiltyLinearLayout;

  @NonNull
  public final TextInputEditText reContractorNameEditText;

  @NonNull
  public final RedesignMenuButtonView reCorrectiveMeasuresTextView;

  @NonNull
  public final RedesignMenuButtonView reDangerDescriptionTextView;

  @NonNull
  public final RedesignMenuButtonView reDangerEmployeesCountTextView;

  @NonNull
  public final RedesignMenuButtonView reDetectionDateTextView;

  @NonNull
  public final ImageView reEditGuiltyEmployeeArrow;

  @NonNull
  public final TextView reEditGuiltyEmployeeNameTextView;

  @NonNull
  public final TextView reEditGuiltyEmployeePositionTextView;

  @NonNull
  public final LinearLayout reEmployeeGuiltyLinearLayout;

  @NonNull
  public final MaterialCardView reFirstClassifierCardView;

  @NonNull
  public final TextView reFirstClassifierTextView;

  @NonNull
  public final TextView reFirstClassifierTitleTextView;

  /**
   * One of three rating circle ImageViews (left, center, right) that share a type. Each is found
   * by its own id, but a swapped pair in the constructor call would still compile.
   */
  @NonNull
  public final ImageView reGeneralRatingCenterCircleImageView;

  @NonNull
  public final TextView reGeneralRatingComment;

  @NonNull
  public final ImageView reGeneralRatingLeftCircleImageView;

  @NonNull
  public final ImageView reGeneralRatingRightCircleImageView;

  @NonNull
  public final TextView reGeneralRatingTitleTextView;

  @NonNull
  public final ImageView reGuiltyEmployeePicImageView;

  @NonNull
  public final LinearLayout reGuiltyLayout;

  /**
   * Typed as a RelativeLayout, so despite the name it is a container. Taps on it do something only
   * if other code sets a listener on this layout.
   */
  @NonNull
  public final RelativeLayout reGuiltyProfileButton;

  @NonNull
  public final TextView reGuiltyTitleTextView;

  @NonNull
  public final TextView reHazardTypeTitleTextView;

  @NonNull
  public final TextInputEditText reImmediateActionTakenEditTextView;

  @NonNull
  public final TextInputLayout reImmediateActionTakenTitleTextView;

  @NonNull
  public final TextView reLocationsTitleTextView;

  @NonNull
  public final TextView rePerformancePhotoreportTitleTextView;

  @NonNull
  public final TextInputEditText rePerformanceReportEditTextView;

  @NonNull
  public final TextInputLayout rePerformanceReportTitleTextView;

  /**
   * An androidx ViewPager. It shows no pages until other code gives it an adapter; this class
   * never sets one.
   */
  @NonNull
  public final ViewPager rePhotosViewPager;

  @NonNull
  public final LinearLayout reRatingsLinearLayout;

  @NonNull
  public final TextInputEditText reReasonEliminationEditTextView;

  @NonNull
  public final TextInputLayout reReasonEliminationTitleTextView;

  @NonNull
  public final RedesignMenuButtonView reRiskValueTextView;

  @NonNull
  public final NewDesignButtonView reSaveApplicationButton;

  @NonNull
  public final MaterialCardView reSecondClassifierCardView;

  @NonNull
  public final TextView reSecondClassifierTextView;

  @NonNull
  public final TextView reSecondClassifierTitleTextView;

  @NonNull
  public final LinearLayout reSetIsODLinearLayout;

  /**
   * The ids of this group differ only in letter case: reSetIsODLinearLayout and reSetIsODSwitch
   * use OD, while reSetIsOdButtonTextView uses Od. Layout ids must match the R.id names exactly.
   */
  @NonNull
  public final SwitchCompat reSetIsODSwitch;

  @NonNull
  public final TextView reSetIsOdButtonTextView;

  @NonNull
  public final RedesignMenuButtonView reStopWorkTextView;

  @NonNull
  public final TextInputEditText reTakenMeasuresEditTextView;

  @NonNull
  public final TextInputLayout reTakenMeasuresTitleTextView;

  @NonNull
  public final LinearLayout responsibleContainer;

  /**
   * The same object as rootView and getRoot. bind takes it by casting the root instead of
   * searching for it, so any change made through this field affects the root of the whole tree.
   */
  @NonNull
  public final LinearLayout responsibleEditMainLayout;

  /**
   * A RecyclerView lays out nothing until it is given a layout manager and an adapter. This
   * binding supplies neither, so the owning code must.
   */
  @NonNull
  public final RecyclerView responsibleRecyclerView;

  @NonNull
  public final TextView riskFAQ;

  /**
   * Bound from R.id.stop_working_hint, the only snake_case id in this class. Searches for the
   * matching layout element must use that spelling, not the field name.
   */
  @NonNull
  public final TextView stopWorkingHint;

  /**
   * The last id bind checks, so it is reported only when every other required view is present.
   */
  @NonNull
  public final TextView validationHint;

  /**
   * Private, so instances come only from bind, which passes only views it has found non-null.
   * Parameter order follows field order and must match the argument list at the end of bind
   * exactly. Many neighbours share a type, such as several TextView or RedesignMenuButtonView
   * parameters, so a swapped pair would compile and silently bind the wrong views.
   */
  private FragmentResponsibleHazardStatementEditBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText anotherKindEditText,
      @NonNull TextInputLayout anotherKindInputLayout, @NonNull TextView applicantTextView,
      @NonNull ImageButton changeVisibilityResponsibleButton,
      @NonNull TextView fieldFirstLevelTextView, @NonNull TextView generalInfoTextView,
      @NonNull ViewPersonalBinding personalLayout,
      @NonNull RedesignMenuButtonView reActionsTakenTextView,
      @NonNull NewDesignButtonView reAddResponsibleButton,
      @NonNull NewDesignButtonView reAddResponsibleByLocationButton,
      @NonNull NewDesignButtonView reAddResponsibleBySelectedLocationButton,
      @NonNull RedesignMenuButtonView reApplicationDateCreatedTextView,
      @NonNull RedesignMenuButtonView reApplicationStatusTextView,
      @NonNull FragmentContainerView reAttachPerformanceReportPhotosContainer,
      @NonNull ProgressBar reAttachingFilesProgressBar,
      @NonNull RedesignMenuButtonView reBtnDivision,
      @NonNull RedesignMenuButtonView reBtnEliminationTerm,
      @NonNull RedesignMenuButtonView reBtnFacility, @NonNull NewDesignButtonView reBtnFirstClassifier,
      @NonNull RedesignMenuButtonView reBtnFrequency, @NonNull NewDesignButtonView reBtnHazardType,
      @NonNull MaterialCardView reBtnHazardTypeCardView,
      @NonNull TextView reBtnHazardTypeTextView, @NonNull RedesignMenuButtonView reBtnPlot,
      @NonNull RedesignMenuButtonView reBtnProbability,
      @NonNull RedesignMenuButtonView reBtnReasonElimination,
      @NonNull RedesignMenuButtonView reBtnResponsibleDivision,
      @NonNull RedesignMenuButtonView reBtnResponsibleFacility,
      @NonNull RedesignMenuButtonView reBtnResponsiblePlot,
      @NonNull RedesignMenuButtonView reBtnRiskCategory,
      @NonNull NewDesignButtonView reBtnSecondClassifier,
      @NonNull TextView reBtnSecondClassifierHint, @NonNull NewDesignButtonView reBtnSetGuilty,
      @NonNull RedesignMenuButtonView reBtnSeverity,
      @NonNull TextInputEditText reCausesEditTextView,
      @NonNull TextInputLayout reCausesTitleTextView,
      @NonNull TextInputEditText reCommentsEditTextView,
      @NonNull SwitchCompat reContractorButton, @NonNull LinearLayout reContractorButtonLayout,
      @NonNull TextInputEditText reContractorCompanyEditText,
      @NonNull LinearLayout reContractorGuiltyLinearLayout,
      @NonNull TextInputEditText reContractorNameEditText,
      @NonNull RedesignMenuButtonView reCorrectiveMeasuresTextView,
      @NonNull RedesignMenuButtonView reDangerDescriptionTextView,
      @NonNull RedesignMenuButtonView reDangerEmployeesCountTextView,
      @NonNull RedesignMenuButtonView reDetectionDateTextView,
      @NonNull ImageView reEditGuiltyEmployeeArrow,
      @NonNull TextView reEditGuiltyEmployeeNameTextView,
      @NonNull TextView reEditGuiltyEmployeePositionTextView,
      @NonNull LinearLayout reEmployeeGuiltyLinearLayout,
      @NonNull MaterialCardView reFirstClassifierCardView, @NonNull TextView reFirstClassifierTextView,
      @NonNull TextView reFirstClassifierTitleTextView,
      @NonNull ImageView reGeneralRatingCenterCircleImageView, @NonNull TextView reGeneralRatingComment,
      @NonNull ImageView reGeneralRatingLeftCircleImageView,
      @NonNull ImageView reGeneralRatingRightCircleImageView,
      @NonNull TextView reGeneralRatingTitleTextView,
      @NonNull ImageView reGuiltyEmployeePicImageView, @NonNull LinearLayout reGuiltyLayout,
      @NonNull RelativeLayout reGuiltyProfileButton, @NonNull TextView reGuiltyTitleTextView,
      @NonNull TextView reHazardTypeTitleTextView,
      @NonNull TextInputEditText reImmediateActionTakenEditTextView,
      @NonNull TextInputLayout reImmediateActionTakenTitleTextView,
      @NonNull TextView reLocationsTitleTextView,
      @NonNull TextView rePerformancePhotoreportTitleTextView,
      @NonNull TextInputEditText rePerformanceReportEditTextView,
      @NonNull TextInputLayout rePerformanceReportTitleTextView,
      @NonNull ViewPager rePhotosViewPager, @NonNull LinearLayout reRatingsLinearLayout,
      @NonNull TextInputEditText reReasonEliminationEditTextView,
      @NonNull TextInputLayout reReasonEliminationTitleTextView,
      @NonNull RedesignMenuButtonView reRiskValueTextView,
      @NonNull NewDesignButtonView reSaveApplicationButton,
      @NonNull MaterialCardView reSecondClassifierCardView,
      @NonNull TextView reSecondClassifierTextView, @NonNull TextView reSecondClassifierTitleTextView,
      @NonNull LinearLayout reSetIsODLinearLayout, @NonNull SwitchCompat reSetIsODSwitch,
      @NonNull TextView reSetIsOdButtonTextView,
      @NonNull RedesignMenuButtonView reStopWorkTextView,
      @NonNull TextInputEditText reTakenMeasuresEditTextView,
      @NonNull TextInputLayout reTakenMeasuresTitleTextView,
      @NonNull LinearLayout responsibleContainer, @NonNull LinearLayout responsibleEditMainLayout,
      @NonNull RecyclerView responsibleRecyclerView, @NonNull TextView riskFAQ,
      @NonNull TextView stopWorkingHint, @NonNull TextView validationHint) {
    // One-to-one stores with no checks. The @NonNull annotations only document the contract bind
    // already enforces; they test nothing at run time.
    this.rootView = rootView;
    this.anotherKindEditText = anotherKindEditText;
    this.anotherKindInputLayout = anotherKindInputLayout;
    this.applicantTextView = applicantTextView;
    this.changeVisibilityResponsibleButton = changeVisibilityResponsibleButton;
    this.fieldFirstLevelTextView = fieldFirstLevelTextView;
    this.generalInfoTextView = generalInfoTextView;
    // Receives the nested binding built in bind, not the raw view found under the personalLayout
    // id.
    this.personalLayout = personalLayout;
    this.reActionsTakenTextView = reActionsTakenTextView;
    this.reAddResponsibleButton = reAddResponsibleButton;
    this.reAddResponsibleByLocationButton = reAddResponsibleByLocationButton;
    this.reAddResponsibleBySelectedLocationButton = reAddResponsibleBySelectedLocationButton;
    this.reApplicationDateCreatedTextView = reApplicationDateCreatedTextView;
    this.reApplicationStatusTextView = reApplicationStatusTextView;
    this.reAttachPerformanceReportPhotosContainer = reAttachPerformanceReportPhotosContainer;
    this.reAttachingFilesProgressBar = reAttachingFilesProgressBar;
    this.reBtnDivision = reBtnDivision;
    this.reBtnEliminationTerm = reBtnEliminationTerm;
    this.reBtnFacility = reBtnFacility;
    this.reBtnFirstClassifier = reBtnFirstClassifier;
    this.reBtnFrequency = reBtnFrequency;
    this.reBtnHazardType = reBtnHazardType;
    this.reBtnHazardTypeCardView = reBtnHazardTypeCardView;
    this.reBtnHazardTypeTextView = reBtnHazardTypeTextView;
    this.reBtnPlot = reBtnPlot;
    this.reBtnProbability = reBtnProbability;
    this.reBtnReasonElimination = reBtnReasonElimination;
    this.reBtnResponsibleDivision = reBtnResponsibleDivision;
    this.reBtnResponsibleFacility = reBtnResponsibleFacility;
    this.reBtnResponsiblePlot = reBtnResponsiblePlot;
    this.reBtnRiskCategory = reBtnRiskCategory;
    this.reBtnSecondClassifier = reBtnSecondClassifier;
    this.reBtnSecondClassifierHint = reBtnSecondClassifierHint;
    this.reBtnSetGuilty = reBtnSetGuilty;
    this.reBtnSeverity = reBtnSeverity;
    this.reCausesEditTextView = reCausesEditTextView;
    this.reCausesTitleTextView = reCausesTitleTextView;
    this.reCommentsEditTextView = reCommentsEditTextView;
    this.reContractorButton = reContractorButton;
    this.reContractorButtonLayout = reContractorButtonLayout;
    this.reContractorCompanyEditText = reContractorCompanyEditText;
    this.reContractorGuiltyLinearLayout = reContractorGuiltyLinearLayout;
    this.reContractorNameEditText = reContractorNameEditText;
    this.reCorrectiveMeasuresTextView = reCorrectiveMeasuresTextView;
    this.reDangerDescriptionTextView = reDangerDescriptionTextView;
    this.reDangerEmployeesCountTextView = reDangerEmployeesCountTextView;
    this.reDetectionDateTextView = reDetectionDateTextView;
    this.reEditGuiltyEmployeeArrow = reEditGuiltyEmployeeArrow;
    this.reEditGuiltyEmployeeNameTextView = reEditGuiltyEmployeeNameTextView;
    this.reEditGuiltyEmployeePositionTextView = reEditGuiltyEmployeePositionTextView;
    this.reEmployeeGuiltyLinearLayout = reEmployeeGuiltyLinearLayout;
    this.reFirstClassifierCardView = reFirstClassifierCardView;
    this.reFirstClassifierTextView = reFirstClassifierTextView;
    this.reFirstClassifierTitleTextView = reFirstClassifierTitleTextView;
    this.reGeneralRatingCenterCircleImageView = reGeneralRatingCenterCircleImageView;
    this.reGeneralRatingComment = reGeneralRatingComment;
    this.reGeneralRatingLeftCircleImageView = reGeneralRatingLeftCircleImageView;
    this.reGeneralRatingRightCircleImageView = reGeneralRatingRightCircleImageView;
    this.reGeneralRatingTitleTextView = reGeneralRatingTitleTextView;
    this.reGuiltyEmployeePicImageView = reGuiltyEmployeePicImageView;
    this.reGuiltyLayout = reGuiltyLayout;
    this.reGuiltyProfileButton = reGuiltyProfileButton;
    this.reGuiltyTitleTextView = reGuiltyTitleTextView;
    this.reHazardTypeTitleTextView = reHazardTypeTitleTextView;
    this.reImmediateActionTakenEditTextView = reImmediateActionTakenEditTextView;
    this.reImmediateActionTakenTitleTextView = reImmediateActionTakenTitleTextView;
    this.reLocationsTitleTextView = reLocationsTitleTextView;
    this.rePerformancePhotoreportTitleTextView = rePerformancePhotoreportTitleTextView;
    this.rePerformanceReportEditTextView = rePerformanceReportEditTextView;
    this.rePerformanceReportTitleTextView = rePerformanceReportTitleTextView;
    this.rePhotosViewPager = rePhotosViewPager;
    this.reRatingsLinearLayout = reRatingsLinearLayout;
    this.reReasonEliminationEditTextView = reReasonEliminationEditTextView;
    this.reReasonEliminationTitleTextView = reReasonEliminationTitleTextView;
    this.reRiskValueTextView = reRiskValueTextView;
    this.reSaveApplicationButton = reSaveApplicationButton;
    this.reSecondClassifierCardView = reSecondClassifierCardView;
    this.reSecondClassifierTextView = reSecondClassifierTextView;
    this.reSecondClassifierTitleTextView = reSecondClassifierTitleTextView;
    this.reSetIsODLinearLayout = reSetIsODLinearLayout;
    this.reSetIsODSwitch = reSetIsODSwitch;
    this.reSetIsOdButtonTextView = reSetIsOdButtonTextView;
    this.reStopWorkTextView = reStopWorkTextView;
    this.reTakenMeasuresEditTextView = reTakenMeasuresEditTextView;
    this.reTakenMeasuresTitleTextView = reTakenMeasuresTitleTextView;
    this.responsibleContainer = responsibleContainer;
    // Receives the same root object already stored in rootView, so the two fields always refer to
    // one view.
    this.responsibleEditMainLayout = responsibleEditMainLayout;
    this.responsibleRecyclerView = responsibleRecyclerView;
    this.riskFAQ = riskFAQ;
    this.stopWorkingHint = stopWorkingHint;
    // Last store. All fields are final, so after the constructor returns none of them can be
    // pointed at another view.
    this.validationHint = validationHint;
  }

  /**
   * Declares LinearLayout as the return type, narrower than ViewBinding's View. Java's covariant
   * returns allow this, so callers get LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree. With a null parent the inflater has no container to create layout
   * params from, so the root's layout width and height attributes are not turned into LayoutParams
   * here. The caller must add the root somewhere itself.
   */
  @NonNull
  public static FragmentResponsibleHazardStatementEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The parent still lets it create LayoutParams for
   * the root from the layout's attributes, and attaching is done by hand afterwards. If
   * attachToParent is true, parent must be non-null, because it is used directly in addView.
   */
  @NonNull
  public static FragmentResponsibleHazardStatementEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_responsible_hazard_statement_edit, parent, false);
    // A true flag with a null parent reaches parent.addView and throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing-view failure leaves the inflated root already added
    // to parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one made by inflate, as long as its root is a LinearLayout
   * and every required id is found beneath it. The returned object only points at those views.
   * Binding the same tree twice gives two objects referring to the same views.
   */
  @NonNull
  public static FragmentResponsibleHazardStatementEditBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Each step writes id before its lookup. When a break leaves the block, id still holds exactly
    // the id that was not found, and the statements after the block build the message from it. The
    // block ends in a return, so falling out of it normally is impossible.
    missingId: {
      // Assigning id before the lookup is what keeps the error accurate. If an assignment were
      // moved after its findChildViewById call, a failure there would report the previously
      // checked id instead.
      id = R.id.anotherKindEditText;
      // ViewBindings.findChildViewById checks each direct child of rootView in child order and
      // returns the first match from that child's subtree. With duplicate ids, the one under the
      // earliest child wins. The method is generic in its return type, so an element of the wrong
      // class under this id fails with ClassCastException at this assignment rather than producing
      // the missing-view message.
      TextInputEditText anotherKindEditText = ViewBindings.findChildViewById(rootView, id);
      // Null means no view beneath the root has this id. It is always fatal, since every field in
      // this class is @NonNull and the binding has no optional views.
      if (anotherKindEditText == null) {
        break missingId;
      }

      id = R.id.anotherKindInputLayout;
      TextInputLayout anotherKindInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (anotherKindInputLayout == null) {
        break missingId;
      }

      // Worked case: if the tree lacks only this view, the two lookups before it succeed and id
      // becomes R.id.applicantTextView. The break then fires, and the thrown message ends with
      // id/applicantTextView.
      id = R.id.applicantTextView;
      TextView applicantTextView = ViewBindings.findChildViewById(rootView, id);
      if (applicantTextView == null) {
        break missingId;
      }

      id = R.id.changeVisibilityResponsibleButton;
      ImageButton changeVisibilityResponsibleButton = ViewBindings.findChildViewById(rootView, id);
      if (changeVisibilityResponsibleButton == null) {
        break missingId;
      }

      id = R.id.fieldFirstLevelTextView;
      TextView fieldFirstLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fieldFirstLevelTextView == null) {
        break missingId;
      }

      id = R.id.generalInfoTextView;
      TextView generalInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoTextView == null) {
        break missingId;
      }

      id = R.id.personalLayout;
      // Looked up as a plain View, because its concrete class belongs to the nested layout and is
      // resolved by ViewPersonalBinding.
      View personalLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so ViewPersonalBinding.bind never receives null. Any
      // exception it throws leaves this method directly, without using the missing-view message
      // built below.
      ViewPersonalBinding binding_personalLayout = ViewPersonalBinding.bind(personalLayout);

      // Lookups follow field-name order with capitals sorting before lower-case letters. That
      // order, not the on-screen order, decides which id is reported when several are missing.
      id = R.id.reActionsTakenTextView;
      RedesignMenuButtonView reActionsTakenTextView = ViewBindings.findChildViewById(rootView, id);
      if (reActionsTakenTextView == null) {
        break missingId;
      }

      id = R.id.reAddResponsibleButton;
      NewDesignButtonView reAddResponsibleButton = ViewBindings.findChildViewById(rootView, id);
      if (reAddResponsibleButton == null) {
        break missingId;
      }

      id = R.id.reAddResponsibleByLocationButton;
      NewDesignButtonView reAddResponsibleByLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (reAddResponsibleByLocationButton == null) {
        break missingId;
      }

      id = R.id.reAddResponsibleBySelectedLocationButton;
      NewDesignButtonView reAddResponsibleBySelectedLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (reAddResponsibleBySelectedLocationButton == null) {
        break missingId;
      }

      id = R.id.reApplicationDateCreatedTextView;
      RedesignMenuButtonView reApplicationDateCreatedTextView = ViewBindings.findChildViewById(rootView, id);
      if (reApplicationDateCreatedTextView == null) {
        break missingId;
      }

      id = R.id.reApplicationStatusTextView;
      RedesignMenuButtonView reApplicationStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (reApplicationStatusTextView == null) {
        break missingId;
      }

      // Sorts before reAttachingFilesProgressBar because capital P comes before lower-case i. If
      // both are missing, this id is the one reported.
      id = R.id.reAttachPerformanceReportPhotosContainer;
      FragmentContainerView reAttachPerformanceReportPhotosContainer = ViewBindings.findChildViewById(rootView, id);
      if (reAttachPerformanceReportPhotosContainer == null) {
        break missingId;
      }

      id = R.id.reAttachingFilesProgressBar;
      ProgressBar reAttachingFilesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (reAttachingFilesProgressBar == null) {
        break missingId;
      }

      id = R.id.reBtnDivision;
      RedesignMenuButtonView reBtnDivision = ViewBindings.findChildViewById(rootView, id);
      if (reBtnDivision == null) {
        break missingId;
      }

      id = R.id.reBtnEliminationTerm;
      RedesignMenuButtonView reBtnEliminationTerm = ViewBindings.findChildViewById(rootView, id);
      if (reBtnEliminationTerm == null) {
        break missingId;
      }

      id = R.id.reBtnFacility;
      RedesignMenuButtonView reBtnFacility = ViewBindings.findChildViewById(rootView, id);
      if (reBtnFacility == null) {
        break missingId;
      }

      id = R.id.reBtnFirstClassifier;
      NewDesignButtonView reBtnFirstClassifier = ViewBindings.findChildViewById(rootView, id);
      if (reBtnFirstClassifier == null) {
        break missingId;
      }

      id = R.id.reBtnFrequency;
      RedesignMenuButtonView reBtnFrequency = ViewBindings.findChildViewById(rootView, id);
      if (reBtnFrequency == null) {
        break missingId;
      }

      // Expected to be a NewDesignButtonView, unlike most neighbouring reBtn lookups, which expect
      // RedesignMenuButtonView. The layout element's class must match this local's type.
      id = R.id.reBtnHazardType;
      NewDesignButtonView reBtnHazardType = ViewBindings.findChildViewById(rootView, id);
      if (reBtnHazardType == null) {
        break missingId;
      }

      // Must be a MaterialCardView. Any other class under this id passes the null check but fails
      // the typed assignment.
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

      id = R.id.reBtnPlot;
      RedesignMenuButtonView reBtnPlot = ViewBindings.findChildViewById(rootView, id);
      if (reBtnPlot == null) {
        break missingId;
      }

      id = R.id.reBtnProbability;
      RedesignMenuButtonView reBtnProbability = ViewBindings.findChildViewById(rootView, id);
      if (reBtnProbability == null) {
        break missingId;
      }

      id = R.id.reBtnReasonElimination;
      RedesignMenuButtonView reBtnReasonElimination = ViewBindings.findChildViewById(rootView, id);
      if (reBtnReasonElimination == null) {
        break missingId;
      }

      id = R.id.reBtnResponsibleDivision;
      RedesignMenuButtonView reBtnResponsibleDivision = ViewBindings.findChildViewById(rootView, id);
      if (reBtnResponsibleDivision == null) {
        break missingId;
      }

      id = R.id.reBtnResponsibleFacility;
      RedesignMenuButtonView reBtnResponsibleFacility = ViewBindings.findChildViewById(rootView, id);
      if (reBtnResponsibleFacility == null) {
        break missingId;
      }

      id = R.id.reBtnResponsiblePlot;
      RedesignMenuButtonView reBtnResponsiblePlot = ViewBindings.findChildViewById(rootView, id);
      if (reBtnResponsiblePlot == null) {
        break missingId;
      }

      id = R.id.reBtnRiskCategory;
      RedesignMenuButtonView reBtnRiskCategory = ViewBindings.findChildViewById(rootView, id);
      if (reBtnRiskCategory == null) {
        break missingId;
      }

      // Also a NewDesignButtonView. Its hint TextView is looked up next under a separate id and is
      // not derived from this view.
      id = R.id.reBtnSecondClassifier;
      NewDesignButtonView reBtnSecondClassifier = ViewBindings.findChildViewById(rootView, id);
      if (reBtnSecondClassifier == null) {
        break missingId;
      }

      id = R.id.reBtnSecondClassifierHint;
      TextView reBtnSecondClassifierHint = ViewBindings.findChildViewById(rootView, id);
      if (reBtnSecondClassifierHint == null) {
        break missingId;
      }

      id = R.id.reBtnSetGuilty;
      NewDesignButtonView reBtnSetGuilty = ViewBindings.findChildViewById(rootView, id);
      if (reBtnSetGuilty == null) {
        break missingId;
      }

      id = R.id.reBtnSeverity;
      RedesignMenuButtonView reBtnSeverity = ViewBindings.findChildViewById(rootView, id);
      if (reBtnSeverity == null) {
        break missingId;
      }

      // The editable field and the TitleTextView layout below are separate lookups with separate
      // ids. One can be present while the other is missing, and only the missing one is reported.
      id = R.id.reCausesEditTextView;
      TextInputEditText reCausesEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (reCausesEditTextView == null) {
        break missingId;
      }

      id = R.id.reCausesTitleTextView;
      TextInputLayout reCausesTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reCausesTitleTextView == null) {
        break missingId;
      }

      id = R.id.reCommentsEditTextView;
      TextInputEditText reCommentsEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (reCommentsEditTextView == null) {
        break missingId;
      }

      // The element under this id must be a SwitchCompat, so a plain Switch or CheckBox in the
      // layout fails the typed assignment here.
      id = R.id.reContractorButton;
      SwitchCompat reContractorButton = ViewBindings.findChildViewById(rootView, id);
      if (reContractorButton == null) {
        break missingId;
      }

      id = R.id.reContractorButtonLayout;
      LinearLayout reContractorButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (reContractorButtonLayout == null) {
        break missingId;
      }

      id = R.id.reContractorCompanyEditText;
      TextInputEditText reContractorCompanyEditText = ViewBindings.findChildViewById(rootView, id);
      if (reContractorCompanyEditText == null) {
        break missingId;
      }

      id = R.id.reContractorGuiltyLinearLayout;
      LinearLayout reContractorGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reContractorGuiltyLinearLayout == null) {
        break missingId;
      }

      id = R.id.reContractorNameEditText;
      TextInputEditText reContractorNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (reContractorNameEditText == null) {
        break missingId;
      }

      id = R.id.reCorrectiveMeasuresTextView;
      RedesignMenuButtonView reCorrectiveMeasuresTextView = ViewBindings.findChildViewById(rootView, id);
      if (reCorrectiveMeasuresTextView == null) {
        break missingId;
      }

      id = R.id.reDangerDescriptionTextView;
      RedesignMenuButtonView reDangerDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reDangerDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.reDangerEmployeesCountTextView;
      RedesignMenuButtonView reDangerEmployeesCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (reDangerEmployeesCountTextView == null) {
        break missingId;
      }

      id = R.id.reDetectionDateTextView;
      RedesignMenuButtonView reDetectionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (reDetectionDateTextView == null) {
        break missingId;
      }

      id = R.id.reEditGuiltyEmployeeArrow;
      ImageView reEditGuiltyEmployeeArrow = ViewBindings.findChildViewById(rootView, id);
      if (reEditGuiltyEmployeeArrow == null) {
        break missingId;
      }

      id = R.id.reEditGuiltyEmployeeNameTextView;
      TextView reEditGuiltyEmployeeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (reEditGuiltyEmployeeNameTextView == null) {
        break missingId;
      }

      id = R.id.reEditGuiltyEmployeePositionTextView;
      TextView reEditGuiltyEmployeePositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (reEditGuiltyEmployeePositionTextView == null) {
        break missingId;
      }

      id = R.id.reEmployeeGuiltyLinearLayout;
      LinearLayout reEmployeeGuiltyLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reEmployeeGuiltyLinearLayout == null) {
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

      id = R.id.reGeneralRatingCenterCircleImageView;
      ImageView reGeneralRatingCenterCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (reGeneralRatingCenterCircleImageView == null) {
        break missingId;
      }

      id = R.id.reGeneralRatingComment;
      TextView reGeneralRatingComment = ViewBindings.findChildViewById(rootView, id);
      if (reGeneralRatingComment == null) {
        break missingId;
      }

      id = R.id.reGeneralRatingLeftCircleImageView;
      ImageView reGeneralRatingLeftCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (reGeneralRatingLeftCircleImageView == null) {
        break missingId;
      }

      id = R.id.reGeneralRatingRightCircleImageView;
      ImageView reGeneralRatingRightCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (reGeneralRatingRightCircleImageView == null) {
        break missingId;
      }

      id = R.id.reGeneralRatingTitleTextView;
      TextView reGeneralRatingTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reGeneralRatingTitleTextView == null) {
        break missingId;
      }

      id = R.id.reGuiltyEmployeePicImageView;
      ImageView reGuiltyEmployeePicImageView = ViewBindings.findChildViewById(rootView, id);
      if (reGuiltyEmployeePicImageView == null) {
        break missingId;
      }

      id = R.id.reGuiltyLayout;
      LinearLayout reGuiltyLayout = ViewBindings.findChildViewById(rootView, id);
      if (reGuiltyLayout == null) {
        break missingId;
      }

      // Expected to be a RelativeLayout. Changing the layout element to another container class
      // requires changing this local, the field and the constructor parameter together.
      id = R.id.reGuiltyProfileButton;
      RelativeLayout reGuiltyProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (reGuiltyProfileButton == null) {
        break missingId;
      }

      id = R.id.reGuiltyTitleTextView;
      TextView reGuiltyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reGuiltyTitleTextView == null) {
        break missingId;
      }

      id = R.id.reHazardTypeTitleTextView;
      TextView reHazardTypeTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reHazardTypeTitleTextView == null) {
        break missingId;
      }

      id = R.id.reImmediateActionTakenEditTextView;
      TextInputEditText reImmediateActionTakenEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (reImmediateActionTakenEditTextView == null) {
        break missingId;
      }

      id = R.id.reImmediateActionTakenTitleTextView;
      TextInputLayout reImmediateActionTakenTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reImmediateActionTakenTitleTextView == null) {
        break missingId;
      }

      id = R.id.reLocationsTitleTextView;
      TextView reLocationsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reLocationsTitleTextView == null) {
        break missingId;
      }

      id = R.id.rePerformancePhotoreportTitleTextView;
      TextView rePerformancePhotoreportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rePerformancePhotoreportTitleTextView == null) {
        break missingId;
      }

      id = R.id.rePerformanceReportEditTextView;
      TextInputEditText rePerformanceReportEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (rePerformanceReportEditTextView == null) {
        break missingId;
      }

      id = R.id.rePerformanceReportTitleTextView;
      TextInputLayout rePerformanceReportTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (rePerformanceReportTitleTextView == null) {
        break missingId;
      }

      // Expects the androidx ViewPager. A ViewPager2 element under this id would fail the typed
      // assignment, since the two classes are unrelated.
      id = R.id.rePhotosViewPager;
      ViewPager rePhotosViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rePhotosViewPager == null) {
        break missingId;
      }

      id = R.id.reRatingsLinearLayout;
      LinearLayout reRatingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reRatingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.reReasonEliminationEditTextView;
      TextInputEditText reReasonEliminationEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (reReasonEliminationEditTextView == null) {
        break missingId;
      }

      id = R.id.reReasonEliminationTitleTextView;
      TextInputLayout reReasonEliminationTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reReasonEliminationTitleTextView == null) {
        break missingId;
      }

      id = R.id.reRiskValueTextView;
      RedesignMenuButtonView reRiskValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (reRiskValueTextView == null) {
        break missingId;
      }

      id = R.id.reSaveApplicationButton;
      NewDesignButtonView reSaveApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (reSaveApplicationButton == null) {
        break missingId;
      }

      id = R.id.reSecondClassifierCardView;
      MaterialCardView reSecondClassifierCardView = ViewBindings.findChildViewById(rootView, id);
      if (reSecondClassifierCardView == null) {
        break missingId;
      }

      id = R.id.reSecondClassifierTextView;
      TextView reSecondClassifierTextView = ViewBindings.findChildViewById(rootView, id);
      if (reSecondClassifierTextView == null) {
        break missingId;
      }

      id = R.id.reSecondClassifierTitleTextView;
      TextView reSecondClassifierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reSecondClassifierTitleTextView == null) {
        break missingId;
      }

      // The start of the case-sensitive group: R.id.reSetIsODLinearLayout and
      // R.id.reSetIsODSwitch, then R.id.reSetIsOdButtonTextView. Capital D sorts before lower-case
      // d, which is why the two OD ids come first.
      id = R.id.reSetIsODLinearLayout;
      LinearLayout reSetIsODLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reSetIsODLinearLayout == null) {
        break missingId;
      }

      id = R.id.reSetIsODSwitch;
      SwitchCompat reSetIsODSwitch = ViewBindings.findChildViewById(rootView, id);
      if (reSetIsODSwitch == null) {
        break missingId;
      }

      id = R.id.reSetIsOdButtonTextView;
      TextView reSetIsOdButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (reSetIsOdButtonTextView == null) {
        break missingId;
      }

      id = R.id.reStopWorkTextView;
      RedesignMenuButtonView reStopWorkTextView = ViewBindings.findChildViewById(rootView, id);
      if (reStopWorkTextView == null) {
        break missingId;
      }

      id = R.id.reTakenMeasuresEditTextView;
      TextInputEditText reTakenMeasuresEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (reTakenMeasuresEditTextView == null) {
        break missingId;
      }

      id = R.id.reTakenMeasuresTitleTextView;
      TextInputLayout reTakenMeasuresTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (reTakenMeasuresTitleTextView == null) {
        break missingId;
      }

      // The last lookup before the root cast, so it and every earlier lookup have already
      // succeeded when that cast runs.
      id = R.id.responsibleContainer;
      LinearLayout responsibleContainer = ViewBindings.findChildViewById(rootView, id);
      if (responsibleContainer == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, because findChildViewById searches only below rootView
      // and would never return the root itself. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      LinearLayout responsibleEditMainLayout = (LinearLayout) rootView;

      // Checked after the root cast, so a wrong-class root fails before this id is ever checked.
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

      // The only id here whose resource name differs from its field name. A search for
      // stopWorkingHint in the layout files will not find it; search for stop_working_hint
      // instead.
      id = R.id.stop_working_hint;
      TextView stopWorkingHint = ViewBindings.findChildViewById(rootView, id);
      if (stopWorkingHint == null) {
        break missingId;
      }

      // The final required lookup. If it passes, every local is non-null and control reaches the
      // constructor call.
      id = R.id.validationHint;
      TextView validationHint = ViewBindings.findChildViewById(rootView, id);
      if (validationHint == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast again for the constructor's first
      // parameter, and binding_personalLayout is passed where the personalLayout view was found.
      // The argument order must mirror the constructor's parameter list.
      return new FragmentResponsibleHazardStatementEditBinding((LinearLayout) rootView,
          anotherKindEditText, anotherKindInputLayout, applicantTextView,
          changeVisibilityResponsibleButton, fieldFirstLevelTextView, generalInfoTextView,
          binding_personalLayout, reActionsTakenTextView, reAddResponsibleButton,
          reAddResponsibleByLocationButton, reAddResponsibleBySelectedLocationButton,
          reApplicationDateCreatedTextView, reApplicationStatusTextView,
          reAttachPerformanceReportPhotosContainer, reAttachingFilesProgressBar, reBtnDivision,
          reBtnEliminationTerm, reBtnFacility, reBtnFirstClassifier, reBtnFrequency,
          reBtnHazardType, reBtnHazardTypeCardView, reBtnHazardTypeTextView, reBtnPlot,
          reBtnProbability, reBtnReasonElimination, reBtnResponsibleDivision,
          reBtnResponsibleFacility, reBtnResponsiblePlot, reBtnRiskCategory, reBtnSecondClassifier,
          reBtnSecondClassifierHint, reBtnSetGuilty, reBtnSeverity, reCausesEditTextView,
          reCausesTitleTextView, reCommentsEditTextView, reContractorButton,
          reContractorButtonLayout, reContractorCompanyEditText, reContractorGuiltyLinearLayout,
          reContractorNameEditText, reCorrectiveMeasuresTextView, reDangerDescriptionTextView,
          reDangerEmployeesCountTextView, reDetectionDateTextView, reEditGuiltyEmployeeArrow,
          reEditGuiltyEmployeeNameTextView, reEditGuiltyEmployeePositionTextView,
          reEmployeeGuiltyLinearLayout, reFirstClassifierCardView, reFirstClassifierTextView,
          reFirstClassifierTitleTextView, reGeneralRatingCenterCircleImageView, reGeneralRatingComment,
          reGeneralRatingLeftCircleImageView, reGeneralRatingRightCircleImageView,
          reGeneralRatingTitleTextView, reGuiltyEmployeePicImageView, reGuiltyLayout,
          reGuiltyProfileButton, reGuiltyTitleTextView, reHazardTypeTitleTextView,
          reImmediateActionTakenEditTextView, reImmediateActionTakenTitleTextView,
          reLocationsTitleTextView, rePerformancePhotoreportTitleTextView,
          rePerformanceReportEditTextView, rePerformanceReportTitleTextView, rePhotosViewPager,
          reRatingsLinearLayout, reReasonEliminationEditTextView, reReasonEliminationTitleTextView,
          reRiskValueTextView, reSaveApplicationButton, reSecondClassifierCardView,
          reSecondClassifierTextView, reSecondClassifierTitleTextView, reSetIsODLinearLayout,
          reSetIsODSwitch, reSetIsOdButtonTextView, reStopWorkTextView, reTakenMeasuresEditTextView,
          reTakenMeasuresTitleTextView, responsibleContainer, responsibleEditMainLayout,
          responsibleRecyclerView, riskFAQ, stopWorkingHint, validationHint);
    }
    // Reached only through a break, since the block's last statement returns. getResourceName
    // turns the numeric id into its full name, of the form package:id/entry, so the message names
    // the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always surfaces as a NullPointerException. The message text, "Missing
    // required view with ID: " followed by that name, is the only part that says which view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
