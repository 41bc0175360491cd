/*
 * Serves localized strings by asking LocalizationResources, so an unknown name throws
 * IllegalArgumentException.
 */
package com.selrorex.model.localization;

import com.selrorex.model.ApiLocalizationRepository;

public final class LocalizationUseCase {

    private final LocalizationResources resources;

    public LocalizationUseCase(LocalizationResources resources, ApiLocalizationRepository apiRepository, SharedPreferencesRepository preferencesRepository) {
        this.resources = resources;
    }

    public String getString(String name) {
        return resources.getString(name);
    }
}
