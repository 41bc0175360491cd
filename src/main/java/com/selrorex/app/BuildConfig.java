package com.selrorex.app;

public final class BuildConfig {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_NAME = "usa_vpn_nb";
    public static final String APPLICATION_ID = "com.unitedstatesvpn.usa_vpn.row";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "no_billing";
    public static final int VERSION_CODE = 17;
    public static final String VERSION_NAME = "1.5.0";
}
