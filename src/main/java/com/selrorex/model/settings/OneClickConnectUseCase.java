/*
 * Its constructor takes the settings repository and a default flag; no other members.
 */
package com.selrorex.model.settings;

public final class OneClickConnectUseCase {

    public OneClickConnectUseCase(SettingsRepository repository, boolean defaultValue) {

    }
}
