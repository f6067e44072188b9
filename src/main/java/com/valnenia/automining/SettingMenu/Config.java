/*
 * Plain settings holder that Gson reads and writes by field name, so each field name is a key in
 * automining.json. The no-argument constructor sets every default, and because Gson builds the
 * object through it, keys absent from an older file keep those defaults.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.SettingMenu.widgets.Icon;
import com.valnenia.automining.SettingMenu.widgets.Modes;

public class Config {
    /**
     * Field names double as JSON keys; renaming one means existing files no longer fill it, and it
     * falls back to the constructor default.
     */
    private Modes mode;
    private Double miningRange;
    private Double maxDistance;
    private Double speed;
    private int attackSpeed;
    private boolean save_tool;
    private boolean switchTool;
    /**
     * The capitalised name is also the stored key, BreakNonToolBlocks.
     */
    private boolean BreakNonToolBlocks;
    private Double keepFood;
    private SaveMiningModes saveMining;
    private boolean epicFood;
    private boolean swingTools;
    private boolean renderTarget;
    private Icon shape;

    /**
     * These defaults serve both a new file and missing keys: simple mode, mining range 0.0, max
     * distance 4.0, speed 1.0, attack speed 20, keep food 3.0, save mining OFF and a square shape.
     * Tool saving, tool switching, swinging and target rendering are on; non-tool blocks and epic
     * food are off.
     */
    public Config() {
        this.mode = Modes.simple;
        this.miningRange = 0.0;
        this.maxDistance = 4.0;
        this.speed = 1.0;
        this.attackSpeed = 20;
        this.save_tool = true;
        this.switchTool = true;
        this.BreakNonToolBlocks = false;
        this.keepFood = 3.0;
        this.saveMining = SaveMiningModes.OFF;
        this.epicFood = false;
        this.swingTools = true;
        this.renderTarget = true;
        this.shape = Icon.Square;
    }




    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public void setEpicFood(boolean epicFood) {
        this.epicFood = epicFood;
    }



    /**
     * loadConfig checks this right after loading and turns nuke into normal, so nuke never
     * survives a restart.
     */
    public Modes mode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public boolean isEpicFood() {
        return epicFood;
    }

    public SaveMiningModes getSaveMining() {
        return saveMining;
    }

    public void setSaveMining(SaveMiningModes saveMining) {
        this.saveMining = saveMining;
    }

    public Double getMiningRange() {
        return miningRange;
    }

    public void setMiningRange(Double miningRange) {
        this.miningRange = miningRange;
    }



    public boolean isSave_tool() {
        return save_tool;
    }

    public void setSave_tool(boolean save_tool) {
        this.save_tool = save_tool;
    }

    public boolean isSwitchTool() {
        return switchTool;
    }

    public void setSwitchTool(boolean switchTool) {
        this.switchTool = switchTool;
    }

    public boolean isBreakNonToolBlocks() {
        return BreakNonToolBlocks;
    }

    public void setBreakNonToolBlocks(boolean breakNonToolBlocks) {
        BreakNonToolBlocks = breakNonToolBlocks;
    }

    public Double getKeepFood() {
        return keepFood;
    }

    public void setKeepFood(Double keepFood) {
        this.keepFood = keepFood;
    }



    public boolean isSwingTools() {
        return swingTools;
    }

    public void setSwingTools(boolean swingTools) {
        this.swingTools = swingTools;
    }



    public Icon getShape() {
        return shape;
    }

    public void setShape(Icon shape) {
        this.shape = shape;
    }

    public boolean isRenderTarget() {
        return renderTarget;
    }

    public void setRenderTarget(boolean renderTarget) {
        this.renderTarget = renderTarget;
    }

    public Double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(Double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }
}
