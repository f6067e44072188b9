/*
 * Draws wireframe overlays in place of the normal highlight, only when the mod's target rendering
 * is on and its mode is not simple. For a block hit, it walks every offset across the hit face
 * within the mining range, drops offsets outside the selected shape, and draws each remaining
 * block's shape edges, green within the player's reach and red beyond it. For an entity hit, it
 * draws the hitbox, any part boxes, a thin box at eye height and a short view line. Both handlers
 * take one buffer from the event's buffer source and keep their pose transforms inside a push/pop
 * pair.
 */
package com.valnenia.automining.forge;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderHighlightEvent;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RenderSurface {

    /**
     * The translation below is not reverted inside this method. The entity handler wraps the
     * call in a push and pop of the pose for that reason.
     */
    private static void renderHitbox(PoseStack stack, VertexConsumer buffer, Entity entity, Vec3 cameraPos) {
        // The three position values blend each entity's stored previous coordinate with its
        // current one using the frame's partial tick, and the camera position is then subtracted
        // so the translation is camera-relative.
        Minecraft mc = Minecraft.m_91087_();
        double posx = Mth.m_14139_(mc.getPartialTick(),entity.f_19790_,entity.m_20185_());
        double posy = Mth.m_14139_(mc.getPartialTick(),entity.f_19791_,entity.m_20186_());
        double posz = Mth.m_14139_(mc.getPartialTick(),entity.f_19792_,entity.m_20189_());
        double x=posx-cameraPos.f_82479_;
        double y=posy-cameraPos.f_82480_;
        double z=posz-cameraPos.f_82481_;
        stack.m_85837_(x, y, z);
        // The box is shifted by the negated current position so it sits around the origin that the
        // translation above has moved to the entity.
        AABB aabb = entity.m_20191_().m_82386_(-entity.m_20185_(), -entity.m_20186_(), -entity.m_20189_());
        LevelRenderer.m_109646_(stack,buffer, aabb, 1.0F, 1.0F, 1.0F, 1.0F);
        if (entity.isMultipartEntity()) {
            // These use a factor of 0.0 instead of the partial tick; each part offset below is the
            // part's value minus the entity's, so parts are placed relative to the entity's
            // origin.
            double baseX = -Mth.m_14139_(0.0, entity.f_19790_, entity.m_20185_());
            double baseY = -Mth.m_14139_(0.0, entity.f_19791_, entity.m_20186_());
            double baseZ = -Mth.m_14139_(0.0, entity.f_19792_, entity.m_20189_());

            for(PartEntity<?> part : entity.getParts()) {
                // Each part gets its own push/pop so part translations don't pile up across loop
                // passes or leak into the eye-height box and view line.
                stack.m_85836_();
                assert part != null;
                double partX = baseX + Mth.m_14139_(0.0, part.f_19790_, part.m_20185_());
                double partY = baseY + Mth.m_14139_(0.0, part.f_19791_, part.m_20186_());
                double partZ = baseZ + Mth.m_14139_(0.0, part.f_19792_, part.m_20189_());
                stack.m_85837_(partX, partY, partZ);
                LevelRenderer.m_109646_(stack,buffer, part.m_20191_().m_82386_(-part.m_20185_(), -part.m_20186_(), -part.m_20189_()), 0.25F, 1.0F, 0.0F, 1.0F);
                stack.m_85849_();
            }
        }
        if (entity instanceof LivingEntity) {
            // thin box marking the eye height
            float offset=0.01f;
            LevelRenderer.m_109608_(stack, buffer, aabb.f_82288_, entity.m_20192_() - offset, aabb.f_82290_, aabb.f_82291_, entity.m_20192_() + offset, aabb.f_82293_, 1.0F, 0.0F, 0.0F, 1.0F);
        }

        // The view line is built from the current pose after the entity translation, so both of
        // its vertices are relative to the entity's origin.
        Vec3 viewVector = entity.m_20252_(0.0F);
        Matrix4f matrix4f = stack.m_85850_().m_252922_();
        Matrix3f matrix3f = stack.m_85850_().m_252943_();
        // Both vertices share one colour and one normal. The second sits at twice viewVector from
        // the first: (2x, eye height + 2y, 2z) against (0, eye height, 0).
        buffer.m_252986_(matrix4f, 0.0F, entity.m_20192_(), 0.0F).m_6122_(0, 0, 255, 255).m_252939_(matrix3f, (float)viewVector.f_82479_, (float)viewVector.f_82480_, (float)viewVector.f_82481_).m_5752_();
        buffer.m_252986_(matrix4f, (float)(viewVector.f_82479_ * 2.0D), (float)(entity.m_20192_() + viewVector.f_82480_ * 2.0D), (float)(viewVector.f_82481_ * 2.0D)).m_6122_(0, 0, 255, 255).m_252939_(matrix3f, (float)viewVector.f_82479_, (float)viewVector.f_82480_, (float)viewVector.f_82481_).m_5752_();

    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(RenderHighlightEvent.Block event) {
        // Because receiveCanceled is set, this check, not cancellation by another handler, is what
        // stops drawing.
        if (!AutoMining.options.isRenderTarget() || AutoMining.options.mode()== Modes.simple) return;
        BlockHitResult target = event.getTarget();
        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (mc.f_91073_ == null) return;
        if (player==null) return;
        BlockState targetState = mc.f_91073_.m_8055_(target.m_82425_());
        if (targetState.m_60795_()) return;
        Entity entity = event.getCamera().m_90592_();
        PoseStack stack = event.getPoseStack();
        BlockPos pos = target.m_82425_();
        Vec3 loc = target.m_82450_();
        MultiBufferSource source = event.getMultiBufferSource();
        VertexConsumer buffer = source.m_6299_(RenderType.m_110504_());
        // This is paired with the pop after the loops. Every return in this method comes
        // before this point, so the two stay balanced.
        stack.m_85836_();
        Vec3 cameraPos = event.getCamera().m_90583_();
        Direction dir = target.m_82434_();
        Vec3i axis = dir.m_122436_();
        // Taking absolute values makes opposite faces give the same axis, e.g. both the top and
        // bottom faces give (0,1,0).
        axis=new Vec3i(Math.abs(axis.m_123341_()), Math.abs(axis.m_123342_()), Math.abs(axis.m_123343_()));
        // zero along the hit face's normal so the area spreads only across the face
        Vec3i multVector = new Vec3i(1,1,1).m_121996_(axis);
        // The range is rounded to the nearest whole block for the loop bounds. For example, range
        // 2 on a top face gives xRange 2, yRange 0 and zRange 2, so 5×1×5 = 25 offsets.
        int range = (int) Math.round(AutoMining.options.getMiningRange());
        int xRange = range * multVector.m_123341_();
        int yRange = range * multVector.m_123342_();
        int zRange = range * multVector.m_123343_();
        double maxDistance = player.getBlockReach();
        for (int x = -xRange; x <= xRange; x++) {
            for (int y = -yRange; y <= yRange; y++) {
                for (int z = -zRange; z <= zRange; z++) {
                    Vec3 clonePos = new Vec3(loc.f_82479_+x,loc.f_82480_+y,loc.f_82481_+z);
                    if (outsideShape(x,y,z)) continue;
                    // The right side is the reach squared, so the left side is a squared distance
                    // and no square root is needed. The test point is the exact hit location plus
                    // the offset, not the offset block's centre.
                    if (player.m_20299_(1).m_82557_(clonePos) <= maxDistance*maxDistance) {
                        renderBlockOutline(mc,entity,stack, new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z), buffer, cameraPos, Color.GREEN);
                    }
                    else {
                        renderBlockOutline(mc,entity,stack, new BlockPos(pos.m_123341_() + x, pos.m_123342_() + y, pos.m_123343_() + z), buffer, cameraPos, Color.RED);
                    }
                }
            }
        }
        stack.m_85849_();
    }

    @SubscribeEvent(priority = EventPriority.NORMAL, receiveCanceled = true)
    public void onEvent(RenderHighlightEvent.Entity event) {
        if (!AutoMining.options.isRenderTarget() || AutoMining.options.mode()== Modes.simple) return;
        EntityHitResult target = event.getTarget();
        PoseStack stack = event.getPoseStack();
        MultiBufferSource source = event.getMultiBufferSource();
        Entity targetEntity = target.m_82443_();
        final VertexConsumer buffer = source.m_6299_(RenderType.m_110504_());
        stack.m_85836_();
        Vec3 cameraPos = event.getCamera().m_90583_();
        renderHitbox(stack,buffer,targetEntity,cameraPos);
        stack.m_85849_();
    }

    // true when the offset lies outside the selected mining shape
    private boolean outsideShape(int x, int y, int z) {
       return switch (AutoMining.options.getShape()) {
           case Square -> false;
           case Cross -> !((x == 0 && y == 0) || (x == 0 && z == 0) || (y == 0 && z == 0));
           case Hline -> y!=0;
           case Vline -> x != 0 || z != 0;
           // Circle compares against the unrounded range with a strict bound. With range 2,
           // (1,1,0) gives 2 and is kept, while (2,0,0) gives 4 and is dropped, as is (1,2,0) with
           // 5.
           case Circle -> x * x + y * y + z * z >= AutoMining.options.getMiningRange() * AutoMining.options.getMiningRange();
       };
    }

    private void renderBlockOutline(Minecraft mc,Entity entity,PoseStack stack, BlockPos pos, VertexConsumer buffer, Vec3 cameraPos, Color color) {
        // block position relative to the camera
        Vec3 deltaPos = cameraPos.m_82492_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()).m_82490_(-1.0D);
        // The pose is read once and used for every edge; the stack isn't changed while the edges
        // are emitted.
        PoseStack.Pose pose = stack.m_85850_();
        // When there is no level, the method returns before any vertex is written.
        if (mc.f_91073_ == null) return;
        BlockState targetState = mc.f_91073_.m_8055_(pos);
        // The shape comes from the block actually at this offset, so empty or partial blocks draw
        // few or no edges, whatever the hit block was.
        VoxelShape shape = targetState.m_60651_(mc.f_91073_, pos, CollisionContext.m_82750_(entity));
        shape.m_83224_((x1, y1, z1, x2, y2, z2) -> {
            // The edge direction is normalized to unit length and used as the normal of both
            // vertices. For example, an edge from (0,0,0) to (0,1,0) gives (0,1,0) with length 1.
            float nx = (float)(x2 - x1);
            float ny = (float)(y2 - y1);
            float nz = (float)(z2 - z1);
            float length = Mth.m_14116_(nx * nx + ny * ny + nz * nz);
            nx /= length;
            ny /= length;
            nz /= length;
            // Each edge emits exactly two vertices, the shape's local corners shifted by deltaPos
            // into the camera-relative frame. The colour's four channels come from java.awt.Color,
            // so GREEN gives 0, 255, 0, 255.
            buffer.m_252986_(pose.m_252922_(), (float)(x1 + deltaPos.f_82479_),(float)(y1 + deltaPos.f_82480_),(float)(z1 + deltaPos.f_82481_)).m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
            buffer.m_252986_(pose.m_252922_(), (float)(x2 + deltaPos.f_82479_),(float)(y2 + deltaPos.f_82480_),(float)(z2 + deltaPos.f_82481_)).m_6122_(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha()).m_252939_(pose.m_252943_(), nx, ny, nz).m_5752_();
        });
    }

}
