// Stand-in for Minecraft's RandomSource, written from this mod's callers.
package net.minecraft.util;

import java.util.Random;

public class RandomSource extends Random {
}
