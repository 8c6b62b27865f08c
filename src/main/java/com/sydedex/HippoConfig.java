/*
 * Holds the host's settings in one shared instance, whose setters the host calls before any
 * request is built. RestClient reads serverUrl from it, and screens read appKey when they build
 * their form fields. The reseller token and reference id live in static fields apart from the
 * instance, so they are set and read without getInstance. Nothing here checks a value, so a field
 * that was never set stays null until some reader meets it.
 */
package com.sydedex;

/**
 * What the app using this code configures before it opens the knowledge base or starts
 * TokenService: its app secret key, app type, version name, the user, and the address of the server
 * that RestClient talks to. A reseller app also sets its reseller token and reference id.
 */
public final class HippoConfig {
    /**
     * Created when the class loads, so every getInstance call returns this same object; the
     * private constructor allows no other.
     */
    private static final HippoConfig INSTANCE = new HippoConfig();
    private static String mResellerToken;
    /**
     * Zero until setReseller is called; TestHost.configure resets it with setReseller(null, 0).
     */
    private static int mReferenceId;

    private String appKey;
    private String appType;
    private String versionName;
    private UserData userData;
    private String serverUrl;

    private HippoConfig() {
    }

    public static HippoConfig getInstance() {
        return INSTANCE;
    }

    /** Null unless the app is a reseller's. */
    public static String getmResellerToken() {
        return mResellerToken;
    }

    public static int getmReferenceId() {
        return mReferenceId;
    }

    /** A null token makes requests carry the app secret key again. */
    public static void setReseller(String resellerToken, int referenceId) {
        mResellerToken = resellerToken;
        mReferenceId = referenceId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppType() {
        return appType;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public UserData getUserData() {
        return userData;
    }

    public void setUserData(UserData userData) {
        this.userData = userData;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /** The server's base address, such as http://127.0.0.1:8080/ (it must end with a slash). */
    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    /** The signed-in user of the app. */
    public static final class UserData {
        private final String userUniqueKey;

        public UserData(String userUniqueKey) {
            this.userUniqueKey = userUniqueKey;
        }

        public String getUserUniqueKey() {
            return userUniqueKey;
        }
    }
}
