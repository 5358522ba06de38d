/*
 * Assembles the app's shared objects and hands them out. A Builder gathers one instance of each
 * module. It insists only on AppModule and creates every other module with its no-arg constructor.
 * AppComponentImpl then turns each module method into a Provider linked to the providers it needs,
 * and its getters call get() on them. Most providers are wrapped in DoubleCheck, so each object is
 * built on first request and then shared by every getter and dependent. Providers must be assigned
 * in dependency order, initialize before initialize2, because each factory keeps the provider
 * references it was given when created.
 */
package com.teltenia.mcs.di.component;

import android.content.Context;

import com.google.gson.Gson;
import com.teltenia.mcs.App;
import com.teltenia.mcs.di.module.AiModule;
import com.teltenia.mcs.di.module.AiModule_ProvideAiModuleFactory;
import com.teltenia.mcs.di.module.AlertServiceModule;
import com.teltenia.mcs.di.module.AlertServiceModule_ProvideAlertServiceManagerFactory;
import com.teltenia.mcs.di.module.ApiModule;
import com.teltenia.mcs.di.module.ApiModule_ProvideAiApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideAlertServiceApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideBankIdeaApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideBaseRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideBlitzApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideBlitzRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideBusinessTripsApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideCertificatesApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideCheckUpdateApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideCheckUpdateRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideDocApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideEmployeeApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideEmployeeServiceApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideEnvironmentControlApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideEventApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideEventRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideFeedApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideFeedbackApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideFoodApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideHardwareMalfunctionApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideHardwareMalfunctionRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideHazardStatementApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideHrConsultationApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideLaborAndFireSafetyApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideLandingRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideMainApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvidePushApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideQrInspectionApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideQrInspectionRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideQrWorkApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideQrWorkRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideReleaseNotesApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideServicesApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideStaffApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideStaffRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideSurveyApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideUsefulLinksApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideUserApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideVacationApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideVaccinationApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideWorkplacesBookingApiFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideZniRetrofitFactory;
import com.teltenia.mcs.di.module.ApiModule_ProvideZniStatusesApiFactory;
import com.teltenia.mcs.di.module.AppModule;
import com.teltenia.mcs.di.module.AppModule_ProvideAppContextFactory;
import com.teltenia.mcs.di.module.AppModule_ProvideAppFactory;
import com.teltenia.mcs.di.module.AppReviewModule;
import com.teltenia.mcs.di.module.AppReviewModule_ProvideAppReviewManagerFactory;
import com.teltenia.mcs.di.module.AppSettingsModule;
import com.teltenia.mcs.di.module.AppSettingsModule_ProvideAppSettingsModuleFactory;
import com.teltenia.mcs.di.module.BusinessTripsModule;
import com.teltenia.mcs.di.module.BusinessTripsModule_ProvideBusinessTripsManagerFactory;
import com.teltenia.mcs.di.module.CertificatesModule;
import com.teltenia.mcs.di.module.CertificatesModule_ProvideCertificatesManagerFactory;
import com.teltenia.mcs.di.module.CheckUpdatesModule;
import com.teltenia.mcs.di.module.CheckUpdatesModule_ProvideCheckUpdatesManagerFactory;
import com.teltenia.mcs.di.module.CheckUpdatesModule_ProvideSystemInfoManagerFactory;
import com.teltenia.mcs.di.module.DatabaseModule;
import com.teltenia.mcs.di.module.DatabaseModule_ProvideDatabaseFactory;
import com.teltenia.mcs.di.module.DeepLinkModule;
import com.teltenia.mcs.di.module.DeepLinkModule_ProvideDeepLinkModuleFactory;
import com.teltenia.mcs.di.module.DocModule;
import com.teltenia.mcs.di.module.DocModule_ProvideDocModuleFactory;
import com.teltenia.mcs.di.module.EmployeeModule;
import com.teltenia.mcs.di.module.EmployeeModule_ProvideEmployeeManagerFactory;
import com.teltenia.mcs.di.module.EmployeeServiceModule;
import com.teltenia.mcs.di.module.EmployeeServiceModule_ProvideEmployeeServiceManagerFactory;
import com.teltenia.mcs.di.module.EnvironmentControlModule;
import com.teltenia.mcs.di.module.EnvironmentControlModule_ProvideActsFilterManagerFactory;
import com.teltenia.mcs.di.module.EnvironmentControlModule_ProvideDiscrepancyManagerFactory;
import com.teltenia.mcs.di.module.EnvironmentControlModule_ProvideEnvironmentControlManagerFactory;
import com.teltenia.mcs.di.module.EventModule;
import com.teltenia.mcs.di.module.EventModule_ProvideEventManagerFactory;
import com.teltenia.mcs.di.module.FeedModule;
import com.teltenia.mcs.di.module.FeedModule_ProvideFeedManagerFactory;
import com.teltenia.mcs.di.module.FeedbackModule;
import com.teltenia.mcs.di.module.FeedbackModule_ProvideFeedbackModuleFactory;
import com.teltenia.mcs.di.module.FilesModule;
import com.teltenia.mcs.di.module.FilesModule_ProvideFilesManagerFactory;
import com.teltenia.mcs.di.module.FilesModule_ProvidePhotoManagerFactory;
import com.teltenia.mcs.di.module.FoodModule;
import com.teltenia.mcs.di.module.FoodModule_ProvideFoodModuleFactory;
import com.teltenia.mcs.di.module.GsonModule;
import com.teltenia.mcs.di.module.GsonModule_ProvideGsonFactory;
import com.teltenia.mcs.di.module.HardwareMalfunctionModule;
import com.teltenia.mcs.di.module.HardwareMalfunctionModule_ProvideHardwareMalfunctionManagerFactory;
import com.teltenia.mcs.di.module.HazardStatementModule;
import com.teltenia.mcs.di.module.HazardStatementModule_ProvideHazardStatementManagerFactory;
import com.teltenia.mcs.di.module.HrConsultationsModule;
import com.teltenia.mcs.di.module.HrConsultationsModule_ProvideHrConsultationManagerFactory;
import com.teltenia.mcs.di.module.HttpClientModule;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideCheckUpdateHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideDefaultHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideEventHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideHardwareMalfunctionHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideHttpClientBuilderFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideQrInspectionHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideQrWorkHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideStaffHttpClientFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideTrustManagerFactory;
import com.teltenia.mcs.di.module.HttpClientModule_ProvideZniHttpClientFactory;
import com.teltenia.mcs.di.module.IdeasModule;
import com.teltenia.mcs.di.module.IdeasModule_ProvideIdeasModuleFactory;
import com.teltenia.mcs.di.module.LaborAndFireSafetyModule;
import com.teltenia.mcs.di.module.LaborAndFireSafetyModule_ProvideLaborAndFireSafetyModuleFactory;
import com.teltenia.mcs.di.module.NotificationModule;
import com.teltenia.mcs.di.module.NotificationModule_ProvideNotificationManagerFactory;
import com.teltenia.mcs.di.module.PPEModule;
import com.teltenia.mcs.di.module.PPEModule_ProvidePPEManagerFactory;
import com.teltenia.mcs.di.module.QrInspectionModule;
import com.teltenia.mcs.di.module.QrInspectionModule_ProvideInspectionManagerFactory;
import com.teltenia.mcs.di.module.QrWorkModule;
import com.teltenia.mcs.di.module.QrWorkModule_ProvideQrWorkManagerFactory;
import com.teltenia.mcs.di.module.RetrofitModule;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideCheckUpdateRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideDefaultRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideEventRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideHardwareMalfunctionRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideInspectionRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideQrWorkRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideStaffRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.RetrofitModule_ProvideZniRetrofitBuilderFactory;
import com.teltenia.mcs.di.module.ScarletModule;
import com.teltenia.mcs.di.module.ScarletModule_ProvideScarletFactory;
import com.teltenia.mcs.di.module.ServiceModule;
import com.teltenia.mcs.di.module.ServiceModule_ProvideServiceModuleFactory;
import com.teltenia.mcs.di.module.StaffAvailabilityModule;
import com.teltenia.mcs.di.module.StaffAvailabilityModule_BindStaffAvailabilityManagerFactory;
import com.teltenia.mcs.di.module.SurveyModule;
import com.teltenia.mcs.di.module.SurveyModule_ProvideSurveyModuleFactory;
import com.teltenia.mcs.di.module.SyncModule;
import com.teltenia.mcs.di.module.SyncModule_ProvideSyncManagerFactory;
import com.teltenia.mcs.di.module.ThemeModule;
import com.teltenia.mcs.di.module.ThemeModule_ProvideThemeModuleFactory;
import com.teltenia.mcs.di.module.TooltipModule;
import com.teltenia.mcs.di.module.TooltipModule_ProvideTooltipManagerFactory;
import com.teltenia.mcs.di.module.UsefulLinksModule;
import com.teltenia.mcs.di.module.UsefulLinksModule_ProvideUsefulLinksManagerFactory;
import com.teltenia.mcs.di.module.UserModule;
import com.teltenia.mcs.di.module.UserModule_ProvideUserManagerFactory;
import com.teltenia.mcs.di.module.VacationModule;
import com.teltenia.mcs.di.module.VacationModule_ProvideVacationManagerFactory;
import com.teltenia.mcs.di.module.VaccinationModule;
import com.teltenia.mcs.di.module.VaccinationModule_ProvidesVaccinationManagerFactory;
import com.teltenia.mcs.di.module.WebSocketAiServiceFactory;
import com.teltenia.mcs.di.module.WebSocketIOModule;
import com.teltenia.mcs.di.module.WebSocketIOModule_ProvideWebSocketIOManagerFactory;
import com.teltenia.mcs.di.module.WebSocketsManagerModule;
import com.teltenia.mcs.di.module.WebSocketsManagerModule_ProvideWebSocketAiManagerFactory;
import com.teltenia.mcs.di.module.WebSocketsModule;
import com.teltenia.mcs.di.module.WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory;
import com.teltenia.mcs.di.module.WorkplacesBookingModule;
import com.teltenia.mcs.di.module.WorkplacesBookingModule_ProvideWorkplacesBookingManagerFactory;
import com.teltenia.mcs.di.module.ZniManagerModule;
import com.teltenia.mcs.di.module.ZniManagerModule_ProvideZniSearchManagerFactory;
import com.teltenia.mcs.di.module.ZniManagerModule_ProvideZniStatusesManagerFactory;
import com.teltenia.mcs.domain_layer.database.Database;
import com.teltenia.mcs.domain_layer.manager.ai_manager.AiManager;
import com.teltenia.mcs.domain_layer.manager.alert_service_manager.AlertServiceManager;
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewManager;
import com.teltenia.mcs.domain_layer.manager.app_settings_manager.AppSettingsManager;
import com.teltenia.mcs.domain_layer.manager.business_trips_manager.BusinessTripsManager;
import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesManager;
import com.teltenia.mcs.domain_layer.manager.check_update_manager.CheckUpdatesManager;
import com.teltenia.mcs.domain_layer.manager.deep_link_manager.DeepLinkManager;
import com.teltenia.mcs.domain_layer.manager.doc_manager.DocManager;
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager;
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeeManager;
import com.teltenia.mcs.domain_layer.manager.employee_service_manager.EmployeeServiceManager;
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.ActsFilterManager;
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.DiscrepancyFilterManager;
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.EnvironmentControlManager;
import com.teltenia.mcs.domain_layer.manager.event_manager.EventManager;
import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager;
import com.teltenia.mcs.domain_layer.manager.feedback_manager.FeedbackManager;
import com.teltenia.mcs.domain_layer.manager.food_manager.FoodManager;
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.HardwareMalfunctionManager;
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager;
import com.teltenia.mcs.domain_layer.manager.hr_consultations_manager.HrConsultationsManager;
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeasManager;
import com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager.LaborAndFireSafetyManager;
import com.teltenia.mcs.domain_layer.manager.notification_manager.NotificationManager;
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManager;
import com.teltenia.mcs.domain_layer.manager.ppe_manager.PPEManager;
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManager;
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManagerImpl;
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManagerImpl_Factory;
import com.teltenia.mcs.domain_layer.manager.qrInspectionManager.QrInspectionManager;
import com.teltenia.mcs.domain_layer.manager.qr_work_manager.QrWorkManager;
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManager;
import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesManager;
import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesManagerImpl;
import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesManagerImpl_Factory;
import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.StaffAvailabilityManager;
import com.teltenia.mcs.domain_layer.manager.survey_manager.SurveyManager;
import com.teltenia.mcs.domain_layer.manager.sync_manager.SyncManager;
import com.teltenia.mcs.domain_layer.manager.system_info_manager.SystemInfoManager;
import com.teltenia.mcs.domain_layer.manager.theme_manager.ThemeManager;
import com.teltenia.mcs.domain_layer.manager.tooltips_manager.TooltipsManager;
import com.teltenia.mcs.domain_layer.manager.useful_links_manager.UsefulLinksManager;
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager;
import com.teltenia.mcs.domain_layer.manager.vacation_manager.VacationManager;
import com.teltenia.mcs.domain_layer.manager.vaccination_manager.VaccinationManager;
import com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager.WebSocketAiManager;
import com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager.WebSocketsIOManager;
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManager;
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniSearchManager;
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniStatusesManager;
import com.teltenia.mcs.domain_layer.network.api.AiApi;
import com.teltenia.mcs.domain_layer.network.api.AlertServiceApi;
import com.teltenia.mcs.domain_layer.network.api.BankIdeaApi;
import com.teltenia.mcs.domain_layer.network.api.BlitzApi;
import com.teltenia.mcs.domain_layer.network.api.BusinessTripsApi;
import com.teltenia.mcs.domain_layer.network.api.CertificatesApi;
import com.teltenia.mcs.domain_layer.network.api.DocApi;
import com.teltenia.mcs.domain_layer.network.api.EmployeeApi;
import com.teltenia.mcs.domain_layer.network.api.EmployeeServiceApi;
import com.teltenia.mcs.domain_layer.network.api.EnvironmentControlApi;
import com.teltenia.mcs.domain_layer.network.api.EventApi;
import com.teltenia.mcs.domain_layer.network.api.FeedApi;
import com.teltenia.mcs.domain_layer.network.api.FeedbackApi;
import com.teltenia.mcs.domain_layer.network.api.FoodApi;
import com.teltenia.mcs.domain_layer.network.api.HardwareMalfunctionApi;
import com.teltenia.mcs.domain_layer.network.api.HazardStatementApi;
import com.teltenia.mcs.domain_layer.network.api.HrConsultationsApi;
import com.teltenia.mcs.domain_layer.network.api.LaborAndFireSafetyApi;
import com.teltenia.mcs.domain_layer.network.api.MainApi;
import com.teltenia.mcs.domain_layer.network.api.PushApi;
import com.teltenia.mcs.domain_layer.network.api.QrInspectionApi;
import com.teltenia.mcs.domain_layer.network.api.QrWorkApi;
import com.teltenia.mcs.domain_layer.network.api.ReleaseNotesApi;
import com.teltenia.mcs.domain_layer.network.api.ServicesApi;
import com.teltenia.mcs.domain_layer.network.api.StaffApi;
import com.teltenia.mcs.domain_layer.network.api.SurveyApi;
import com.teltenia.mcs.domain_layer.network.api.UpdatesApi;
import com.teltenia.mcs.domain_layer.network.api.UsefulLinksApi;
import com.teltenia.mcs.domain_layer.network.api.UserApi;
import com.teltenia.mcs.domain_layer.network.api.VacationApi;
import com.teltenia.mcs.domain_layer.network.api.VaccinationApi;
import com.teltenia.mcs.domain_layer.network.api.WorkplacesBookingApi;
import com.teltenia.mcs.domain_layer.network.api.ZniStatusesApi;
import com.tinder.scarlet.Scarlet;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds no state of its own. The private constructor leaves builder() as the only entry point, and
 * each built component is a separate graph with its own cached Database, clients and managers.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  /**
   * Returns a new Builder on each call. Two builders share no modules, so components built from
   * them never share cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances through fluent setters and wires nothing until build(). Setters can
   * run in any order and any number of times; the last value set for a field wins.
   */
  public static final class Builder {
    /**
     * Every module field starts as null. build() replaces each null, except appModule, with a
     * freshly constructed module.
     */
    private FilesModule filesModule;

    /**
     * The one module build() cannot default. It supplies both the App and the application Context,
     * which the Database, HTTP client builder, photo, files, services, theme and system info
     * managers depend on.
     */
    private AppModule appModule;

    private DatabaseModule databaseModule;

    private GsonModule gsonModule;

    private EmployeeModule employeeModule;

    /**
     * Shared by every Retrofit and API provider in the component. A substitute here changes how
     * the base, landing, Blitz and per-service Retrofit instances and every API interface are
     * produced.
     */
    private ApiModule apiModule;

    private RetrofitModule retrofitModule;

    /**
     * Supplies the trust managers, the client builder and eight OkHttp clients: default, hardware
     * malfunction, staff, QR work, QR inspection, event, Zni and check update.
     */
    private HttpClientModule httpClientModule;

    private EmployeeServiceModule employeeServiceModule;

    private UserModule userModule;

    private FeedModule feedModule;

    private HardwareMalfunctionModule hardwareMalfunctionModule;

    private VacationModule vacationModule;

    private PPEModule pPEModule;

    private QrWorkModule qrWorkModule;

    private QrInspectionModule qrInspectionModule;

    private IdeasModule ideasModule;

    private SurveyModule surveyModule;

    private EventModule eventModule;

    private DeepLinkModule deepLinkModule;

    private HazardStatementModule hazardStatementModule;

    private LaborAndFireSafetyModule laborAndFireSafetyModule;

    private SyncModule syncModule;

    private ServiceModule serviceModule;

    private NotificationModule notificationModule;

    private WebSocketsManagerModule webSocketsManagerModule;

    private WebSocketsModule webSocketsModule;

    private ScarletModule scarletModule;

    private FeedbackModule feedbackModule;

    private UsefulLinksModule usefulLinksModule;

    private BusinessTripsModule businessTripsModule;

    private CertificatesModule certificatesModule;

    private HrConsultationsModule hrConsultationsModule;

    private AiModule aiModule;

    private WorkplacesBookingModule workplacesBookingModule;

    private VaccinationModule vaccinationModule;

    private WebSocketIOModule webSocketIOModule;

    private ZniManagerModule zniManagerModule;

    private AlertServiceModule alertServiceModule;

    private EnvironmentControlModule environmentControlModule;

    private TooltipModule tooltipModule;

    private AppReviewModule appReviewModule;

    private FoodModule foodModule;

    private DocModule docModule;

    private ThemeModule themeModule;

    private CheckUpdatesModule checkUpdatesModule;

    private StaffAvailabilityModule staffAvailabilityModule;

    private AppSettingsModule appSettingsModule;

    /**
     * Private, so a Builder is obtained only through DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Each setter rejects null immediately through Preconditions.checkNotNull, which throws a
     * NullPointerException. So a caller cannot pass null to mean "use the default"; leaving the
     * setter uncalled is how a default is requested. Returns this so calls can be chained.
     */
    public Builder filesModule(FilesModule filesModule) {
      this.filesModule = Preconditions.checkNotNull(filesModule);
      return this;
    }

    /**
     * Must be called before build(). This module has no default, and build() throws if the field
     * is still null.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * The module set here yields the single Database for this component. Nearly every stack
     * depends on it: the HTTP client builder, the per-service clients, and many managers.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    public Builder gsonModule(GsonModule gsonModule) {
      this.gsonModule = Preconditions.checkNotNull(gsonModule);
      return this;
    }

    public Builder employeeModule(EmployeeModule employeeModule) {
      this.employeeModule = Preconditions.checkNotNull(employeeModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    /**
     * A replacement module here affects every client. Each of the eight client providers asks the
     * shared builder provider for a builder, and most also take the Database.
     */
    public Builder httpClientModule(HttpClientModule httpClientModule) {
      this.httpClientModule = Preconditions.checkNotNull(httpClientModule);
      return this;
    }

    public Builder employeeServiceModule(EmployeeServiceModule employeeServiceModule) {
      this.employeeServiceModule = Preconditions.checkNotNull(employeeServiceModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder feedModule(FeedModule feedModule) {
      this.feedModule = Preconditions.checkNotNull(feedModule);
      return this;
    }

    public Builder hardwareMalfunctionModule(HardwareMalfunctionModule hardwareMalfunctionModule) {
      this.hardwareMalfunctionModule = Preconditions.checkNotNull(hardwareMalfunctionModule);
      return this;
    }

    public Builder vacationModule(VacationModule vacationModule) {
      this.vacationModule = Preconditions.checkNotNull(vacationModule);
      return this;
    }

    public Builder pPEModule(PPEModule pPEModule) {
      this.pPEModule = Preconditions.checkNotNull(pPEModule);
      return this;
    }

    public Builder qrWorkModule(QrWorkModule qrWorkModule) {
      this.qrWorkModule = Preconditions.checkNotNull(qrWorkModule);
      return this;
    }

    public Builder qrInspectionModule(QrInspectionModule qrInspectionModule) {
      this.qrInspectionModule = Preconditions.checkNotNull(qrInspectionModule);
      return this;
    }

    public Builder ideasModule(IdeasModule ideasModule) {
      this.ideasModule = Preconditions.checkNotNull(ideasModule);
      return this;
    }

    public Builder surveyModule(SurveyModule surveyModule) {
      this.surveyModule = Preconditions.checkNotNull(surveyModule);
      return this;
    }

    public Builder eventModule(EventModule eventModule) {
      this.eventModule = Preconditions.checkNotNull(eventModule);
      return this;
    }

    public Builder deepLinkModule(DeepLinkModule deepLinkModule) {
      this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
      return this;
    }

    public Builder hazardStatementModule(HazardStatementModule hazardStatementModule) {
      this.hazardStatementModule = Preconditions.checkNotNull(hazardStatementModule);
      return this;
    }

    public Builder laborAndFireSafetyModule(LaborAndFireSafetyModule laborAndFireSafetyModule) {
      this.laborAndFireSafetyModule = Preconditions.checkNotNull(laborAndFireSafetyModule);
      return this;
    }

    public Builder syncModule(SyncModule syncModule) {
      this.syncModule = Preconditions.checkNotNull(syncModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder webSocketsManagerModule(WebSocketsManagerModule webSocketsManagerModule) {
      this.webSocketsManagerModule = Preconditions.checkNotNull(webSocketsManagerModule);
      return this;
    }

    /**
     * Besides being passed into the provider chain for WebSocketAiManager, this module is kept as
     * a component field. getWebSocketAiServiceFactory calls it directly on every request.
     */
    public Builder webSocketsModule(WebSocketsModule webSocketsModule) {
      this.webSocketsModule = Preconditions.checkNotNull(webSocketsModule);
      return this;
    }

    public Builder scarletModule(ScarletModule scarletModule) {
      this.scarletModule = Preconditions.checkNotNull(scarletModule);
      return this;
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder usefulLinksModule(UsefulLinksModule usefulLinksModule) {
      this.usefulLinksModule = Preconditions.checkNotNull(usefulLinksModule);
      return this;
    }

    public Builder businessTripsModule(BusinessTripsModule businessTripsModule) {
      this.businessTripsModule = Preconditions.checkNotNull(businessTripsModule);
      return this;
    }

    public Builder certificatesModule(CertificatesModule certificatesModule) {
      this.certificatesModule = Preconditions.checkNotNull(certificatesModule);
      return this;
    }

    public Builder hrConsultationsModule(HrConsultationsModule hrConsultationsModule) {
      this.hrConsultationsModule = Preconditions.checkNotNull(hrConsultationsModule);
      return this;
    }

    public Builder aiModule(AiModule aiModule) {
      this.aiModule = Preconditions.checkNotNull(aiModule);
      return this;
    }

    public Builder workplacesBookingModule(WorkplacesBookingModule workplacesBookingModule) {
      this.workplacesBookingModule = Preconditions.checkNotNull(workplacesBookingModule);
      return this;
    }

    public Builder vaccinationModule(VaccinationModule vaccinationModule) {
      this.vaccinationModule = Preconditions.checkNotNull(vaccinationModule);
      return this;
    }

    /**
     * Kept as a component field as well. getWebSocketIOManager consults it on every call, and
     * nothing else in the graph uses it.
     */
    public Builder webSocketIOModule(WebSocketIOModule webSocketIOModule) {
      this.webSocketIOModule = Preconditions.checkNotNull(webSocketIOModule);
      return this;
    }

    public Builder zniManagerModule(ZniManagerModule zniManagerModule) {
      this.zniManagerModule = Preconditions.checkNotNull(zniManagerModule);
      return this;
    }

    public Builder alertServiceModule(AlertServiceModule alertServiceModule) {
      this.alertServiceModule = Preconditions.checkNotNull(alertServiceModule);
      return this;
    }

    public Builder environmentControlModule(EnvironmentControlModule environmentControlModule) {
      this.environmentControlModule = Preconditions.checkNotNull(environmentControlModule);
      return this;
    }

    /**
     * Kept as a component field. getTooltipManager calls it on every request, passing the cached
     * Database.
     */
    public Builder tooltipModule(TooltipModule tooltipModule) {
      this.tooltipModule = Preconditions.checkNotNull(tooltipModule);
      return this;
    }

    /**
     * The manager this module provides is the only binding cached with SingleCheck rather than
     * DoubleCheck.
     */
    public Builder appReviewModule(AppReviewModule appReviewModule) {
      this.appReviewModule = Preconditions.checkNotNull(appReviewModule);
      return this;
    }

    public Builder foodModule(FoodModule foodModule) {
      this.foodModule = Preconditions.checkNotNull(foodModule);
      return this;
    }

    public Builder docModule(DocModule docModule) {
      this.docModule = Preconditions.checkNotNull(docModule);
      return this;
    }

    public Builder themeModule(ThemeModule themeModule) {
      this.themeModule = Preconditions.checkNotNull(themeModule);
      return this;
    }

    public Builder checkUpdatesModule(CheckUpdatesModule checkUpdatesModule) {
      this.checkUpdatesModule = Preconditions.checkNotNull(checkUpdatesModule);
      return this;
    }

    /**
     * Feeds the staff availability binding, which receives the same cached StaffApi provider as
     * the hardware malfunction manager and ServicesManagerImpl.
     */
    public Builder staffAvailabilityModule(StaffAvailabilityModule staffAvailabilityModule) {
      this.staffAvailabilityModule = Preconditions.checkNotNull(staffAvailabilityModule);
      return this;
    }

    public Builder appSettingsModule(AppSettingsModule appSettingsModule) {
      this.appSettingsModule = Preconditions.checkNotNull(appSettingsModule);
      return this;
    }

    /**
     * Fills each unset module with a default, enforces AppModule, then hands all forty-eight
     * modules to AppComponentImpl. The defaults are written back into this Builder's fields. A
     * second build() on the same Builder therefore reuses those module objects, but the new
     * AppComponentImpl still caches its own instances.
     */
    public AppComponent build() {
      // A default is created only when the field is null; a module passed to its setter is never
      // replaced.
      if (filesModule == null) {
        this.filesModule = new FilesModule();
      }
      // Throws IllegalStateException naming AppModule when appModule was never set. Because the
      // check sits after the filesModule default, a failure leaves filesModule filled but the
      // later fields still null.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      if (gsonModule == null) {
        this.gsonModule = new GsonModule();
      }
      if (employeeModule == null) {
        this.employeeModule = new EmployeeModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (retrofitModule == null) {
        this.retrofitModule = new RetrofitModule();
      }
      if (httpClientModule == null) {
        this.httpClientModule = new HttpClientModule();
      }
      if (employeeServiceModule == null) {
        this.employeeServiceModule = new EmployeeServiceModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (feedModule == null) {
        this.feedModule = new FeedModule();
      }
      if (hardwareMalfunctionModule == null) {
        this.hardwareMalfunctionModule = new HardwareMalfunctionModule();
      }
      if (vacationModule == null) {
        this.vacationModule = new VacationModule();
      }
      if (pPEModule == null) {
        this.pPEModule = new PPEModule();
      }
      if (qrWorkModule == null) {
        this.qrWorkModule = new QrWorkModule();
      }
      if (qrInspectionModule == null) {
        this.qrInspectionModule = new QrInspectionModule();
      }
      if (ideasModule == null) {
        this.ideasModule = new IdeasModule();
      }
      if (surveyModule == null) {
        this.surveyModule = new SurveyModule();
      }
      if (eventModule == null) {
        this.eventModule = new EventModule();
      }
      if (deepLinkModule == null) {
        this.deepLinkModule = new DeepLinkModule();
      }
      if (hazardStatementModule == null) {
        this.hazardStatementModule = new HazardStatementModule();
      }
      if (laborAndFireSafetyModule == null) {
        this.laborAndFireSafetyModule = new LaborAndFireSafetyModule();
      }
      if (syncModule == null) {
        this.syncModule = new SyncModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (webSocketsManagerModule == null) {
        this.webSocketsManagerModule = new WebSocketsManagerModule();
      }
      if (webSocketsModule == null) {
        this.webSocketsModule = new WebSocketsModule();
      }
      if (scarletModule == null) {
        this.scarletModule = new ScarletModule();
      }
      if (feedbackModule == null) {
        this.feedbackModule = new FeedbackModule();
      }
      if (usefulLinksModule == null) {
        this.usefulLinksModule = new UsefulLinksModule();
      }
      if (businessTripsModule == null) {
        this.businessTripsModule = new BusinessTripsModule();
      }
      if (certificatesModule == null) {
        this.certificatesModule = new CertificatesModule();
      }
      if (hrConsultationsModule == null) {
        this.hrConsultationsModule = new HrConsultationsModule();
      }
      if (aiModule == null) {
        this.aiModule = new AiModule();
      }
      if (workplacesBookingModule == null) {
        this.workplacesBookingModule = new WorkplacesBookingModule();
      }
      if (vaccinationModule == null) {
        this.vaccinationModule = new VaccinationModule();
      }
      if (webSocketIOModule == null) {
        this.webSocketIOModule = new WebSocketIOModule();
      }
      if (zniManagerModule == null) {
        this.zniManagerModule = new ZniManagerModule();
      }
      if (alertServiceModule == null) {
        this.alertServiceModule = new AlertServiceModule();
      }
      if (environmentControlModule == null) {
        this.environmentControlModule = new EnvironmentControlModule();
      }
      if (tooltipModule == null) {
        this.tooltipModule = new TooltipModule();
      }
      if (appReviewModule == null) {
        this.appReviewModule = new AppReviewModule();
      }
      if (foodModule == null) {
        this.foodModule = new FoodModule();
      }
      if (docModule == null) {
        this.docModule = new DocModule();
      }
      if (themeModule == null) {
        this.themeModule = new ThemeModule();
      }
      if (checkUpdatesModule == null) {
        this.checkUpdatesModule = new CheckUpdatesModule();
      }
      if (staffAvailabilityModule == null) {
        this.staffAvailabilityModule = new StaffAvailabilityModule();
      }
      if (appSettingsModule == null) {
        this.appSettingsModule = new AppSettingsModule();
      }
      // Every parameter has a distinct module type, so passing arguments in the wrong order fails
      // to compile rather than silently wiring the wrong module.
      return new AppComponentImpl(filesModule, appModule, databaseModule, gsonModule, employeeModule, apiModule, retrofitModule, httpClientModule, employeeServiceModule, userModule, feedModule, hardwareMalfunctionModule, vacationModule, pPEModule, qrWorkModule, qrInspectionModule, ideasModule, surveyModule, eventModule, deepLinkModule, hazardStatementModule, laborAndFireSafetyModule, syncModule, serviceModule, notificationModule, webSocketsManagerModule, webSocketsModule, scarletModule, feedbackModule, usefulLinksModule, businessTripsModule, certificatesModule, hrConsultationsModule, aiModule, workplacesBookingModule, vaccinationModule, webSocketIOModule, zniManagerModule, alertServiceModule, environmentControlModule, tooltipModule, appReviewModule, foodModule, docModule, themeModule, checkUpdatesModule, staffAvailabilityModule, appSettingsModule);
    }
  }

  /**
   * Implements AppComponent by holding one Provider per binding. Until a getter calls get(), the
   * fields are only references. The first get() walks down the chain and builds whatever has not
   * been built yet.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * Only three modules survive as fields, because three getters call module methods directly.
     * All other modules are reachable only through the factories that captured them during
     * initialize and initialize2.
     */
    private final TooltipModule tooltipModule;

    private final WebSocketIOModule webSocketIOModule;

    private final WebSocketsModule webSocketsModule;

    private final AppComponentImpl appComponentImpl = this;

    private Provider<App> provideAppProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<Database> provideDatabaseProvider;

    private Provider<PhotoManager> providePhotoManagerProvider;

    private Provider<Context> provideAppContextProvider;

    /**
     * Cached, so every builder prepared by the builder provider receives the same TrustManager
     * array.
     */
    private Provider<TrustManager[]> provideTrustManagerProvider;

    /**
     * Not cached. Each client provider that asks for a builder triggers its own module call, with
     * the same Context, trust managers and Database.
     */
    private Provider<OkHttpClient.Builder> provideHttpClientBuilderProvider;

    /**
     * The default client sits under the default Retrofit builder, is returned by httpClient(), and
     * is passed to the websocket AI service factory.
     */
    private Provider<OkHttpClient> provideDefaultHttpClientProvider;

    private Provider<Retrofit.Builder> provideDefaultRetrofitBuilderProvider;

    private Provider<UserApi> provideUserApiProvider;

    /**
     * Unscoped, like every Retrofit provider here. Each API provider that depends on it calls the
     * module method again on its first resolution. Because every API provider is cached, each API
     * triggers that call only once.
     */
    private Provider<Retrofit> provideBaseRetrofitProvider;

    private Provider<ReleaseNotesApi> provideReleaseNotesApiProvider;

    private Provider<Retrofit> provideLandingRetrofitProvider;

    private Provider<BlitzApi> provideBlitzApiProvider;

    private Provider<Retrofit> provideBlitzRetrofitProvider;

    private Provider<MainApi> provideMainApiProvider;

    private Provider<UserManager> provideUserManagerProvider;

    private Provider<DownloadingManager> provideFilesManagerProvider;

    private Provider<FeedApi> provideFeedApiProvider;

    private Provider<FeedManager> provideFeedManagerProvider;

    private Provider<OkHttpClient> provideHardwareMalfunctionHttpClientProvider;

    private Provider<HardwareMalfunctionApi> provideHardwareMalfunctionApiProvider;

    private Provider<Retrofit.Builder> provideHardwareMalfunctionRetrofitBuilderProvider;

    private Provider<Retrofit> provideHardwareMalfunctionRetrofitProvider;

    private Provider<OkHttpClient> provideStaffHttpClientProvider;

    private Provider<StaffApi> provideStaffApiProvider;

    private Provider<Retrofit.Builder> provideStaffRetrofitBuilderProvider;

    private Provider<Retrofit> provideStaffRetrofitProvider;

    private Provider<HardwareMalfunctionManager> provideHardwareMalfunctionManagerProvider;

    private Provider<EmployeeApi> provideEmployeeApiProvider;

    private Provider<EmployeeManager> provideEmployeeManagerProvider;

    private Provider<EmployeeServiceManager> provideEmployeeServiceManagerProvider;

    private Provider<EmployeeServiceApi> provideEmployeeServiceApiProvider;

    private Provider<VacationApi> provideVacationApiProvider;

    private Provider<VacationManager> provideVacationManagerProvider;

    private Provider<PPEManager> providePPEManagerProvider;

    private Provider<IdeasManager> provideIdeasModuleProvider;

    private Provider<BankIdeaApi> provideBankIdeaApiProvider;

    private Provider<QrWorkManager> provideQrWorkManagerProvider;

    private Provider<QrWorkApi> provideQrWorkApiProvider;

    private Provider<Retrofit> provideQrWorkRetrofitProvider;

    private Provider<Retrofit.Builder> provideQrWorkRetrofitBuilderProvider;

    private Provider<OkHttpClient> provideQrWorkHttpClientProvider;

    private Provider<QrInspectionManager> provideInspectionManagerProvider;

    private Provider<QrInspectionApi> provideQrInspectionApiProvider;

    private Provider<Retrofit> provideQrInspectionRetrofitProvider;

    private Provider<Retrofit.Builder> provideInspectionRetrofitBuilderProvider;

    private Provider<OkHttpClient> provideQrInspectionHttpClientProvider;

    private Provider<SurveyManager> provideSurveyModuleProvider;

    private Provider<SurveyApi> provideSurveyApiProvider;

    private Provider<EventApi> provideEventApiProvider;

    private Provider<OkHttpClient> provideEventHttpClientProvider;

    private Provider<Retrofit.Builder> provideEventRetrofitBuilderProvider;

    private Provider<Retrofit> provideEventRetrofitProvider;

    private Provider<EventManager> provideEventManagerProvider;

    private Provider<DeepLinkManager> provideDeepLinkModuleProvider;

    private Provider<HazardStatementApi> provideHazardStatementApiProvider;

    private Provider<HazardStatementManager> provideHazardStatementManagerProvider;

    private Provider<LaborAndFireSafetyApi> provideLaborAndFireSafetyApiProvider;

    private Provider<LaborAndFireSafetyManager> provideLaborAndFireSafetyModuleProvider;

    private Provider<SyncManager> provideSyncManagerProvider;

    private Provider<ServiceManager> provideServiceModuleProvider;

    private Provider<NotificationManager> provideNotificationManagerProvider;

    private Provider<Scarlet.Builder> provideScarletProvider;

    /**
     * Unscoped. The cached AI manager provider reads it once; getWebSocketAiServiceFactory does
     * not read this field at all.
     */
    private Provider<WebSocketAiServiceFactory> provideWebSocketAiServiceFactoryProvider;

    private Provider<WebSocketAiManager> provideWebSocketAiManagerProvider;

    private Provider<FeedbackApi> provideFeedbackApiProvider;

    private Provider<FeedbackManager> provideFeedbackModuleProvider;

    private Provider<UsefulLinksApi> provideUsefulLinksApiProvider;

    private Provider<UsefulLinksManager> provideUsefulLinksManagerProvider;

    private Provider<BusinessTripsApi> provideBusinessTripsApiProvider;

    private Provider<BusinessTripsManager> provideBusinessTripsManagerProvider;

    private Provider<CertificatesApi> provideCertificatesApiProvider;

    private Provider<CertificatesManager> provideCertificatesManagerProvider;

    private Provider<HrConsultationsApi> provideHrConsultationApiProvider;

    private Provider<HrConsultationsManager> provideHrConsultationManagerProvider;

    private Provider<AiManager> provideAiModuleProvider;

    private Provider<AiApi> provideAiApiProvider;

    private Provider<WorkplacesBookingApi> provideWorkplacesBookingApiProvider;

    private Provider<WorkplacesBookingManager> provideWorkplacesBookingManagerProvider;

    private Provider<VaccinationManager> providesVaccinationManagerProvider;

    private Provider<VaccinationApi> provideVaccinationApiProvider;

    private Provider<OkHttpClient> provideZniHttpClientProvider;

    private Provider<ZniStatusesApi> provideZniStatusesApiProvider;

    private Provider<Retrofit.Builder> provideZniRetrofitBuilderProvider;

    private Provider<Retrofit> provideZniRetrofitProvider;

    private Provider<ZniStatusesManager> provideZniStatusesManagerProvider;

    private Provider<EnvironmentControlManager> provideEnvironmentControlManagerProvider;

    private Provider<EnvironmentControlApi> provideEnvironmentControlApiProvider;

    private Provider<ActsFilterManager> provideActsFilterManagerProvider;

    private Provider<DiscrepancyFilterManager> provideDiscrepancyManagerProvider;

    private Provider<ZniSearchManager> provideZniSearchManagerProvider;

    private Provider<AlertServiceManager> provideAlertServiceManagerProvider;

    private Provider<AlertServiceApi> provideAlertServiceApiProvider;

    private Provider<AppReviewManager> provideAppReviewManagerProvider;

    private Provider<FoodManager> provideFoodModuleProvider;

    private Provider<FoodApi> provideFoodApiProvider;

    private Provider<ServicesApi> provideServicesApiProvider;

    /**
     * Builds a new ServicesManagerImpl on each get(). Its only reader is the cached
     * bindServicesManagerProvider, which limits this to one instance per component.
     */
    private Provider<ServicesManagerImpl> servicesManagerImplProvider;

    private Provider<ServicesManager> bindServicesManagerProvider;

    private Provider<StaffAvailabilityManager> bindStaffAvailabilityManagerProvider;

    private Provider<PushApi> providePushApiProvider;

    /**
     * Builds a new PushManagerImpl on each get(). Only bindPushManagerProvider reads it, and that
     * provider caches the result.
     */
    private Provider<PushManagerImpl> pushManagerImplProvider;

    private Provider<PushManager> bindPushManagerProvider;

    private Provider<ThemeManager> provideThemeModuleProvider;

    private Provider<OkHttpClient> provideCheckUpdateHttpClientProvider;

    private Provider<Retrofit.Builder> provideCheckUpdateRetrofitBuilderProvider;

    private Provider<Retrofit> provideCheckUpdateRetrofitProvider;

    private Provider<UpdatesApi> provideCheckUpdateApiProvider;

    private Provider<CheckUpdatesManager> provideCheckUpdatesManagerProvider;

    private Provider<SystemInfoManager> provideSystemInfoManagerProvider;

    private Provider<DocManager> provideDocModuleProvider;

    private Provider<DocApi> provideDocApiProvider;

    private Provider<AppSettingsManager> provideAppSettingsModuleProvider;

    /**
     * Stores the three modules the getters call directly, then wires every provider in two passes.
     * initialize must run before initialize2. The second pass reads fields the first one sets,
     * such as provideDatabaseProvider, provideBaseRetrofitProvider, provideStaffApiProvider and
     * provideDefaultHttpClientProvider. A factory handed a field that is still null would fail on
     * its first get().
     */
    private AppComponentImpl(FilesModule filesModuleParam, AppModule appModuleParam,
        DatabaseModule databaseModuleParam, GsonModule gsonModuleParam,
        EmployeeModule employeeModuleParam, ApiModule apiModuleParam,
        RetrofitModule retrofitModuleParam, HttpClientModule httpClientModuleParam,
        EmployeeServiceModule employeeServiceModuleParam, UserModule userModuleParam,
        FeedModule feedModuleParam, HardwareMalfunctionModule hardwareMalfunctionModuleParam,
        VacationModule vacationModuleParam, PPEModule pPEModuleParam,
        QrWorkModule qrWorkModuleParam, QrInspectionModule qrInspectionModuleParam,
        IdeasModule ideasModuleParam, SurveyModule surveyModuleParam,
        EventModule eventModuleParam, DeepLinkModule deepLinkModuleParam,
        HazardStatementModule hazardStatementModuleParam,
        LaborAndFireSafetyModule laborAndFireSafetyModuleParam, SyncModule syncModuleParam,
        ServiceModule serviceModuleParam, NotificationModule notificationModuleParam,
        WebSocketsManagerModule webSocketsManagerModuleParam, WebSocketsModule webSocketsModuleParam,
        ScarletModule scarletModuleParam, FeedbackModule feedbackModuleParam,
        UsefulLinksModule usefulLinksModuleParam, BusinessTripsModule businessTripsModuleParam,
        CertificatesModule certificatesModuleParam,
        HrConsultationsModule hrConsultationsModuleParam, AiModule aiModuleParam,
        WorkplacesBookingModule workplacesBookingModuleParam, VaccinationModule vaccinationModuleParam,
        WebSocketIOModule webSocketIOModuleParam, ZniManagerModule zniManagerModuleParam,
        AlertServiceModule alertServiceModuleParam,
        EnvironmentControlModule environmentControlModuleParam, TooltipModule tooltipModuleParam,
        AppReviewModule appReviewModuleParam, FoodModule foodModuleParam,
        DocModule docModuleParam, ThemeModule themeModuleParam,
        CheckUpdatesModule checkUpdatesModuleParam, StaffAvailabilityModule staffAvailabilityModuleParam,
        AppSettingsModule appSettingsModuleParam) {
      // Neither initialize pass reads these three fields; only the getters do. Storing them first
      // keeps the component complete before any provider is wired.
      this.webSocketIOModule = webSocketIOModuleParam;
      this.tooltipModule = tooltipModuleParam;
      this.webSocketsModule = webSocketsModuleParam;
      initialize(filesModuleParam, appModuleParam, databaseModuleParam, gsonModuleParam, employeeModuleParam, apiModuleParam, retrofitModuleParam, httpClientModuleParam, employeeServiceModuleParam, userModuleParam, feedModuleParam, hardwareMalfunctionModuleParam, vacationModuleParam, pPEModuleParam, qrWorkModuleParam, qrInspectionModuleParam, ideasModuleParam, surveyModuleParam, eventModuleParam, deepLinkModuleParam, hazardStatementModuleParam, laborAndFireSafetyModuleParam, syncModuleParam, serviceModuleParam, notificationModuleParam, webSocketsManagerModuleParam, webSocketsModuleParam, scarletModuleParam, feedbackModuleParam, usefulLinksModuleParam, businessTripsModuleParam, certificatesModuleParam, hrConsultationsModuleParam, aiModuleParam, workplacesBookingModuleParam, vaccinationModuleParam, webSocketIOModuleParam, zniManagerModuleParam, alertServiceModuleParam, environmentControlModuleParam, tooltipModuleParam, appReviewModuleParam, foodModuleParam, docModuleParam, themeModuleParam, checkUpdatesModuleParam, staffAvailabilityModuleParam, appSettingsModuleParam);
      initialize2(filesModuleParam, appModuleParam, databaseModuleParam, gsonModuleParam, employeeModuleParam, apiModuleParam, retrofitModuleParam, httpClientModuleParam, employeeServiceModuleParam, userModuleParam, feedModuleParam, hardwareMalfunctionModuleParam, vacationModuleParam, pPEModuleParam, qrWorkModuleParam, qrInspectionModuleParam, ideasModuleParam, surveyModuleParam, eventModuleParam, deepLinkModuleParam, hazardStatementModuleParam, laborAndFireSafetyModuleParam, syncModuleParam, serviceModuleParam, notificationModuleParam, webSocketsManagerModuleParam, webSocketsModuleParam, scarletModuleParam, feedbackModuleParam, usefulLinksModuleParam, businessTripsModuleParam, certificatesModuleParam, hrConsultationsModuleParam, aiModuleParam, workplacesBookingModuleParam, vaccinationModuleParam, webSocketIOModuleParam, zniManagerModuleParam, alertServiceModuleParam, environmentControlModuleParam, tooltipModuleParam, appReviewModuleParam, foodModuleParam, docModuleParam, themeModuleParam, checkUpdatesModuleParam, staffAvailabilityModuleParam, appSettingsModuleParam);
    }

    /**
     * Creates the first group of providers, from the App and Gson through the Database and the
     * HTTP stacks to most API and manager providers. Nothing is built yet. DoubleCheck.provider
     * only wraps a factory, which runs on the first get(). The result is then stored and returned
     * to every caller, and locking ensures concurrent first calls still get one instance.
     */
    private void initialize(final FilesModule filesModuleParam, final AppModule appModuleParam,
        final DatabaseModule databaseModuleParam, final GsonModule gsonModuleParam,
        final EmployeeModule employeeModuleParam, final ApiModule apiModuleParam,
        final RetrofitModule retrofitModuleParam, final HttpClientModule httpClientModuleParam,
        final EmployeeServiceModule employeeServiceModuleParam, final UserModule userModuleParam,
        final FeedModule feedModuleParam, final HardwareMalfunctionModule hardwareMalfunctionModuleParam,
        final VacationModule vacationModuleParam, final PPEModule pPEModuleParam,
        final QrWorkModule qrWorkModuleParam, final QrInspectionModule qrInspectionModuleParam,
        final IdeasModule ideasModuleParam, final SurveyModule surveyModuleParam,
        final EventModule eventModuleParam, final DeepLinkModule deepLinkModuleParam,
        final HazardStatementModule hazardStatementModuleParam,
        final LaborAndFireSafetyModule laborAndFireSafetyModuleParam,
        final SyncModule syncModuleParam, final ServiceModule serviceModuleParam,
        final NotificationModule notificationModuleParam,
        final WebSocketsManagerModule webSocketsManagerModuleParam,
        final WebSocketsModule webSocketsModuleParam, final ScarletModule scarletModuleParam,
        final FeedbackModule feedbackModuleParam, final UsefulLinksModule usefulLinksModuleParam,
        final BusinessTripsModule businessTripsModuleParam,
        final CertificatesModule certificatesModuleParam,
        final HrConsultationsModule hrConsultationsModuleParam, final AiModule aiModuleParam,
        final WorkplacesBookingModule workplacesBookingModuleParam,
        final VaccinationModule vaccinationModuleParam, final WebSocketIOModule webSocketIOModuleParam,
        final ZniManagerModule zniManagerModuleParam, final AlertServiceModule alertServiceModuleParam,
        final EnvironmentControlModule environmentControlModuleParam,
        final TooltipModule tooltipModuleParam, final AppReviewModule appReviewModuleParam,
        final FoodModule foodModuleParam, final DocModule docModuleParam,
        final ThemeModule themeModuleParam, final CheckUpdatesModule checkUpdatesModuleParam,
        final StaffAvailabilityModule staffAvailabilityModuleParam,
        final AppSettingsModule appSettingsModuleParam) {
      // App and Gson come first because the Database factory takes both. Every provider passed as
      // an argument must already be assigned, or the factory would keep a null reference.
      this.provideAppProvider = DoubleCheck.provider(AppModule_ProvideAppFactory.create(appModuleParam));
      this.provideGsonProvider = DoubleCheck.provider(GsonModule_ProvideGsonFactory.create(gsonModuleParam));
      // The Database is the most shared dependency. The photo, files, user, feed and many other
      // managers, the client builder and the per-service clients all receive this same cached
      // provider.
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModuleParam, provideAppProvider, provideGsonProvider));
      // The photo manager needs only the App and the Database, so it can be wired this early.
      this.providePhotoManagerProvider = DoubleCheck.provider(FilesModule_ProvidePhotoManagerFactory.create(filesModuleParam, provideAppProvider, provideDatabaseProvider));
      // The Context comes from the same AppModule as the App but has its own cached provider, so
      // the two bindings are resolved independently.
      this.provideAppContextProvider = DoubleCheck.provider(AppModule_ProvideAppContextFactory.create(appModuleParam));
      this.provideTrustManagerProvider = DoubleCheck.provider(HttpClientModule_ProvideTrustManagerFactory.create(httpClientModuleParam));
      // Left uncached. Each client provider below triggers its own module call through this
      // provider.
      this.provideHttpClientBuilderProvider = HttpClientModule_ProvideHttpClientBuilderFactory.create(httpClientModuleParam, provideAppContextProvider, provideTrustManagerProvider, provideDatabaseProvider);
      // One default client shared by the default Retrofit builder, httpClient() and the websocket
      // AI service factory in initialize2.
      this.provideDefaultHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideDefaultHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider));
      // Combines the cached Gson with the default client. The base, landing and Blitz Retrofit
      // providers all receive this same cached builder instance.
      this.provideDefaultRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideDefaultRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideDefaultHttpClientProvider));
      // Example trace: the first getUserManager call resolves UserApi, which calls this provider.
      // That calls the cached Retrofit builder, whose first call builds Gson and the default
      // client. The client in turn asks the builder provider, which needs the Context, trust
      // managers and Database.
      this.provideBaseRetrofitProvider = ApiModule_ProvideBaseRetrofitFactory.create(apiModuleParam, provideDefaultRetrofitBuilderProvider);
      // The UserApi instance is cached and shared by the user, PPE and theme managers.
      this.provideUserApiProvider = DoubleCheck.provider(ApiModule_ProvideUserApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The landing Retrofit feeds only the release notes API.
      this.provideLandingRetrofitProvider = ApiModule_ProvideLandingRetrofitFactory.create(apiModuleParam, provideDefaultRetrofitBuilderProvider);
      this.provideReleaseNotesApiProvider = DoubleCheck.provider(ApiModule_ProvideReleaseNotesApiFactory.create(apiModuleParam, provideLandingRetrofitProvider));
      // The Blitz Retrofit feeds only BlitzApi.
      this.provideBlitzRetrofitProvider = ApiModule_ProvideBlitzRetrofitFactory.create(apiModuleParam, provideDefaultRetrofitBuilderProvider);
      this.provideBlitzApiProvider = DoubleCheck.provider(ApiModule_ProvideBlitzApiFactory.create(apiModuleParam, provideBlitzRetrofitProvider));
      // MainApi also comes from the base Retrofit; the app settings manager in initialize2
      // receives this same cached provider.
      this.provideMainApiProvider = DoubleCheck.provider(ApiModule_ProvideMainApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // Takes the App, the Database and four APIs from three Retrofit instances: UserApi and
      // MainApi from base, release notes from landing, and BlitzApi from Blitz. The files, sync
      // and notification managers all receive this cached provider, so they hold the same
      // UserManager that getUserManager returns.
      this.provideUserManagerProvider = DoubleCheck.provider(UserModule_ProvideUserManagerFactory.create(userModuleParam, provideAppProvider, provideDatabaseProvider, provideUserApiProvider, provideReleaseNotesApiProvider, provideBlitzApiProvider, provideMainApiProvider));
      // Assigned after the user manager because its factory takes that provider. The notification
      // manager later receives this files manager provider.
      this.provideFilesManagerProvider = DoubleCheck.provider(FilesModule_ProvideFilesManagerFactory.create(filesModuleParam, provideAppContextProvider, provideDatabaseProvider, provideUserManagerProvider));
      this.provideFeedApiProvider = DoubleCheck.provider(ApiModule_ProvideFeedApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // Takes the Database and FeedApi. The sync manager later receives this cached provider, and
      // the event manager reuses FeedApi itself.
      this.provideFeedManagerProvider = DoubleCheck.provider(FeedModule_ProvideFeedManagerFactory.create(feedModuleParam, provideDatabaseProvider, provideFeedApiProvider));
      // Hardware malfunction stack: its own client from the builder provider and the Database, its
      // own Retrofit builder with Gson, a Retrofit, then the API. The staff, QR work, QR
      // inspection, event, Zni and check update stacks follow the same four steps.
      this.provideHardwareMalfunctionHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideHardwareMalfunctionHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideHardwareMalfunctionRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideHardwareMalfunctionRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideHardwareMalfunctionHttpClientProvider));
      // Only this Retrofit step is unscoped. The builder before it and the API after it are
      // cached, so it runs once, through the API's first resolution.
      this.provideHardwareMalfunctionRetrofitProvider = ApiModule_ProvideHardwareMalfunctionRetrofitFactory.create(apiModuleParam, provideHardwareMalfunctionRetrofitBuilderProvider);
      this.provideHardwareMalfunctionApiProvider = DoubleCheck.provider(ApiModule_ProvideHardwareMalfunctionApiFactory.create(apiModuleParam, provideHardwareMalfunctionRetrofitProvider));
      // Staff stack. The resulting StaffApi is shared by the hardware malfunction manager,
      // ServicesManagerImpl and the staff availability binding.
      this.provideStaffHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideStaffHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideStaffRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideStaffRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideStaffHttpClientProvider));
      this.provideStaffRetrofitProvider = ApiModule_ProvideStaffRetrofitFactory.create(apiModuleParam, provideStaffRetrofitBuilderProvider);
      this.provideStaffApiProvider = DoubleCheck.provider(ApiModule_ProvideStaffApiFactory.create(apiModuleParam, provideStaffRetrofitProvider));
      // Assigned only after both the hardware malfunction API and the staff API, since its factory
      // takes both providers.
      this.provideHardwareMalfunctionManagerProvider = DoubleCheck.provider(HardwareMalfunctionModule_ProvideHardwareMalfunctionManagerFactory.create(hardwareMalfunctionModuleParam, provideHardwareMalfunctionApiProvider, provideStaffApiProvider));
      this.provideEmployeeApiProvider = DoubleCheck.provider(ApiModule_ProvideEmployeeApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The employee manager takes the Database and EmployeeApi from the base Retrofit.
      this.provideEmployeeManagerProvider = DoubleCheck.provider(EmployeeModule_ProvideEmployeeManagerFactory.create(employeeModuleParam, provideDatabaseProvider, provideEmployeeApiProvider));
      this.provideEmployeeServiceApiProvider = DoubleCheck.provider(ApiModule_ProvideEmployeeServiceApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The employee service manager needs only its API, with no Database provider.
      this.provideEmployeeServiceManagerProvider = DoubleCheck.provider(EmployeeServiceModule_ProvideEmployeeServiceManagerFactory.create(employeeServiceModuleParam, provideEmployeeServiceApiProvider));
      this.provideVacationApiProvider = DoubleCheck.provider(ApiModule_ProvideVacationApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideVacationManagerProvider = DoubleCheck.provider(VacationModule_ProvideVacationManagerFactory.create(vacationModuleParam, provideDatabaseProvider, provideVacationApiProvider));
      // The PPE manager needs only UserApi, the same cached instance held by the user and theme
      // managers.
      this.providePPEManagerProvider = DoubleCheck.provider(PPEModule_ProvidePPEManagerFactory.create(pPEModuleParam, provideUserApiProvider));
      this.provideBankIdeaApiProvider = DoubleCheck.provider(ApiModule_ProvideBankIdeaApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The ideas manager receives the App and Database as well as BankIdeaApi.
      this.provideIdeasModuleProvider = DoubleCheck.provider(IdeasModule_ProvideIdeasModuleFactory.create(ideasModuleParam, provideAppProvider, provideDatabaseProvider, provideBankIdeaApiProvider));
      // QR work stack. The QR work manager's networking goes through this client, not the default
      // one.
      this.provideQrWorkHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideQrWorkHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideQrWorkRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideQrWorkRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideQrWorkHttpClientProvider));
      this.provideQrWorkRetrofitProvider = ApiModule_ProvideQrWorkRetrofitFactory.create(apiModuleParam, provideQrWorkRetrofitBuilderProvider);
      this.provideQrWorkApiProvider = DoubleCheck.provider(ApiModule_ProvideQrWorkApiFactory.create(apiModuleParam, provideQrWorkRetrofitProvider));
      this.provideQrWorkManagerProvider = DoubleCheck.provider(QrWorkModule_ProvideQrWorkManagerFactory.create(qrWorkModuleParam, provideQrWorkApiProvider));
      // QR inspection stack, built the same way. Its Retrofit builder field is
      // provideInspectionRetrofitBuilderProvider.
      this.provideQrInspectionHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideQrInspectionHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideInspectionRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideInspectionRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideQrInspectionHttpClientProvider));
      this.provideQrInspectionRetrofitProvider = ApiModule_ProvideQrInspectionRetrofitFactory.create(apiModuleParam, provideInspectionRetrofitBuilderProvider);
      this.provideQrInspectionApiProvider = DoubleCheck.provider(ApiModule_ProvideQrInspectionApiFactory.create(apiModuleParam, provideQrInspectionRetrofitProvider));
      this.provideInspectionManagerProvider = DoubleCheck.provider(QrInspectionModule_ProvideInspectionManagerFactory.create(qrInspectionModuleParam, provideQrInspectionApiProvider));
      this.provideSurveyApiProvider = DoubleCheck.provider(ApiModule_ProvideSurveyApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The survey manager depends only on SurveyApi from the base Retrofit.
      this.provideSurveyModuleProvider = DoubleCheck.provider(SurveyModule_ProvideSurveyModuleFactory.create(surveyModuleParam, provideSurveyApiProvider));
      // Event stack. The theme manager in initialize2 receives EventApi, so this stack must be
      // wired in the first pass.
      this.provideEventHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideEventHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideEventRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideEventRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideEventHttpClientProvider));
      this.provideEventRetrofitProvider = ApiModule_ProvideEventRetrofitFactory.create(apiModuleParam, provideEventRetrofitBuilderProvider);
      this.provideEventApiProvider = DoubleCheck.provider(ApiModule_ProvideEventApiFactory.create(apiModuleParam, provideEventRetrofitProvider));
      // Combines two stacks: FeedApi from the base Retrofit and EventApi from the event Retrofit.
      this.provideEventManagerProvider = DoubleCheck.provider(EventModule_ProvideEventManagerFactory.create(eventModuleParam, provideFeedApiProvider, provideEventApiProvider));
      // Takes nothing but its module, so it can appear anywhere in the sequence.
      this.provideDeepLinkModuleProvider = DoubleCheck.provider(DeepLinkModule_ProvideDeepLinkModuleFactory.create(deepLinkModuleParam));
      this.provideHazardStatementApiProvider = DoubleCheck.provider(ApiModule_ProvideHazardStatementApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // Assigned before the sync manager, which receives this cached provider.
      this.provideHazardStatementManagerProvider = DoubleCheck.provider(HazardStatementModule_ProvideHazardStatementManagerFactory.create(hazardStatementModuleParam, provideDatabaseProvider, provideHazardStatementApiProvider));
      this.provideLaborAndFireSafetyApiProvider = DoubleCheck.provider(ApiModule_ProvideLaborAndFireSafetyApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideLaborAndFireSafetyModuleProvider = DoubleCheck.provider(LaborAndFireSafetyModule_ProvideLaborAndFireSafetyModuleFactory.create(laborAndFireSafetyModuleParam, provideDatabaseProvider, provideLaborAndFireSafetyApiProvider));
      // Takes the cached user, feed and hazard statement manager providers, so it must follow all
      // three. It works with the same instances those getters return.
      this.provideSyncManagerProvider = DoubleCheck.provider(SyncModule_ProvideSyncManagerFactory.create(syncModuleParam, provideUserManagerProvider, provideFeedManagerProvider, provideHazardStatementManagerProvider));
      // Needs only the Database. This is a separate binding from ServicesManager in initialize2.
      this.provideServiceModuleProvider = DoubleCheck.provider(ServiceModule_ProvideServiceModuleFactory.create(serviceModuleParam, provideDatabaseProvider));
      // Takes the App and the cached user and files manager providers, sharing those instances
      // with the rest of the graph.
      this.provideNotificationManagerProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationManagerFactory.create(notificationModuleParam, provideAppProvider, provideUserManagerProvider, provideFilesManagerProvider));
      this.provideFeedbackApiProvider = DoubleCheck.provider(ApiModule_ProvideFeedbackApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideFeedbackModuleProvider = DoubleCheck.provider(FeedbackModule_ProvideFeedbackModuleFactory.create(feedbackModuleParam, provideDatabaseProvider, provideFeedbackApiProvider));
      this.provideUsefulLinksApiProvider = DoubleCheck.provider(ApiModule_ProvideUsefulLinksApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideUsefulLinksManagerProvider = DoubleCheck.provider(UsefulLinksModule_ProvideUsefulLinksManagerFactory.create(usefulLinksModuleParam, provideUsefulLinksApiProvider));
      this.provideBusinessTripsApiProvider = DoubleCheck.provider(ApiModule_ProvideBusinessTripsApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideBusinessTripsManagerProvider = DoubleCheck.provider(BusinessTripsModule_ProvideBusinessTripsManagerFactory.create(businessTripsModuleParam, provideBusinessTripsApiProvider));
      this.provideCertificatesApiProvider = DoubleCheck.provider(ApiModule_ProvideCertificatesApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideCertificatesManagerProvider = DoubleCheck.provider(CertificatesModule_ProvideCertificatesManagerFactory.create(certificatesModuleParam, provideCertificatesApiProvider));
      this.provideHrConsultationApiProvider = DoubleCheck.provider(ApiModule_ProvideHrConsultationApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideHrConsultationManagerProvider = DoubleCheck.provider(HrConsultationsModule_ProvideHrConsultationManagerFactory.create(hrConsultationsModuleParam, provideHrConsultationApiProvider));
      this.provideAiApiProvider = DoubleCheck.provider(ApiModule_ProvideAiApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideAiModuleProvider = DoubleCheck.provider(AiModule_ProvideAiModuleFactory.create(aiModuleParam, provideAiApiProvider));
      this.provideWorkplacesBookingApiProvider = DoubleCheck.provider(ApiModule_ProvideWorkplacesBookingApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The workplaces booking manager receives the Database alongside its API.
      this.provideWorkplacesBookingManagerProvider = DoubleCheck.provider(WorkplacesBookingModule_ProvideWorkplacesBookingManagerFactory.create(workplacesBookingModuleParam, provideDatabaseProvider, provideWorkplacesBookingApiProvider));
      this.provideVaccinationApiProvider = DoubleCheck.provider(ApiModule_ProvideVaccinationApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.providesVaccinationManagerProvider = DoubleCheck.provider(VaccinationModule_ProvidesVaccinationManagerFactory.create(vaccinationModuleParam, provideVaccinationApiProvider));
      // Zni stack, with its own client, Retrofit builder, Retrofit and API.
      this.provideZniHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideZniHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideZniRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideZniRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideZniHttpClientProvider));
      this.provideZniRetrofitProvider = ApiModule_ProvideZniRetrofitFactory.create(apiModuleParam, provideZniRetrofitBuilderProvider);
      this.provideZniStatusesApiProvider = DoubleCheck.provider(ApiModule_ProvideZniStatusesApiFactory.create(apiModuleParam, provideZniRetrofitProvider));
      // The Zni statuses manager uses the Database and the Zni API. The Zni search manager below
      // takes only its module.
      this.provideZniStatusesManagerProvider = DoubleCheck.provider(ZniManagerModule_ProvideZniStatusesManagerFactory.create(zniManagerModuleParam, provideDatabaseProvider, provideZniStatusesApiProvider));
      this.provideEnvironmentControlApiProvider = DoubleCheck.provider(ApiModule_ProvideEnvironmentControlApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // Takes its API first and the Database second, the reverse order of most manager factories
      // here, matching this factory's create parameters.
      this.provideEnvironmentControlManagerProvider = DoubleCheck.provider(EnvironmentControlModule_ProvideEnvironmentControlManagerFactory.create(environmentControlModuleParam, provideEnvironmentControlApiProvider, provideDatabaseProvider));
      this.provideZniSearchManagerProvider = DoubleCheck.provider(ZniManagerModule_ProvideZniSearchManagerFactory.create(zniManagerModuleParam));
      this.provideAlertServiceApiProvider = DoubleCheck.provider(ApiModule_ProvideAlertServiceApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // Last assignment of the first pass.
      this.provideAlertServiceManagerProvider = DoubleCheck.provider(AlertServiceModule_ProvideAlertServiceManagerFactory.create(alertServiceModuleParam, provideAlertServiceApiProvider));
    }

    /**
     * Second pass. It reads first-pass fields: the Database, base Retrofit, staff and hardware
     * malfunction APIs, default client, MainApi, UserApi, EventApi, Context, Gson and the client
     * builder. So it must run after initialize.
     */
    private void initialize2(final FilesModule filesModuleParam, final AppModule appModuleParam,
        final DatabaseModule databaseModuleParam, final GsonModule gsonModuleParam,
        final EmployeeModule employeeModuleParam, final ApiModule apiModuleParam,
        final RetrofitModule retrofitModuleParam, final HttpClientModule httpClientModuleParam,
        final EmployeeServiceModule employeeServiceModuleParam, final UserModule userModuleParam,
        final FeedModule feedModuleParam, final HardwareMalfunctionModule hardwareMalfunctionModuleParam,
        final VacationModule vacationModuleParam, final PPEModule pPEModuleParam,
        final QrWorkModule qrWorkModuleParam, final QrInspectionModule qrInspectionModuleParam,
        final IdeasModule ideasModuleParam, final SurveyModule surveyModuleParam,
        final EventModule eventModuleParam, final DeepLinkModule deepLinkModuleParam,
        final HazardStatementModule hazardStatementModuleParam,
        final LaborAndFireSafetyModule laborAndFireSafetyModuleParam,
        final SyncModule syncModuleParam, final ServiceModule serviceModuleParam,
        final NotificationModule notificationModuleParam,
        final WebSocketsManagerModule webSocketsManagerModuleParam,
        final WebSocketsModule webSocketsModuleParam, final ScarletModule scarletModuleParam,
        final FeedbackModule feedbackModuleParam, final UsefulLinksModule usefulLinksModuleParam,
        final BusinessTripsModule businessTripsModuleParam,
        final CertificatesModule certificatesModuleParam,
        final HrConsultationsModule hrConsultationsModuleParam, final AiModule aiModuleParam,
        final WorkplacesBookingModule workplacesBookingModuleParam,
        final VaccinationModule vaccinationModuleParam, final WebSocketIOModule webSocketIOModuleParam,
        final ZniManagerModule zniManagerModuleParam, final AlertServiceModule alertServiceModuleParam,
        final EnvironmentControlModule environmentControlModuleParam,
        final TooltipModule tooltipModuleParam, final AppReviewModule appReviewModuleParam,
        final FoodModule foodModuleParam, final DocModule docModuleParam,
        final ThemeModule themeModuleParam, final CheckUpdatesModule checkUpdatesModuleParam,
        final StaffAvailabilityModule staffAvailabilityModuleParam,
        final AppSettingsModule appSettingsModuleParam) {
      // The acts and discrepancy filter managers depend only on the environment control module,
      // not on the environment control manager.
      this.provideActsFilterManagerProvider = DoubleCheck.provider(EnvironmentControlModule_ProvideActsFilterManagerFactory.create(environmentControlModuleParam));
      this.provideDiscrepancyManagerProvider = DoubleCheck.provider(EnvironmentControlModule_ProvideDiscrepancyManagerFactory.create(environmentControlModuleParam));
      // SingleCheck caches the first value but does not lock. Two threads asking at the same
      // moment for the first time may each build a manager; afterwards the stored one is returned.
      this.provideAppReviewManagerProvider = SingleCheck.provider(AppReviewModule_ProvideAppReviewManagerFactory.create(appReviewModuleParam, provideDatabaseProvider));
      this.provideFoodApiProvider = DoubleCheck.provider(ApiModule_ProvideFoodApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.provideFoodModuleProvider = DoubleCheck.provider(FoodModule_ProvideFoodModuleFactory.create(foodModuleParam, provideFoodApiProvider, provideDatabaseProvider));
      // ServicesApi from the base Retrofit feeds only ServicesManagerImpl.
      this.provideServicesApiProvider = DoubleCheck.provider(ApiModule_ProvideServicesApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      this.providePushApiProvider = DoubleCheck.provider(ApiModule_ProvidePushApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // This factory has no module: it constructs PushManagerImpl directly from the push API and
      // the Database, a new instance on each get().
      this.pushManagerImplProvider = PushManagerImpl_Factory.create(providePushApiProvider, provideDatabaseProvider);
      // The raw cast lets a Provider<PushManagerImpl> be stored as Provider<PushManager>. The
      // DoubleCheck wrapper makes it the single push manager for this component.
      this.bindPushManagerProvider = DoubleCheck.provider((Provider) pushManagerImplProvider);
      // Takes six providers, including the cached bindPushManagerProvider, so the push binding
      // must be assigned before this line. Passing pushManagerImplProvider here would give the
      // services manager its own PushManagerImpl, separate from the one getPushManager returns.
      this.servicesManagerImplProvider = ServicesManagerImpl_Factory.create(provideAppContextProvider, provideDatabaseProvider, provideServicesApiProvider, provideStaffApiProvider, provideHardwareMalfunctionApiProvider, bindPushManagerProvider);
      // Cached through the same raw-cast pattern as the push binding.
      this.bindServicesManagerProvider = DoubleCheck.provider((Provider) servicesManagerImplProvider);
      this.bindStaffAvailabilityManagerProvider = DoubleCheck.provider(StaffAvailabilityModule_BindStaffAvailabilityManagerFactory.create(staffAvailabilityModuleParam, provideStaffApiProvider));
      // The theme manager draws on four earlier providers: Database, UserApi, EventApi and
      // Context.
      this.provideThemeModuleProvider = DoubleCheck.provider(ThemeModule_ProvideThemeModuleFactory.create(themeModuleParam, provideDatabaseProvider, provideUserApiProvider, provideEventApiProvider, provideAppContextProvider));
      // Check update stack, the last of the eight per-client chains.
      this.provideCheckUpdateHttpClientProvider = DoubleCheck.provider(HttpClientModule_ProvideCheckUpdateHttpClientFactory.create(httpClientModuleParam, provideHttpClientBuilderProvider, provideDatabaseProvider));
      this.provideCheckUpdateRetrofitBuilderProvider = DoubleCheck.provider(RetrofitModule_ProvideCheckUpdateRetrofitBuilderFactory.create(retrofitModuleParam, provideGsonProvider, provideCheckUpdateHttpClientProvider));
      this.provideCheckUpdateRetrofitProvider = ApiModule_ProvideCheckUpdateRetrofitFactory.create(apiModuleParam, provideCheckUpdateRetrofitBuilderProvider);
      this.provideCheckUpdateApiProvider = DoubleCheck.provider(ApiModule_ProvideCheckUpdateApiFactory.create(apiModuleParam, provideCheckUpdateRetrofitProvider));
      this.provideCheckUpdatesManagerProvider = DoubleCheck.provider(CheckUpdatesModule_ProvideCheckUpdatesManagerFactory.create(checkUpdatesModuleParam, provideCheckUpdateApiProvider));
      // Comes from the check updates module but needs only the Context.
      this.provideSystemInfoManagerProvider = DoubleCheck.provider(CheckUpdatesModule_ProvideSystemInfoManagerFactory.create(checkUpdatesModuleParam, provideAppContextProvider));
      this.provideDocApiProvider = DoubleCheck.provider(ApiModule_ProvideDocApiFactory.create(apiModuleParam, provideBaseRetrofitProvider));
      // The doc manager depends only on DocApi from the base Retrofit.
      this.provideDocModuleProvider = DoubleCheck.provider(DocModule_ProvideDocModuleFactory.create(docModuleParam, provideDocApiProvider));
      // The Scarlet builder is cached, so both the AI manager's factory and
      // getWebSocketAiServiceFactory receive the same builder.
      this.provideScarletProvider = DoubleCheck.provider(ScarletModule_ProvideScarletFactory.create(scarletModuleParam));
      // Unscoped, so each get() calls the module again. The only reader is the cached AI manager
      // provider below, so this path makes one call.
      this.provideWebSocketAiServiceFactoryProvider = WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory.create(webSocketsModuleParam, provideDefaultHttpClientProvider, provideScarletProvider);
      this.provideWebSocketAiManagerProvider = DoubleCheck.provider(WebSocketsManagerModule_ProvideWebSocketAiManagerFactory.create(webSocketsManagerModuleParam, provideWebSocketAiServiceFactoryProvider));
      // Uses MainApi from the base Retrofit, the same instance the user manager holds.
      this.provideAppSettingsModuleProvider = DoubleCheck.provider(AppSettingsModule_ProvideAppSettingsModuleFactory.create(appSettingsModuleParam, provideMainApiProvider));
    }

    /**
     * Getters backed by DoubleCheck return the same instance on every call. The first call may
     * build a whole chain: the photo manager's first call also creates the App, Gson and the
     * Database if nothing else has yet.
     */
    @Override
    public PhotoManager getPhotoManager() {
      return providePhotoManagerProvider.get();
    }

    /**
     * The same object the notification manager was given.
     */
    @Override
    public DownloadingManager getDownloadingManager() {
      return provideFilesManagerProvider.get();
    }

    /**
     * The same UserManager instance held by the files, sync and notification managers.
     */
    @Override
    public UserManager getUserManager() {
      return provideUserManagerProvider.get();
    }

    /**
     * The same FeedManager the sync manager holds.
     */
    @Override
    public FeedManager getFeedManager() {
      return provideFeedManagerProvider.get();
    }

    /**
     * The first call also builds the hardware malfunction and staff clients, Retrofit builders and
     * APIs if they do not exist yet.
     */
    @Override
    public HardwareMalfunctionManager getHardwareMalfunction() {
      return provideHardwareMalfunctionManagerProvider.get();
    }

    /**
     * The first call can create the base Retrofit chain, through the EmployeeApi provider, if no
     * other base-Retrofit API has done so.
     */
    @Override
    public EmployeeManager getEmployeeManager() {
      return provideEmployeeManagerProvider.get();
    }

    @Override
    public EmployeeServiceManager getEmployeeServiceManager() {
      return provideEmployeeServiceManagerProvider.get();
    }

    @Override
    public VacationManager getVacationManager() {
      return provideVacationManagerProvider.get();
    }

    @Override
    public PPEManager getPPEManager() {
      return providePPEManagerProvider.get();
    }

    @Override
    public IdeasManager getIdeasManager() {
      return provideIdeasModuleProvider.get();
    }

    @Override
    public QrWorkManager getQrWorkManager() {
      return provideQrWorkManagerProvider.get();
    }

    @Override
    public QrInspectionManager getQrInspectionManager() {
      return provideInspectionManagerProvider.get();
    }

    @Override
    public SurveyManager getSurveyManager() {
      return provideSurveyModuleProvider.get();
    }

    @Override
    public EventManager getEventManager() {
      // The first call can build both the default and the event client chains.
      return provideEventManagerProvider.get();
    }

    @Override
    public DeepLinkManager getDeepLinkManager() {
      return provideDeepLinkModuleProvider.get();
    }

    @Override
    public HazardStatementManager getHazardStatementManager() {
      return provideHazardStatementManagerProvider.get();
    }

    @Override
    public LaborAndFireSafetyManager getLaborAndFireSafetyManager() {
      return provideLaborAndFireSafetyModuleProvider.get();
    }

    /**
     * The first call can build the user, feed and hazard statement managers and everything beneath
     * them.
     */
    @Override
    public SyncManager getSyncManager() {
      return provideSyncManagerProvider.get();
    }

    @Override
    public ServiceManager getServiceManager() {
      // Backed by the Database only; this is not the ServicesManager returned by
      // getServicesManager.
      return provideServiceModuleProvider.get();
    }

    @Override
    public NotificationManager getNotificationManager() {
      // The first call can build the user and files managers as well.
      return provideNotificationManagerProvider.get();
    }

    /**
     * Returns the cached default client, the instance under the base, landing and Blitz Retrofit
     * instances and the websocket AI factory. None of the seven per-service clients is reachable
     * through this getter.
     */
    @Override
    public OkHttpClient httpClient() {
      return provideDefaultHttpClientProvider.get();
    }

    @Override
    public FeedbackManager getFeedbackManager() {
      return provideFeedbackModuleProvider.get();
    }

    @Override
    public UsefulLinksManager getUsefulLinksManager() {
      return provideUsefulLinksManagerProvider.get();
    }

    @Override
    public BusinessTripsManager getBusinessTripsManager() {
      return provideBusinessTripsManagerProvider.get();
    }

    @Override
    public CertificatesManager getCertificatesManager() {
      return provideCertificatesManagerProvider.get();
    }

    @Override
    public HrConsultationsManager getHrConsultationManager() {
      return provideHrConsultationManagerProvider.get();
    }

    /**
     * The cached Context from AppModule, the same one passed to the client builder, the files
     * manager, ServicesManagerImpl, the theme manager and the system info manager.
     */
    @Override
    public Context provideAppContext() {
      return provideAppContextProvider.get();
    }

    @Override
    public WorkplacesBookingManager getWorkplacesBookingManager() {
      return provideWorkplacesBookingManagerProvider.get();
    }

    @Override
    public VaccinationManager getVaccinationManager() {
      return providesVaccinationManagerProvider.get();
    }

    /**
     * Not cached. Every call goes straight to the module method with the stored webSocketIOModule,
     * so whether callers share a manager depends on that module.
     */
    @Override
    public WebSocketsIOManager getWebSocketIOManager() {
      return WebSocketIOModule_ProvideWebSocketIOManagerFactory.provideWebSocketIOManager(webSocketIOModule);
    }

    @Override
    public ZniStatusesManager getZniStatusesManager() {
      return provideZniStatusesManagerProvider.get();
    }

    @Override
    public EnvironmentControlManager getEnvironmentControlManager() {
      // The first call can build the base Retrofit chain and the Database if they do not exist
      // yet.
      return provideEnvironmentControlManagerProvider.get();
    }

    @Override
    public ZniSearchManager getZniSearchManager() {
      return provideZniSearchManagerProvider.get();
    }

    @Override
    public AlertServiceManager getAlertServiceManager() {
      return provideAlertServiceManagerProvider.get();
    }

    /**
     * Not cached. Each call fetches the cached Database and calls the module's tooltip method
     * again.
     */
    @Override
    public TooltipsManager getTooltipManager() {
      return TooltipModule_ProvideTooltipManagerFactory.provideTooltipManager(tooltipModule, provideDatabaseProvider.get());
    }

    @Override
    public ActsFilterManager getActsFilterManager() {
      // Independent of the environment control manager; its provider is built from the module
      // alone.
      return provideActsFilterManagerProvider.get();
    }

    @Override
    public DiscrepancyFilterManager getDiscrepancyFilterManager() {
      return provideDiscrepancyManagerProvider.get();
    }

    /**
     * Returns the SingleCheck-cached manager, the same instance on every call after the first
     * completes.
     */
    @Override
    public AppReviewManager getAppReviewManager() {
      return provideAppReviewManagerProvider.get();
    }

    @Override
    public FoodManager getFoodManager() {
      // The food manager combines FoodApi from the base Retrofit with the Database.
      return provideFoodModuleProvider.get();
    }

    /**
     * Returns the one cached ServicesManagerImpl, typed as its interface.
     */
    @Override
    public ServicesManager getServicesManager() {
      return bindServicesManagerProvider.get();
    }

    @Override
    public ThemeManager getThemeManager() {
      // The first call can require the event client chain, since the theme manager takes EventApi.
      return provideThemeModuleProvider.get();
    }

    @Override
    public CheckUpdatesManager getCheckUpdatesManager() {
      // The first call can build the check update client, Retrofit builder, Retrofit and API.
      return provideCheckUpdatesManagerProvider.get();
    }

    @Override
    public SystemInfoManager getSystemInfoManager() {
      // Needs only the Context, so its first call builds almost nothing else.
      return provideSystemInfoManagerProvider.get();
    }

    /**
     * The same PushManagerImpl that ServicesManagerImpl received.
     */
    @Override
    public PushManager getPushManager() {
      return bindPushManagerProvider.get();
    }

    @Override
    public DocManager getDocManager() {
      // The doc manager depends only on DocApi.
      return provideDocModuleProvider.get();
    }

    @Override
    public AiManager getAiManager() {
      // The AI manager depends only on AiApi from the base Retrofit.
      return provideAiModuleProvider.get();
    }

    /**
     * Builds a factory on each call from the cached default client and Scarlet builder, bypassing
     * provideWebSocketAiServiceFactoryProvider. The factory given to WebSocketAiManager comes from
     * a separate module call.
     */
    @Override
    public WebSocketAiServiceFactory getWebSocketAiServiceFactory() {
      return WebSocketsModule_ProvideWebSocketAiServiceFactoryFactory.provideWebSocketAiServiceFactory(webSocketsModule, provideDefaultHttpClientProvider.get(), provideScarletProvider.get());
    }

    /**
     * The manager keeps the factory it received when first built; later calls to
     * getWebSocketAiServiceFactory do not affect it.
     */
    @Override
    public WebSocketAiManager getWebSocketAiManager() {
      return provideWebSocketAiManagerProvider.get();
    }

    /**
     * The shared Database, the same instance reached by the client builder and many managers.
     */
    @Override
    public Database getDatabase() {
      return provideDatabaseProvider.get();
    }

    /**
     * Returned through the cached staff availability binding, built from the shared StaffApi.
     */
    @Override
    public StaffAvailabilityManager getStaffAvailabilityManager() {
      return bindStaffAvailabilityManagerProvider.get();
    }

    /**
     * The first call can create MainApi and the base Retrofit chain if the user manager has not
     * already done so.
     */
    @Override
    public AppSettingsManager getAppSettingsManager() {
      return provideAppSettingsModuleProvider.get();
    }
  }
}
