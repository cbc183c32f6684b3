// Replacement for Cardinal Components API's CardinalComponent, written from this mod's callers.
package org.ladysnake.cca.api.v8.component;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public interface CardinalComponent {
    void readData(ValueInput readView);

    void writeData(ValueOutput writeView);
}
