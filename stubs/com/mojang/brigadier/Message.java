// Stand-in for the host class com.mojang.brigadier.Message (Minecraft/Forge/Brigadier).
package com.mojang.brigadier;

public interface Message {
	String getString();
}
