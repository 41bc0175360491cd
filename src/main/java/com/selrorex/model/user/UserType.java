/*
 * Enum of user types whose only constant is FREE.
 */
package com.selrorex.model.user;

public enum UserType {
    FREE
}
