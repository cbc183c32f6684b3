/*
 * Client entrypoint that loads the config, sets up the electric particle renderer, the two UI
 * overlays and the hand keybind, and binds the electric particle type to its client-side provider.
 */
package net.talralin.cyberware;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleProviderRegistry;
import net.talralin.cyberware.client.CyberwareConfig;
import net.talralin.cyberware.client.HandKeybind;
import net.talralin.cyberware.client.ui.AllSeeingEyeUI;
import net.talralin.cyberware.client.ui.CyberArmSUI;
import net.talralin.cyberware.particles.ElectricParticle;
import net.talralin.cyberware.particles.ElectricParticleRenderer;
import net.talralin.cyberware.particles.ModParticles;

public class CyberwareClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        CyberwareConfig.init();
        ElectricParticleRenderer.init();
        AllSeeingEyeUI.init();
        CyberArmSUI.init();
        // ModParticles.init on the common side registers the particle type; this line gives the
        // client the provider that spawns ElectricParticle instances for it.
        ParticleProviderRegistry.getInstance().register(ModParticles.ELECTRIC_PARTICLE, new ElectricParticle.Provider());
        HandKeybind.init();
    }
}
