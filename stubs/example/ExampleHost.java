// Stand-in host (not Minecraft): the example start. It builds the stand-in client with a small world,
// starts the mod as Forge would, presses N, runs client ticks, and prints what the mod says and does.
package example;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import com.valnenia.automining.forge.AutoMiningForge;
import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.block.Blocks;
import org.lwjgl.glfw.GLFW;

public class ExampleHost {
    public static void main(String[] args) {
        Minecraft mc = new Minecraft();
        Player player = mc.f_91074_;
        player.setPos(0.5, 64, 0.5);
        player.m_150109_().f_35974_.set(0, new ItemStack(new PickaxeItem(8.0F, 1561)));
        List<BlockPos> wall = new ArrayList<>();
        for (int y = 64; y <= 66; y++) {
            for (int x = -1; x <= 1; x++) {
                wall.add(new BlockPos(x, y, 2));
                mc.f_91073_.setBlock(new BlockPos(x, y, 2), Blocks.f_50069_.m_49966_());
            }
        }
        System.out.println("A 3x3 stone wall stands two blocks south of the player, who holds a pickaxe.");

        new AutoMiningForge();
        ClientLifecycleEvent.CLIENT_SETUP.invoke(listener -> listener.stateChanged(mc));
        // As a user would set it in the settings screen: advanced mode, range 1.
        AutoMining.options.setMode(Modes.normal);
        AutoMining.options.setMiningRange(1.0);
        mc.aim(new BlockPos(0, 65, 2), Direction.NORTH);

        System.out.println("Pressing N with the crosshair on the middle of the wall.");
        KeyMappingRegistry.press(GLFW.GLFW_KEY_N);
        for (int tick = 1; tick <= 200 && wall.stream().anyMatch(pos -> !mc.f_91073_.m_46859_(pos)); tick++) {
            tick(mc, tick, wall);
        }
        System.out.println("Pressing N again.");
        KeyMappingRegistry.press(GLFW.GLFW_KEY_N);
        tick(mc, 0, wall);
        long left = wall.stream().filter(pos -> !mc.f_91073_.m_46859_(pos)).count();
        System.out.println("Blocks of the wall left: " + left + "; pickaxe damage: " + player.m_21205_().m_41773_());
    }

    private static void tick(Minecraft mc, int tick, List<BlockPos> wall) {
        List<BlockPos> standing = wall.stream().filter(pos -> !mc.f_91073_.m_46859_(pos)).toList();
        int seen = mc.f_91074_.messages.size();
        mc.tick();
        mc.f_91074_.messages.subList(seen, mc.f_91074_.messages.size()).forEach(message -> System.out.println("[action bar] " + message.getString()));
        standing.stream().filter(mc.f_91073_::m_46859_).forEach(pos -> System.out.println("tick " + tick + ": the mod broke the stone at " + pos));
    }
}
