// Stand-in for Minecraft 1.20.4 (host, not rebuilt): the client: player, world, crosshair target, screen and ticks.
package net.minecraft.client;

import dev.architectury.event.events.client.ClientTickEvent;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static Minecraft instance;

    public Screen f_91080_;
    public LocalPlayer f_91074_ = new LocalPlayer();
    public final Options f_91066_ = new Options();
    public HitResult f_91077_ = BlockHitResult.miss(new Vec3(0, 0, 0), Direction.UP, new BlockPos(0, 0, 0));
    public ClientLevel f_91073_ = new ClientLevel();
    public MultiPlayerGameMode f_91072_ = new MultiPlayerGameMode(this);
    public final Font f_91062_ = new Font();
    private final SoundManager soundManager = new SoundManager();
    /** Host: the GUI-scaled window size, a single-player world, and whether the game is paused. */
    public int width = 427;
    public int height = 240;
    public boolean singleplayer = true;
    public boolean paused;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public void m_91152_(Screen screen) {
        Screen old = f_91080_;
        f_91080_ = screen;
        if (old != null) {
            old.m_7861_();
        }
        if (screen != null) {
            screen.init(this, width, height);
        }
    }

    public boolean m_91090_() {
        return singleplayer;
    }

    public boolean m_91104_() {
        return paused;
    }

    public boolean m_257720_() {
        return singleplayer;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public float getPartialTick() {
        return 1.0F;
    }

    /** Host: one client tick, then the tick listeners. */
    public void tick() {
        f_91074_.tick();
        ClientTickEvent.CLIENT_POST.invoke(listener -> listener.tick(this));
    }

    /** Host: puts the crosshair on the middle of a block's face. */
    public void aim(BlockPos pos, Direction face) {
        Vec3 location = new Vec3(pos.m_123341_() + 0.5 + face.m_122436_().m_123341_() * 0.5,
                pos.m_123342_() + 0.5 + face.m_122436_().m_123342_() * 0.5,
                pos.m_123343_() + 0.5 + face.m_122436_().m_123343_() * 0.5);
        f_91077_ = new BlockHitResult(location, face, pos);
    }
}
