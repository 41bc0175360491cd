/*
 * Its constructor takes the settings repository and a default flag; nothing else.
 */
package com.selrorex.model.settings;

public final class ConnectOnBootUseCase {

    public ConnectOnBootUseCase(SettingsRepository repository, boolean defaultValue) {

    }
}
