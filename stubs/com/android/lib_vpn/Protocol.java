// Stand-in for the VPN engine library's Protocol (the engine itself is a device-level host).
package com.android.lib_vpn;

public enum Protocol {
    UDP, TCP
}
