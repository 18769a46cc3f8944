// Stand-in for the host class net.minecraft.world.entity.ai.goal.GoalSelector (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.List;

/** Holds the goals a mob registers; the stand-in runs no AI, so they are never ticked. */
public class GoalSelector {
	private final List<Goal> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) {
		goals.add(goal);
	}

	public void m_25363_(Goal goal) {
		goals.remove(goal);
	}

	public List<Goal> getGoals() {
		return goals;
	}
}
