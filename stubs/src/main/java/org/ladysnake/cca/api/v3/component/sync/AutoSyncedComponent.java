// Replacement for Cardinal Components API's AutoSyncedComponent, written from this mod's callers:
// a component that ComponentKey.sync copies to the client.
package org.ladysnake.cca.api.v3.component.sync;

public interface AutoSyncedComponent {
}
