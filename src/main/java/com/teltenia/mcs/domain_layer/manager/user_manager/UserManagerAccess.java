package com.teltenia.mcs.domain_layer.manager.user_manager;

import androidx.annotation.Nullable;

import com.teltenia.mcs.data_layer.entity.User;
import com.teltenia.mcs.data_layer.model.AccessSettings;
import com.teltenia.mcs.data_layer.model.auth.AuthorizationData;
import com.teltenia.mcs.data_layer.model.auth.OauthToken;
import com.teltenia.mcs.data_layer.model.employees_search.PassModel;
import com.teltenia.mcs.domain_layer.network.api_response.ApiResponse;

/**
 * The getters and setters of {@link UserManager} that its callers use both ways: as calls
 * ({@code userManager.getOauthToken()}) and as properties ({@code userManager.oauthToken},
 * {@code userManager.isPinCodeEnabled = true}). Declared in Java so that both forms resolve.
 */
public interface UserManagerAccess {

    ApiResponse<User> getMe();

    boolean isAuth();

    AuthorizationData getAuthorizationData();

    /**
     * Nullable, so callers must handle a missing token.
     */
    @Nullable
    OauthToken getOauthToken();

    String getMyId();

    AccessSettings getAccessSettings();

    String getDeviceId();

    boolean isPinCodeEnabled();

    void setPinCodeEnabled(boolean isEnabled);

    boolean isPinCodeExists();

    String getMyPersonalNumber();

    String getMyUserCode();

    String getUserBitrixId();

    String getBitrixToken();

    boolean isBiometricAuthorizationEnabled();

    void setBiometricAuthorizationEnabled(boolean isEnabled);

    long getPassKey();

    void setPassKey(long key);

    @Nullable
    PassModel getPassUser();

    void setPassUser(PassModel user);
}
