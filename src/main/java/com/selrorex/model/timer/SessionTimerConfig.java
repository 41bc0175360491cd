/*
 * Its constructor takes an enabled flag and a RemoveTimerFlow; nothing else.
 */
package com.selrorex.model.timer;

import com.selrorex.model.client.RemoveTimerFlow;

public final class SessionTimerConfig {

    public SessionTimerConfig(boolean enabled, RemoveTimerFlow removeTimerFlow) {

    }
}
