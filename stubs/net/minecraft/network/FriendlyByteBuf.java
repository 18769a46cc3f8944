// Stand-in for the host class net.minecraft.network.FriendlyByteBuf (Minecraft/Forge/Brigadier).
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.WrappedByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf extends WrappedByteBuf {
	public FriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	/**
	 * The position is written as three ints here, where the game packs it into one long.
	 */
	public FriendlyByteBuf m_130064_(BlockPos pos) {
		writeInt(pos.m_123341_());
		writeInt(pos.m_123342_());
		writeInt(pos.m_123343_());
		return this;
	}

	public BlockPos m_130135_() {
		return new BlockPos(readInt(), readInt(), readInt());
	}

	/**
	 * The length is a plain int here, unlike the game's VarInt prefix, which is checked against a
	 * maximum length.
	 */
	public FriendlyByteBuf m_130070_(String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		writeInt(bytes.length);
		writeBytes(bytes);
		return this;
	}

	public String m_130277_() {
		byte[] bytes = new byte[readInt()];
		readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}

	/** The tag's keys and values, written out (null writes a marker). */
	public FriendlyByteBuf m_130079_(CompoundTag tag) {
		// This writes a boolean marker and this stub's own tag encoding, not the game's binary NBT
		// format, which marks null with an end tag.
		writeBoolean(tag != null);
		if (tag != null)
			writeTag(tag);
		return this;
	}

	public CompoundTag m_130260_() {
		return readBoolean() ? (CompoundTag) readTag() : null;
	}

	private void writeTag(Tag tag) {
		if (tag instanceof CompoundTag c) {
			writeByte(10);
			writeInt(c.m_128440_());
			for (String key : c.m_128431_()) {
				m_130070_(key);
				writeTag(c.m_128423_(key));
			}
		} else if (tag instanceof ListTag l) {
			writeByte(9);
			writeInt(l.size());
			for (Tag t : l)
				writeTag(t);
		} else if (tag instanceof StringTag s) {
			writeByte(8);
			m_130070_(s.m_7916_());
		} else {
			Number n = ((NumericTag) tag).m_8103_();
			writeByte(n instanceof Byte ? 1 : n instanceof Long ? 4 : n instanceof Float ? 5 : n instanceof Double ? 6 : 3);
			if (n instanceof Long)
				writeLong(n.longValue());
			else if (n instanceof Byte || n instanceof Integer || n instanceof Short)
				writeInt(n.intValue());
			else
				writeDouble(n.doubleValue());
		}
	}

	private Tag readTag() {
		int type = readByte();
		if (type == 10) {
			CompoundTag c = new CompoundTag();
			for (int i = readInt(); i > 0; i--)
				c.m_128365_(m_130277_(), readTag());
			return c;
		}
		if (type == 9) {
			ListTag l = new ListTag();
			for (int i = readInt(); i > 0; i--)
				l.add(readTag());
			return l;
		}
		if (type == 8)
			return StringTag.m_129297_(m_130277_());
		CompoundTag holder = new CompoundTag();
		switch (type) {
			case 1 -> holder.m_128344_("v", (byte) readInt());
			case 3 -> holder.m_128405_("v", readInt());
			case 4 -> holder.m_128356_("v", readLong());
			case 5 -> holder.m_128350_("v", (float) readDouble());
			default -> holder.m_128347_("v", readDouble());
		}
		return holder.m_128423_("v");
	}
}
