/*
 * Tests the All-Seeing Eye's HUD overlay. Each test aims the client at a zombie with chosen stats,
 * installs the eye through Play, and inspects what the recording GuiGraphicsExtractor captured
 * when the HUD was drawn. One test checks the drawn name, armor and heart sprites; the other
 * checks each case in which nothing may be drawn.
 */
package net.talralin.cyberware;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.CameraType;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.EntityHitResult;
import net.talralin.cyberware.items.ModItems;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AllSeeingEyeTest {
    @TempDir
    Path dir;

    /** The player aims at a mob of the client level with this max health, health and armor. */
    private static Play aimAtMob(Path dir, double maxHealth, float health, double armor) {
        Play play = new Play(dir);
        // The mob is never added to the level; it only becomes the client's hit result.
        Mob mob = new Mob(EntityType.ZOMBIE, play.session.client.level);
        mob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(maxHealth);
        mob.getAttribute(Attributes.ARMOR).setBaseValue(armor);
        // Health is set after max health because setHealth clamps to the maximum.
        mob.setHealth(health);
        play.session.client.hitResult = new EntityHitResult(mob);
        return play;
    }

    private static List<GuiGraphicsExtractor.Drawn> drawn(GuiGraphicsExtractor hud, String kind, String what) {
        // Matches both the draw kind and the string form of what was drawn, such as a texture or
        // sprite id.
        return hud.drawn.stream().filter(drawn -> drawn.kind().equals(kind) && drawn.what().toString().equals(what)).toList();
    }

    @Test
    void theEyeShowsTheNameArmorAndHeartsOfTheMobAimedAt() {
        Play play = aimAtMob(dir, 20, 13, 5);
        play.install(new ItemStack(ModItems.ALL_SEEING_EYE));

        GuiGraphicsExtractor hud = play.session.hud();

        assertTrue(drawn(hud, "blit", "cyberware:textures/gui/health_lookup.png").size() > 0);
        GuiGraphicsExtractor.Drawn name = hud.drawn.stream().filter(drawn -> drawn.kind().equals("text")).findFirst().orElseThrow();
        assertEquals("entity.minecraft.zombie", ((Component) name.what()).getString());
        // The name is centred at 6 pixels per character: "entity.minecraft.zombie" has 23
        // characters, so x is guiWidth / 2 - 69. at()[2] holds the opaque colour.
        assertEquals(List.of(hud.guiWidth() / 2 - 6 * "entity.minecraft.zombie".length() / 2, 0xFF06EAE5), List.of(name.at()[0], name.at()[2]));
        // Armor 5 gives 2 full icons and 1 half over 10 empty backgrounds. Health 13 of 20 gives
        // 10 containers, 6 full hearts and 1 half.
        assertEquals(List.of(10, 2, 1, 10, 6, 1), List.of("armor_empty", "armor_full", "armor_half", "heart/container", "heart/full", "heart/half").stream()
                .map(sprite -> drawn(hud, "sprite", "minecraft:hud/" + sprite).size()).toList());

        play = aimAtMob(dir, 25, 25, 0);
        play.install(new ItemStack(ModItems.ALL_SEEING_EYE));
        List<GuiGraphicsExtractor.Drawn> hearts = drawn(play.session.hud(), "sprite", "minecraft:hud/heart/container");
        // Max health 25 needs 13 containers (12.5 rounded up), and they wrap onto a second row.
        assertEquals(13, hearts.size());
        assertEquals(2, hearts.stream().map(heart -> heart.at()[1]).distinct().count());
    }

    @Test
    void nothingIsDrawnWithoutTheEyeInThirdPersonWithTheHudHiddenOrAimingAtNoLivingEntity() {
        Play play = aimAtMob(dir, 20, 20, 0);
        assertTrue(play.session.hud().drawn.isEmpty());

        play.install(new ItemStack(ModItems.ALL_SEEING_EYE));
        // With the eye installed, a third-person camera alone suppresses the overlay.
        play.session.client.options.setCameraType(CameraType.THIRD_PERSON_BACK);
        assertTrue(play.session.hud().drawn.isEmpty());
        play.session.client.options.setCameraType(CameraType.FIRST_PERSON);
        play.session.client.options.hideGui = true;
        assertTrue(play.session.hud().drawn.isEmpty());
        play.session.client.options.hideGui = false;
        // An arrow is an entity but not a living one, so there is no health to show.
        play.session.client.hitResult = new EntityHitResult(new Arrow(play.session.client.level, 0, 0, 0));
        assertTrue(play.session.hud().drawn.isEmpty());
    }
}
