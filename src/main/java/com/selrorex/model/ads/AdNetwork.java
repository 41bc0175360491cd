/*
 * Base for ad network entries; Type supplies the keys of the networks map.
 */
package com.selrorex.model.ads;

public abstract class AdNetwork {

    public enum Type {
        AD_MOB
    }
}
