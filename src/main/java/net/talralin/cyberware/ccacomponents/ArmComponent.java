/*
 * Per-player component that remembers the last selected slot index and whether the player was
 * wielding. Each setter stores its value and then syncs the component to clients through
 * ModComponents.ARM_COMPONENT. Both values are saved and loaded under fixed keys.
 */
package net.talralin.cyberware.ccacomponents;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v8.component.CardinalComponent;

public class ArmComponent implements CardinalComponent, AutoSyncedComponent {
    private final Player player;

    /**
     * Stays -1 until setLastSelectedSlot is called or a saved value is read.
     */
    private int lastSelectedSlot = -1;
    private boolean wasWielding = false;

    public ArmComponent(Player player) {
        this.player = player;
    }



    public void setWasWielding(boolean wasWielding) {
        this.wasWielding = wasWielding;
        setChanged();
    }

    public void setLastSelectedSlot(int lastSelectedSlot) {
        this.lastSelectedSlot = lastSelectedSlot;
        setChanged();
    }

    public int getLastSelectedSlot() {
        return lastSelectedSlot;
    }

    public boolean getWasWielding() {
        return wasWielding;
    }

    /**
     * Every setter calls this, even when the new value equals the old one, so each call sends a
     * sync.
     */
    private void setChanged() {
        ModComponents.ARM_COMPONENT.sync(this.player);
    }

    @Override
    public void readData(ValueInput readView) {
        // Keys missing from saved data keep the current values, so old data without them loads
        // with -1 and false.
        this.lastSelectedSlot = readView.getIntOr("lastSelectedSlot", this.lastSelectedSlot);
        this.wasWielding = readView.getBooleanOr("wasWielding", this.wasWielding);
    }

    @Override
    public void writeData(ValueOutput writeView) {
        writeView.putInt("lastSelectedSlot", this.lastSelectedSlot);
        writeView.putBoolean("wasWielding", this.wasWielding);
    }
}
