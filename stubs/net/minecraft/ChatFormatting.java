// Stand-in for Minecraft's ChatFormatting, printed as its format code.
package net.minecraft;

public enum ChatFormatting {
    GRAY;

    @Override
    public String toString() {
        return "§7";
    }
}
