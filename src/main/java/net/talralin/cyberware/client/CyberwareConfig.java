/*
 * Holds the client config entry for the UI skin and registers it with MidnightConfig under the
 * "cyberware" id.
 */
package net.talralin.cyberware.client;

import eu.midnightdust.lib.config.MidnightConfig;

public class CyberwareConfig extends MidnightConfig {
    @Entry public static CyberwareUIOptions uiSkin = CyberwareUIOptions.DEFAULT;

    public static void init() {
        MidnightConfig.init("cyberware", CyberwareConfig.class);
    }
}
