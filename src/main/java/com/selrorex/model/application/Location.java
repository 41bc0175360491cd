/*
 * One server location, whose address Gson fills from config JSON.
 */
package com.selrorex.model.application;

public final class Location {

    private String address;

    public String getAddress() {
        return address;
    }
}
