/*
 * Empty final class with no fields or methods.
 */
package com.selrorex.model;

public final class LaunchUseCase {
}
