// Replacement for Cardinal Components API's RespawnCopyStrategy, written from this mod's callers.
package org.ladysnake.cca.api.v3.entity;

public enum RespawnCopyStrategy {
    ALWAYS_COPY, NEVER_COPY
}
