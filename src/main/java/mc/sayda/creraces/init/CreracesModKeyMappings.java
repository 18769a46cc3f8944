/*
 * Defines four client-side key bindings on the default keys Z, X, V and C. Each is an anonymous
 * KeyMapping subclass that sends a message to the server through PACKET_HANDLER once per press,
 * and registerKeyMappings hands all four to the key registration event.
 */
package mc.sayda.creraces.init;

import org.lwjgl.glfw.GLFW;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.A1KeyMessage;
import mc.sayda.creraces.network.A2KeyMessage;
import mc.sayda.creraces.network.StatsKeyMessage;
import mc.sayda.creraces.network.SwitchKeyMessage;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The race keys: each press sends its message, whose handler runs on the server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CreracesModKeyMappings {
	public static final KeyMapping A_1 = new KeyMapping("key.creraces.a1", GLFW.GLFW_KEY_Z, "key.categories.creraces") {
		// Each anonymous binding keeps its own isDownOld, so the four keys never share press
		// state.
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			// The super call runs first so the base class's handling of the new state is kept.
			super.m_7249_(isDown);
			// Only a change from up to down sends a message: calls with true, true, true while the
			// key is held send one, and a release followed by a new press sends another.
			if (isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new A1KeyMessage(0, 0));
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping A_2 = new KeyMapping("key.creraces.a2", GLFW.GLFW_KEY_X, "key.categories.creraces") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new A2KeyMessage(0, 0));
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping STATS = new KeyMapping("key.creraces.stats", GLFW.GLFW_KEY_V, "key.categories.creraces") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new StatsKeyMessage(0, 0));
			}
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SWITCH = new KeyMapping("key.creraces.switch", GLFW.GLFW_KEY_C, "key.categories.creraces") {
		private boolean isDownOld = false;

		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			if (isDownOld != isDown && isDown) {
				CreracesMod.PACKET_HANDLER.sendToServer(new SwitchKeyMessage(0, 0));
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		// Only the bindings passed here are registered with the client.
		event.register(A_1);
		event.register(A_2);
		event.register(STATS);
		event.register(SWITCH);
	}
}
