/*
 * A user whose getType always returns FREE.
 */
package com.selrorex.model.user;

public final class User {

    public UserType getType() {
        return UserType.FREE;
    }
}
