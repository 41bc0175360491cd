/*
 * Final class that declares no fields and no methods.
 */
package com.selrorex.model.injection;

public final class InjectionModel {
}
