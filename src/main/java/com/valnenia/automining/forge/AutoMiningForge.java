/*
 * Forge entry point: constructing it runs AutoMining.init and registers a new RenderSurface on the
 * Forge event bus.
 */
package com.valnenia.automining.forge;

import com.valnenia.automining.AutoMining;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;

@Mod(AutoMining.MOD_ID)
public class AutoMiningForge {
    public AutoMiningForge() {
        AutoMining.init();
        MinecraftForge.EVENT_BUS.register(new RenderSurface());
    }
}
