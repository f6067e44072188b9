// Stand-in for Blaze3D of Minecraft 1.20.4 (host, not rebuilt): a stack of transforms.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.addLast(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public void m_85836_() {
        Pose last = m_85850_();
        poses.addLast(new Pose(new Matrix4f(last.m_252922_()), new Matrix3f(last.m_252943_())));
    }

    public void m_85849_() {
        poses.removeLast();
    }

    public void m_85837_(double x, double y, double z) {
        m_85850_().m_252922_().translate((float) x, (float) y, (float) z);
    }

    public Pose m_85850_() {
        return poses.getLast();
    }

    /** Host: how many poses are pushed; 1 when balanced. */
    public int depth() {
        return poses.size();
    }

    public record Pose(Matrix4f m_252922_, Matrix3f m_252943_) {
    }
}
