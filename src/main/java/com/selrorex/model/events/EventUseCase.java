/*
 * Empty final class with no fields or methods.
 */
package com.selrorex.model.events;

public final class EventUseCase {
}
