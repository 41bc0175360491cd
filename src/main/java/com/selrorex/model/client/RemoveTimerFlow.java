/*
 * Enum with the single constant REFERRER, which SessionTimerConfig takes.
 */
package com.selrorex.model.client;

public enum RemoveTimerFlow {
    REFERRER
}
