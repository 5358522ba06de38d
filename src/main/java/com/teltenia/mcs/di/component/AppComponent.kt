/*
 * Declares the application-wide Dagger component: the listed modules supply bindings, and each
 * property or method on the interface is a provision accessor that the generated implementation
 * answers by building or reusing an object of that return type. Callers hold one component
 * instance and read managers, the database, the app Context and the qualified HTTP client from it
 * instead of constructing them. Dagger checks at compile time that every accessor's type, together
 * with its qualifier, is bound by a module or an @Inject constructor. Adding an accessor without a
 * matching binding therefore stops the build rather than failing at run time.
 */
package com.teltenia.mcs.di.component

import android.content.Context
import com.teltenia.mcs.di.module.AiModule
import com.teltenia.mcs.di.module.AlertServiceModule
import com.teltenia.mcs.di.module.AppModule
import com.teltenia.mcs.di.module.AppReviewModule
import com.teltenia.mcs.di.module.AppSettingsModule
import com.teltenia.mcs.di.module.BusinessTripsModule
import com.teltenia.mcs.di.module.CertificatesModule
import com.teltenia.mcs.di.module.CheckUpdatesModule
import com.teltenia.mcs.di.module.DeepLinkModule
import com.teltenia.mcs.di.module.DocModule
import com.teltenia.mcs.di.module.EmployeeModule
import com.teltenia.mcs.di.module.EmployeeServiceModule
import com.teltenia.mcs.di.module.EnvironmentControlModule
import com.teltenia.mcs.di.module.EventModule
import com.teltenia.mcs.di.module.FeedModule
import com.teltenia.mcs.di.module.FeedbackModule
import com.teltenia.mcs.di.module.FilesModule
import com.teltenia.mcs.di.module.FoodModule
import com.teltenia.mcs.di.module.HardwareMalfunctionModule
import com.teltenia.mcs.di.module.HazardStatementModule
import com.teltenia.mcs.di.module.HrConsultationsModule
import com.teltenia.mcs.di.module.IdeasModule
import com.teltenia.mcs.di.module.LaborAndFireSafetyModule
import com.teltenia.mcs.di.module.NotificationModule
import com.teltenia.mcs.di.module.PPEModule
import com.teltenia.mcs.di.module.PushModule
import com.teltenia.mcs.di.module.QrInspectionModule
import com.teltenia.mcs.di.module.QrWorkModule
import com.teltenia.mcs.di.module.ServiceModule
import com.teltenia.mcs.di.module.ServicesModule
import com.teltenia.mcs.di.module.StaffAvailabilityModule
import com.teltenia.mcs.di.module.SurveyModule
import com.teltenia.mcs.di.module.SyncModule
import com.teltenia.mcs.di.module.ThemeModule
import com.teltenia.mcs.di.module.TooltipModule
import com.teltenia.mcs.di.module.UsefulLinksModule
import com.teltenia.mcs.di.module.UserModule
import com.teltenia.mcs.di.module.VacationModule
import com.teltenia.mcs.di.module.VaccinationModule
import com.teltenia.mcs.di.module.WebSocketAiServiceFactory
import com.teltenia.mcs.di.module.WebSocketIOModule
import com.teltenia.mcs.di.module.WebSocketsManagerModule
import com.teltenia.mcs.di.module.WebSocketsModule
import com.teltenia.mcs.di.module.WorkplacesBookingModule
import com.teltenia.mcs.di.module.ZniManagerModule
import com.teltenia.mcs.di.qualifier.DefaultHttpClient
import com.teltenia.mcs.domain_layer.database.Database
import com.teltenia.mcs.domain_layer.manager.ai_manager.AiManager
import com.teltenia.mcs.domain_layer.manager.alert_service_manager.AlertServiceManager
import com.teltenia.mcs.domain_layer.manager.app_review_manager.AppReviewManager
import com.teltenia.mcs.domain_layer.manager.app_settings_manager.AppSettingsManager
import com.teltenia.mcs.domain_layer.manager.business_trips_manager.BusinessTripsManager
import com.teltenia.mcs.domain_layer.manager.certificates_manager.CertificatesManager
import com.teltenia.mcs.domain_layer.manager.check_update_manager.CheckUpdatesManager
import com.teltenia.mcs.domain_layer.manager.deep_link_manager.DeepLinkManager
import com.teltenia.mcs.domain_layer.manager.doc_manager.DocManager
import com.teltenia.mcs.domain_layer.manager.downloading_manager.DownloadingManager
import com.teltenia.mcs.domain_layer.manager.employee_manager.EmployeeManager
import com.teltenia.mcs.domain_layer.manager.employee_service_manager.EmployeeServiceManager
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.ActsFilterManager
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.DiscrepancyFilterManager
import com.teltenia.mcs.domain_layer.manager.environment_control_manager.EnvironmentControlManager
import com.teltenia.mcs.domain_layer.manager.event_manager.EventManager
import com.teltenia.mcs.domain_layer.manager.feed_manager.FeedManager
import com.teltenia.mcs.domain_layer.manager.feedback_manager.FeedbackManager
import com.teltenia.mcs.domain_layer.manager.food_manager.FoodManager
import com.teltenia.mcs.domain_layer.manager.hardware_malfunction_manager.HardwareMalfunctionManager
import com.teltenia.mcs.domain_layer.manager.hazard_statement_manager.HazardStatementManager
import com.teltenia.mcs.domain_layer.manager.hr_consultations_manager.HrConsultationsManager
import com.teltenia.mcs.domain_layer.manager.ideas_manager.IdeasManager
import com.teltenia.mcs.domain_layer.manager.labor_and_fire_safety_manager.LaborAndFireSafetyManager
import com.teltenia.mcs.domain_layer.manager.notification_manager.NotificationManager
import com.teltenia.mcs.domain_layer.manager.photo_manager.PhotoManager
import com.teltenia.mcs.domain_layer.manager.ppe_manager.PPEManager
import com.teltenia.mcs.domain_layer.manager.push_manager.PushManager
import com.teltenia.mcs.domain_layer.manager.qrInspectionManager.QrInspectionManager
import com.teltenia.mcs.domain_layer.manager.qr_work_manager.QrWorkManager
import com.teltenia.mcs.domain_layer.manager.service_manager.ServiceManager
import com.teltenia.mcs.domain_layer.manager.services_manager.ServicesManager
import com.teltenia.mcs.domain_layer.manager.staff_availability_manager.StaffAvailabilityManager
import com.teltenia.mcs.domain_layer.manager.survey_manager.SurveyManager
import com.teltenia.mcs.domain_layer.manager.sync_manager.SyncManager
import com.teltenia.mcs.domain_layer.manager.system_info_manager.SystemInfoManager
import com.teltenia.mcs.domain_layer.manager.theme_manager.ThemeManager
import com.teltenia.mcs.domain_layer.manager.tooltips_manager.TooltipsManager
import com.teltenia.mcs.domain_layer.manager.useful_links_manager.UsefulLinksManager
import com.teltenia.mcs.domain_layer.manager.user_manager.UserManager
import com.teltenia.mcs.domain_layer.manager.vacation_manager.VacationManager
import com.teltenia.mcs.domain_layer.manager.vaccination_manager.VaccinationManager
import com.teltenia.mcs.domain_layer.manager.web_socket_ai_manager.WebSocketAiManager
import com.teltenia.mcs.domain_layer.manager.web_sockets_io_manager.WebSocketsIOManager
import com.teltenia.mcs.domain_layer.manager.workplaces_booking.WorkplacesBookingManager
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniSearchManager
import com.teltenia.mcs.domain_layer.manager.zni_statuses.ZniStatusesManager
import dagger.Component
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
@Component(
    modules = [
        FilesModule::class,
        AppModule::class,
        EmployeeModule::class,
        EmployeeServiceModule::class,
        UserModule::class,
        FeedModule::class,
        HardwareMalfunctionModule::class,
        VacationModule::class,
        PPEModule::class,
        QrWorkModule::class,
        QrInspectionModule::class,
        IdeasModule::class,
        SurveyModule::class,
        EventModule::class,
        DeepLinkModule::class,
        HazardStatementModule::class,
        LaborAndFireSafetyModule::class,
        SyncModule::class,
        ServiceModule::class,
        NotificationModule::class,
        WebSocketsManagerModule::class,
        FeedbackModule::class,
        UsefulLinksModule::class,
        BusinessTripsModule::class,
        CertificatesModule::class,
        HrConsultationsModule::class,
        AiModule::class,
        WorkplacesBookingModule::class,
        VaccinationModule::class,
        WebSocketIOModule::class,
        ZniManagerModule::class,
        AlertServiceModule::class,
        EnvironmentControlModule::class,
        ZniManagerModule::class,
        TooltipModule::class,
        AppReviewModule::class,
        FoodModule::class,
        ServicesModule::class,
        DocModule::class,
        ServicesModule::class,
        ThemeModule::class,
        ServicesModule::class,
        CheckUpdatesModule::class,
        PushModule::class,
        StaffAvailabilityModule::class,
        AppSettingsModule::class,
        WebSocketsModule::class,
    ]
)
/**
 * Dagger generates the implementation of this interface; each accessor is resolved purely by
 * return type and qualifier, never by its name.
 */
interface AppComponent {

    // A Kotlin val in an interface compiles to a getter such as getDatabase(), which Dagger treats
    // as a provision method; whether repeated reads return the same Database depends on whether
    // its binding is scoped.
    val database: Database

    val downloadingManager: DownloadingManager

    val docManager: DocManager

    val employeeManager: EmployeeManager

    val employeeServiceManager: EmployeeServiceManager

    val userManager: UserManager

    val ideasManager: IdeasManager

    val surveyManager: SurveyManager

    val serviceManager: ServiceManager

    val servicesManager: ServicesManager

    val feedManager: FeedManager

    val photoManager: PhotoManager

    val notificationManager: NotificationManager

    // The accessor name drops the Manager suffix, which is harmless because only the return type
    // HardwareMalfunctionManager selects the binding; renaming it changes only the call sites.
    val hardwareMalfunction: HardwareMalfunctionManager

    val vacationManager: VacationManager

    // Declared as a function rather than a val, but for Dagger this is the same kind of provision
    // method as the property getters around it; callers use getPPEManager() instead of a property.
    fun getPPEManager(): PPEManager

    val qrWorkManager: QrWorkManager

    val syncManager: SyncManager

    val eventManager: EventManager

    val qrInspectionManager: QrInspectionManager

    val deepLinkManager: DeepLinkManager

    val hazardStatementManager: HazardStatementManager

    val laborAndFireSafetyManager: LaborAndFireSafetyManager

    val feedbackManager: FeedbackManager

    val usefulLinksManager: UsefulLinksManager

    val businessTripsManager: BusinessTripsManager

    val certificatesManager: CertificatesManager

    val hrConsultationManager: HrConsultationsManager

    val aiManager: AiManager

    val workplacesBookingManager: WorkplacesBookingManager

    val vaccinationManager: VaccinationManager

    // AiManager and WebSocketAiManager are separate types exposed side by side, so each is looked
    // up through its own binding.
    val webSocketAiManager: WebSocketAiManager

    val webSocketIOManager: WebSocketsIOManager

    val zniStatusesManager: ZniStatusesManager

    val zniSearchManager: ZniSearchManager

    val alertServiceManager: AlertServiceManager

    val environmentControlManager: EnvironmentControlManager

    val tooltipManager: TooltipsManager

    // ActsFilterManager and DiscrepancyFilterManager come from the environment control package
    // alongside EnvironmentControlManager, but each is requested separately, so each needs its own
    // binding.
    val actsFilterManager: ActsFilterManager

    val discrepancyFilterManager: DiscrepancyFilterManager

    val appReviewManager: AppReviewManager

    val themeManager: ThemeManager

    val foodManager: FoodManager

    val checkUpdatesManager : CheckUpdatesManager

    val pushManager : PushManager

    val staffAvailabilityManager : StaffAvailabilityManager

    val appSettingsManager : AppSettingsManager

    val systemInfoManager : SystemInfoManager

    // Unlike the other accessors, this type comes from the di.module package; exposing it here
    // lets callers obtain it from the component directly, and its binding must still come from a
    // module or an @Inject constructor.
    val webSocketAiServiceFactory : WebSocketAiServiceFactory

    // Context has no @Inject constructor and the component declares no builder parameters or
    // dependencies, so this accessor works only if one of the listed modules provides a Context.
    fun provideAppContext(): Context

    // The qualifier is part of the binding key: this accessor is satisfied only by an OkHttpClient
    // provided with @DefaultHttpClient, and an unqualified or differently qualified client would
    // not match. Callers that need this specific client must read it here rather than request a
    // bare OkHttpClient.
    @DefaultHttpClient
    fun httpClient(): OkHttpClient
}
