/*
 * Declares a cyberware item type that only forwards its properties to AbstractCyberwareItem.
 */
package net.talralin.cyberware.items;

import net.minecraft.world.item.Item;

public class Whirler extends AbstractCyberwareItem {
    public Whirler(Properties properties) {
        super(properties);
    }
}
