/*
 * Holds the active config: the stored one if present, else the built-in default, replaced whenever
 * a refresh succeeds.
 */
package com.selrorex.model.config;

public final class ConfigUseCase {

    private final ConfigLocalRepository localRepository;
    private final ConfigRemoteRepository remoteRepository;
    /**
     * volatile because refresh runs on a worker thread while getConfig is read on the main thread.
     */
    private volatile Config config;

    public ConfigUseCase(Config defaultConfig, ConfigLocalRepository localRepository, ConfigRemoteRepository remoteRepository) {
        this.localRepository = localRepository;
        this.remoteRepository = remoteRepository;
        Config stored = localRepository.getConfig();
        config = stored != null ? stored : defaultConfig;
    }

    public Config getConfig() {
        return config;
    }

    // Null when no domain answers with a config.
    public Config refresh() {
        // Tries the current config's domains in order; the first non-null answer is persisted and
        // becomes active. An empty array returns null at once, and a null array throws.
        for (String domain : config.getDomains()) {
            Config remote = remoteRepository.getConfig(domain);
            if (remote != null) {
                localRepository.setConfig(remote);
                return config = remote;
            }
        }
        return null;
    }
}
