/*
 * Attached to every living entity. It records a health value before a hit and later reports how
 * much health was lost since then. Nothing is saved or synced, because readData and writeData are
 * empty.
 */
package net.talralin.cyberware.ccacomponents;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.ladysnake.cca.api.v3.component.sync.AutoSyncedComponent;
import org.ladysnake.cca.api.v8.component.CardinalComponent;

public class CHPComponent implements CardinalComponent, AutoSyncedComponent {
    private final LivingEntity livingEntity;
    private float preHitHealth = 0.0f;

    public CHPComponent(LivingEntity livingEntity) {
        this.livingEntity = livingEntity;
    }

    /**
     * Stores the health of the entity passed in, which need not be the entity this component
     * belongs to.
     */
    public void capturePreHitHealth(LivingEntity struckEntity) {
        preHitHealth = struckEntity.getHealth();
    }

    public float getDealtDamage(LivingEntity struckEntity) {
        // Example: captured 20.0 and current health 14.0 give 6.0. The result is negative if the
        // entity healed in between, and it is stale if capture was never called, since
        // preHitHealth starts at 0.
        return preHitHealth - struckEntity.getHealth();
    }

    public void readData(ValueInput readView) {
    }

    public void writeData(ValueOutput writeView) {
    }
}
