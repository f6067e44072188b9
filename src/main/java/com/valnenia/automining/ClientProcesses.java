/*
 * Runs client-side automatic block breaking and entity attacking that a key toggles and each
 * client tick drives. onInitializeClient loads the config, registers two key mappings and hooks
 * handleKeys and then clientTick onto the post-tick event. handleKeys decides whether automation
 * starts or stops and whether it attacks or mines, and clientTick acts on that state. Mining
 * targets either the crosshair block or a saved target and spreads over a shape-filtered box
 * through mineRanged, while a per-offset DestroyState grid records which positions were started or
 * finished. Helpers scan the inventory for a better tool, sword or food and change the selected
 * slot, and the food path holds the use key and later restores the earlier slot.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.widgets.DestroyState;
import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.ShortTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import org.lwjgl.glfw.GLFW;

/**
 * One instance holds all automation state across ticks; handleKeys refreshes the player field,
 * which clientTick and the helpers then read.
 */
public class ClientProcesses {

    /**
     * Both key mappings are static and stay null until onInitializeClient has run.
     */
    public static KeyMapping toggleAutoclick;
    public static KeyMapping openMenu;
    private Minecraft mc;
    /**
     * Master switch for automation; it is cleared by a toggle press, by missing food, by a worn
     * tool with no replacement and by a finished layer in single save mode.
     */
    private boolean running = false;
    /**
     * Tick countdown shared by mining and attacking: it is raised by breakDelay or attackDelay
     * after an action and counts down one per tick before the next one.
     */
    private int delayTimer = 0;
    /**
     * True when automation was started while the attack key was held; it routes ENTITY hits to
     * attackEntity and makes BLOCK hits do nothing.
     */
    private boolean attack = false;
    /**
     * The block hit being mined; in save mode it is the target captured at toggle time, and a
     * change of its position or face clears miningFlags.
     */
    private BlockHitResult blockTarget;
    /**
     * Block position of the player on the previous nuke tick; moving to a different block clears
     * the grid.
     */
    private BlockPos prevPos;
    /**
     * Assigned only in handleKeys, on each tick before clientTick runs.
     */
    private LocalPlayer player;
    /**
     * Set while the use key is held for eating or after swapping to food; the first tick with
     * enough food releases the key and returns to prevSlot.
     */
    private boolean refillFood = false;
    /**
     * Recomputed every tick from the options; simple mode forces 0, and nuke mode replaces it with
     * the rounded reach.
     */
    private int range = 0;
    /**
     * Ticks left before the food logic may run again; it is set to 10 or 40 and counts down only
     * while running.
     */
    private int foodCooldown = 0;
    // indexed by the offset from the target block plus 10
    private final DestroyState[][][] miningFlags = new DestroyState[20][20][20];
    /**
     * The digger type treated as held for suitability checks; it is set from the held item,
     * replaced by searchforTool and nulled when switching to food.
     */
    private DiggerItem diggerItem;
    /**
     * Slot to return to after eating; it is saved only when the food search begins outside a
     * refill and is reset to 0 afterwards.
     */
    private int prevSlot = 0;

    /**
     * Loads the config before the key mappings exist, so that AutoMining.options is ready by the
     * first tick.
     */
    public void onInitializeClient(Minecraft mc) {
        this.mc = mc;

        // register a new key binding
        System.out.println("Automining Client Init");
        AutoMining.loadConfig();

        // Translation keys for the category and the two mappings; N is the default toggle key and
        // O the default settings key.
        String categoryString = "key.automining.category";
        String nameString = "key.automining.";
        toggleAutoclick = new KeyMapping(nameString + "toggleautoclick", GLFW.GLFW_KEY_N, categoryString);
        openMenu = new KeyMapping(nameString + "settings", GLFW.GLFW_KEY_O, categoryString);

        KeyMappingRegistry.register(openMenu);
        KeyMappingRegistry.register(toggleAutoclick);
        // The two listeners are registered separately, key handling first, so on each post tick a
        // toggle is processed before clientTick acts.
        ClientTickEvent.CLIENT_POST.register((client) -> {
            this.handleKeys();
        });
        ClientTickEvent.CLIENT_POST.register((client) -> {
            this.clientTick(client);
        });
    }

    /**
     * Reacts to at most one of the two keys per call; the settings key is checked first, and the
     * toggle key is looked at only when the settings check reports no press.
     */
    private void handleKeys() {
        // Key presses are ignored while a screen is open.
        if (mc.f_91080_ != null) return;

        // Red and green status suffixes are rebuilt on every call and appended to the action-bar
        // messages below.
        MutableComponent off = Component.m_237115_("automining.false");
        off.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_RED));
        MutableComponent on = Component.m_237115_("automining.true");
        on.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_GREEN));
        // Refreshes the shared player field that clientTick and the inventory helpers depend on.
        player = mc.f_91074_;
        if (openMenu.m_90859_()) {
            mc.m_91152_(new SettingScreen(AutoMining.options));
        } else if (toggleAutoclick.m_90859_()) {
            // Simple mode forces save mining off, so a toggle in that mode never captures a saved
            // target.
            SaveMiningModes saveMining = AutoMining.options.getSaveMining();
            boolean simpleMode = AutoMining.options.mode() == Modes.simple;
            if (AutoMining.options.mode() == Modes.simple) {
                saveMining = SaveMiningModes.OFF;
            }
            assert mc.f_91074_ != null;
            // The main-hand item decides the sword checks and which digger gets remembered.
            Item item = mc.f_91074_.m_21205_().m_41720_();
            // && binds tighter than ||, so any press while running always turns automation
            // off; otherwise save mining with the attack key not down captures the crosshair block as
            // the saved target.
            if (!(saveMining == SaveMiningModes.OFF) && !mc.f_91066_.f_92090_.m_90857_() || running) {
                //turn off
                if (running) {
                    // Stopping reports whichever mode had been running, based on the attack flag.
                    running = false;
                    if (attack) {
                        mc.f_91074_.m_5661_(Component.m_237115_("automining.autoattacking").m_7220_(off), true);
                    } else {
                        mc.f_91074_.m_5661_(Component.m_237115_("automining.automining").m_7220_(off), true);
                    }
                } else {
                    // A saved target can be captured only when the crosshair hits a block;
                    // otherwise noSaveTarget is shown and nothing starts.
                    if (Objects.requireNonNull(mc.f_91077_).m_6662_() == HitResult.Type.BLOCK) {
                        mc.f_91074_.m_5661_(Component.m_237115_("automining.automining").m_7220_(on), true);
                        blockTarget = (BlockHitResult) mc.f_91077_;
                        // Clearing every offset to UNSET makes the first tick on the new target
                        // start breaking instead of continuing.
                        for (DestroyState[][] layer : miningFlags) {
                            for (DestroyState[] row : layer) {
                                Arrays.fill(row, DestroyState.UNSET);
                            }
                        }
                        running = true;
                        attack = false;
                        // A non-digger in hand leaves the previously remembered diggerItem in
                        // place.
                        if (item instanceof DiggerItem) {
                            diggerItem = (DiggerItem) item;
                        }
                    } else {
                        mc.f_91074_.m_5661_(Component.m_237115_("automining.noSaveTarget"), true);
                    }
                }
            } else if (mc.f_91066_.f_92090_.m_90857_()) {
                // Simple mode allows auto-attack only with a sword in hand; otherwise it shows a
                // prompt and nothing starts.
                if (simpleMode && !(item instanceof SwordItem)) {
                    mc.f_91074_.m_5661_(Component.m_237115_("automining.selectSword"), true);
                    return;
                }
                // Holding the attack key at toggle time selects attack mode instead of mining.
                attack = true;
                running = true;
                mc.f_91074_.m_5661_(Component.m_237115_("automining.autoattacking").m_7220_(on), true);
            } else {
                //start mining
                attack = false;
                // Mining starts even when a sword is held; that case only shows a different
                // message and leaves diggerItem unchanged.
                running = true;
                if (item instanceof SwordItem) {
                    mc.f_91074_.m_5661_(Component.m_237115_("automining.autousingtoggledsword"), true);
                } else {
                    mc.f_91074_.m_5661_(Component.m_237115_("automining.automining").m_7220_(on), true);
                    if (item instanceof DiggerItem) {
                        diggerItem = (DiggerItem) item;
                    }
                }
            }
        }
    }

    /**
     * Runs every post tick but acts only while running; the options are re-read each tick, so
     * setting changes take effect at once.
     */
    public void clientTick(Minecraft mc) {
        if (mc == null) {
            return;
        }
        if (mc.f_91074_ == null) {
            return;
        }
        // Nothing runs while a single-player game is paused.
        if (mc.m_91090_() && mc.m_91104_()) {
            return;
        }
        assert mc.f_91073_ != null;
        // The mining range option is rounded to whole blocks, for example 2.4 becomes 2 and 2.5
        // becomes 3.
        range = (int) Math.round(AutoMining.options.getMiningRange());
        Double foodLevel = AutoMining.options.getKeepFood();
        SaveMiningModes saveMining = AutoMining.options.getSaveMining();
        boolean saveTool = AutoMining.options.isSave_tool();
        boolean switchTool = AutoMining.options.isSwitchTool();
        int breakDelay = (int) Math.round(AutoMining.options.getSpeed());
        // attackDelay is taken as an integer as stored, unlike the rounded speed value.
        int attackDelay = AutoMining.options.getAttackSpeed();
        assert mc.f_91072_ != null;
        double reach = mc.f_91072_.m_105286_();
        // Simple mode overrides the options: foodLevel -0.5 makes the hunger threshold -1, so the
        // eating branch is never taken, and breakDelay 1 acts every second tick.
        if (AutoMining.options.mode() == Modes.simple) {
            range = 0;
            foodLevel = -0.5;
            saveMining = SaveMiningModes.OFF;
            saveTool = false;
            switchTool = false;
            breakDelay = 1;
        }
        if (running) {
            // The cooldown counts down only while automation runs.
            if (foodCooldown > 0) {
                foodCooldown--;
            }
            // Nuke mode mines a cube around the player's own position instead of a target and
            // skips the food and target logic altogether.
            if (AutoMining.options.mode() == Modes.nuke) {
                if (prevPos == null || !prevPos.equals(player.m_20097_())) {
                    for (DestroyState[][] layer : miningFlags) {
                        for (DestroyState[] row : layer) {
                            Arrays.fill(row, DestroyState.UNSET);
                        }
                    }
                }
                // The cube half-size is the reach rounded, so a reach of 4.5 gives 5 and offsets
                // -5 to 5 on each axis.
                range = (int) Math.round(reach);
                mineRanged(mc, new Vec3i(range, range, range), player.m_20182_(), player.m_20097_(), reach, player.m_6350_(), switchTool);
                prevPos = player.m_20097_();
                return;
            }
            assert mc.f_91077_ != null;
            HitResult.Type resultType = mc.f_91077_.m_6662_();
            // The keep-food option is doubled before the comparison; with 3.0 the food logic runs
            // once the food level is 6 or less.
            if (player.m_36324_().m_38702_() <= foodLevel * 2) {
                if (foodCooldown <= 0) {
                    // Food handling runs at most once per 10 ticks, or waits 40 ticks when the
                    // block under the crosshair returns something other than PASS, since the use key
                    // would act on that block instead.
                    foodCooldown = 10;
                    // When food is already in hand, the use key is pressed, unless the block under
                    // the crosshair reacts to being used.
                    if (player.m_21205_().m_41720_().m_41472_()) {
                        if (resultType == HitResult.Type.BLOCK) {
                            BlockHitResult result = (BlockHitResult) mc.f_91077_;
                            BlockState blockState = mc.f_91073_.m_8055_(result.m_82425_());
                            if (blockState.m_60664_(mc.f_91073_, player, InteractionHand.MAIN_HAND, result) != InteractionResult.PASS) {
                                foodCooldown = 40;
                                return;
                            }
                        }
                        // The use key is kept pressed across ticks and released by the refill
                        // branch once hunger is above the threshold.
                        mc.f_91066_.f_92095_.m_7249_(true);
                        refillFood = true;
                    } else {
                        // With no food in hand, the slot is switched to the best food found; a
                        // search that returns the current slot means none was found, so automation
                        // stops.
                        int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                        // A food stack used up while still hungry keeps the slot saved first.
                        if (!refillFood) {
                            prevSlot = currentSlot;
                        }
                        int newSlot = searchforFood(player);
                        if (currentSlot != newSlot) {
                            // The held item becomes food, so the remembered digger no longer
                            // describes it.
                            diggerItem = null;
                            selectSlot(newSlot);
                            refillFood = true;
                        } else {
                            mc.f_91074_.m_5661_(Component.m_237115_("automining.nofood"), true);
                            running = false;
                            // Releases the use key in case an earlier eating tick left it pressed.
                            mc.f_91066_.f_92095_.m_7249_(false);
                        }
                    }
                }
            } else {
                // The first tick above the threshold after eating releases the key, goes back to
                // prevSlot, re-reads that slot's digger and ends the tick without mining.
                if (refillFood) {
                    mc.f_91066_.f_92095_.m_7249_(false);
                    selectSlot(prevSlot);
                    Item item = player.m_150109_().m_8020_(prevSlot).m_41720_();
                    if (item instanceof DiggerItem) {
                        diggerItem = (DiggerItem) item;
                    }
                    prevSlot = 0;
                    refillFood = false;
                    return;
                }
                // Save mining treats every tick as a block hit, so the stored target is worked on
                // even when the crosshair is elsewhere.
                if (!attack && !(saveMining == SaveMiningModes.OFF)) { //if saveMining is on then set the resultype here to BLOCK so the saved target is mined
                    resultType = HitResult.Type.BLOCK;
                }

                // BLOCK hits mine, ENTITY hits attack or prompt, and every other hit type does
                // nothing.
                switch (resultType) {
                    case BLOCK -> {
                        if (!attack) {
                            BlockHitResult blockraytraceresult;
                            // In save mode the stored target is used; otherwise the live crosshair
                            // hit is used.
                            if (!(saveMining == SaveMiningModes.OFF)) {
                                blockraytraceresult = blockTarget;
                            } else {
                                blockraytraceresult = (BlockHitResult) mc.f_91077_;
                            }
                            // A change of either the position or the face resets the grid, because
                            // the face fixes the plane the range spreads over.
                            if (blockTarget == null || !(blockTarget.m_82425_().equals(blockraytraceresult.m_82425_())) || !(blockTarget.m_82434_().equals(blockraytraceresult.m_82434_()))) {
                                blockTarget = blockraytraceresult;
                                for (DestroyState[][] layer : miningFlags) {
                                    for (DestroyState[] row : layer) {
                                        Arrays.fill(row, DestroyState.UNSET);
                                    }
                                }
                            }
                            // loc is the exact hit point; mineRanged offsets it to measure the
                            // distance to each surrounding block.
                            Vec3 loc = blockraytraceresult.m_82450_();
                            BlockPos blockpos = blockraytraceresult.m_82425_();
                            ItemStack tool = mc.f_91074_.m_21205_();
                            // The max distance limit applies only when it does not exceed reach;
                            // the distance is measured from the eyes to the block's minimum corner
                            // and is ignored in save mode.
                            if (AutoMining.options.getMaxDistance() <= reach) {
                                if (player.m_20299_(0.0F).m_82492_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_()).m_82553_() > AutoMining.options.getMaxDistance() && saveMining == SaveMiningModes.OFF) {
                                    return;
                                }
                            }
                            // Worn-tool check with a margin of 5 plus one use per block in a full
                            // square face; range 1 gives 5 + 3 * 3 = 14, so it trips once
                            // the damage is within 14 of the maximum. Skipped while saveTool is off,
                            // in creative mode, or for items without durability.
                            if (tool.m_41776_() != 0 && tool.m_41776_() - 5 - ((2 * range + 1) * (2 * range + 1)) <= tool.m_41773_() && saveTool && !player.m_7500_()) {
                                // A representative block for the held digger's kind lets
                                // searchforTool find a replacement of the same kind; the first
                                // assignment is the default when diggerItem is null or matches
                                // none of the four types.
                                BlockState compareBlockState = Blocks.f_50440_.m_49966_();
                                if (diggerItem != null) {
                                    if (diggerItem instanceof PickaxeItem) {
                                        compareBlockState = Blocks.f_50069_.m_49966_();
                                    }
                                    if (diggerItem instanceof ShovelItem) {
                                        compareBlockState = Blocks.f_49994_.m_49966_();
                                    }
                                    if (diggerItem instanceof HoeItem) {
                                        compareBlockState = Blocks.f_50335_.m_49966_();
                                    }
                                    if (diggerItem instanceof AxeItem) {
                                        compareBlockState = Blocks.f_49999_.m_49966_();
                                    }
                                }
                                int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                                int newSlot = searchforTool(player, compareBlockState);
                                // A replacement is taken only when it is in another slot and
                                // switching is allowed; otherwise automation stops, and the break
                                // skips mining this tick either way.
                                if (currentSlot != newSlot && switchTool) {
                                    selectSlot(newSlot);
                                } else {
                                    mc.f_91074_.m_5661_(Component.m_237115_("automining.notool"), true);
                                    running = false;
                                }
                                break;
                            }
                            // With breakDelay 3, the tick that acts sets the timer to 3, the next
                            // three ticks only count it down, and the fifth tick acts again, so it
                            // acts every fourth tick.
                            if (delayTimer > 0) {
                                delayTimer--;
                                break;
                            }
                            delayTimer += breakDelay;

                            Direction direction = blockraytraceresult.m_82434_();

                            // The face normal with its signs dropped marks the axis the face
                            // points along; subtracting it from (1,1,1) zeroes that axis.
                            Vec3i axis = direction.m_122436_();
                            axis = new Vec3i(Math.abs(axis.m_123341_()), Math.abs(axis.m_123342_()), Math.abs(axis.m_123343_()));
                            Vec3i multVector = new Vec3i(1, 1, 1).m_121996_(axis);
                            // For an UP face the normal (0,1,0) gives the multiplier (1,0,1), so
                            // range 2 yields ranges (2,0,2), a flat 5 by 5 layer.
                            int xRange = range * multVector.m_123341_();
                            int yRange = range * multVector.m_123342_();
                            int zRange = range * multVector.m_123343_();

                            Vec3i ranges = new Vec3i(xRange, yRange, zRange);

                            // Range 0 works on the target block alone through the branch below.
                            if (range > 0) {
                                mineRanged(mc, ranges, loc, blockpos, reach, blockraytraceresult.m_82434_(), switchTool);
                            } else {
                                // An air target is skipped here and gets marked FINISHED just
                                // after.
                                if (!mc.f_91073_.m_46859_(blockpos)) {
                                    BlockState blockState = mc.f_91073_.m_8055_(blockpos);
                                    boolean breakBlock = checkBlock();
                                    if (breakBlock) {
                                        boolean hasTool = Util.hasTool(blockState);
                                        if (shouldBreak(blockState, hasTool)) {
                                            // The first tick on a block starts breaking it and
                                            // marks it STARTED; later ticks continue breaking it.
                                            if (miningFlags[10][10][10] == DestroyState.UNSET) {
                                                mc.f_91072_.m_105269_(blockpos, blockraytraceresult.m_82434_());
                                                animateSwing();
                                                miningFlags[10][10][10] = DestroyState.STARTED;
                                            } else {
                                                mc.f_91072_.m_105283_(blockpos, blockraytraceresult.m_82434_());
                                                animateSwing();
                                            }
                                        } else if (switchTool) {
                                            int toolPos = searchforTool(player, blockState);
                                            selectSlot(toolPos);
                                        }
                                    }
                                }
                            }
                            // Marking the center FINISHED once it is gone lets the single-layer
                            // check complete.
                            if (mc.f_91073_.m_46859_(blockpos)) {
                                miningFlags[10][10][10] = DestroyState.FINISHED;
                            }
                            // The check walks the same shape-filtered offsets that mining used;
                            // any offset not yet FINISHED ends the scan through the chained
                            // breaks. With range 0 only the center is checked.
                            if (saveMining == SaveMiningModes.SINGLE) { //if save layer mode is single check if the layer is done
                                boolean finishedLayer = true;
                                for (int x = -xRange; x <= xRange; x++) {
                                    for (int y = -yRange; y <= yRange; y++) {
                                        for (int z = -zRange; z <= zRange; z++) {
                                            if (checkShape(x, y, z)) {
                                                if (!(miningFlags[x + 10][y + 10][z + 10] == DestroyState.FINISHED)) {
                                                    finishedLayer = false;
                                                    break;
                                                }
                                            }
                                            if (!finishedLayer) {
                                                break;
                                            }
                                        }
                                        if (!finishedLayer) {
                                            break;
                                        }
                                    }
                                    if (!finishedLayer) {
                                        break;
                                    }
                                }
                                // Single save mode stops automation once the whole layer is done.
                                if (finishedLayer) {
                                    mc.f_91074_.m_5661_(Component.m_237115_("automining.finished_layer"), true);
                                    running = false;
                                }
                            }
                        }
                    }
                    case ENTITY -> {
                        // In attack mode, entity hits are handed to attackEntity; the break leaves
                        // the switch.
                        if (attack) {
                            attackEntity(mc, switchTool, saveTool, attackDelay);
                            break;
                        }
                        // Outside attack mode, hitting a living entity only shows a prompt to use
                        // the sword mode.
                        EntityHitResult entityHitResult = (EntityHitResult) mc.f_91077_;
                        Entity entity = entityHitResult.m_82443_();
                        if (entity instanceof LivingEntity) {
                            mc.f_91074_.m_5661_(Component.m_237115_("automining.usesword"), true);
                        }

                    }
                    default -> {
                    }
                }
            }
        }
    }

    /**
     * Walks offsets with x outermost and z innermost, filtered by checkShape, and in survival acts
     * on at most one surrounding block per call. The first breakable block already flagged is
     * continued, otherwise a new one is started and flagged, and the walk stops. The center is
     * handled at the end only when no surrounding block was acted on and no tool switch happened.
     */
    private void mineRanged(Minecraft mc, Vec3i ranges, Vec3 loc, BlockPos blockpos, double reach, Direction direction, boolean switchTool) {
        assert mc.f_91072_ != null;
        // Cleared whenever a surrounding block is hit or a tool switch is made, which keeps the
        // center waiting until the area around it needs nothing.
        boolean breakcenter = true;
        assert mc.f_91073_ != null;
        loop:
        for (int x = -ranges.m_123341_(); x <= ranges.m_123341_(); x++) {
            for (int y = -ranges.m_123342_(); y <= ranges.m_123342_(); y++) {
                for (int z = -ranges.m_123343_(); z <= ranges.m_123343_(); z++) {
                    if (checkShape(x, y, z)) {
                        // The distance is taken from the eye position to the hit point shifted by
                        // the offset, not to the block center.
                        Vec3 clonePos = new Vec3(loc.f_82479_ + x, loc.f_82480_ + y, loc.f_82481_ + z);
                        BlockPos alternatePos = blockpos.m_7918_(x, y, z);
                        BlockState blockState = mc.f_91073_.m_8055_(blockpos.m_7918_(x, y, z));
                        double targetDist = player.m_20299_(1.0F).m_82557_(clonePos);
                        // Air-like, fluid, bedrock, block-entity and center positions are
                        // skipped, as is the column more than one block below the center. Skipped
                        // offsets count as FINISHED so the layer check can complete; the center
                        // keeps its own flag.
                        if (mc.f_91073_.m_46859_(blockpos.m_7918_(x, y, z)) || !blockState.m_60819_().m_76178_() || blockState.m_60734_() instanceof LiquidBlock || blockState.m_60734_() == Blocks.f_50752_ || mc.f_91073_.m_7702_(alternatePos) != null || (x == 0 && y == 0 && z == 0) || (y < -1 && z == 0 && x == 0)) {
                            if (!(x == 0 && y == 0 && z == 0)) {
                                miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                            }
                            continue;
                        }
                        // Squared distances avoid a square root; a reach of 4.5 compares against
                        // 20.25.
                        if (targetDist <= (reach * reach)) {
                            float destroyspeed = blockState.m_60800_(mc.f_91073_, alternatePos); // Pass the world and the block pos to get the real destroySpeed
                            boolean hasTool = Util.hasTool(blockState);
                            if (shouldBreak(blockState, hasTool)) {
                                breakcenter = false;
                                // Any flag other than UNSET means this offset was already started,
                                // so breaking continues there and the walk ends, which keeps work
                                // on one block until it becomes air and is skipped.
                                if (miningFlags[x + 10][y + 10][z + 10] != DestroyState.UNSET) {
                                    mc.f_91072_.m_105283_(alternatePos, direction);
                                    animateSwing();
                                    break loop;
                                }
                                mc.f_91072_.m_105269_(alternatePos, direction);
                                animateSwing();
                                // With a dig speed of 8 and a destroy speed of 1.5 the ratio is
                                // about 5.3, so the block is flagged STARTED and the walk stops; a
                                // destroy speed of 0 makes the ratio infinite, so the walk goes
                                // on.
                                float digspeed = player.m_36281_(blockState);
                                // At a ratio of 30 or more no flag is recorded and the loop moves
                                // on to the next block in the same call; in creative mode it
                                // also continues without recording.
                                if (digspeed / destroyspeed < 30f) {
                                    // In creative mode nothing is flagged and the walk continues,
                                    // so several blocks can be started in one call.
                                    if (!player.m_7500_()) {
                                        miningFlags[x + 10][y + 10][z + 10] = DestroyState.STARTED;
                                        break loop;
                                    }
                                }
                            } else if (switchTool) {
                                // A tool switch ends the walk so the new tool is used from the
                                // next tick; when no other slot is found, the walk goes on to the
                                // next offset.
                                int currentSlot = player.m_150109_().f_35977_;
                                int toolPos = searchforTool(player, blockState);
                                if (currentSlot != toolPos) {
                                    breakcenter = false;
                                    selectSlot(toolPos);
                                    break loop;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Unlike the squared check above, this compares the plain distance from the eyes to the
        // block center with reach.
        if (breakcenter && !mc.f_91073_.m_46859_(blockpos) && player.m_20299_(0.0F).m_82492_(blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 0.5, blockpos.m_123343_() + 0.5).m_82553_() <= reach) {
            BlockState blockState = mc.f_91073_.m_8055_(blockpos);
            boolean breakBlock = checkBlock();
            if (breakBlock) {
                boolean hasTool = Util.hasTool(blockState);
                if (shouldBreak(blockState, hasTool)) {
                    // Starts the center on its first tick and continues it afterwards, the same as
                    // the range 0 path in clientTick.
                    if (miningFlags[10][10][10] == DestroyState.UNSET) {
                        mc.f_91072_.m_105269_(blockpos, direction);
                        animateSwing();
                        miningFlags[10][10][10] = DestroyState.STARTED;
                    } else {
                        mc.f_91072_.m_105283_(blockpos, direction);
                        animateSwing();
                    }
                } else if (switchTool) {
                    int toolPos = searchforTool(player, blockState);
                    selectSlot(toolPos);
                }
            }
        }
    }

    /**
     * Attacks only with a sword: a non-sword or a worn sword leads to a swap or a stop, and in
     * both cases the tick ends without attacking. Pacing comes from either a fixed delay or the
     * player's attack strength check.
     */
    private void attackEntity(Minecraft mc, boolean switchTool, boolean saveTool, int attackdelay) {
        ItemStack tool = mc.f_91074_.m_21205_();
        // When switching is off and no sword is held, the method returns every tick without
        // attacking or stopping.
        if (!(tool.m_41720_() instanceof SwordItem)) {
            if (switchTool) {
                int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                int newSlot = searchforSword(player);
                if (currentSlot != newSlot && switchTool) {
                    selectSlot(newSlot);
                } else {
                    mc.f_91074_.m_5661_(Component.m_237115_("automining.notool"), true);
                    running = false;
                }
            }
            return;
        }
        // Worn swords (within 5 of the maximum damage) are swapped or automation stops; items
        // without durability are exempt.
        if ((tool.m_41776_() - 5 <= tool.m_41773_() && tool.m_41776_() != 0) && saveTool) {
            if (switchTool) {
                int currentSlot = mc.f_91074_.m_150109_().f_35977_;
                int newSlot = searchforSword(player);
                if (currentSlot != newSlot) {
                    selectSlot(newSlot);
                } else {
                    mc.f_91074_.m_5661_(Component.m_237115_("automining.notool"), true);
                    running = false;
                }
            }
            return;
        }
        // The caller reaches this only from the ENTITY case, so the cast matches the hit type.
        EntityHitResult entityraytraceresult = (EntityHitResult) mc.f_91077_;
        System.out.println(delayTimer);
        // delayTimer is shared with mining, so a countdown left over from mining also delays the
        // first attack.
        if (delayTimer > 0) {
            delayTimer--;
        } else if (attackdelay == 0) {
            if (player.m_36403_(0.0F) == 1) {
                mc.f_91072_.m_105223_(mc.f_91074_, entityraytraceresult.m_82443_());
                animateSwing();
            }
        } else {
            delayTimer += attackdelay;
            mc.f_91072_.m_105223_(mc.f_91074_, entityraytraceresult.m_82443_());
            animateSwing();
        }
    }

    private void nuking(Minecraft mc) {

    }

    /**
     * True in creative mode, when the block needs no tool and breaking such blocks is
     * enabled, or when the held digger suits the block; simple mode accepts any digger. A null
     * diggerItem fails that last test.
     */
    private boolean shouldBreak(BlockState blockState, boolean hasTool) {
        // Starts from creative mode, so the later checks can only grant permission, never take it
        // away.
        boolean canBreak = player.m_7500_();
        if (!hasTool && AutoMining.options.isBreakNonToolBlocks() && !canBreak) {
            canBreak = true;
        }
        if (diggerItem != null && !canBreak && (diggerItem.m_8096_(blockState) || AutoMining.options.mode() == Modes.simple)) {
            canBreak = true;
        }
        return canBreak;
    }

    /**
     * finds a tool suitable to mine the given block and sets the diggerItem to that item if it is better than the
     * previous one.
     *
     * @param player     local player
     * @param blockState the blockState to compare to
     * @return the slot with the appropriate tool in it, or the current slot
     */
    private int searchforTool(Player player, BlockState blockState) {
        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
        int currentSlot = player.m_150109_().f_35977_;
        // The current slot is the fallback result and also the first stack compared against.
        int diggerSlot = currentSlot;
        for (int i = 0; i < inventory.size(); i++) {
            // Skips the current slot, empty stacks and anything that is not a digger.
            if (i == currentSlot || inventory.get(i).m_41619_() || !(inventory.get(i).m_41720_() instanceof DiggerItem))
                continue;
            ItemStack itemStack = inventory.get(i);
            DiggerItem digger = (DiggerItem) itemStack.m_41720_();
            if (digger.m_8096_(blockState)) {
                boolean takeDigger = true;
                // If the remembered digger does not suit the block, the first suitable candidate
                // is taken outright; after that diggerItem suits the block, so later candidates go
                // through the comparison.
                if (diggerItem != null && diggerItem.m_8096_(blockState)) {
                    takeDigger = false;
                    // The old stack is read from diggerSlot, which follows the best candidate
                    // found so far, starting from the current slot.
                    ItemStack olditemStack = inventory.get(diggerSlot);
                    float currentLvl = diggerItem.m_8102_(olditemStack, blockState);
                    int currentEff = getEnchantmentLevel(olditemStack, "efficiency");
                    // A worn current tool scores -1 on both measures, so any suitable candidate
                    // with no efficiency and a non-negative speed replaces it.
                    if (olditemStack.m_41776_() - 5 - ((2 * range + 1) * (2 * range + 1)) <= olditemStack.m_41773_()) {
                        currentEff = -1;
                        currentLvl = -1.0f;
                    }
                    ItemStack newitemStack = inventory.get(i);
                    int newEff = getEnchantmentLevel(newitemStack, "efficiency");
                    float newLvl = digger.m_8102_(newitemStack, blockState);
                    // A candidate must be better on one measure and no worse on the other; an
                    // efficiency of 3 at speed 8 beats 2 at speed 8, while 2 at speed 6 does not.
                    if ((newEff > currentEff && newLvl >= currentLvl) || (newEff >= currentEff && newLvl > currentLvl)) {
                        diggerItem = digger;
                        diggerSlot = i;
                    }
                }
                if (takeDigger) {
                    diggerItem = digger;
                    diggerSlot = i;
                }
            }
        }
        return diggerSlot;
    }

    /**
     * Returns the slot of the sword with the highest sharpness found, or the current slot when
     * none beats it.
     */
    private int searchforSword(Player player) {
        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
        int currentSlot = player.m_150109_().f_35977_;
        int swordSlot = currentSlot;
        for (int i = 0; i < inventory.size(); i++) {
            if (i == currentSlot || inventory.get(i).m_41619_() || !(inventory.get(i).m_41720_() instanceof SwordItem))
                continue;
            ItemStack olditemStack = inventory.get(swordSlot);
            int currentLvl = getEnchantmentLevel(olditemStack, "sharpness");
            // A worn or non-sword current stack scores -1, so the first sword found, even with no
            // sharpness, wins over it; ties keep the earlier slot.
            if (olditemStack.m_41776_() - 5 <= olditemStack.m_41773_() || !(olditemStack.m_41720_() instanceof SwordItem)) {
                currentLvl = -1;
            }
            ItemStack newitemStack = inventory.get(i);
            int newLvl = getEnchantmentLevel(newitemStack, "sharpness");
            if (newLvl > currentLvl) {
                swordSlot = i;
            }
        }
        return swordSlot;
    }

    /**
     * Returns the slot of the edible item with the highest m_38744_ value from its food
     * properties, or the current slot when none scores higher.
     */
    private int searchforFood(Player player) {
        NonNullList<ItemStack> inventory = player.m_150109_().f_35974_;
        int currentSlot = player.m_150109_().f_35977_;
        int foodSlot = currentSlot;
        for (int i = 0; i < inventory.size(); i++) {
            // Skips the current slot, empty stacks, non-edible items and, unless the epic food
            // option is on, two specific items.
            if (i == currentSlot || inventory.get(i).m_41619_() || !inventory.get(i).m_41720_().m_41472_() || !(AutoMining.options.isEpicFood() || inventory.get(i).m_41720_() != Items.f_42436_ && inventory.get(i).m_41720_() != Items.f_42437_))
                continue;
            ItemStack food = inventory.get(i);
            // Edible items are expected to carry food properties; requireNonNull throws if one
            // does not.
            int newLvl = Objects.requireNonNull(food.m_41720_().m_41473_()).m_38744_();
            ItemStack olditemStack = inventory.get(foodSlot);
            // A current slot that is not edible scores 0, so any food with a positive value
            // replaces it.
            int currentLvl = 0;
            if (olditemStack.m_41614_()) {
                currentLvl = Objects.requireNonNull(olditemStack.m_41720_().m_41473_()).m_38744_();
            }
            if (newLvl > currentLvl) {
                foodSlot = i;
            }
        }
        return foodSlot;
    }


    /**
     * An index of -1 is ignored; any other index is applied straight away.
     */
    private void selectSlot(int nextSlot) {
        if (nextSlot != -1) {
            // Hotbar slots are selected directly; any other slot is picked through the game
            // mode.
            if (Inventory.m_36045_(nextSlot)) {
                player.m_150109_().f_35977_ = nextSlot;
            } else {
                assert mc.f_91072_ != null;
                mc.f_91072_.m_105206_(nextSlot);
            }
            nextSlot = -1;
        }
    }

    /**
     * Walks the stack's enchantment tags and returns the level of the last entry whose id equals
     * the name with or without the minecraft prefix; it returns 0 when nothing matches.
     */
    private int getEnchantmentLevel(ItemStack itemStack, String enchantmentName) {
        int lvl = 0;
        ListTag enchantments = itemStack.m_41785_();
        for (Tag tag : enchantments) {
            CompoundTag enchantment = (CompoundTag) tag;
            StringTag enchantString = (StringTag) enchantment.m_128423_("id");
            assert enchantString != null;
            // matches treats its argument as a regular expression; the names passed here contain
            // no special characters, so it acts as an exact comparison.
            if (enchantString.m_7916_().matches(enchantmentName) || enchantString.m_7916_().matches("minecraft:" + enchantmentName)) {
                // The level is read whether it is stored as an int or a short tag; any other tag
                // type leaves the earlier value.
                if (enchantment.m_128423_("lvl") instanceof IntTag) {
                    IntTag level = (IntTag) enchantment.m_128423_("lvl");
                    lvl = level.m_7047_();
                } else if (enchantment.m_128423_("lvl") instanceof ShortTag) {
                    ShortTag level = (ShortTag) enchantment.m_128423_("lvl");
                    lvl = level.m_7047_();
                }
            }
        }
        return lvl;
    }

    /**
     * Decides whether an offset belongs to the configured shape; nuke mode accepts every offset,
     * which makes its area a full cube.
     */
    private boolean checkShape(int x, int y, int z) {
        Icon shape = AutoMining.options.getShape();
        if (AutoMining.options.mode() == Modes.nuke) {
            return true;
        }
        return switch (shape) {
            case Square -> true;
            // Cross keeps offsets lying on one of the three axis lines through the center.
            case Cross -> ((x == 0 && y == 0) || (x == 0 && z == 0) || (y == 0 && z == 0));
            case Hline -> y == 0;
            case Vline -> (x == 0 && z == 0);
            // Circle uses the unrounded range: with 2.0, (1,1,1) gives 3 < 4 and is kept, while
            // (2,0,0) gives 4 and is dropped.
            case Circle ->
                    (((x * x) + (y * y) + (z * z)) < (AutoMining.options.getMiningRange() * AutoMining.options.getMiningRange()));
        };
    }

    /**
     * The swing is only visual and happens only when the swing option is on.
     */
    private void animateSwing() {
        if (AutoMining.options.isSwingTools()) {
            player.m_6674_(InteractionHand.MAIN_HAND);
        }
    }

    /**
     * Always returns true, so the breakBlock tests in the callers pass every time.
     */
    private boolean checkBlock() {
        return true;
    }
}
