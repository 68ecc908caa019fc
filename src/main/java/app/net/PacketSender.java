/*
 * Builds the client's binary request packets and sends them over the MIDlet's session through one
 * shared instance created on demand. Each packet starts with a code taken from the static
 * opcodeTable. Some use one of three group codes (entries 0, 1 and 2) followed by a sub-command
 * byte, built by newPacket, newShortPacket and newLongPacket; the rest pass their code straight to
 * the Packet constructor. A send method writes its fields in a fixed order, hands the packet to
 * the session and in most cases disposes it in a finally block, printing and swallowing
 * exceptions. The table is filled by the static initializer, or by cinitclone after clears, and
 * must exist before any send method builds a header.
 */
package app.net;

import java.io.IOException;

import app.state.MainCanvas;
import app.state.MainMidlet;
import app.state.Packet;
import app.state.Static;
import state.Session;
import state.SynchronizedVector;

/**
 * Final class with one shared instance. The send methods are instance methods because they need
 * the session captured at construction, while the packet layout depends only on the static table
 * and the arguments.
 */
public final class PacketSender {
    /**
     * The channel is read once, when the instance is constructed. A later session of the MIDlet
     * reaches this sender only after clears() and a new getInstance call.
     */
    private Session connection = MainMidlet.instance.session;
    /**
     * Null until the first getInstance call, and null again after clears, so the next call builds
     * a sender bound to whatever session the MIDlet holds at that moment.
     */
    private static PacketSender instance;
    /**
     * Written only by sendPosition, after both coordinate shorts are in the packet and before the
     * send is attempted.
     */
    private int lastX;
    private int lastY;
    // Command codes and constant values used when building packets.
    private static int[] opcodeTable;

    static {
        // Both steps run inside the class initializer, which runs before getInstance or any static
        // method can, so opcodeTable is filled before the first header is built. The registration
        // call comes first and the table right after it.
        Static.regClass(126);
        cinitclone();
    }

    public static PacketSender getInstance() {
        // The constructor reads MainMidlet.instance.session, so the MIDlet and its session must
        // already exist at the first call. Later calls return the same object until clears drops
        // it.
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    // Packets of one command group: the group code goes first, the sub-command is the first payload byte.
    private static Packet newPacket(byte subCommand) {
        Packet packet = null;
        // The packet is assigned before the sub-command write. If that write throws, the caught
        // IOException still returns a created packet that holds only the group code, not null.
        // newShortPacket and newLongPacket follow the same shape.
        try {
            (packet = new Packet((byte) opcodeTable[0])).writer().writeByte(subCommand);
        } catch (IOException e) {
            e.printStackTrace();
            return packet;
        }
        return packet;
    }

    private static Packet newShortPacket(byte subCommand) {
        // Group code opcodeTable[1]. sendLabel and sendNamedBytes build this same header by hand:
        // the group code, then their own sub-command byte.
        Packet packet = null;
        try {
            (packet = new Packet((byte) opcodeTable[1])).writer().writeByte(subCommand);
        } catch (IOException e) {
            e.printStackTrace();
            return packet;
        }
        return packet;
    }

    private static Packet newLongPacket(byte subCommand) {
        // Group code opcodeTable[2]. Sub-command bytes are read within their group, so one table
        // entry can name different commands here and under group 1. For example, opcodeTable[12]
        // is sendShortByte here and sendIndexByte under group 1.
        Packet packet = null;
        try {
            (packet = new Packet((byte) opcodeTable[2])).writer().writeByte(subCommand);
        } catch (IOException e) {
            e.printStackTrace();
            return packet;
        }
        return packet;
    }

    public final void sendClientInfo() {
        // Fields go out in a fixed order the receiver has to match: device type, language, touch
        // flag, screen width and height as ints, sound and full-screen flags, the platform string
        // from the standard microedition.platform property, two fixed values, channel, build
        // number and build name.
        try {
            Packet packet;
            (packet = newPacket((byte) opcodeTable[3])).writer().writeByte(ClientInfo.deviceType);
            packet.writer().writeByte(Settings.languageId);
            packet.writer().writeBoolean(Options.touchEnabled);
            packet.writer().writeInt(Options.screenWidth);
            packet.writer().writeInt(Options.screenHeight);
            packet.writer().writeBoolean(Flags.soundOn);
            packet.writer().writeBoolean(Options.fullScreen);
            packet.writer().writeUTF(System.getProperty("microedition.platform"));
            // The same table entry is written twice, first as a single byte and then as a
            // four-byte int, as fixed fields of the layout.
            packet.writer().writeByte(opcodeTable[4]);
            packet.writer().writeInt(opcodeTable[4]);
            packet.writer().writeByte(Preferences.channelId);
            packet.writer().writeInt(ClientInfo.buildNumber);
            packet.writer().writeUTF(ClientInfo.buildName);
            this.connection.send(packet);
            packet.dispose();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendLogin(String name, String password, String email) {
        // Client info is sent first on the same session, so it goes ahead of the login packet. Any
        // failure there is printed and swallowed inside sendClientInfo, so the login packet is
        // still built and sent.
        sendClientInfo();
        try {
            Packet packet;
            (packet = newPacket((byte) opcodeTable[5])).writer().writeUTF(name);
            packet.writer().writeUTF(password);
            packet.writer().writeUTF(email);
            // Two empty strings fill fixed positions between the email and the looked-up value.
            packet.writer().writeUTF("");
            packet.writer().writeUTF("");
            // The value comes from Encoder.lookup with the key random. The login type byte that
            // follows ends the packet.
            packet.writer().writeUTF(Encoder.lookup("random"));
            packet.writer().writeByte(ClientInfo.loginType);
            this.connection.send(packet);
            packet.dispose();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendRegister(String s, String s2, String s3) {
        // Here opcodeTable[6] goes straight into the header instead of a group, and the catch
        // takes any Exception, not only IOException. sendCommand118 uses the same code with a
        // string and a short in place of three strings.
        try {
            Packet packet;
            (packet = new Packet((byte) opcodeTable[6])).writer().writeUTF(s);
            packet.writer().writeUTF(s2);
            packet.writer().writeUTF(s3);
            this.connection.send(packet);
            packet.dispose();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendName(String name) {
        try {
            Packet packet;
            (packet = newPacket((byte) opcodeTable[7])).writer().writeUTF(name);
            this.connection.send(packet);
            packet.dispose();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendEmptyA() {
        // No field is written, so there is no try block; the bare header is sent and disposed at
        // once.
        Packet packet = new Packet((byte) opcodeTable[8]);
        this.connection.send(packet);
        packet.dispose();
    }

    public final void sendBytePair(int x, int y) {
        Packet packet = new Packet((byte) opcodeTable[9]);
        // Both ints are written as single bytes, so only their low 8 bits go out; 300, for
        // example, is sent as 44. Exceptions here are dropped without being printed.
        try {
            packet.writer().writeByte(x);
            packet.writer().writeByte(y);
            this.connection.send(packet);
            packet.dispose();
        } catch (Exception e) {
            return;
        }
    }

    public final void sendPosition(int lastX, int lastY) {
        // Coordinates go out as shorts, so only the low 16 bits survive; 70000 would arrive as
        // 4464. The stored coordinates change only once both writes have succeeded, and before the
        // send.
        try {
            Packet packet;
            (packet = new Packet((byte) opcodeTable[10])).writer().writeShort(lastX);
            packet.writer().writeShort(lastY);
            this.lastX = lastX;
            this.lastY = lastY;
            this.connection.send(packet);
            packet.dispose();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendLabel(String text) {
        // Builds a group-1 header by hand: group code opcodeTable[1], then sub-command
        // opcodeTable[11], then the text. This matches the layout newShortPacket would produce for
        // that sub-command.
        Packet packet = new Packet((byte) opcodeTable[1]);
        try {
            packet.writer().writeByte(opcodeTable[11]);
            packet.writer().writeUTF(text);
        } catch (Exception e) {
            e.printStackTrace();
            this.connection.send(packet);
            return;
        }
        this.connection.send(packet);
    }

    public final void sendNamedBytes(String text, int index, int value) {
        // Group 1 with sub-command opcodeTable[3]. Under group 0 the same entry marks the client
        // info packet. The body is the text, then index and value as one byte each.
        Packet packet = new Packet((byte) opcodeTable[1]);
        try {
            packet.writer().writeByte(opcodeTable[3]);
            packet.writer().writeUTF(text);
            packet.writer().writeByte(index);
            packet.writer().writeByte(value);
        } catch (Exception e) {
            e.printStackTrace();
            this.connection.send(packet);
            return;
        }
        this.connection.send(packet);
    }

    public final void sendIndexByte(int click) {
        Packet packet = null;
        // Labelled block used by most methods below. The finally disposes the packet on every
        // path. The catch prints and breaks to the end of the method, and the plain return ends
        // the normal path, so both finish in the same way after disposal.
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[12])).writer().writeByte(click);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendTypedByte(int x, int y) {
        Packet packet = null;
        // Direct code opcodeTable[13] and a two-byte body, x then y. Each keeps only its low 8
        // bits, so -1 and 255 produce the same byte.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[13])).writer().writeByte(x);
                packet.writer().writeByte(y);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntByte(int type, int index) {
        Packet packet = null;
        // Five bytes follow the code: type as a four-byte int, then index as a single byte.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[14])).writer().writeInt(type);
                packet.writer().writeByte(index);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteShort(int x, int y) {
        Packet packet = null;
        // Group 2, sub-command opcodeTable[15]. The body is x as one byte, then y as a short.
        // Under group 1 the same entry is the sub-command of sendShortGroup147.
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[15])).writer().writeByte(x);
                packet.writer().writeShort(y);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortByte(int state, int id) {
        Packet packet = null;
        // Group 2 with sub-command opcodeTable[12], the entry that names sendIndexByte under group
        // 1. The order here is the short state first, then the one-byte id.
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[12])).writer().writeShort(state);
                packet.writer().writeByte(id);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteId(int click) {
        Packet packet = null;
        // Single-byte body under code opcodeTable[16]. sendByteValue, sendByteFlag and
        // sendByteCode share this shape and differ only in the table entry used as their code.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[16])).writer().writeByte(click);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteValue(int index) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[17])).writer().writeByte(index);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteFlag(int id) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[18])).writer().writeByte(id);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteCode(int index) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[19])).writer().writeByte(index);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendItemUse(int slot) {
        Packet packet = null;
        // Three nested labels give each path exactly one dispose. A successful send breaks to sent
        // and disposes after that block. A caught Exception breaks to failed, disposes and skips
        // the second dispose. Any other Throwable is disposed and rethrown. Only the first two
        // paths reach the item check.
        done: {
            sent: {
                failed: {
                    try {
                        try {
                            (packet = new Packet((byte) opcodeTable[20])).writer().writeByte(slot);
                            this.connection.send(packet);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break failed;
                        }
                        break sent;
                    } catch (Throwable e) {
                        packet.dispose();
                        throw e;
                    }
                }
                packet.dispose();
                break done;
            }
            packet.dispose();
        }
        // This runs outside the try, so slot must be a valid index into the player's items array. An
        // out-of-range slot throws to the caller after the packet has already gone out. The index
        // uses the full int slot, while the packet carried only its low 8 bits.
        if (Player.getLocal().items[slot] != null
                && Player.getLocal().items[slot].template.category == opcodeTable[21]) {
            // Both the success path and the caught-failure path fall through to this check, so the
            // canvas refresh and the empty chat window happen even when the send failed. An item
            // in any other category leaves the screen as it is.
            MainCanvas.instance.refresh();
            ChatWindow.show("");
        }
    }

    public final void sendOptionalInt(int n, int n2) {
        // The selection is cleared before the packet is built, so it is cleared even if building
        // or sending fails.
        Options.selection.clear();
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[22])).writer().writeByte(n);
                // The int is added only when n2 is greater than opcodeTable[10]. Nothing in the
                // packet marks its presence, so the body is either one byte or five, and a value
                // at or below the threshold is not sent at all.
                if (n2 > opcodeTable[10]) {
                    packet.writer().writeInt(n2);
                }
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendOptionalIntAlt(int n, int n2) {
        // Same code and bytes as sendOptionalInt, including the optional int, but the selection is
        // left as it is.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[22])).writer().writeByte(n);
                if (n2 > opcodeTable[10]) {
                    packet.writer().writeInt(n2);
                }
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * Clears the selection, then sends two bytes. The short is appended only when key is greater
     * than opcodeTable[10]. As a short it keeps only the low 16 bits of key.
     */
    public final void sendByteShortOptional(int clickState, int item, int key) {
        Options.selection.clear();
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[23])).writer().writeByte(clickState);
                packet.writer().writeByte(item);
                // No marker records whether the short is present, so the body is two bytes or four
                // depending on key alone.
                if (key > opcodeTable[10]) {
                    packet.writer().writeShort(key);
                }
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteByteOptional(int clickState, int item, int key) {
        // Produces the same bytes as sendByteShortOptional, including the optional short for key,
        // but does not clear the selection.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[23])).writer().writeByte(clickState);
                packet.writer().writeByte(item);
                if (key > opcodeTable[10]) {
                    packet.writer().writeShort(key);
                }
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShort(int skillId) {
        Packet packet = null;
        // The int is written as a short, so only its low 16 bits go out; 65537 arrives as 1.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[24])).writer().writeShort(skillId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyB() {
        Packet packet = null;
        // Group 2 header with sub-command opcodeTable[25] and no body. sendEmptyF2, sendEmptyG2,
        // sendLongGroup168, sendLongGroup171 and sendLongGroup172 have the same shape with other
        // sub-commands.
        failed: {
            try {
                packet = newLongPacket((byte) opcodeTable[25]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyC() {
        Packet packet = null;
        // Only the direct code opcodeTable[26] goes out, with no body.
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[26]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteByte(int index, int id) {
        Packet packet = null;
        // Two one-byte fields, index then id, each reduced to its low 8 bits.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[27])).writer().writeByte(index);
                packet.writer().writeByte(id);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortD(int index) {
        Packet packet = null;
        // The int goes out as a short, so values outside the short range lose their high bits.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[28])).writer().writeShort(index);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendThreeBytes(int x, int y, int z) {
        Packet packet = null;
        // Three one-byte fields in argument order, x, y and then z.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[29])).writer().writeByte(x);
                packet.writer().writeByte(y);
                packet.writer().writeByte(z);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortOnly(short mapId) {
        Packet packet = null;
        // The parameter is already a short, so the field carries it without any truncation.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[30])).writer().writeShort(mapId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortString(short type, String message) {
        Packet packet = null;
        // A short, then a string, under code opcodeTable[31]. sendCommand92 uses the same code and
        // adds an amount byte after the string.
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[31])).writer().writeShort(type);
                packet.writer().writeUTF(message);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendItemByteI(int n) {
        Packet packet = null;
        // Group 2, sub-command opcodeTable[32], one byte. Under group 1 the same entry is
        // sendShortGroup153, which sends an int instead.
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[32])).writer().writeByte(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyF2() {
        Packet packet = null;
        // Group 2 header only, sub-command opcodeTable[33].
        failed: {
            try {
                packet = newLongPacket((byte) opcodeTable[33]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyG2() {
        Packet packet = null;
        // Group 2 header only, sub-command opcodeTable[34].
        failed: {
            try {
                packet = newLongPacket((byte) opcodeTable[34]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntA(int type) {
        Packet packet = null;
        // Group 2, sub-command opcodeTable[35], with a four-byte int. Under group 1 this entry
        // belongs to sendShortGroup151.
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[35])).writer().writeInt(type);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntB(int n) {
        Packet packet = null;
        // Group 2, sub-command opcodeTable[36], with one int. Under group 1 the same entry is
        // sendShortGroup152, which sends two ints.
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[36])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * Clears the selection, then writes the slot of each non-null item in array order, with no
     * count prefix. An empty or all-null array sends the header alone. A null array throws at
     * items.length, which is caught, printed and disposed.
     */
    public final void sendItemsList(Item[] items) {
        Options.selection.clear();
        Packet packet = null;
        // Nested labels give each outcome one dispose. At the end of the loop the packet is sent
        // and the code breaks to sent, which disposes and returns. A caught Exception breaks to
        // failed and disposes at the end. Any other Throwable is disposed in the outer catch and
        // rethrown. The other item-list senders below repeat this structure.
        failed: {
            sent: {
                try {
                    try {
                        packet = new Packet((byte) opcodeTable[37]);
                        // Every list loop in this class starts from this same table entry rather
                        // than from a literal.
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendItemsFlag(Item item, Item[] items, boolean select) {
        // The selection is cleared first. The body is the select flag, the source item's slot,
        // then the slot of each non-null entry with no count. A null item throws at item.slot
        // before the loop; the packet is disposed and nothing is sent.
        Options.selection.clear();
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        (packet = new Packet((byte) opcodeTable[38])).writer().writeBoolean(select);
                        packet.writer().writeByte(item.slot);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendItemsWithSource(Item item, Item[] items) {
        // Same code and layout as sendItemsFlag, but the flag is fixed to whether opcodeTable[4]
        // is nonzero, and the selection is not cleared.
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        (packet = new Packet((byte) opcodeTable[38])).writer().writeBoolean(opcodeTable[4] != 0);
                        packet.writer().writeByte(item.slot);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendItemsSecond(Item[] items) {
        // The selection is cleared, then code opcodeTable[39] is followed by the slot of each
        // non-null item with no count. sendItemsThird sends the same bytes without clearing.
        Options.selection.clear();
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        packet = new Packet((byte) opcodeTable[39]);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendItemsThird(Item[] items) {
        // Same bytes as sendItemsSecond; the selection is not touched.
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        packet = new Packet((byte) opcodeTable[39]);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendItemByte(Item item) {
        // The selection is cleared first. A null item throws at item.slot; the catch prints it,
        // the finally disposes the packet, and nothing is sent.
        Options.selection.clear();
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[40])).writer().writeByte(item.slot);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntC(int type) {
        // Direct code with one four-byte int. sendIntD, sendIntE and sendIntF share this shape
        // with codes opcodeTable[42], opcodeTable[43] and opcodeTable[45].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[41])).writer().writeInt(type);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntD(int type) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[42])).writer().writeInt(type);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntE(int key) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[43])).writer().writeInt(key);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendByteF(int action) {
        // Direct code opcodeTable[44] with one byte, so only the low 8 bits of action are sent.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[44])).writer().writeByte(action);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIntF(int id) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[45])).writer().writeInt(id);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyD2() {
        // Header only, code opcodeTable[46]. sendEmptyH2 and sendEmptyI2 are the same with codes
        // opcodeTable[47] and opcodeTable[48].
        Packet packet = null;
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[46]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyH2() {
        Packet packet = null;
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[47]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendEmptyI2() {
        Packet packet = null;
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[48]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * Writes wantedSpell, then a byte with the number of non-null entries, then their slots. Two passes are
     * needed so the count comes before the slots. For example, {A, null, B} goes out as wantedSpell, 2,
     * A.slot, B.slot.
     */
    public final void sendIndexedItems(int wantedSpell, Item[] items) {
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        (packet = new Packet((byte) opcodeTable[49])).writer().writeInt(wantedSpell);
                        // The first pass only counts, starting from opcodeTable[4], so the count
                        // can be written before any slot and the reader knows how many slot bytes
                        // follow.
                        int count = opcodeTable[4];
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                // The count goes out as one byte, so it keeps only its low 8 bits;
                                // 256 matching entries would be announced as 0.
                                packet.writer().writeByte(count);
                                // The second pass walks the array in the same order and writes the
                                // slots, so they line up with the counting pass.
                                int j = opcodeTable[4];
                                while (true) {
                                    if (j >= items.length) {
                                        this.connection.send(packet);
                                        break sent;
                                    }
                                    if (items[j] != null) {
                                        packet.writer().writeByte(items[j].slot);
                                    }
                                    j++;
                                }
                            }
                            if (items[i] != null) {
                                count++;
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendEntityList(SynchronizedVector entities, SynchronizedVector players, int n) {
        Packet packet = null;
        // An n of zero sends nothing and creates no packet.
        if (n != 0) {
            try {
                // With both lists non-empty, n picks the code: opcodeTable[10] selects
                // opcodeTable[50] and opcodeTable[51] selects opcodeTable[52]. Any other nonzero n
                // leaves packet null, so the first write throws and the catch returns without
                // sending.
                if (entities.size() > 0 && players.size() > 0) {
                    if (n == opcodeTable[10]) {
                        packet = new Packet((byte) opcodeTable[50]);
                    } else if (n == opcodeTable[51]) {
                        packet = new Packet((byte) opcodeTable[52]);
                    }
                    // Only this branch writes a count, and only for entities; the player ids that
                    // follow have no count. For example, entities with indexes 4 and 7 and players
                    // holding id 900 and null give 2, 4, 7, 900, then opcodeTable[53] in place of
                    // the null.
                    packet.writer().writeByte(entities.size());
                    int i = opcodeTable[4];
                    for (; i < entities.size(); i++) {
                        Entity entity = (Entity) entities.elementAt(i);
                        packet.writer().writeByte(entity.index);
                    }
                    int j = opcodeTable[4];
                    for (; j < players.size(); j++) {
                        Player player;
                        if ((player = (Player) players.elementAt(j)) != null) {
                            packet.writer().writeInt(player.id);
                        } else {
                            // A null player keeps its place in the sequence by sending
                            // opcodeTable[53] instead of an id.
                            packet.writer().writeInt(opcodeTable[53]);
                        }
                    }
                } else if (entities.size() > 0) {
                    // Entities only: code opcodeTable[54], then the one-byte indexes with no
                    // count.
                    packet = new Packet((byte) opcodeTable[54]);
                    int i = opcodeTable[4];
                    for (; i < entities.size(); i++) {
                        Entity entity = (Entity) entities.elementAt(i);
                        packet.writer().writeByte(entity.index);
                    }
                } else if (players.size() > 0) {
                    // Players only: code opcodeTable[55], then the int ids with no count. A null
                    // element throws here and the catch returns with nothing sent.
                    packet = new Packet((byte) opcodeTable[55]);
                    int i = opcodeTable[4];
                    for (; i < players.size(); i++) {
                        Player player = (Player) players.elementAt(i);
                        packet.writer().writeInt(player.id);
                    }
                }
                // packet can be null here only when both lists are empty.
                if (packet == null) {
                    return;
                }
                this.connection.send(packet);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }

    public final void sendCommand242(int item) {
        // Direct code opcodeTable[56] with the value as a short.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[56])).writer().writeShort(item);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand244(int n) {
        // Direct code opcodeTable[57] with one byte.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[57])).writer().writeByte(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand247() {
        // Direct code opcodeTable[58] with no body.
        Packet packet = null;
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[58]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand246() {
        // Direct code opcodeTable[59] with no body.
        Packet packet = null;
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[59]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand47(int id, int level) {
        // Two bytes, id then level, under code opcodeTable[60].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[60])).writer().writeByte(id);
                packet.writer().writeByte(level);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand233(String text) {
        // One string under direct code opcodeTable[61].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[61])).writer().writeUTF(text);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup178(String text) {
        // Group 1, sub-command opcodeTable[62], one string.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[62])).writer().writeUTF(text);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup134() {
        // Group 1 with sub-command opcodeTable[7] and no body. Under group 0 the same entry marks
        // sendName, which carries a string.
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[7]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup135() {
        // Group 1 header only, sub-command opcodeTable[63]. sendShortGroup136, 137 and 155 differ
        // only in their sub-command entry.
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[63]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup136() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[64]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup137() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[65]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup155() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[66]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand43(int fishingSpot) {
        // Direct code opcodeTable[67] with one int.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[67])).writer().writeInt(fishingSpot);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand59(String type) {
        // Direct code opcodeTable[68] with one string.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[68])).writer().writeUTF(type);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand80(int spell) {
        // Direct code opcodeTable[69] with one int. sendCommand81, sendCommand65 and sendCommand68
        // have the same shape with their own codes.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[69])).writer().writeInt(spell);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand81(int wantedSpell) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[70])).writer().writeInt(wantedSpell);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand65(int option) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[71])).writer().writeInt(option);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand68(int n) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[72])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup177(int index) {
        // Group 2, sub-command opcodeTable[73], with an int. Under group 1 the same entry is
        // sendShortGroup177, which has no body.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[73])).writer().writeInt(index);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand79(String password) {
        // Direct code opcodeTable[74] with one string.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[74])).writer().writeUTF(password);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup147(int spell) {
        // Group 1, sub-command opcodeTable[15], one byte. Under group 2 the same entry is
        // sendByteShort.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[15])).writer().writeByte(spell);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup163(int spell) {
        // Group 2, sub-command opcodeTable[75], one byte. Under group 1 that entry is
        // sendShortGroup163, which sends a string.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[75])).writer().writeByte(spell);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup169(int spell) {
        // Group 2, sub-command opcodeTable[76], one byte. Under group 1 that entry is
        // sendShortGroup169, which sends a string.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[76])).writer().writeByte(spell);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup170(int spell) {
        // Group 2, sub-command opcodeTable[77], one byte.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[77])).writer().writeByte(spell);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand74() {
        // The local player's state is read when the packet is built and sent as one byte. If
        // Player.getLocal() returns null, reading state throws inside the try and is printed.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[78])).writer().writeByte(Player.getLocal().state);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup168() {
        // Group 2 header only, sub-command opcodeTable[79]. Under group 1 the same entry is
        // sendShortGroup168, which sends three bytes.
        Packet packet = null;
        failed: {
            try {
                packet = newLongPacket((byte) opcodeTable[79]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup180(boolean toggle) {
        // Group 2, sub-command opcodeTable[80], with a single boolean.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[80])).writer().writeBoolean(toggle);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand83() {
        // Direct code opcodeTable[81] with no body.
        Packet packet = null;
        failed: {
            try {
                packet = new Packet((byte) opcodeTable[81]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup171() {
        // Group 2 header only, sub-command opcodeTable[82]. Under group 1 the entry is
        // sendShortGroup171, which sends a byte and an int.
        Packet packet = null;
        failed: {
            try {
                packet = newLongPacket((byte) opcodeTable[82]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand100(int mode) {
        // Direct code opcodeTable[83] with one byte.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[83])).writer().writeByte(mode);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendIndexList(SynchronizedVector players) {
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        (packet = new Packet((byte) opcodeTable[84])).writer().writeByte(players.size());
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= players.size()) {
                                this.connection.send(packet);
                                break sent;
                            }
                            Player player = (Player) players.elementAt(i);
                            packet.writer().writeInt(player.id);
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendLongGroup172() {
        // Group 2 header only, sub-command opcodeTable[85].
        Packet packet = null;
        failed: {
            try {
                packet = newLongPacket((byte) opcodeTable[85]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup173(String message) {
        // Group 2, sub-command opcodeTable[86], one string.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[86])).writer().writeUTF(message);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand23(String level) {
        // Direct code opcodeTable[87] with one string.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[87])).writer().writeUTF(level);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand24(String name) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[21])).writer().writeUTF(name);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand93(String name) {
        // The name is followed by a fixed byte taken from opcodeTable[4].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[88])).writer().writeUTF(name);
                packet.writer().writeByte(opcodeTable[4]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand236(String name) {
        // Direct code opcodeTable[89] with one string.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[89])).writer().writeUTF(name);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand235(String name) {
        // Direct code opcodeTable[90] with the name. sendCommand235Pair shares this code and adds
        // a trailing byte.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[90])).writer().writeUTF(name);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand234(String command1, String command2) {
        // Two strings in argument order under code opcodeTable[91].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[91])).writer().writeUTF(command1);
                packet.writer().writeUTF(command2);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand237(String name) {
        // Direct code opcodeTable[92] with one string.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[92])).writer().writeUTF(name);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup157(String playerName, String text) {
        // Group 1, sub-command opcodeTable[93], with two strings, playerName then text.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[93])).writer().writeUTF(playerName);
                packet.writer().writeUTF(text);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * The int length comes before the raw bytes so that the trailing byte commandType can be found after
     * them. Three data bytes go out as toPlayerName, 3, the three bytes, then commandType. A null data array throws and
     * nothing is sent.
     */
    public final void sendLongGroup189(String toPlayerName, byte[] data, byte commandType) {
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[94])).writer().writeUTF(toPlayerName);
                packet.writer().writeInt(data.length);
                packet.writer().write(data);
                packet.writer().writeByte(commandType);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup191(String name) {
        // Group 2, sub-command opcodeTable[95], one string.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[95])).writer().writeUTF(name);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup159(String spouseName, int relations) {
        // The int goes out first and the string second, the reverse of the parameter order.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[96])).writer().writeInt(relations);
                packet.writer().writeUTF(spouseName);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup141(int relations) {
        // Group 1, sub-command opcodeTable[97], one int.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[97])).writer().writeInt(relations);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup143() {
        // Group 1 header only, sub-command opcodeTable[98]. sendShortGroup144, 145 and 142 differ
        // only in their sub-command entry.
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[98]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup144() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[99]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup145() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[100]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup142() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[101]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup193(int relations) {
        // Group 2, sub-command opcodeTable[102], one int.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[102])).writer().writeInt(relations);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup195(int n) {
        // Group 2, sub-command opcodeTable[103], one int. sendLongGroup194 and 196 use entries 104
        // and 105, which under group 1 belong to sendShortGroup194, 195 and 196 with quite
        // different bodies.
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[103])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup194(int n) {
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[104])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendLongGroup196(int n) {
        Packet packet = null;
        failed: {
            try {
                (packet = newLongPacket((byte) opcodeTable[105])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup161(String playerName) {
        // Group 1, sub-command opcodeTable[106], one string.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[106])).writer().writeUTF(playerName);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * The string is sent first, then itemId as a single byte.
     */
    public final void sendShortGroup162(String playerName, int itemId) {
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[107])).writer().writeUTF(playerName);
                // Only the low 8 bits of itemId go out, so an id of 256 or more is sent reduced.
                packet.writer().writeByte(itemId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup163(String playerName) {
        // Group 1, sub-command opcodeTable[75], one string. Under group 2 the entry is
        // sendLongGroup163, which sends a byte.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[75])).writer().writeUTF(playerName);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup164() {
        // Group 1 header only, sub-command opcodeTable[108].
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[108]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup166(int n) {
        // Group 1, sub-command opcodeTable[109], one int. sendShortGroup167 has the same shape
        // with opcodeTable[110].
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[109])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup167(int n) {
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[110])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup165() {
        // Group 1 header only, sub-command opcodeTable[111].
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[111]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup168(int n, int n2, int n3) {
        // Three single bytes in argument order after group 1 sub-command opcodeTable[79].
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[79])).writer().writeByte(n);
                packet.writer().writeByte(n2);
                packet.writer().writeByte(n3);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup169(String playerName) {
        // Group 1, sub-command opcodeTable[76], one string.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[76])).writer().writeUTF(playerName);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup186(String playerName) {
        // Group 1, sub-command opcodeTable[112], one string.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[112])).writer().writeUTF(playerName);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup188() {
        // Group 1 header only, sub-command opcodeTable[113]. sendShortGroup187 and 194 differ only
        // in their sub-command entry.
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[113]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup187() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[114]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup194() {
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[104]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup171(int n, int n2) {
        // One byte, then a four-byte int, under group 1 sub-command opcodeTable[82].
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[82])).writer().writeByte(n);
                packet.writer().writeInt(n2);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup151(int plantId) {
        // Group 1, sub-command opcodeTable[35], one int; the same entry is sendIntA under group 2.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[35])).writer().writeInt(plantId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup154(int n) {
        // Group 1, sub-command opcodeTable[115], one int.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[115])).writer().writeInt(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup152(int command1, int command2) {
        // Two ints in argument order, eight bytes after the sub-command.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[36])).writer().writeInt(command1);
                packet.writer().writeInt(command2);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup153(int choice) {
        // Group 1, sub-command opcodeTable[32], one int; under group 2 that entry is sendItemByteI
        // with one byte.
        Packet packet = null;
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[32])).writer().writeInt(choice);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup174() {
        // Group 1 header only, sub-command opcodeTable[116].
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[116]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup177() {
        // Group 1 header only, sub-command opcodeTable[73]; under group 2 the entry is
        // sendLongGroup177, which sends an int.
        Packet packet = null;
        failed: {
            try {
                packet = newShortPacket((byte) opcodeTable[73]);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand102(Item item, int choice) {
        // The item's slot as one byte, then choice as an int. A null item throws at item.slot; the
        // throw is printed and the packet is disposed unsent.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[117])).writer().writeByte(item.slot);
                packet.writer().writeInt(choice);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand104(int spellId) {
        // Direct code opcodeTable[118] with one int. sendCommand105 is the same with
        // opcodeTable[119].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[118])).writer().writeInt(spellId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand105(int spellId) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[119])).writer().writeInt(spellId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup184() {
        Packet packet = null;
        // The body is MainCanvas.currentMode as one byte, read at the moment of sending.
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[120])).writer().writeByte(MainCanvas.currentMode);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup195(String playerName) {
        Packet packet = null;
        // The current mode byte comes first, then the name, both read at send time.
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[103])).writer().writeByte(MainCanvas.currentMode);
                packet.writer().writeUTF(playerName);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendShortGroup196() {
        Packet packet = null;
        // Same mode byte as sendShortGroup184, under sub-command opcodeTable[105].
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[105])).writer().writeByte(MainCanvas.currentMode);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand110(Item[] items) {
        Options.selection.clear();
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        packet = new Packet((byte) opcodeTable[121]);
                        // The first loop only scans for the first item whose type is
                        // opcodeTable[122] or opcodeTable[20] and writes that one slot. Leaving
                        // the if, either on a match or at the end of the array, leads straight
                        // into the second pass.
                        int i = opcodeTable[4];
                        while (true) {
                            if (i < items.length) {
                                if (items[i] == null || items[i].template.type != opcodeTable[122]
                                        && items[i].template.type != opcodeTable[20]) {
                                    i++;
                                    continue;
                                }
                                packet.writer().writeByte(items[i].slot);
                            }
                            // The second pass covers the whole array and writes every item of type
                            // opcodeTable[123] or opcodeTable[124]. Example: with A and B matching
                            // the first pair and C matching the second, the array [null, A, B, C]
                            // sends A.slot then C.slot; B is skipped.
                            int j = opcodeTable[4];
                            while (true) {
                                if (j >= items.length) {
                                    this.connection.send(packet);
                                    break sent;
                                }
                                if (items[j] != null && (items[j].template.type == opcodeTable[123]
                                        || items[j].template.type == opcodeTable[124])) {
                                    packet.writer().writeByte(items[j].slot);
                                }
                                j++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    /**
     * Same layout and code as sendCommand110, but the selection is left untouched. Both passes
     * stop at opcodeTable[21] instead of items.length. The array must have at least that many
     * entries: a shorter array throws out of bounds, the error is printed, the packet is disposed
     * and nothing is sent. Entries beyond that bound are never looked at.
     */
    public final void sendCommand110NoReset(Item[] items) {
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        packet = new Packet((byte) opcodeTable[121]);
                        // As in sendCommand110, this loop writes at most one slot, the first match
                        // of the first type pair, before the second pass begins.
                        int i = opcodeTable[4];
                        while (true) {
                            if (i < opcodeTable[21]) {
                                if (items[i] == null || items[i].template.type != opcodeTable[122]
                                        && items[i].template.type != opcodeTable[20]) {
                                    i++;
                                    continue;
                                }
                                packet.writer().writeByte(items[i].slot);
                            }
                            int j = opcodeTable[4];
                            while (true) {
                                if (j >= opcodeTable[21]) {
                                    this.connection.send(packet);
                                    break sent;
                                }
                                if (items[j] != null && (items[j].template.type == opcodeTable[123]
                                        || items[j].template.type == opcodeTable[124])) {
                                    packet.writer().writeByte(items[j].slot);
                                }
                                j++;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendCommand111(Item item, Item[] items) {
        Options.selection.clear();
        // The selection is cleared. The body is the source item's slot, then in array order the
        // slot of each item whose type is opcodeTable[123], opcodeTable[124] or opcodeTable[126],
        // with no count.
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        (packet = new Packet((byte) opcodeTable[125])).writer().writeByte(item.slot);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null && (items[i].template.type == opcodeTable[123]
                                    || items[i].template.type == opcodeTable[124]
                                    || items[i].template.type == opcodeTable[126])) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendCommand111NoReset(Item item, Item[] items) {
        // Same bytes as sendCommand111 for the entries it examines, but only indexes below
        // opcodeTable[21] are looked at and the selection is kept. An array shorter than that
        // bound throws; the error is printed and the packet is disposed without being sent.
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        (packet = new Packet((byte) opcodeTable[125])).writer().writeByte(item.slot);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= opcodeTable[21]) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null && (items[i].template.type == opcodeTable[123]
                                    || items[i].template.type == opcodeTable[124]
                                    || items[i].template.type == opcodeTable[126])) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendCommand112(Item item, Item[] items) {
        Options.selection.clear();
        Packet packet = null;
        // Labels route four outcomes. Enough matches sends, leaves the loop with the plain break,
        // then breaks to sent and disposes at the end. Too few shows a notice and disposes without
        // sending. A caught Exception disposes through failed. Any other Throwable is disposed and
        // rethrown.
        sent: {
            failed: {
                tooFew: {
                    try {
                        try {
                            (packet = new Packet((byte) opcodeTable[127])).writer().writeByte(item.slot);
                            // Only items of type opcodeTable[128] are written and counted, with
                            // the count starting at opcodeTable[4]. The packet is fully built
                            // before the minimum is checked.
                            int count = opcodeTable[4];
                            int i = opcodeTable[4];
                            while (true) {
                                if (i >= items.length) {
                                    // The count covers only matching items, not items.length, so
                                    // nulls and other types do not help reach the minimum.
                                    if (count < opcodeTable[39]) {
                                        // When there are too few, the built packet is thrown away:
                                        // the notice is shown and the packet is disposed unsent.
                                        Options.showNotice(Preferences.notEnoughItems);
                                        break tooFew;
                                    }
                                    this.connection.send(packet);
                                    break;
                                }
                                if (items[i] != null && items[i].template.type == opcodeTable[128]) {
                                    packet.writer().writeByte(items[i].slot);
                                    count++;
                                }
                                i++;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break failed;
                        }
                        break sent;
                    } catch (Throwable e) {
                        packet.dispose();
                        throw e;
                    }
                }
                packet.dispose();
                return;
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendCommand113(int itemId) {
        // Direct code opcodeTable[129] with the id as a short, so only its low 16 bits go out.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[129])).writer().writeShort(itemId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand235Pair(String command1, String command2, byte b) {
        Packet packet = null;
        // String.valueOf and StringBuffer.append turn a null argument into the text null, so the
        // joined string is always built. For example, give and sword become give sword.
        String joined = new StringBuffer(String.valueOf(command1)).append(" ").append(command2).toString();
        // Same code as sendCommand235, which sends the name alone; this form adds byte b after the
        // joined string. A caught Exception is disposed without printing, and any other Throwable
        // is disposed and rethrown.
        try {
            (packet = new Packet((byte) opcodeTable[90])).writer().writeUTF(joined);
            packet.writer().writeByte(b);
            this.connection.send(packet);
        } catch (Exception e) {
            packet.dispose();
            return;
        } catch (Throwable e) {
            packet.dispose();
            throw e;
        }
        packet.dispose();
    }

    public final void sendCommand118(short n, String s) {
        // Reuses sendRegister's direct code opcodeTable[6] with a different body: the string
        // first, then the short.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[6])).writer().writeUTF(s);
                packet.writer().writeShort(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand119(short n) {
        // The short is written as one byte, so only its low 8 bits go out; 300 arrives as 44.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[130])).writer().writeByte(n);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendBaseGroup133(String s, String s2, String s3) {
        // Group 0 with sub-command opcodeTable[131] and three strings in argument order.
        try {
            Packet packet;
            (packet = newPacket((byte) opcodeTable[131])).writer().writeUTF(s);
            packet.writer().writeUTF(s2);
            packet.writer().writeUTF(s3);
            this.connection.send(packet);
            packet.dispose();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendCommand121(byte b, String s) {
        // One byte, then a string, under code opcodeTable[132].
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[132])).writer().writeByte(b);
                packet.writer().writeUTF(s);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * The short amount is sent as a byte, so only its low 8 bits go out.
     */
    public final void sendShortGroup122(byte type, short amount) {
        Packet packet = null;
        // Group 1, sub-command opcodeTable[133]. sendShortGroup122TypeFour uses the same
        // sub-command with its first byte fixed.
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[133])).writer().writeByte(type);
                packet.writer().writeByte(amount);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand92(short n, String toName, byte amount) {
        // Same code, leading short and string as sendShortString, followed by one extra amount
        // byte.
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[31])).writer().writeShort(n);
                packet.writer().writeUTF(toName);
                packet.writer().writeByte(amount);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    public final void sendCommand123(String npc, String player, String spell, String item, String s5, String spellGiven, String error) {
        // Seven strings in parameter order. The catch takes any Exception.
        try {
            Packet packet;
            (packet = new Packet((byte) opcodeTable[134])).writer().writeUTF(npc);
            packet.writer().writeUTF(player);
            packet.writer().writeUTF(spell);
            packet.writer().writeUTF(item);
            packet.writer().writeUTF(s5);
            packet.writer().writeUTF(spellGiven);
            packet.writer().writeUTF(error);
            this.connection.send(packet);
            packet.dispose();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

    public final void sendShortGroup122TypeFour(byte itemType) {
        Packet packet = null;
        // Same group and sub-command as sendShortGroup122, with the type byte fixed to
        // opcodeTable[50] and itemType in the second position.
        failed: {
            try {
                (packet = newShortPacket((byte) opcodeTable[133])).writer().writeByte(opcodeTable[50]);
                packet.writer().writeByte(itemType);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * type is written first and also selects the layout. With type zero: item.slot, item2.slot, then
     * every non-null array slot. With type equal to opcodeTable[10]: item2.slot, then the array
     * slots. With any other type: item2.slot only when type is opcodeTable[51] or opcodeTable[136],
     * otherwise type alone. The selection is cleared before any of this.
     */
    public final void sendCommand124(byte type, Item item, Item item2, Item[] items) {
        Options.selection.clear();
        Packet packet = null;
        failed: {
            try {
                try {
                    (packet = new Packet((byte) opcodeTable[135])).writer().writeByte(type);
                    written: {
                        // Only this branch reads item. Callers using other type values may pass null
                        // for it.
                        if (type == 0) {
                            packet.writer().writeByte(item.slot);
                            packet.writer().writeByte(item2.slot);
                            int i = opcodeTable[4];
                            while (true) {
                                if (i >= items.length) {
                                    break;
                                }
                                if (items[i] != null) {
                                    packet.writer().writeByte(items[i].slot);
                                }
                                i = (byte) (i + opcodeTable[10]);
                            }
                        } else {
                            if (type == opcodeTable[10]) {
                                packet.writer().writeByte(item2.slot);
                                int i = opcodeTable[4];
                                while (true) {
                                    if (i >= items.length) {
                                        // Leaving the labelled block here skips the
                                        // opcodeTable[51] and opcodeTable[136] check below. So
                                        // with type equal to opcodeTable[10], item2.slot is written
                                        // only once.
                                        break written;
                                    }
                                    if (items[i] != null) {
                                        packet.writer().writeByte(items[i].slot);
                                    }
                                    i = (byte) (i + opcodeTable[10]);
                                }
                            }
                            // Reduces to type equal to opcodeTable[51] or type equal to
                            // opcodeTable[136].
                            if (type == opcodeTable[51] || type == opcodeTable[136]) {
                                packet.writer().writeByte(item2.slot);
                            }
                        }
                    }
                    // Every type branch falls through to this single send. The outer catch and the
                    // two disposals mirror the item-list senders above.
                    this.connection.send(packet);
                } catch (Exception e) {
                    e.printStackTrace();
                    break failed;
                }
            } catch (Throwable e) {
                packet.dispose();
                throw e;
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendCommand126(Item[] items) {
        // The selection is cleared, then code opcodeTable[137] is followed by the slot of each
        // non-null item with no count. This is the same body as sendItemsList under another code.
        Options.selection.clear();
        Packet packet = null;
        failed: {
            sent: {
                try {
                    try {
                        packet = new Packet((byte) opcodeTable[137]);
                        int i = opcodeTable[4];
                        while (true) {
                            if (i >= items.length) {
                                this.connection.send(packet);
                                break sent;
                            }
                            if (items[i] != null) {
                                packet.writer().writeByte(items[i].slot);
                            }
                            i++;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break failed;
                    }
                } catch (Throwable e) {
                    packet.dispose();
                    throw e;
                }
            }
            packet.dispose();
            return;
        }
        packet.dispose();
    }

    public final void sendCommand125TypeOne(short itemId) {
        Packet packet = null;
        // Type byte opcodeTable[10], then the short itemId. sendCommand125TypeTwo uses the same
        // code with type byte opcodeTable[51].
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[138])).writer().writeByte(opcodeTable[10]);
                packet.writer().writeShort(itemId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * Type byte opcodeTable[51], then itemId sent as a short, so only its low 16 bits go out.
     */
    public final void sendCommand125TypeTwo(int itemId) {
        Packet packet = null;
        failed: {
            try {
                (packet = new Packet((byte) opcodeTable[138])).writer().writeByte(opcodeTable[51]);
                packet.writer().writeShort(itemId);
                this.connection.send(packet);
            } catch (Exception e) {
                e.printStackTrace();
                break failed;
            } finally {
                packet.dispose();
            }
            return;
        }
    }

    /**
     * Revives the fallen nearby player with id playerId: its own code opcodeTable[139], then the id as an
     * int.
     */
    public final void sendRevive(int playerId) {
        Packet packet = null;
        // A plain try, catch and finally instead of labels: the finally disposes the packet both
        // on success and after a caught Exception.
        try {
            (packet = new Packet((byte) opcodeTable[139])).writer().writeInt(playerId);
            this.connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.dispose();
        }
    }

    /**
     * Casts the skill just chosen by sendShort on the player itself: code opcodeTable[140], then
     * the local player's id as an int, where other skills send a target list.
     */
    public final void sendSelfCast() {
        Packet packet = null;
        // If Player.getLocal() returns null, reading id throws inside the try and is printed like
        // a write error.
        try {
            (packet = new Packet((byte) opcodeTable[140])).writer().writeInt(Player.getLocal().id);
            this.connection.send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            packet.dispose();
        }
    }

    public static void cinitclone() {
        // Public so the table can be rebuilt after clears. Each call replaces opcodeTable with a
        // newly built array.
        initOpcodes();
    }

    /**
     * Fills all 141 entries, indices 0 to 140. Each entry is computed from constants only, so the
     * table is identical on every load. One entry can serve several roles at once: command code,
     * sub-command byte, item type or category to match, loop bound, branch selector, or fixed
     * payload value. Index 10 is a command code in sendPosition, the threshold for optional
     * fields, and a branch selector in sendEntityList and sendCommand124. Index 21 is a command
     * code, an item category, and the loop bound in the NoReset methods. Index 39 is a command
     * code and the minimum count in sendCommand112. Changing an entry for one role changes all of
     * them.
     */
    private static void initOpcodes() {
        // A new array on every call, so rebuilding after clears never reuses the old one. The
        // length 141 covers the highest index any method reads, 140.
        opcodeTable = new int[141];
        opcodeTable[0] = -(60 + 86 - 98 + 79 ^ (0xf4 ^ 0xc5) << " ".length());
        opcodeTable[1] = -(0x14 ^ 8);
        opcodeTable[2] = -(0x52 ^ 0x4c);
        opcodeTable[3] = -(0x2c ^ 0x51);
        opcodeTable[4] = (0xe2 ^ 0xc3) & ~(0x89 ^ 0xa8);
        opcodeTable[5] = -((0xd4 ^ 0xb1) + ((5 ^ 0xc) << (" ".length() << " ".length())) - (" ".length() << (0xc5 ^ 0xc2))
                + ((0x79 ^ 0x42) << " ".length()));
        opcodeTable[6] = (0x17 ^ 0x2c) << " ".length();
        opcodeTable[7] = -(0x43 ^ 0x39);
        opcodeTable[8] = -("   ".length() << (0x4a ^ 0x4f) ^ (0x6d ^ 0x1c));
        opcodeTable[9] = (0x22 ^ 0x25) << (" ".length() << " ".length());
        opcodeTable[10] = " ".length();
        opcodeTable[11] = -(0x13 ^ 0x6d);
        opcodeTable[12] = -(0xf8 ^ 0x94);
        opcodeTable[13] = (0x23 ^ 0x36) << " ".length();
        opcodeTable[14] = (95 + 18 - -4 + 122 ^ "   ".length() << ("   ".length() << " ".length())) << " ".length();
        opcodeTable[15] = -(0x5c ^ 0x31);
        opcodeTable[16] = 4 + 42 - 18 + 123 ^ (0x2b ^ 0x38) << "   ".length();
        opcodeTable[17] = (0xb8 ^ 0xa3) << (" ".length() << " ".length());
        opcodeTable[18] = " ".length() << (" ".length() << (" ".length() << " ".length()));
        opcodeTable[19] = 0x4a ^ 0x45 ^ (0x60 ^ 0x6f) << " ".length();
        opcodeTable[20] = 0xa4 ^ 0x95 ^ (0x5e ^ 0x43) << " ".length();
        opcodeTable[21] = "   ".length() << "   ".length();
        opcodeTable[22] = ((0x60 ^ 0x49) << " ".length() & ~((0x53 ^ 0x7a) << " ".length()) ^ (0xa8 ^ 0xaf))
                << " ".length();
        opcodeTable[23] = 0x43 ^ 0x4e;
        opcodeTable[24] = 0x97 ^ 0xbe;
        opcodeTable[25] = -(0xd8 ^ 0x95);
        opcodeTable[26] = (0xa7 ^ 0xae) << (" ".length() << " ".length());
        opcodeTable[27] = "   ".length() << (" ".length() << " ".length());
        opcodeTable[28] = (29 + 41 - -52 + 17 ^ (0x2e ^ 0x69) << " ".length()) << "   ".length();
        opcodeTable[29] = 17 + 162 - 56 + 96 ^ (0x1e ^ 0x7d) << " ".length();
        opcodeTable[30] = ((0x77 ^ 0x6c) << (" ".length() << " ".length()) ^ (0xfd ^ 0x80)) << " ".length();
        opcodeTable[31] = (0x79 ^ 0x6e) << (" ".length() << " ".length());
        opcodeTable[32] = -(0x71 ^ 0x16);
        opcodeTable[33] = -(0xf1 ^ 0x9a);
        opcodeTable[34] = -(8 ^ 0x62);
        opcodeTable[35] = -((0xa2 ^ 0x99) << (" ".length() << " ".length()) ^ 64 + 112 - 90 + 47);
        opcodeTable[36] = -(0xf6 ^ 0xa7 ^ (0x98 ^ 0xa1));
        opcodeTable[37] = 0x82 ^ 0x91;
        opcodeTable[38] = (0x4f ^ 0x7e) << " ".length() ^ (0xc7 ^ 0xb0);
        opcodeTable[39] = (0x94 ^ 0x91) << (" ".length() << " ".length());
        opcodeTable[40] = (0x96 ^ 0x9d) << " ".length();
        opcodeTable[41] = ((0xb5 ^ 0xbe) << " ".length() ^ (0x30 ^ 0x2d)) << (" ".length() << " ".length());
        opcodeTable[42] = (0x87 ^ 0xbc) << (" ".length() << " ".length()) ^ 81 + 101 - 172 + 133;
        opcodeTable[43] = (0x78 ^ 0x2f ^ (0x44 ^ 0x75) << " ".length()) << " ".length();
        opcodeTable[44] = (0xc3 ^ 0xc6) << (" ".length() << " ".length()) ^ 41 + 12 - 22 + 96;
        opcodeTable[45] = (5 + 72 - -36 + 24 ^ (0x89 ^ 0x9c) << "   ".length()) << " ".length();
        opcodeTable[46] = (" ".length() << (" ".length() << (" ".length() << " ".length())) ^ (0x27 ^ 0x30))
                << "   ".length();
        opcodeTable[47] = 0x52 ^ 0x6b;
        opcodeTable[48] = ((0x8e ^ 0xa5) << " ".length() ^ (0xff ^ 0xbe)) << " ".length();
        opcodeTable[49] = 0x8b ^ 0xa6;
        opcodeTable[50] = " ".length() << (" ".length() << " ".length());
        opcodeTable[51] = " ".length() << " ".length();
        opcodeTable[52] = (0xe9 ^ 0x9e) << " ".length() ^ 73 + 26 - -60 + 8;
        opcodeTable[53] = -" ".length();
        opcodeTable[54] = (0x34 ^ 0x3b) << (" ".length() << " ".length());
        opcodeTable[55] = 0x6b ^ 0x72 ^ (0x10 ^ 0x19) << (" ".length() << " ".length());
        opcodeTable[56] = -(123 + 95 - 155 + 124 ^ 17 + 127 - 109 + 146);
        opcodeTable[57] = -((0x2f ^ 0x28) << "   ".length() ^ (0x9d ^ 0x90) << (" ".length() << " ".length()));
        opcodeTable[58] = -((0x7c ^ 0x79) << (0xb ^ 0xe) ^ 26 + 102 - 121 + 162);
        opcodeTable[59] = -(0xb8 ^ 0xb2);
        opcodeTable[60] = 0x36 ^ 0x19;
        opcodeTable[61] = -(0x9f ^ 0xb8 ^ "   ".length() << (" ".length() << (" ".length() << " ".length())));
        opcodeTable[62] = -(120 + 139 - 153 + 131 ^ 31 + 32 - 10 + 110);
        opcodeTable[63] = -(0x27 ^ 0x5e);
        opcodeTable[64] = -(0x7d ^ 5);
        opcodeTable[65] = -((0x29 ^ 0x3a) << " ".length() ^ (0x6f ^ 0x3e));
        opcodeTable[66] = -(0xf ^ 0x6a);
        opcodeTable[67] = (0x84 ^ 0xb3) << " ".length() ^ (0x75 ^ 0x30);
        opcodeTable[68] = (0x4a ^ 5) << " ".length() ^ 153 + 68 - 121 + 65;
        opcodeTable[69] = ((0xab ^ 0xa6) << (" ".length() << " ".length()) ^ (0x7c ^ 0x4d))
                << (" ".length() << (" ".length() << " ".length()));
        opcodeTable[70] = 0x63 ^ 0x32;
        opcodeTable[71] = 0xfc ^ 0x93 ^ (0x68 ^ 0x7f) << " ".length();
        opcodeTable[72] = ((0x90 ^ 0x85) << " ".length() ^ (0x81 ^ 0xba)) << (" ".length() << " ".length());
        opcodeTable[73] = -(0x1f ^ 0x50);
        opcodeTable[74] = 0xf9 ^ 0xb6;
        opcodeTable[75] = -(0xe3 ^ 0xbe);
        opcodeTable[76] = -(0xf1 ^ 0xa6);
        opcodeTable[77] = -(0x40 ^ 0x16);
        opcodeTable[78] = (0xb9 ^ 0x9c) << " ".length();
        opcodeTable[79] = -((0xa4 ^ 0xa3) << (" ".length() << (" ".length() << " ".length()))
                ^ (0x93 ^ 0x96) << "   ".length());
        opcodeTable[80] = -(0xcd ^ 0x81);
        opcodeTable[81] = (0x77 ^ 0x70) << (0xe ^ 0xb) ^ 177 + 132 - 237 + 107;
        opcodeTable[82] = -(0x20 ^ 0x55 ^ " ".length() << (0 ^ 5));
        opcodeTable[83] = ((0x8f ^ 0x9a) << (" ".length() << " ".length()) ^ (0x3a ^ 0x77))
                << (" ".length() << " ".length());
        opcodeTable[84] = 0xb1 ^ 0xa8;
        opcodeTable[85] = -(0xb4 ^ 0x83 ^ (0xd3 ^ 0xb0));
        opcodeTable[86] = -(0xb ^ 0x58);
        opcodeTable[87] = (0x69 ^ 0x76) << (" ".length() << " ".length()) ^ (0x75 ^ 0x1e);
        opcodeTable[88] = 0x34 ^ 0x69;
        opcodeTable[89] = -(0x15 ^ 1);
        opcodeTable[90] = -(0x64 ^ 0x71);
        opcodeTable[91] = -(0xb4 ^ 0xa2);
        opcodeTable[92] = -(0x34 ^ 0x27);
        opcodeTable[93] = -(0xef ^ 0x8c);
        opcodeTable[94] = -(0xc5 ^ 0x86);
        opcodeTable[95] = -(0x8c ^ 0xad ^ "   ".length() << (0x72 ^ 0x77));
        opcodeTable[96] = -(0x5f ^ 0x3e);
        opcodeTable[97] = -(0xed ^ 0x90 ^ (0x1e ^ 0x19) << " ".length());
        opcodeTable[98] = -(0xa6 ^ 0xb9 ^ (0xba ^ 0x8d) << " ".length());
        opcodeTable[99] = -(0xf8 ^ 0x89 ^ " ".length());
        opcodeTable[100] = -("   ".length() << " ".length() ^ (0x5c ^ 0x35));
        opcodeTable[101] = -(0x1b ^ 0x69);
        opcodeTable[102] = -(0xb1 ^ 0x8e);
        opcodeTable[103] = -(0x35 ^ 8);
        opcodeTable[104] = -((0x44 ^ 0x39) << " ".length() ^ (0x7d ^ 0x4c) << (" ".length() << " ".length()));
        opcodeTable[105] = -(72 + 58 - 80 + 123 ^ 91 + 58 - 106 + 102);
        opcodeTable[106] = -(0xe9 ^ 0xb6);
        opcodeTable[107] = -(0x2a ^ 0x74);
        opcodeTable[108] = -(3 ^ 0x5f);
        opcodeTable[109] = -((0x55 ^ 0x4a) << (" ".length() << " ".length()) ^ (0x4e ^ 0x5d) << " ".length());
        opcodeTable[110] = -((0x72 ^ 0x67) << " ".length() ^ (0x69 ^ 0x1a));
        opcodeTable[111] = -(0x19 ^ 0x48 ^ (0xa3 ^ 0xa6) << " ".length());
        opcodeTable[112] = -((0x2e ^ 0x31) << "   ".length() ^ (0x60 ^ 0x3f) << " ".length());
        opcodeTable[113] = -(183 + 33 - 30 + 13 ^ 27 + 94 - 60 + 70);
        opcodeTable[114] = -((0x5b ^ 0x46) << "   ".length() ^ 163 + 64 - 86 + 32);
        opcodeTable[115] = -(0x4f ^ 0x29);
        opcodeTable[116] = -(0xdd ^ 0x8f);
        opcodeTable[117] = (0x73 ^ 0x34 ^ (0x73 ^ 0x6e) << (" ".length() << " ".length())) << " ".length();
        opcodeTable[118] = (0xcb ^ 0x9a ^ (0x76 ^ 0x61) << (" ".length() << " ".length())) << "   ".length();
        opcodeTable[119] = 0x77 ^ 0x1e;
        opcodeTable[120] = -((0x4d ^ 0x46) << "   ".length()
                ^ " ".length() << (" ".length() << (" ".length() << " ".length())));
        opcodeTable[121] = (0x79 ^ 0x34 ^ (0x6b ^ 0x56) << " ".length()) << " ".length();
        opcodeTable[122] = (0x38 ^ 0x7f ^ (0x57 ^ 0x76) << " ".length()) << " ".length();
        opcodeTable[123] = ((0xa2 ^ 0xab) << "   ".length()) + (82 + 65 - -24 + 30 << " ".length())
                - ((0xc0 ^ 0x8f) << (" ".length() << " ".length())) + (207 + 138 - 184 + 136);
        opcodeTable[124] = (0x12 ^ 0x2b) << "   ".length();
        opcodeTable[125] = 0xce ^ 0xa1;
        opcodeTable[126] = ((0xcf ^ 0xaa) << " ".length()) + (0 + 236 - -54 + 91) - (27 + 48 - 54 + 120) + (0xd ^ 2);
        opcodeTable[127] = (68 + 150 - 67 + 2 ^ (0xf3 ^ 0xbc) << " ".length())
                << (" ".length() << (" ".length() << " ".length()));
        opcodeTable[128] = (0x7d ^ 0x22) + ((0x2a ^ 0x67) << " ".length()) - ((0x69 ^ 0x7e) << " ".length())
                + ("   ".length() << "   ".length()) << " ".length();
        opcodeTable[129] = (0xc1 ^ 0xa4) << " ".length() ^ 61 + 113 - 76 + 89;
        opcodeTable[130] = 0x67 ^ 0x10;
        opcodeTable[131] = -(0xfd ^ 0x86);
        opcodeTable[132] = (0x4e ^ 0x45) << (" ".length() << " ".length()) ^ (0x42 ^ 0x17);
        opcodeTable[133] = (0x3b ^ 6) << " ".length();
        opcodeTable[134] = 0xcd ^ 0xb6;
        opcodeTable[135] = (93 + 30 - 6 + 32 ^ (0x75 ^ 0x30) << " ".length()) << (" ".length() << " ".length());
        opcodeTable[136] = "   ".length();
        opcodeTable[137] = (0x24 ^ 0x1b) << " ".length();
        opcodeTable[138] = 0x4f ^ 0x32;
        // The last two entries are plain literals and serve as the direct codes of sendRevive and
        // sendSelfCast.
        opcodeTable[139] = 62;
        opcodeTable[140] = 5;
    }

    /**
     * Nulls both the singleton and the table. The next getInstance call builds a new sender, which
     * takes the MIDlet's current session. The static initializer does not run again, so the
     * table stays null until cinitclone is called. Until then every send method fails on the first
     * table read.
     */
    public static void clears() {
        // Dropping the instance also drops this class's reference to the old sender and the
        // session it captured.
        instance = null;
        opcodeTable = null;
    }
}
