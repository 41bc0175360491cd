/*
 * Constructor only: takes the settings repository and a default flag.
 */
package com.selrorex.model.settings;

public final class WifiAlertUseCase {

    public WifiAlertUseCase(SettingsRepository repository, boolean defaultValue) {

    }
}
