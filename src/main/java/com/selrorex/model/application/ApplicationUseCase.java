/*
 * Keeps total connected time as a running sum stored in ApplicationRepository.
 */
package com.selrorex.model.application;

public final class ApplicationUseCase {

    private final ApplicationRepository repository;

    public ApplicationUseCase(ApplicationRepository repository) {
        this.repository = repository;
    }

    public long getTotalConnectedTimeSeconds() {
        return repository.getTotalConnectedTimeSeconds();
    }

    public void addConnectedTimeSeconds(long seconds) {
        // Read, add, write: a stored 5 plus a 90-second session stores 95.
        repository.setTotalConnectedTimeSeconds(getTotalConnectedTimeSeconds() + seconds);
    }
}
