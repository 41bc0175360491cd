/*
 * Its constructor takes the settings repository and a default flag; nothing else.
 */
package com.selrorex.model.settings;

public final class SplitTunnelingUseCase {

    public SplitTunnelingUseCase(SettingsRepository repository, boolean defaultValue) {

    }
}
