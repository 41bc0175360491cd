/*
 * Empty final class with no fields or methods.
 */
package com.selrorex.model.timer;

public final class SessionTimerUseCase {
}
