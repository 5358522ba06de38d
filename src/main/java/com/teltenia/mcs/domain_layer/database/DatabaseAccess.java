package com.teltenia.mcs.domain_layer.database;

import androidx.annotation.Nullable;

import com.teltenia.mcs.data_layer.entity.FilterNews;
import com.teltenia.mcs.data_layer.model.AccessSettings;
import com.teltenia.mcs.data_layer.model.auth.AuthorizationData;
import com.teltenia.mcs.data_layer.model.employees_search.PassModel;
import com.teltenia.mcs.data_layer.model.vacation.VacationRemainingDays;
import com.teltenia.mcs.domain_layer.dao.CommunitySubjectDao;
import com.teltenia.mcs.domain_layer.dao.CommunityTypeDao;
import com.teltenia.mcs.domain_layer.dao.EmployeeDao;
import com.teltenia.mcs.domain_layer.dao.EnvControlActsDao;
import com.teltenia.mcs.domain_layer.dao.EnvControlDiscrepanciesDao;
import com.teltenia.mcs.domain_layer.dao.FeedSearchRequestDao;
import com.teltenia.mcs.domain_layer.dao.HazardEliminationReasonsDao;
import com.teltenia.mcs.domain_layer.dao.HazardTypeDao;
import com.teltenia.mcs.domain_layer.dao.ServiceBannerDao;
import com.teltenia.mcs.domain_layer.dao.ServiceCategoryDao;
import com.teltenia.mcs.domain_layer.dao.ServiceDao;
import com.teltenia.mcs.domain_layer.dao.ServiceSettingsDao;
import com.teltenia.mcs.domain_layer.dao.ServiceUsefulContactDao;
import com.teltenia.mcs.domain_layer.dao.UserDao;

import java.util.List;

/**
 * The getters and setters of {@link Database} that its callers use both ways: as calls
 * ({@code database.getUserDao()}) and as properties ({@code database.userDao},
 * {@code database.passKey = key}). Declared in Java so that both forms resolve.
 */
public interface DatabaseAccess {
    EmployeeDao getEmployeeDao();

    ServiceCategoryDao getServiceCategoryDao();

    ServiceBannerDao getServiceBannerDao();

    ServiceDao getServiceDao();

    ServiceSettingsDao getServiceSettingsDao();

    ServiceUsefulContactDao getServiceUsefulContactsDao();

    UserDao getUserDao();

    EnvControlActsDao getEnvControlActsDao();

    CommunitySubjectDao getCommunitySubjectsDao();

    HazardEliminationReasonsDao getHazardEliminationReasonsDao();

    EnvControlDiscrepanciesDao getEnvControlDiscrepanciesDao();

    CommunityTypeDao getCommunityTypesDao();

    HazardTypeDao getHazardTypeDao();

    FeedSearchRequestDao getFeedSearchRequestDao();

    AccessSettings getAccessSettings();

    AuthorizationData getAuthorizationData();

    void setPassKey(long key);

    long getPassKey();

    void setPassUser(PassModel pass);

    /**
     * Nullable, unlike getPassKey(): callers must handle a null result.
     */
    @Nullable

    PassModel getPassUser();

    /**
     * This interface declares no setter for the device id, so callers can only read it.
     */

    String getDeviceId();

    List<FilterNews> getNewsFilters();

    String getMyId();

    String getMyUserCode();

    String getBitrixToken();

    void setWaitTillTime(long time);

    long getWaitTillTime();

    VacationRemainingDays getVacationRemainingDays();
}
