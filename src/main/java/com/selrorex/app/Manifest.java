/*
 * Exposes the package-qualified C2D_MESSAGE permission name as a constant.
 */
package com.selrorex.app;

public final class Manifest {

    public static final class permission {

        public static final String C2D_MESSAGE = "com.unitedstatesvpn.usa_vpn.row.permission.C2D_MESSAGE";
    }
}
