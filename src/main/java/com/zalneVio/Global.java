/*
 * Request codes that PermissionsRequestActivity matches in its result callbacks.
 */
package com.zalneVio;

public class Global {

    public static final int INSTALL_PACKAGES_REQUESTCODE = 11185;

    public static final int GET_UNKNOWN_APP_SOURCES = 11186;

}
