/*
 * Two static helpers: booleanTextComponent labels a true/false setting with the key
 * automining.true or automining.false in dark green or dark red, and hasTool reports whether any
 * tag on a block state has a path containing mineable.
 */
package com.valnenia.automining;

import java.util.HashSet;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockState;

public class Util {
    public static MutableComponent booleanTextComponent(boolean booleanInput) {
        MutableComponent textComponent = Component.m_237115_("automining." + booleanInput);
        if (booleanInput)
            textComponent.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_GREEN));
        else
            textComponent.m_6270_(Style.f_131099_.m_131157_(ChatFormatting.DARK_RED));
        return textComponent;
    }

    public static boolean hasTool(BlockState state) {
        // Tag locations go into a set first, so a location shared by several tags is checked once;
        // the substring test ignores the namespace, so a path such as mineable/pickaxe matches.
        HashSet<ResourceLocation> tagLocations = new HashSet<>();
        state.m_204343_().forEach((tag) -> tagLocations.add(tag.f_203868_()));
        for (ResourceLocation resourceLocation : tagLocations) {
            String path = resourceLocation.m_135815_();
            if (path.contains("mineable"))
                return true;
        }
        return false;
    }
}
