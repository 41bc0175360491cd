/*
 * Holds the current location array, which each applied config replaces as a whole; it is null
 * until setLocations runs.
 */
package com.selrorex.model.application;

public final class LocationUseCase {

    private Location[] locations;

    public LocationUseCase(ApplicationRepository repository, Location[] defaultLocations, Location optimalLocation) {

    }

    public Location[] getLocations() {
        return locations;
    }

    public void setLocations(Location[] locations) {
        this.locations = locations;
    }
}
