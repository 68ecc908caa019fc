/*
 * Builds the client's outgoing protocol messages and sends them over one shared Connection. Each
 * public method creates a Packet whose code comes from the static opcodes table, writes its fields
 * in a fixed order through getStream, passes it to connection.send and then disposes it. Messages
 * take one of two shapes: a bare Packet with its own code, or one of three envelope helpers that
 * write a shared leading code followed by a one-byte sub-code. The opcodes table must be built
 * before any send, which the static initializer does, and clears drops it together with the
 * singleton. I/O failures are printed and swallowed, so no method reports success or failure to
 * its caller.
 */
package game;

import java.io.IOException;

public final class Network2 {
	/**
	 * Assigned only in the constructor from Network.getConnection, so an existing instance keeps
	 * sending through the connection it captured even if Network later holds a different one.
	 */
	private Connection connection;
	/**
	 * Created lazily by getInstance and set back to null by clears.
	 */
	private static Network2 instance;

	/**
	 * Last x coordinate written by moveTo. It is assigned only after both shorts are written, so a
	 * failed write leaves the previous value in place.
	 */
	private int lastX;

	/**
	 * Last y coordinate written by moveTo, always updated together with lastX.
	 */
	private int lastY;

	/**
	 * The constructor is public, so code can make instances besides the one getInstance returns,
	 * and each captures the connection current at its creation.
	 */
	public Network2() {
		this.connection = Network.getConnection();
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls until
	 * clears nulls it. The next call then builds a fresh one with whatever connection Network
	 * holds at that moment.
	 */
	public static Network2 getInstance() {
		if (instance == null) {
			instance = new Network2();
		}

		return instance;
	}

	/**
	 * Envelope for the first message family: the packet is built with code opcodes[0], and the
	 * given value follows as a one-byte sub-code. If the write throws an IOException the trace is
	 * printed and the partly built packet is still returned. The result is null only when
	 * construction itself failed inside the try.
	 */
	private static Packet createPacket(byte value) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[0]);
			packet.getStream().writeByte(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return packet;
	}

	/**
	 * Same envelope under leading code opcodes[1]. sendChat and sendChatOption build this same
	 * framing by hand instead of calling it.
	 */
	private static Packet createPacketAlt(byte value) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[1]);
			packet.getStream().writeByte(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return packet;
	}

	/**
	 * Same envelope under leading code opcodes[2]. A message is chosen by the leading code and the
	 * sub-code together: sendClick and sendStateId both pass opcodes[12] as the sub-code, but
	 * sendClick goes through the Alt helper and sendStateId through this one.
	 */
	private static Packet createPacketWide(byte value) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[2]);
			packet.getStream().writeByte(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return packet;
	}

	/**
	 * Announces the device and its settings, in this fixed order: client type byte, screen mode
	 * byte, touch flag, screen width and height as ints, vibration and sound flags, the platform
	 * property string, a zero byte, a zero int, the language byte, the build number int and the
	 * version string. Moving any write changes the byte layout of the message.
	 */
	public final void sendClientInfo() {
		try {
			Packet packet;
			(packet = createPacket((byte) opcodes[3])).getStream().writeByte(ClientInfo.clientType);
			packet.getStream().writeByte(Settings.screenMode);
			packet.getStream().writeBoolean(Options.touchEnabled);
			packet.getStream().writeInt(Options.screenWidth);
			packet.getStream().writeInt(Options.screenHeight);
			packet.getStream().writeBoolean(Flags.vibrationEnabled);
			packet.getStream().writeBoolean(Options.soundEnabled);
			packet.getStream().writeUTF(System.getProperty("microedition.platform"));
			// opcodes[4] is 0, so these two lines put a fixed zero byte and then a four-byte zero
			// int into the message.
			packet.getStream().writeByte(opcodes[4]);
			packet.getStream().writeInt(opcodes[4]);
			packet.getStream().writeByte(Preferences.languageId);
			packet.getStream().writeInt(ClientInfo.buildNumber);
			packet.getStream().writeUTF(ClientInfo.versionName);
			this.connection.send(packet);
			packet.dispose();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always sends the client info message first, so device details go out before the registration
	 * fields. login does not do this.
	 */
	public final void register(String name, String pass, String email) {
		sendClientInfo();
		try {
			Packet packet;
			(packet = createPacket((byte) opcodes[5])).getStream().writeUTF(name);
			packet.getStream().writeUTF(pass);
			packet.getStream().writeUTF(email);
			packet.getStream().writeUTF("");
			packet.getStream().writeUTF("");
			packet.getStream().writeUTF(Localizer.get("random"));
			packet.getStream().writeByte(ClientInfo.accountType);
			this.connection.send(packet);
			packet.dispose();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Bare packet under code opcodes[6] with the three strings in argument order. sendNamedValue
	 * uses the same code with a string followed by a short. Any exception is caught here, not only
	 * IOException.
	 */
	public final void sendCommand(String cmd, String pt, String wt) {
		try {
			Packet packet;
			(packet = new Packet((byte) opcodes[6])).getStream().writeUTF(cmd);
			packet.getStream().writeUTF(pt);
			packet.getStream().writeUTF(wt);
			this.connection.send(packet);
			packet.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * First-family message with sub-code opcodes[7] and the name string. The same table index is
	 * the sub-code of requestFriends, which uses the Alt family instead.
	 */
	public final void login(String name) {
		try {
			Packet packet;
			(packet = createPacket((byte) opcodes[7])).getStream().writeUTF(name);
			this.connection.send(packet);
			packet.dispose();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Code-only message with no payload. It has no try block, so any unchecked exception from send
	 * reaches the caller.
	 */
	public final void ping() {
		Packet packet = new Packet((byte) opcodes[8]);
		this.connection.send(packet);
		packet.dispose();
	}

	/**
	 * Writes x and y as single bytes. Any exception is swallowed without even printing a trace.
	 */
	public final void sendPosition(int x, int y) {
		Packet packet = new Packet((byte) opcodes[9]);
		try {
			packet.getStream().writeByte(x);
			packet.getStream().writeByte(y);
			this.connection.send(packet);
			packet.dispose();
		} catch (Exception e) {
		}
	}

	/**
	 * Unlike sendPosition, this writes the coordinates as shorts, so it carries values that do not
	 * fit in one byte.
	 */
	public final void moveTo(int x, int y) {
		try {
			Packet packet;
			(packet = new Packet((byte) opcodes[10])).getStream().writeShort(x);
			packet.getStream().writeShort(y);
			// These are set after both writes succeed and before the send, so they change even if
			// the send then fails.
			this.lastX = x;
			this.lastY = y;
			this.connection.send(packet);
			packet.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds the Alt framing by hand: code opcodes[1], then sub-code opcodes[11], then the text.
	 * If a write fails, the packet is still sent with whatever had been written before the
	 * failure.
	 */
	public final void sendChat(String text) {
		Packet packet = new Packet((byte) opcodes[1]);
		try {
			packet.getStream().writeByte(opcodes[11]);
			packet.getStream().writeUTF(text);
		} catch (Exception e) {
			e.printStackTrace();
			this.connection.send(packet);
			packet.dispose();
			return;
		}
		this.connection.send(packet);
		packet.dispose();
	}

	/**
	 * Same hand-built Alt framing with sub-code opcodes[3], followed by the text and then index
	 * and value as one byte each. As in sendChat, a failed write still leads to a send of the
	 * partial packet.
	 */
	public final void sendChatOption(String text, int index, int value) {
		Packet packet = new Packet((byte) opcodes[1]);
		try {
			packet.getStream().writeByte(opcodes[3]);
			packet.getStream().writeUTF(text);
			packet.getStream().writeByte(index);
			packet.getStream().writeByte(value);
		} catch (Exception e) {
			e.printStackTrace();
			this.connection.send(packet);
			packet.dispose();
			return;
		}
		this.connection.send(packet);
		packet.dispose();
	}

	/**
	 * This method and most of those that follow share one pattern: the packet starts as null, is
	 * built and sent inside the try, any exception is printed, and finally calls dispose. Because
	 * dispose sits in finally, it also runs when a write or the send fails.
	 */
	public final void sendClick(int click) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[12]);
			packet.getStream().writeByte(click);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Sends x and then y as single bytes under the message's own code.
	 */
	public final void sendTile(int x, int y) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[13]);
			packet.getStream().writeByte(x);
			packet.getStream().writeByte(y);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * type is written as a full four-byte int, while index is written as a single byte.
	 */
	public final void sendTypeIndex(int type, int index) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[14]);
			packet.getStream().writeInt(type);
			packet.getStream().writeByte(index);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family. x is written as one byte and y as a short, so the two coordinates have
	 * different widths.
	 */
	public final void sendOffset(int x, int y) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[15]);
			packet.getStream().writeByte(x);
			packet.getStream().writeShort(y);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family with sub-code opcodes[12]. The short state comes before the byte id, the reverse
	 * of the width order in sendOffset.
	 */
	public final void sendStateId(int state, int id) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[12]);
			packet.getStream().writeShort(state);
			packet.getStream().writeByte(id);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes click as one byte under its own code. sendClick carries the same payload inside the
	 * Alt family instead.
	 */
	public final void sendClickState(int click) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[16]);
			packet.getStream().writeByte(click);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * selectIndex, selectId and targetId share this one-byte layout and differ only in their code.
	 */
	public final void selectIndex(int index) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[17]);
			packet.getStream().writeByte(index);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void selectId(int id) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[18]);
			packet.getStream().writeByte(id);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void targetId(int id) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[19]);
			packet.getStream().writeByte(id);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Sends the slot id as a byte. Afterwards it looks up the world object at that id, and if it
	 * exists and its category equals opcodes[21], which is 24, it resets the player and shows an
	 * empty dialog.
	 */
	public final void useSlot(int id) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[20]);
			packet.getStream().writeByte(id);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}

		// This check sits outside the try and runs even when the send failed. id must be a valid
		// index into World's objects array, or the exception reaches the caller after the packet
		// has already gone.
		if ((World.getInstance().objects[id] != null)
				&& (World.getInstance().objects[id].info.category == opcodes[21])) {
			Player.getInstance().reset();
			Dialog.show("");
		}
	}

	/**
	 * Clears the shared input state, writes clickState as a byte, and appends key as an int only
	 * when key is above 1 (opcodes[10]). For example, key 1 sends the byte alone, while key 7
	 * sends the byte followed by the int 7.
	 */
	public final void useItem(int clickState, int key) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[22]);
			packet.getStream().writeByte(clickState);
			if (key > opcodes[10]) {
				packet.getStream().writeInt(key);
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same message and layout as useItem, but it leaves Options.inputState alone. The other
	 * Silently methods that write the same layout as their partners also differ only in skipping
	 * that reset.
	 */
	public final void useItemSilently(int item, int click) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[22]);
			packet.getStream().writeByte(item);
			if (click > opcodes[10]) {
				packet.getStream().writeInt(click);
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state, then writes clickState and item as bytes, and key as a short only when
	 * it is above 1. Compare useItem, which writes the key as an int.
	 */
	public final void useItemOn(int clickState, int item, int key) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[23]);
			packet.getStream().writeByte(clickState);
			packet.getStream().writeByte(item);
			if (key > opcodes[10]) {
				packet.getStream().writeShort(key);
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same layout as useItemOn but without the input-state reset.
	 */
	public final void useItemOnSilently(int clickState, int item, int key) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[23]);
			packet.getStream().writeByte(clickState);
			packet.getStream().writeByte(item);
			if (key > opcodes[10]) {
				packet.getStream().writeShort(key);
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The craft value is written as a short.
	 */
	public final void craft(int craft) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[24]);
			packet.getStream().writeShort(craft);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide envelope carrying only its sub-code, with no payload after it.
	 */
	public final void requestRefresh() {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[25]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Bare code-only message.
	 */
	public final void requestUpdate() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[26]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes index and then id, one byte each.
	 */
	public final void moveSlot(int index, int id) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[27]);
			packet.getStream().writeByte(index);
			packet.getStream().writeByte(id);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * index is written as a short, unlike the single-byte index of selectIndex.
	 */
	public final void selectItem(int index) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[28]);
			packet.getStream().writeShort(index);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes three single-byte coordinates in the order x, y, z.
	 */
	public final void sendCoordinates(int x, int y, int z) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[29]);
			packet.getStream().writeByte(x);
			packet.getStream().writeByte(y);
			packet.getStream().writeByte(z);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * mode is written as a short under its own code.
	 */
	public final void setMode(short mode) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[30]);
			packet.getStream().writeShort(mode);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Code opcodes[31] with a short type followed by the message string. sendGift uses the same
	 * code and adds a trailing amount byte.
	 */
	public final void sendMessage(short type, String message) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[31]);
			packet.getStream().writeShort(type);
			packet.getStream().writeUTF(message);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family with a single byte of payload.
	 */
	public final void sendFlag(int b) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[32]);
			packet.getStream().writeByte(b);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestInfo() {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[33]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestStats() {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[34]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family with an int. sendPlantId uses the same table index, 35, as its sub-code under
	 * the Alt family.
	 */
	public final void sendType(int type) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[35]);
			packet.getStream().writeInt(type);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family with an int. sendCommandPair uses the same index, 36, as its sub-code under Alt.
	 */
	public final void sendValue(int b) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[36]);
			packet.getStream().writeInt(b);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state, then writes the index byte of each non-null unit in array order. No
	 * count comes first: for units [a, null, b] the payload is a.index followed by b.index. An
	 * empty or all-null array sends the code alone. A null array throws inside the try, so nothing
	 * is sent.
	 */
	public final void selectUnits(Unit[] unit) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[37]);
			for (int j = opcodes[4]; j < unit.length; j++) {
				if (unit[j] != null) {
					packet.getStream().writeByte(unit[j].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes the select flag first, then the leading unit's index, then the indices of the
	 * non-null units. s must be non-null, because s.index is read before the send.
	 */
	public final void assignUnits(Unit s, Unit[] units, boolean select) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[38]);
			packet.getStream().writeBoolean(select);
			packet.getStream().writeByte(s.index);
			for (int j = opcodes[4]; j < units.length; j++) {
				if (units[j] != null) {
					packet.getStream().writeByte(units[j].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The flag is always false here, since opcodes[4] is 0 and 0 != 0 is false. Apart from that
	 * and the missing input reset, the layout matches assignUnits.
	 */
	public final void assignUnitsSilently(Unit s, Unit[] units) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[38]);
			packet.getStream().writeBoolean(opcodes[4] != 0);
			packet.getStream().writeByte(s.index);
			for (int j = opcodes[4]; j < units.length; j++) {
				if (units[j] != null) {
					packet.getStream().writeByte(units[j].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same count-free index list as selectUnits, under code opcodes[39].
	 */
	public final void groupUnits(Unit[] units) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[39]);
			for (int j = opcodes[4]; j < units.length; j++) {
				if (units[j] != null) {
					packet.getStream().writeByte(units[j].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same as groupUnits, without the input-state reset.
	 */
	public final void groupUnitsSilently(Unit[] units) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[39]);
			for (int j = opcodes[4]; j < units.length; j++) {
				if (units[j] != null) {
					packet.getStream().writeByte(units[j].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state and sends just the one unit's index byte.
	 */
	public final void selectUnit(Unit s) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[40]);
			packet.getStream().writeByte(s.index);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * requestType and requestCategory both send one int and differ only in their code.
	 */
	public final void requestType(int type) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[41]);
			packet.getStream().writeInt(type);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestCategory(int type) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[42]);
			packet.getStream().writeInt(type);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The key is written as a full int.
	 */
	public final void sendKey(int key) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[43]);
			packet.getStream().writeInt(key);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * action is written as a single byte.
	 */
	public final void sendAction(int action) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[44]);
			packet.getStream().writeByte(action);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendObjectId(int id) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[45]);
			packet.getStream().writeInt(id);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * requestList, requestQuests and requestInventory are code-only bare messages.
	 */
	public final void requestList() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[46]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestQuests() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[47]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestInventory() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[48]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Unlike the other unit lists, this one puts a count first. The first pass counts the non-null
	 * entries and the second writes their indices, so the count byte always matches the number of
	 * indices that follow. For spell 5 and units [a, null, b] the payload is int 5, byte 2,
	 * a.index, b.index. This method does not reset input state.
	 */
	public final void castSpellOnUnits(int wantedSpell, Unit[] units) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[49]);
			packet.getStream().writeInt(wantedSpell);
			int count = opcodes[4];
			for (int i = opcodes[4]; i < units.length; i++) {
				if (units[i] != null) {
					count++;
				}
			}
			packet.getStream().writeByte(count);
			for (int i = opcodes[4]; i < units.length; i++) {
				if (units[i] != null) {
					packet.getStream().writeByte(units[i].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Picks one of three layouts depending on which lists have entries, and a state of zero sends
	 * nothing at all. With both lists non-empty, state 1 (opcodes[10]) selects code opcodes[50]
	 * and state 2 (opcodes[51]) selects opcodes[52]. With products only it uses opcodes[54], and
	 * with plants only opcodes[55]. Any exception ends the method silently.
	 */
	public final void sendHarvest(ItemList prods, ItemList plants, int state) {
		Packet packet = null;
		if (state != 0) {
			try {
				if ((prods.size() > 0) && (plants.size() > 0)) {
					// A non-zero state other than 1 or 2 leaves packet null, so the first write
					// throws and the catch returns without sending.
					if (state == opcodes[10]) {
						packet = new Packet((byte) opcodes[50]);
					} else if (state == opcodes[51]) {
						packet = new Packet((byte) opcodes[52]);
					}
					// The product count comes first, then one id byte per product, then one int
					// per plant, with no count for the plants. For example, 2 products and 3
					// plants give byte 2, two id bytes, then three ints.
					packet.getStream().writeByte(prods.size());
					for (int i = opcodes[4]; i < prods.size(); i++) {
						Item item = (Item) prods.elementAt(i);
						packet.getStream().writeByte(item.id);
					}
					for (int i = opcodes[4]; i < plants.size(); i++) {
						World plant;
						if ((plant = (World) plants.elementAt(i)) != null) {
							packet.getStream().writeInt(plant.id);
						} else {
							// A null plant entry is written as -1 (opcodes[53]), so every plant
							// position still takes exactly one int.
							packet.getStream().writeInt(opcodes[53]);
						}
					}
				} else if (prods.size() > 0) {
					// Products alone are written with no leading count.
					packet = new Packet((byte) opcodes[54]);
					for (int i = opcodes[4]; i < prods.size(); i++) {
						Item item = (Item) prods.elementAt(i);
						packet.getStream().writeByte(item.id);
					}
				} else if (plants.size() > 0) {
					packet = new Packet((byte) opcodes[55]);
					for (int i = opcodes[4]; i < plants.size(); i++) {
						// As above, a null plant entry is written as -1 (opcodes[53]).
						World plant;
						if ((plant = (World) plants.elementAt(i)) != null) {
							packet.getStream().writeInt(plant.id);
						} else {
							packet.getStream().writeInt(opcodes[53]);
						}
					}
				}
				// packet can be null here only when both lists are empty.
				if (packet == null) {
					return;
				}
				this.connection.send(packet);
			} catch (Exception e) {
				return;
			} finally {
				if (packet != null) {
					packet.dispose();
				}
			}
		}
	}

	/**
	 * The item value is written as a short.
	 */
	public final void sendItem(int item) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[56]);
			packet.getStream().writeShort(item);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * modo is written as one byte.
	 */
	public final void sendModeValue(int modo) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[57]);
			packet.getStream().writeByte(modo);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestShop() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[58]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestBank() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[59]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes id and then lvl, one byte each.
	 */
	public final void sendLevel(int id, int lvl) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[60]);
			packet.getStream().writeByte(id);
			packet.getStream().writeByte(lvl);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Bare packet carrying a single string.
	 */
	public final void sendText(String text) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[61]);
			packet.getStream().writeUTF(text);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family with sub-code opcodes[62] and one string.
	 */
	public final void sendAltText(String text) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[62]);
			packet.getStream().writeUTF(text);
			this.connection.send(packet);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family with sub-code opcodes[7] and no payload. login uses the same table index as its
	 * sub-code in the first family.
	 */
	public final void requestFriends() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[7]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestMail() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[63]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestGuild() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[64]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestParty() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[65]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestRankings() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[66]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * fishingSpot is written as a full int.
	 */
	public final void sendFishingSpot(int fishingSpot) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[67]);
			packet.getStream().writeInt(fishingSpot);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The type is sent as a string, unlike sendType, which sends an int.
	 */
	public final void sendTypeName(String type) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[68]);
			packet.getStream().writeUTF(type);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * sendSpell, sendWantedSpell, sendOption and sendAlter each send one int and differ only in
	 * their code.
	 */
	public final void sendSpell(int spell) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[69]);
			packet.getStream().writeInt(spell);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendWantedSpell(int wantedSpell) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[70]);
			packet.getStream().writeInt(wantedSpell);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendOption(int option) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[71]);
			packet.getStream().writeInt(option);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendAlter(int alter) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[72]);
			packet.getStream().writeInt(alter);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family with an int. requestHistory uses the same index, 73, as its sub-code under Alt.
	 */
	public final void sendIndex(int index) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[73]);
			packet.getStream().writeInt(index);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Bare packet carrying the password string.
	 */
	public final void sendPassword(String password) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[74]);
			packet.getStream().writeUTF(password);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family with sub-code opcodes[15] and the spell as one byte. sendOffset uses index 15
	 * under Wide.
	 */
	public final void castSpell(int spell) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[15]);
			packet.getStream().writeByte(spell);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * learnSpell, forgetSpell and upgradeSpell are Wide messages with the spell as one byte.
	 * learnSpellId and forgetSpellId instead send an int under bare codes.
	 */
	public final void learnSpell(int spell) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[75]);
			packet.getStream().writeByte(spell);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void forgetSpell(int spell) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[76]);
			packet.getStream().writeByte(spell);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void upgradeSpell(int spell) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[77]);
			packet.getStream().writeByte(spell);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Reads World's selectedIndex at call time and sends it as one byte.
	 */
	public final void sendSelectedIndex() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[78]);
			packet.getStream().writeByte(World.getInstance().selectedIndex);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide envelope with no payload. sendIgnoreState uses the same index, 79, under Alt.
	 */
	public final void requestEvents() {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[79]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Wide family carrying one boolean.
	 */
	public final void sendToggle(boolean toggle) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[80]);
			packet.getStream().writeBoolean(toggle);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestMap() {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[81]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestRewards() {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[82]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * mode is written as one byte, while setMode writes a short under a different code.
	 */
	public final void sendMode(int mode) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[83]);
			packet.getStream().writeByte(mode);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes the count byte first, then each plant's id as an int. Unlike sendHarvest, a null
	 * entry is not written as -1: it throws, so nothing is sent.
	 */
	public final void sendPlants(ItemList plants) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[84]);
			packet.getStream().writeByte(plants.size());
			for (int i = opcodes[4]; i < plants.size(); i++) {
				World plant = (World) plants.elementAt(i);
				packet.getStream().writeInt(plant.id);
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestNews() {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[85]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendWideMessage(String message) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[86]);
			packet.getStream().writeUTF(message);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendLevelName(String level) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[87]);
			packet.getStream().writeUTF(level);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Code opcodes[21]. The same table entry, 24, also serves as the category test in useSlot and
	 * as the fixed loop bound in the Silently unit methods.
	 */
	public final void sendNameQuery(String name) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[21]);

			packet.getStream().writeUTF(name);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The name is followed by a fixed zero byte, from opcodes[4].
	 */
	public final void sendNameWithFlag(String name) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[88]);
			packet.getStream().writeUTF(name);
			packet.getStream().writeByte(opcodes[4]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void lookupName(String name) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[89]);
			packet.getStream().writeUTF(name);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Code opcodes[90] with one string. sendCombinedCommand shares this code and adds a trailing
	 * byte.
	 */
	public final void sendCommandLine(String name) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[90]);
			packet.getStream().writeUTF(name);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Two strings, written in argument order.
	 */
	public final void sendCommands(String cmd1, String cmd2) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[91]);
			packet.getStream().writeUTF(cmd1);
			packet.getStream().writeUTF(cmd2);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void reportName(String name) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[92]);
			packet.getStream().writeUTF(name);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family. The player name goes before the text.
	 */
	public final void whisper(String playerName, String text) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[93]);
			packet.getStream().writeUTF(playerName);
			packet.getStream().writeUTF(text);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes the player name, then the byte array's length as an int, then the raw bytes, then
	 * cmdType. A 3-byte cmd, for example, gives int 3 followed by those 3 bytes. A null cmd throws
	 * before the send.
	 */
	public final void sendPlayerCommand(String toPlayerName, byte[] cmd,
			byte cmdType) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[94]);
			packet.getStream().writeUTF(toPlayerName);
			packet.getStream().writeInt(cmd.length);
			packet.getStream().write(cmd);
			packet.getStream().writeByte(cmdType);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendWideName(String name) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[95]);
			packet.getStream().writeUTF(name);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * relations is written as an int before the name, the reverse of the argument order.
	 */
	public final void sendRelation(String spouseName, int relations) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[96]);
			packet.getStream().writeInt(relations);
			packet.getStream().writeUTF(spouseName);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family with a single int. sendRelationWide sends the same kind of payload under Wide.
	 */
	public final void sendRelations(int relations) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[97]);
			packet.getStream().writeInt(relations);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The relation requests below are Alt envelopes with no payload, each under its own sub-code.
	 */
	public final void requestRelations() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[98]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestPartners() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[99]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestProposals() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[100]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestDivorce() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[101]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendRelationWide(int relations) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[102]);
			packet.getStream().writeInt(relations);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * ignorePlayer, unignorePlayer and checkIgnored send one int under Wide sub-codes 103, 104 and
	 * 105. The same indices serve as Alt sub-codes for inviteToChannel, requestPending and
	 * leaveChannel.
	 */
	public final void ignorePlayer(int isIgnored) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[103]);
			packet.getStream().writeInt(isIgnored);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void unignorePlayer(int isIgnored) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[104]);
			packet.getStream().writeInt(isIgnored);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void checkIgnored(int isIgnored) {
		Packet packet = null;
		try {
			packet = createPacketWide((byte) opcodes[105]);
			packet.getStream().writeInt(isIgnored);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestPlayer(String PlayerName) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[106]);
			packet.getStream().writeUTF(PlayerName);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family. The name string comes first, then the item id as a single byte.
	 */
	public final void giveItem(String playerName, int itemID) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[107]);
			packet.getStream().writeUTF(playerName);
			packet.getStream().writeByte(itemID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt sub-code index 75, the same index learnSpell uses under Wide.
	 */
	public final void invitePlayer(String playerName) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[75]);
			packet.getStream().writeUTF(playerName);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestInvites() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[108]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * acceptInvite and declineInvite each send one int under their own Alt sub-code.
	 */
	public final void acceptInvite(int b) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[109]);
			packet.getStream().writeInt(b);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void declineInvite(int b) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[110]);
			packet.getStream().writeInt(b);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void leaveGroup() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[111]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Three single bytes in argument order.
	 */
	public final void sendIgnoreState(int state, int isIgnored1, int isignored2) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[79]);
			packet.getStream().writeByte(state);
			packet.getStream().writeByte(isIgnored1);
			packet.getStream().writeByte(isignored2);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt sub-code index 76, the same index forgetSpell uses under Wide.
	 */
	public final void kickPlayer(String playerName) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[76]);
			packet.getStream().writeUTF(playerName);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void promotePlayer(String playerName) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[112]);
			packet.getStream().writeUTF(playerName);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestMembers() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[113]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestRoster() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[114]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestPending() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[104]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The first value goes out as a byte and the second as an int.
	 */
	public final void sendIgnoreValue(int isIgnored1, int isIgnored2) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[82]);
			packet.getStream().writeByte(isIgnored1);
			packet.getStream().writeInt(isIgnored2);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendPlantId(int plantID) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[35]);
			packet.getStream().writeInt(plantID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sendAlterId(int alterID) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[115]);
			packet.getStream().writeInt(alterID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Two ints in argument order.
	 */
	public final void sendCommandPair(int cmd1, int cmd2) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[36]);
			packet.getStream().writeInt(cmd1);
			packet.getStream().writeInt(cmd2);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt family with an int. sendFlag uses the same index, 32, under Wide with a byte.
	 */
	public final void sendChoice(int choice) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[32]);
			packet.getStream().writeInt(choice);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestChoices() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[116]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void requestHistory() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[73]);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The unit's index is written as a byte, then choice as an int. unit must be non-null.
	 */
	public final void sendUnitChoice(Unit unit, int choice) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[117]);
			packet.getStream().writeByte(unit.index);
			packet.getStream().writeInt(choice);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void learnSpellId(int spellID) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[118]);
			packet.getStream().writeInt(spellID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void forgetSpellId(int spellID) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[119]);
			packet.getStream().writeInt(spellID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Reads Player.channel at call time and sends it as one byte.
	 */
	public final void joinChannel() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[120]);
			packet.getStream().writeByte(Player.channel);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The channel byte comes before the invited player's name.
	 */
	public final void inviteToChannel(String playerName) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[103]);
			packet.getStream().writeByte(Player.channel);
			packet.getStream().writeUTF(playerName);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void leaveChannel() {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[105]);
			packet.getStream().writeByte(Player.channel);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state, then writes at most one index of a unit with type 10 (opcodes[122]) or
	 * type 11 (opcodes[20]), followed by every index of type 455 or 456, with no count. For types
	 * [455, 10, 11, 456], the first pass writes index 1 and the second writes indices 0 and 3. The
	 * two passes accept different types, so no index is written twice.
	 */
	public final void arrangeUnits(Unit[] units) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[121]);
			// only the first unit of the leading kinds is written
			for (int i = opcodes[4]; i < units.length; i++) {
				// This condition accepts type 10 or type 11.
				if ((units[i] != null)
						&& ((units[i].info.type == opcodes[122])
								|| (units[i].info.type == opcodes[20]))) {
					packet.getStream().writeByte(units[i].index);
					break;
				}
			}
			for (int i = opcodes[4]; i < units.length; i++) {
				if ((units[i] != null)
						&& ((units[i].info.type == opcodes[123])
								|| (units[i].info.type == opcodes[124]))) {
					packet.getStream().writeByte(units[i].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Scans a fixed 24 slots (opcodes[21]) instead of units.length, so units must hold at least 24
	 * entries. A shorter array throws inside the try and nothing is sent. Input state is not
	 * reset.
	 */
	public final void arrangeUnitsSilently(Unit[] units) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[121]);
			// only the first unit of the leading kinds is written
			for (int i = opcodes[4]; i < opcodes[21]; i++) {
				if ((units[i] != null)
						&& ((units[i].info.type == opcodes[122])
								|| (units[i].info.type == opcodes[20]))) {
					packet.getStream().writeByte(units[i].index);
					break;
				}
			}
			for (int i = opcodes[4]; i < opcodes[21]; i++) {
				if ((units[i] != null)
						&& ((units[i].info.type == opcodes[123])
								|| (units[i].info.type == opcodes[124]))) {
					packet.getStream().writeByte(units[i].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state, writes the leading unit s, then the index of every unit whose type is
	 * 455, 456 or 457, with no count.
	 */
	public final void attachUnits(Unit s, Unit[] units) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[125]);
			packet.getStream().writeByte(s.index);
			for (int i = opcodes[4]; i < units.length; i++) {
				if ((units[i] != null)
						&& ((units[i].info.type == opcodes[123])
								|| ((units[i].info.type == opcodes[124]) || (units[i].info.type == opcodes[126])))) {
					packet.getStream().writeByte(units[i].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same filter as attachUnits over a fixed 24 slots, so units needs at least 24 entries. There
	 * is no input reset.
	 */
	public final void attachUnitsSilently(Unit s, Unit[] units) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[125]);
			packet.getStream().writeByte(s.index);
			for (int i = opcodes[4]; i < opcodes[21]; i++) {
				if ((units[i] != null)
						&& ((units[i].info.type == opcodes[123])
								|| ((units[i].info.type == opcodes[124]) || (units[i].info.type == opcodes[126])))) {
					packet.getStream().writeByte(units[i].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Writes s, then each unit of type 454, counting them in i. With fewer than 20 (opcodes[39])
	 * it shows the not-enough-units text and returns without sending, though finally still
	 * disposes the packet. For example, 19 matches show the message, while 20 matches send 21
	 * index bytes, s plus the 20.
	 */
	public final void mergeUnits(Unit s, Unit[] units) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[127]);
			packet.getStream().writeByte(s.index);
			int i = opcodes[4];
			for (int j = opcodes[4]; j < units.length; j++) {
				if ((units[j] != null)
						&& (units[j].info.type == opcodes[128])) {
					packet.getStream().writeByte(units[j].index);
					i++;
				}
			}
			if (i < opcodes[39]) {
				Options.showMessage(Preferences.notEnoughUnitsText);
				return;
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			packet.dispose();
		}
	}

	public final void sendItemId(int itemID) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[129]);
			packet.getStream().writeShort(itemID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Joins the two parts with one space, so "a" and "b" become "a b", and a null part is
	 * concatenated as the text null. It writes the joined string under the same code as
	 * sendCommandLine, then command3 as a byte. Exceptions are dropped without printing.
	 */
	public final void sendCombinedCommand(String command1, String command2,
			byte command3) {
		Packet packet = null;
		String command = command1 + " " + command2;
		try {
			packet = new Packet((byte) opcodes[90]);
			packet.getStream().writeUTF(command);
			packet.getStream().writeByte(command3);
			this.connection.send(packet);
		} catch (Exception e) {
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same code as sendCommand, but the layout is a string followed by a short.
	 */
	public final void sendNamedValue(short s, String p) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[6]);
			packet.getStream().writeUTF(p);
			packet.getStream().writeShort(s);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * The short argument is written as a single byte.
	 */
	public final void sendShortByte(short s) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[130]);
			packet.getStream().writeByte(s);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * First-family message with sub-code opcodes[131] and three strings in argument order.
	 */
	public final void sendAccountChange(String m, String m1,
			String m2) {
		try {
			Packet packet;
			(packet = createPacket((byte) opcodes[131])).getStream().writeUTF(m);
			packet.getStream().writeUTF(m1);
			packet.getStream().writeUTF(m2);
			this.connection.send(packet);
			packet.dispose();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes the byte first, then the string.
	 */
	public final void sendTypedText(byte player, String from) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[132]);
			packet.getStream().writeByte(player);
			packet.getStream().writeUTF(from);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Alt sub-code opcodes[133]. amount is a short but is written as one byte. sendItemType uses
	 * the same sub-code with a fixed leading byte of 4 (opcodes[50]).
	 */
	public final void sendAmount(byte type, short amount) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[133]);
			packet.getStream().writeByte(type);
			packet.getStream().writeByte(amount);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Same code as sendMessage. Writes what as a short, then the name, then amount as a byte.
	 */
	public final void sendGift(short what, String toName,
			byte amount) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[31]);
			packet.getStream().writeShort(what);
			packet.getStream().writeUTF(toName);
			packet.getStream().writeByte(amount);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Seven strings, written in parameter order.
	 */
	public final void sendNpcReport(String Npc, String player,
			String spell, String item, String add, String spellGiven,
			String error) {
		try {
			Packet packet;
			(packet = new Packet((byte) opcodes[134])).getStream().writeUTF(Npc);
			packet.getStream().writeUTF(player);
			packet.getStream().writeUTF(spell);
			packet.getStream().writeUTF(item);
			packet.getStream().writeUTF(add);
			packet.getStream().writeUTF(spellGiven);
			packet.getStream().writeUTF(error);
			this.connection.send(packet);
			packet.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void sendItemType(byte itemType) {
		Packet packet = null;
		try {
			packet = createPacketAlt((byte) opcodes[133]);
			packet.getStream().writeByte(opcodes[50]);
			packet.getStream().writeByte(itemType);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state and writes the type byte. The rest depends on type: 0 writes s, s1 and
	 * the non-null units; 1 writes s1 and the units; 2 or 3 writes s1 only; any other value sends
	 * the type byte alone. s1 must be non-null for types 0 to 3, and s for type 0.
	 */
	public final void sendBattleAction(byte type, Unit s,
			Unit s1, Unit[] units) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[135]);
			packet.getStream().writeByte(type);
			if (type == 0) {
				packet.getStream().writeByte(s.index);
				packet.getStream().writeByte(s1.index);
				// The counter is a byte stepped by opcodes[10], which is 1, and is compared
				// against units.length as an int.
				for (byte i = (byte) opcodes[4]; i < units.length; i = (byte) (i + opcodes[10])) {
					if (units[i] != null)
						packet.getStream().writeByte(units[i].index);
				}
			} else if (type == opcodes[10]) {
				packet.getStream().writeByte(s1.index);
				for (byte i = (byte) opcodes[4]; i < units.length; i = (byte) (i + opcodes[10])) {
					if (units[i] != null)
						packet.getStream().writeByte(units[i].index);
				}
			} else if ((type == opcodes[51])
					|| (type == opcodes[136])) {
				packet.getStream().writeByte(s1.index);
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Resets input state, then sends the count-free list of non-null unit indices.
	 */
	public final void dismissUnits(Unit[] units) {
		Options.inputState.reset();
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[137]);
			for (int i = opcodes[4]; i < units.length; i++) {
				if (units[i] != null) {
					packet.getStream().writeByte(units[i].index);
				}
			}
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Code opcodes[138] with mode byte 1 (opcodes[10]) and then the item id as a short. sellItem
	 * uses the same code with mode byte 2.
	 */
	public final void buyItem(short itemID) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[138]);
			packet.getStream().writeByte(opcodes[10]);
			packet.getStream().writeShort(itemID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	public final void sellItem(int ID) {
		Packet packet = null;
		try {
			packet = new Packet((byte) opcodes[138]);
			packet.getStream().writeByte(opcodes[51]);
			packet.getStream().writeShort(ID);
			this.connection.send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			packet.dispose();
		}
	}

	/**
	 * Built by buildOpcodes. Every send reads it, so after clears no send works until cinitclone
	 * runs again.
	 */
	private static int[] opcodes;

	/**
	 * Rebuilds the table. The static initializer calls it once, and it must be called again after
	 * clears.
	 */
	public static void cinitclone() {
		buildOpcodes();
	}

	// packet codes and shared constants, indexed by the send methods
	private static void buildOpcodes() {
		// Holds 139 entries, indices 0 to 138. Values used as packet codes are cast to byte at
		// each use and all lie within -128 to 127. Some entries are plain numbers rather than
		// codes: index 4 holds 0 for loop starts, 10 holds 1 for comparisons and steps, 39 holds
		// 20 as mergeUnits' minimum, and 53 holds -1 for missing plants.
		opcodes = new int[139];
		opcodes[0] = -29;
		opcodes[1] = -28;
		opcodes[2] = -30;
		opcodes[3] = -125;
		opcodes[4] = 0;
		opcodes[5] = -127;
		opcodes[6] = 118;
		opcodes[7] = -122;
		opcodes[8] = -17;
		opcodes[9] = 28;
		opcodes[10] = 1;
		opcodes[11] = -126;
		opcodes[12] = -108;
		opcodes[13] = 42;
		opcodes[14] = 94;
		opcodes[15] = -109;
		opcodes[16] = 15;
		opcodes[17] = 108;
		opcodes[18] = 16;
		opcodes[19] = 17;
		opcodes[20] = 11;
		opcodes[21] = 24;
		opcodes[22] = 14;
		opcodes[23] = 13;
		opcodes[24] = 41;
		opcodes[25] = -77;
		opcodes[26] = 36;
		opcodes[27] = 12;
		opcodes[28] = 40;
		opcodes[29] = 29;
		opcodes[30] = 34;
		opcodes[31] = 92;
		opcodes[32] = -103;
		opcodes[33] = -107;
		opcodes[34] = -106;
		opcodes[35] = -105;
		opcodes[36] = -104;
		opcodes[37] = 19;
		opcodes[38] = 21;
		opcodes[39] = 20;
		opcodes[40] = 22;
		opcodes[41] = 44;
		opcodes[42] = 99;
		opcodes[43] = 106;
		opcodes[44] = 107;
		opcodes[45] = 66;
		opcodes[46] = 56;
		opcodes[47] = 57;
		opcodes[48] = 46;
		opcodes[49] = 45;
		opcodes[50] = 4;
		opcodes[51] = 2;
		opcodes[52] = 73;
		opcodes[53] = -1;
		opcodes[54] = 60;
		opcodes[55] = 61;
		opcodes[56] = -14;
		opcodes[57] = -12;
		opcodes[58] = -9;
		opcodes[59] = -10;
		opcodes[60] = 47;
		opcodes[61] = -23;
		opcodes[62] = -78;
		opcodes[63] = -121;
		opcodes[64] = -120;
		opcodes[65] = -119;
		opcodes[66] = -101;
		opcodes[67] = 43;
		opcodes[68] = 59;
		opcodes[69] = 80;
		opcodes[70] = 81;
		opcodes[71] = 65;
		opcodes[72] = 68;
		opcodes[73] = -79;
		opcodes[74] = 79;
		opcodes[75] = -93;
		opcodes[76] = -87;
		opcodes[77] = -86;
		opcodes[78] = 74;
		opcodes[79] = -88;
		opcodes[80] = -76;
		opcodes[81] = 83;
		opcodes[82] = -85;
		opcodes[83] = 100;
		opcodes[84] = 25;
		opcodes[85] = -84;
		opcodes[86] = -83;
		opcodes[87] = 23;
		opcodes[88] = 93;
		opcodes[89] = -20;
		opcodes[90] = -21;
		opcodes[91] = -22;
		opcodes[92] = -19;
		opcodes[93] = -99;
		opcodes[94] = -67;
		opcodes[95] = -65;
		opcodes[96] = -97;
		opcodes[97] = -115;
		opcodes[98] = -113;
		opcodes[99] = -112;
		opcodes[100] = -111;
		opcodes[101] = -114;
		opcodes[102] = -63;
		opcodes[103] = -61;
		opcodes[104] = -62;
		opcodes[105] = -60;
		opcodes[106] = -95;
		opcodes[107] = -94;
		opcodes[108] = -92;
		opcodes[109] = -90;
		opcodes[110] = -89;
		opcodes[111] = -91;
		opcodes[112] = -70;
		opcodes[113] = -68;
		opcodes[114] = -69;
		opcodes[115] = -102;
		opcodes[116] = -82;
		opcodes[117] = 102;
		opcodes[118] = 104;
		opcodes[119] = 105;
		opcodes[120] = -72;
		opcodes[121] = 110;
		opcodes[122] = 10;
		opcodes[123] = 455;
		opcodes[124] = 456;
		opcodes[125] = 111;
		opcodes[126] = 457;
		opcodes[127] = 112;
		opcodes[128] = 454;
		opcodes[129] = 113;
		opcodes[130] = 119;
		opcodes[131] = -123;
		opcodes[132] = 121;
		opcodes[133] = 122;
		opcodes[134] = 123;
		opcodes[135] = 124;
		opcodes[136] = 3;
		opcodes[137] = 126;
		opcodes[138] = 125;
	}

	/**
	 * Drops both the singleton and the table. getInstance would then build a new instance, but
	 * every send fails until cinitclone rebuilds opcodes.
	 */
	public static void clears() {
		instance = null;
		opcodes = null;
	}

	static {
		// Runs when the class loads, so the table is built before any instance can exist.
		Static.regClass(126);
		cinitclone();
	}
}
