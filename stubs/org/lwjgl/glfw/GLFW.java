// Stand-in for the host class org.lwjgl.glfw.GLFW (Minecraft/Forge/Brigadier): key codes only.
package org.lwjgl.glfw;

public class GLFW {
	public static final int GLFW_KEY_C = 67, GLFW_KEY_V = 86, GLFW_KEY_X = 88, GLFW_KEY_Z = 90;
}
