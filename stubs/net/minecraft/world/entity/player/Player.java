// Stand-in for the host class net.minecraft.world.entity.player.Player (Minecraft/Forge/Brigadier).
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;

public abstract class Player extends LivingEntity {
	private final GameProfile gameProfile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private final FoodData foodData = new FoodData();
	private final ItemCooldowns cooldowns = new ItemCooldowns();
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	private boolean closing;

	public Player(Level level, GameProfile gameProfile) {
		super(EntityType.f_20532_, level);
		this.gameProfile = gameProfile;
		m_20084_(gameProfile.getId());
		this.f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
		this.f_36096_ = f_36095_;
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_).m_22266_(Attributes.f_22286_);
	}

	public GameProfile m_36316_() {
		return gameProfile;
	}

	public Component m_7755_() {
		return Component.m_237113_(gameProfile.getName());
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public FoodData m_36324_() {
		return foodData;
	}

	public void m_6885_() {
	}

	public boolean m_7500_() {
		return abilities.f_35937_;
	}

	/**
	 * Eye height is fixed at 1.62 here, unlike Minecraft, where it follows the pose and drops when
	 * crouching.
	 */
	public float m_20192_() {
		return 1.62F;
	}

	/** On the client player chat and action bar show nothing; ServerPlayer prints them. */
	public void m_5661_(Component message, boolean actionBar) {
	}

	public void m_8119_() {
		super.m_8119_();
		inventory.m_36068_();
		cooldowns.m_41518_();
	}

	/**
	 * Only the invulnerability check is kept here, and only out-of-world damage gets past it;
	 * Minecraft lets through any source tagged to bypass invulnerability and also scales mob
	 * damage by difficulty.
	 */
	public boolean m_6469_(DamageSource source, float amount) {
		if (abilities.f_35934_ && !source.m_276093_(DamageTypes.OUT_OF_WORLD))
			return false;
		return super.m_6469_(source, amount);
	}

	/** Hurts the target with this player's attack damage; if it took the hit, the held item's hurtEnemy runs. */
	public void m_5706_(Entity target) {
		// Minecraft's attack also weighs the attack cooldown, critical hits, enchantments,
		// knockback and sweeping; here the target just takes the attribute's damage.
		float damage = (float) m_21133_(Attributes.f_22281_);
		if (target.m_6469_(m_269291_().playerAttack(this), damage) && target instanceof LivingEntity living) {
			ItemStack held = m_21205_();
			if (!held.m_41619_())
				held.m_41720_().m_7579_(held, living, this);
		}
	}

	/** Every player of the stand-in is an operator (level 4), as its console runs their commands. */
	public boolean m_20310_(int level) {
		return level <= 4;
	}

	/** Throws the stack from the player's eyes; the item joins the level only on the server. */
	public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
		if (stack.m_41619_())
			return null;
		// No throw velocity is given to the dropped item here, unlike Minecraft.
		ItemEntity entity = new ItemEntity(f_19853_, m_20185_(), m_20188_() - 0.3, m_20189_(), stack);
		entity.m_32010_(40);
		if (!f_19853_.m_5776_())
			f_19853_.m_7967_(entity);
		return entity;
	}

	public boolean m_36391_(boolean canAlwaysEat) {
		return abilities.f_35934_ || canAlwaysEat || foodData.m_38721_();
	}

	public ItemStack m_5584_(Level level, ItemStack stack) {
		if (stack.m_41720_().m_41472_())
			foodData.m_38707_(stack.m_41720_().m_41473_().m_38744_(), stack.m_41720_().m_41473_().m_38745_());
		if (abilities.f_35937_)
			return stack;
		return super.m_5584_(level, stack);
	}

	/** Closes the open menu here and, through NetworkHooks.closeScreen, on the other side and the screen. */
	public void m_6915_() {
		if (closing)
			return;
		closing = true;
		try {
			if (f_36096_ != f_36095_)
				f_36096_.m_6877_(this);
			f_36096_ = f_36095_;
			NetworkHooks.closeScreen(this);
		} finally {
			closing = false;
		}
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}
}
