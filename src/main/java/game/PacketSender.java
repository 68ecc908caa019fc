/*
 * Encodes client actions as outbound packets: most public methods build one packet, write its
 * fields in a fixed order, pass it to the shared connection and release it. Packet types and
 * several compared values come from the static constants table, which the static initializer fills
 * through cinitclone before any sender runs; clears() drops both the table and the singleton.
 * Three private helpers start two-level packets: a fixed outer type, then a subtype byte. Most
 * senders instead construct a packet whose type is the only header. Write failures are mostly
 * printed and swallowed, so callers get no result or error back. A few senders also close
 * Options.menu, update the cursor fields, or read and change World and Player state.
 */
package game;

import java.io.IOException;

/**
 * Shared sender reached through getInstance. Every packet it builds goes to the one connection it
 * holds, and all opcodes are read from the static table at send time.
 */
public final class PacketSender
{
    /**
     * Connection every sender hands its packet to. It is fetched once in the constructor and never
     * reassigned in this class.
     */
    private Connection  connection;

    /**
     * Lazily created singleton returned by getInstance. clears() resets it to null, so the next
     * getInstance builds a fresh instance.
     */
    private static PacketSender instance;

    /**
     * Last x coordinate passed to sendPosition, stored after the writes and before the send.
     */
    private int cursorX;

    /**
     * Last y coordinate passed to sendPosition, stored together with cursorX.
     */
    private int cursorY;

    /**
     * Opcode and value table that every sender indexes. It is null before initConstantTable runs
     * and again after clears(); while it is null, each sender throws NullPointerException at its
     * first lookup.
     */
    private static int[] constants;

    static {
        // Runs once when the class loads, ahead of cinitclone, so this registration happens before
        // the constants table exists.
        Static.regClass(126);
        // Fills the constants at class load, so senders can index the table before any instance
        // has been created.
        cinitclone();
    }

    /**
     * The connection is looked up only here. A later change in what Network returns reaches this
     * class only when clears() drops the instance and getInstance constructs a new one.
     */
    public PacketSender()
    {
        this.connection = Network.getConnection();
    }

    public static PacketSender getInstance()
    {
        // The first call creates the instance. Later calls return that same object until clears()
        // sets the field back to null.
        if (instance == null)
        {
            instance = new PacketSender();
        }

        return instance;
    }
    
    /**
     * Starts a two-level packet: the outer type is constants[0] (-29), and the first payload byte
     * is the caller's subtype. If the subtype write throws IOException, the trace is printed and
     * the packet is returned as built so far.
     */
    private static Packet beginPacket(byte type) {
        Packet packet = null;

        try
        {
            // Every packet made by this helper shares the outer type; only the subtype byte
            // written next tells them apart.
            packet = new Packet((byte)constants[0]);
            packet.getOutput().writeByte(type);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Same scheme as beginPacket under outer type constants[1] (-28). sendName and sendNamedPair
     * build this same header by hand.
     */
    private static Packet beginRequest(byte subtype) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[1]);
            packet.getOutput().writeByte(subtype);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Same scheme as beginPacket under outer type constants[2] (-30). Several subtype values used
     * here also appear under the request outer type with different payloads.
     */
    private static Packet beginNotify(byte subtype) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[2]);
            packet.getOutput().writeByte(subtype);
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return packet;
    }

    /**
     * Reports the device and client setup under subtype constants[3] (-125) of the beginPacket
     * family. The order of the writes below is the wire layout, so reordering or inserting a write
     * changes what the receiver reads at each position.
     */
    public final void sendClientInfo() {
        try
        {
            Packet packet = beginPacket((byte)constants[3]);
            // The platform id and the language setting go out as single bytes, ahead of the screen
            // flags and sizes.
            packet.getOutput().writeByte(ClientInfo.platformId);
            packet.getOutput().writeByte(Settings.language);
            packet.getOutput().writeBoolean(Options.touchScreen);
            // Screen width and height are written as full ints, not shorts.
            packet.getOutput().writeInt(Options.screenWidth);
            packet.getOutput().writeInt(Options.screenHeight);
            packet.getOutput().writeBoolean(Flags.hasKeyboard);
            packet.getOutput().writeBoolean(Options.lowMemory);
            // The platform string is read from the system property at send time, not cached.
            packet.getOutput().writeUTF(System.getProperty("microedition.platform"));
            // Two zero fields follow, a byte and then an int, both taken from constants[4] = 0.
            packet.getOutput().writeByte(constants[4]);
            packet.getOutput().writeInt(constants[4]);
            packet.getOutput().writeByte(Preferences.graphicsQuality);
            // Version code as an int, then the version name as a string, closing the packet.
            packet.getOutput().writeInt(ClientInfo.versionCode);
            packet.getOutput().writeUTF(ClientInfo.versionName);
            // The send and release run only when every write succeeded. An IOException skips both
            // and only prints the trace.
            this.connection.send(packet);
            packet.release();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sends the client-info packet first and the login packet second, as two separate packets on
     * the same connection, so the receiver has the device details before the credentials.
     */
    public final void sendAuthenticate(String text1, String text2, String text3) {
        // sendClientInfo catches its own IOException, so the login packet is still attempted even
        // when the info packet failed.
        this.sendClientInfo();

        try
        {
            // Subtype constants[5] (-127) under the beginPacket outer type. The three caller
            // strings come first, in argument order.
            Packet packet = beginPacket((byte)constants[5]);
            packet.getOutput().writeUTF(text1);
            packet.getOutput().writeUTF(text2);
            packet.getOutput().writeUTF(text3);
            // Two empty strings fill fixed positions between the caller strings and the localized
            // text.
            packet.getOutput().writeUTF("");
            packet.getOutput().writeUTF("");
            // Localized text looked up under the key random, followed by the login mode byte.
            packet.getOutput().writeUTF(Localizer.get("random"));
            packet.getOutput().writeByte(ClientInfo.loginMode);
            this.connection.send(packet);
            packet.release();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Single-level packet of type constants[6] (118) carrying three strings in argument order. It
     * catches any Exception, not only IOException. sendShortStringB uses the same type with a
     * string-then-short layout.
     */
    public final void sendCredentials(String first, String second, String third) {
        try
        {
            Packet packet = new Packet((byte)constants[6]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            packet.getOutput().writeUTF(third);
            this.connection.send(packet);
            packet.release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * One string under beginPacket subtype constants[7] (-122). requestOp134 uses the same subtype
     * byte under the request outer type, with no payload.
     */
    public final void sendText(String message) {
        try
        {
            Packet packet = beginPacket((byte)constants[7]);
            packet.getOutput().writeUTF(message);
            this.connection.send(packet);
            packet.release();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Header-only packet of type constants[8] (-17). Nothing is caught here, so an exception from
     * building or sending reaches the caller, and in that case the packet is not released.
     */
    public final void sendEmpty() {
        Packet packet = new Packet((byte)constants[8]);
        this.connection.send(packet);
        packet.release();
    }

    /**
     * Two bytes under type constants[9] (28). Any exception is swallowed without being printed,
     * and release runs only when both writes and the send completed.
     */
    public final void sendBytePair(int first, int second) {
        Packet packet = new Packet((byte)constants[9]);

        try
        {
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
            packet.release();
        }
        catch (Exception ignored)
        {
        }
    }

    /**
     * Sends the coordinates as two shorts, x first, under type constants[10] (1).
     */
    public final void sendPosition(int x, int y) {
        try
        {
            Packet packet = new Packet((byte)constants[10]);
            packet.getOutput().writeShort(x);
            packet.getOutput().writeShort(y);
            // The fields are set after the writes but before the send. If the send throws, they
            // still hold the new coordinates.
            this.cursorX = x;
            this.cursorY = y;
            this.connection.send(packet);
            packet.release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Builds the request outer type constants[1] by hand and writes subtype constants[11] (-126)
     * followed by the name.
     */
    public final void sendName(String name) {
        Packet packet = new Packet((byte)constants[1]);

        try
        {
            packet.getOutput().writeByte(constants[11]);
            packet.getOutput().writeUTF(name);
        }
        catch (Exception e)
        {
            // On a write failure the catch still sends and releases the partly written packet,
            // then returns. Either way a packet goes out.
            e.printStackTrace();
            this.connection.send(packet);
            packet.release();
            return;
        }

        this.connection.send(packet);
        packet.release();
    }

    /**
     * Same hand-built request header with subtype constants[3] (-125), then the name and two
     * bytes. The catch sends whatever was written, as sendName does. constants[3] is also
     * sendClientInfo's subtype, under the other outer type.
     */
    public final void sendNamedPair(String name, int first, int second) {
        Packet packet = new Packet((byte)constants[1]);

        try
        {
            packet.getOutput().writeByte(constants[3]);
            packet.getOutput().writeUTF(name);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            this.connection.send(packet);
            packet.release();
            return;
        }

        this.connection.send(packet);
        packet.release();
    }

    /**
     * Request subtype constants[12] (-108) plus one byte. From here on, most senders release in a
     * finally, which runs on both the success path and the printed-failure path.
     */
    public final void sendByteRequest(int code) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[12]);
            packet.getOutput().writeByte(code);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[13] (42). The packet is built directly, so its first payload byte is the
     * caller's type argument rather than a fixed subtype, followed by the value byte.
     */
    public final void sendByteValue(int type, int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[13]);
            packet.getOutput().writeByte(type);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[14] (94): an int, then a byte, in argument order.
     */
    public final void sendIntByte(int first, int second) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[14]);
            packet.getOutput().writeInt(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[15] (-109): a byte, then a short. requestByteOp147 uses the same
     * subtype value under the request outer type, with a single byte.
     */
    public final void sendByteShort(int first, int second) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[15]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeShort(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[12] (-108), with the reverse of sendByteShort's layout: the short
     * first, then the byte. sendByteRequest uses this subtype under the request outer type.
     */
    public final void sendShortByte(int first, int second) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[12]);
            packet.getOutput().writeShort(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One-byte payload under type constants[16] (15).
     */
    public final void sendByte(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[16]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One-byte payload under type constants[17] (108). It has the same shape as sendByte; only the
     * type differs.
     */
    public final void sendCode(int code) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[17]);
            packet.getOutput().writeByte(code);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One-byte payload under type constants[18] (16).
     */
    public final void sendIndex(int index) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[18]);
            packet.getOutput().writeByte(index);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One-byte payload under type constants[19] (17).
     */
    public final void sendTarget(int target) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[19]);
            packet.getOutput().writeByte(target);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Sends the slot as one byte under type constants[20] (11), then checks the local world slots.
     */
    public final void selectSlot(int slot) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[20]);
            packet.getOutput().writeByte(slot);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }

        // The lookup runs after the finally, so it happens even when sending failed. It sits
        // outside any catch, so slot must be a valid index into World's slots array or the
        // exception reaches the caller.
        WorldListItem item = World.getInstance().slots[slot];
        
        // Empty slots are skipped. When the slot's content type equals constants[21] (24), player
        // input is reset and a dialog opens with an empty string.
        if (item != null && item.content.type == constants[21])
        {
            Player player = Player.getInstance();
            player.resetInput();
            Dialog.show("");
        }
    }

    /**
     * Closes the menu before building the packet, so the menu is closed even if sending fails.
     * Type constants[22] (14) carries the type byte and, optionally, an int.
     */
    public final void sendOptionalInt(int type, int value) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[22]);
            packet.getOutput().writeByte(type);
            
            // The int is written only when value is above constants[10] = 1. For example, value 5
            // gives the type byte plus int 5, while 1, 0 or any negative value gives the type byte
            // alone.
            if (value > constants[10])
            {
                packet.getOutput().writeInt(value);
            }
            
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Builds the same packet as sendOptionalInt, including the value > 1 test, but leaves
     * Options.menu as it is.
     */
    public final void sendOptionalIntQuiet(int type, int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[22]);
            packet.getOutput().writeByte(type);
            
            if (value > constants[10])
            {
                packet.getOutput().writeInt(value);
            }
            
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[23] (13) with two bytes and an optional short.
     */
    public final void sendByteOptionalShort(int first, int second, int value) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[23]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            
            // The short is added only when value is above 1. With value 3 the payload is first,
            // second, 3; with value 1 it is only first and second.
            if (value > constants[10])
            {
                packet.getOutput().writeShort(value);
            }
            
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Same packet as sendByteOptionalShort without closing the menu.
     */
    public final void sendByteOptionalShortAlt(int first, int second, int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[23]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            
            if (value > constants[10])
            {
                packet.getOutput().writeShort(value);
            }
            
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One short under type constants[24] (41).
     */
    public final void sendShortOnly(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[24]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[25] (-77) with no further payload, so the outer type and subtype
     * byte make up the whole packet.
     */
    public final void sendRequestOne() {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[25]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[26] (36). Failures are printed, and the finally
     * releases the packet.
     */
    public final void sendRequestTwo() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[26]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Two bytes under type constants[27] (12). It has the same shape as sendBytePair, but failures
     * are printed and release sits in the finally.
     */
    public final void sendByteByteAlt(int first, int second) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[27]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One short under type constants[28] (40).
     */
    public final void sendShortIndex(int index) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[28]);
            packet.getOutput().writeShort(index);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Three bytes under type constants[29] (29), written in argument order: type, order, value.
     */
    public final void sendThreeBytes(int type, int order, int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[29]);
            packet.getOutput().writeByte(type);
            packet.getOutput().writeByte(order);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One short under type constants[30] (34). The parameter is already a short, so no narrowing
     * happens in this method.
     */
    public final void sendShortValue(short value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[30]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[31] (92): a short, then a string. sendShortStringByte uses the same type and
     * adds a trailing byte.
     */
    public final void sendShortString(short value, String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[31]);
            packet.getOutput().writeShort(value);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[32] (-103) with one byte. requestIntOp153 uses that subtype value
     * under the request outer type with an int.
     */
    public final void sendByteDirect(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[32]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[33] (-107) with no payload.
     */
    public final void sendRequestThree() {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[33]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[34] (-106) with no payload.
     */
    public final void sendRequestFour() {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[34]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[35] (-105) with one int. requestIntOp151 sends an int under the
     * same subtype in the request family.
     */
    public final void sendIntDirect(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[35]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[36] (-104) with one int. requestIntPairOp152 uses that subtype
     * under the request outer type with two ints.
     */
    public final void sendIntIndex(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[36]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[37] (19) with the id byte of each non-null unit
     * in array order. No count precedes the ids: [a, null, b] sends a.id then b.id.
     */
    public final void sendUnitList(Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[37]);
            
            // Starts at constants[4] = 0. Every loop in this class starts from that entry.
            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null)
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[38] (21): the charged flag, the selected unit's
     * id, then each non-null id from allUnits. The selected unit is not filtered out, so if it
     * also sits in allUnits its id appears twice.
     */
    public final void sendUnitSelection(Unit selectedUnit, Unit[] allUnits, boolean charged) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[38]);
            packet.getOutput().writeBoolean(charged);
            packet.getOutput().writeByte(selectedUnit.id);
            
            for (int i = constants[4]; i < allUnits.length; ++i)
            {
                if (allUnits[i] != null)
                {
                    packet.getOutput().writeByte(allUnits[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Same layout as sendUnitSelection, but the menu stays open and the flag is fixed.
     * constants[4] != 0 evaluates 0 != 0, so false is written.
     */
    public final void sendUnitSelectionFlag(Unit selectedUnit, Unit[] allUnits) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[38]);
            packet.getOutput().writeBoolean(constants[4] != 0);
            packet.getOutput().writeByte(selectedUnit.id);
            
            for (int i = constants[4]; i < allUnits.length; ++i)
            {
                if (allUnits[i] != null)
                {
                    packet.getOutput().writeByte(allUnits[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[39] (20) with the ids of the non-null units,
     * without a count.
     */
    public final void sendUnitListAlt(Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[39]);
            
            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null)
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Same packet as sendUnitListAlt without closing the menu.
     */
    public final void sendUnitListB(Unit[] units) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[39]);
            
            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null)
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends one unit's id under type constants[40] (22). A null unit throws
     * on unit.id before anything is sent.
     */
    public final void sendUnit(Unit unit) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[40]);
            packet.getOutput().writeByte(unit.id);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[41] (44).
     */
    public final void sendIntValue(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[41]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[42] (99).
     */
    public final void sendIntValueB(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[42]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[43] (106).
     */
    public final void sendIntValueC(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[43]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One byte under type constants[44] (107).
     */
    public final void sendByteValueB(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[44]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[45] (66).
     */
    public final void sendIntValueD(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[45]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[46] (56).
     */
    public final void sendRequestFive() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[46]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[47] (57).
     */
    public final void sendRequestSix() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[47]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[48] (46).
     */
    public final void sendRequestSeven() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[48]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[49] (45): an int, a count byte, then the ids of the non-null units. The array
     * is walked twice because the count must precede the ids. With [a, null, b] the payload is
     * value, 2, a.id, b.id.
     */
    public final void sendCountedUnits(int value, Unit[] units) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[49]);
            packet.getOutput().writeInt(value);
            // The count starts at constants[4] = 0. An array with no non-null entries sends the
            // int and a zero count.
            int count = constants[4];

            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null)
                {
                    ++count;
                }
            }

            packet.getOutput().writeByte(count);

            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null)
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    // The packet type depends on which lists are non-empty; with both lists, mode selects it.
    public final void sendItemsAndWorlds(ObjectList items, ObjectList worlds, int mode) {
        Packet packet = null;

        // Mode 0 skips the whole try, so no packet is built, sent or released.
        if (mode != 0)
        {
            try
            {
                // When both lists have entries, the payload is an item count byte, the item ids as
                // bytes, then the world ids as ints. No world count is written.
                if (items.size() > 0 && worlds.size() > 0)
                {
                    // Mode 1 (constants[10]) picks type constants[50] (4), and mode 2
                    // (constants[51]) picks constants[52] (73). Any other mode leaves packet null:
                    // the count write then throws, the empty catch swallows it, and nothing is
                    // sent.
                    if (mode == constants[10])
                    {
                        packet = new Packet((byte)constants[50]);
                    }
                    else if (mode == constants[51])
                    {
                        packet = new Packet((byte)constants[52]);
                    }

                    packet.getOutput().writeByte(items.size());

                    for (int i = constants[4]; i < items.size(); ++i)
                    {
                        // Each element is cast to Item. An element of another class throws
                        // ClassCastException, which the empty catch hides, and the packet is not
                        // sent.
                        Item item = (Item)items.elementAt(i);
                        packet.getOutput().writeByte(item.id);
                    }

                    for (int i = constants[4]; i < worlds.size(); ++i)
                    {
                        World world;

                        if ((world = (World)worlds.elementAt(i)) != null)
                        {
                            packet.getOutput().writeInt(world.id);
                        }
                        else
                        {
                            // A null world is written as constants[53] = -1, which keeps each
                            // later id at its position in the list.
                            packet.getOutput().writeInt(constants[53]);
                        }
                    }
                }
                else if (items.size() > 0)
                {
                    // Items only: type constants[54] (60) with the item ids as bytes. Unlike the
                    // combined form, no count byte comes first.
                    packet = new Packet((byte)constants[54]);

                    for (int i = constants[4]; i < items.size(); ++i)
                    {
                        Item item = (Item)items.elementAt(i);
                        packet.getOutput().writeByte(item.id);
                    }
                }
                else if (worlds.size() > 0)
                {
                    // Worlds only: type constants[55] and the world ids, a null world as -1.
                    packet = new Packet((byte)constants[55]);

                    for (int i = constants[4]; i < worlds.size(); ++i)
                    {
                        World world;

                        if ((world = (World)worlds.elementAt(i)) != null)
                        {
                            packet.getOutput().writeInt(world.id);
                        }
                        else
                        {
                            packet.getOutput().writeInt(constants[53]);
                        }
                    }
                }

                // packet is null here only when both lists are empty. The return still runs the
                // finally, whose null check skips the release.
                if (packet == null)
                {
                    return;
                }

                this.connection.send(packet);
            }
            catch (Exception ignored)
            {
            }
            finally
            {
                // Among the senders in this class, this is the only release guarded against a null
                // packet.
                if (packet != null)
                {
                    packet.release();
                }
            }
        }
    }

    /**
     * One short under type constants[56] (-14).
     */
    public final void sendShortOp242(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[56]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One byte under type constants[57] (-12).
     */
    public final void sendByteOp244(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[57]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[58] (-9).
     */
    public final void sendOp247() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[58]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[59] (-10).
     */
    public final void sendOp246() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[59]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Two bytes under type constants[60] (47), in argument order.
     */
    public final void sendBytePairOp47(int first, int second) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[60]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[61] (-23).
     */
    public final void sendTextOp233(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[61]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[62] (-78) followed by one string.
     */
    public final void requestTextOp178(String text) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[62]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[7] (-122) with no payload. The same subtype byte carries a string
     * in sendText, under the beginPacket outer type.
     */
    public final void requestOp134() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[7]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[63] (-121) with no payload.
     */
    public final void requestOp135() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[63]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[64] (-120) with no payload.
     */
    public final void requestOp136() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[64]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[65] (-119) with no payload.
     */
    public final void requestOp137() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[65]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[66] (-101) with no payload.
     */
    public final void requestOp155() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[66]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[67] (43).
     */
    public final void sendIntOp43(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[67]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[68] (59).
     */
    public final void sendTextOp59(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[68]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[69] (80).
     */
    public final void sendIntOp80(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[69]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[70] (81).
     */
    public final void sendIntOp81(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[70]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[71] (65).
     */
    public final void sendIntOp65(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[71]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[72] (68).
     */
    public final void sendIntOp68(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[72]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[73] (-79) with one int. requestOp177 sends that subtype under the
     * request outer type with no payload.
     */
    public final void notifyIntOp177(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[73]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[74] (79).
     */
    public final void sendTextOp79(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[74]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[15] (-109) with one byte, the same subtype value sendByteShort
     * uses for notifications.
     */
    public final void requestByteOp147(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[15]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[75] (-93) with one byte. requestTextOp163 carries a string under
     * that subtype in the request family.
     */
    public final void notifyByteOp163(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[75]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[76] (-87) with one byte. requestTextOp169 pairs the same subtype
     * with a string.
     */
    public final void notifyByteOp169(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[76]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[77] (-86) with one byte.
     */
    public final void notifyByteOp170(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[77]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[78] (74). The world's selectedSlot is read when this method runs, so the
     * packet carries whatever slot is selected at that moment.
     */
    public final void sendSelectedSlot() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[78]);
            packet.getOutput().writeByte(World.getInstance().selectedSlot);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[79] (-88) with no payload. requestThreeBytesOp168 uses this subtype
     * with three bytes under the request outer type.
     */
    public final void notifyOp168() {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[79]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[80] (-76) with one boolean.
     */
    public final void notifyFlagOp180(boolean flag) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[80]);
            packet.getOutput().writeBoolean(flag);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Header-only packet of type constants[81] (83).
     */
    public final void sendOp83() {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[81]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[82] (-85) with no payload. requestByteIntOp171 uses the same
     * subtype with a byte and an int.
     */
    public final void notifyOp171() {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[82]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One byte under type constants[83] (100).
     */
    public final void sendByteOp100(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[83]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[84] (25): a count byte, then each world's id as an int. There is no -1
     * substitute here: a null element throws on world.id, the trace is printed, and nothing is
     * sent.
     */
    public final void sendWorldIds(ObjectList worlds) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[84]);
            packet.getOutput().writeByte(worlds.size());

            for (int i = constants[4]; i < worlds.size(); ++i)
            {
                World world = (World)worlds.elementAt(i);
                packet.getOutput().writeInt(world.id);
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[85] (-84) with no payload.
     */
    public final void notifyOp172() {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[85]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[86] (-83) with one string.
     */
    public final void notifyTextOp173(String text) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[86]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[87] (23).
     */
    public final void sendTextOp23(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[87]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[21] (24). The same table entry is the content type
     * selectSlot checks and the loop bound in the B variants of the unit senders.
     */
    public final void sendTextOp24(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[21]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[88] (93): a string followed by a zero byte from constants[4].
     */
    public final void sendTextOp93(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[88]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(constants[4]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[89] (-20).
     */
    public final void sendTextOp236(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[89]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[90] (-21). sendStringByteB uses the same type with a joined
     * string and a trailing byte.
     */
    public final void sendTextOp235(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[90]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Two strings under type constants[91] (-22), in argument order.
     */
    public final void sendTextPairOp234(String first, String second) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[91]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One string under type constants[92] (-19).
     */
    public final void sendTextOp237(String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[92]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[93] (-99) with two strings, in argument order.
     */
    public final void requestTextPairOp157(String first, String second) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[93]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[94] (-67): the name, the data length as an int, the raw bytes, then
     * the kind byte. The length comes before the bytes because the data has no terminator; it
     * marks where the kind byte begins. A null data array throws before the send.
     */
    public final void notifyDataOp189(String name, byte[] data, byte kind) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[94]);
            packet.getOutput().writeUTF(name);
            packet.getOutput().writeInt(data.length);
            packet.getOutput().write(data);
            packet.getOutput().writeByte(kind);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[95] (-65) with one string.
     */
    public final void notifyTextOp191(String text) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[95]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[96] (-97). The int goes on the wire before the text, the reverse
     * of the parameter order.
     */
    public final void requestIntTextOp159(String text, int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[96]);
            packet.getOutput().writeInt(value);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[97] (-115) with one int.
     */
    public final void requestIntOp141(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[97]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[98] (-113) with no payload.
     */
    public final void requestOp143() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[98]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[99] (-112) with no payload.
     */
    public final void requestOp144() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[99]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[100] (-111) with no payload.
     */
    public final void requestOp145() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[100]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[101] (-114) with no payload.
     */
    public final void requestOp142() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[101]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[102] (-63) with one int.
     */
    public final void notifyIntOp193(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[102]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[103] (-61) with one int. requestChannelTextOp195 uses that subtype
     * under the request outer type.
     */
    public final void notifyIntOp195(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[103]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[104] (-62) with one int. requestOp194 sends the same subtype in the
     * request family with no payload.
     */
    public final void notifyIntOp194(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[104]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Notify subtype constants[105] (-60) with one int. requestChannelOp196 shares the subtype
     * value.
     */
    public final void notifyIntOp196(int value) {
        Packet packet = null;

        try
        {
            packet = beginNotify((byte)constants[105]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[106] (-95) with one string.
     */
    public final void requestTextOp161(String text) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[106]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[107] (-94): a string, then a byte.
     */
    public final void requestTextByteOp162(String text, int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[107]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[75] (-93) with one string.
     */
    public final void requestTextOp163(String text) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[75]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[108] (-92) with no payload.
     */
    public final void requestOp164() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[108]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[109] (-90) with one int.
     */
    public final void requestIntOp166(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[109]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[110] (-89) with one int.
     */
    public final void requestIntOp167(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[110]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[111] (-91) with no payload.
     */
    public final void requestOp165() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[111]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[79] (-88) with three bytes, in argument order.
     */
    public final void requestThreeBytesOp168(int first, int second, int third) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[79]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            packet.getOutput().writeByte(third);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[76] (-87) with one string.
     */
    public final void requestTextOp169(String text) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[76]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[112] (-70) with one string.
     */
    public final void requestTextOp186(String text) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[112]);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[113] (-68) with no payload.
     */
    public final void requestOp188() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[113]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[114] (-69) with no payload.
     */
    public final void requestOp187() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[114]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[104] (-62) with no payload.
     */
    public final void requestOp194() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[104]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[82] (-85): a byte, then an int.
     */
    public final void requestByteIntOp171(int first, int second) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[82]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeInt(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[35] (-105) with one int.
     */
    public final void requestIntOp151(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[35]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[115] (-102) with one int.
     */
    public final void requestIntOp154(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[115]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[36] (-104) with two ints, in argument order.
     */
    public final void requestIntPairOp152(int first, int second) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[36]);
            packet.getOutput().writeInt(first);
            packet.getOutput().writeInt(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[32] (-103) with one int.
     */
    public final void requestIntOp153(int value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[32]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[116] (-82) with no payload.
     */
    public final void requestOp174() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[116]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[73] (-79) with no payload.
     */
    public final void requestOp177() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[73]);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[117] (102): the unit's id byte, then an int. A null unit throws before the
     * send.
     */
    public final void sendUnitValue(Unit unit, int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[117]);
            packet.getOutput().writeByte(unit.id);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[118] (104).
     */
    public final void sendIntOp104(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[118]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One int under type constants[119] (105).
     */
    public final void sendIntOp105(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[119]);
            packet.getOutput().writeInt(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[120] (-72). The payload is Player.channel, read when the method
     * runs.
     */
    public final void requestChannelOp184() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[120]);
            packet.getOutput().writeByte(Player.channel);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[103] (-61): the current Player.channel byte, then the text.
     */
    public final void requestChannelTextOp195(String text) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[103]);
            packet.getOutput().writeByte(Player.channel);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[105] (-60) carrying only the current Player.channel byte.
     */
    public final void requestChannelOp196() {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[105]);
            packet.getOutput().writeByte(Player.channel);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[135] (124), starting with the mode byte. The
     * fields that follow depend on the mode.
     */
    public final void sendUnitsByte(byte mode, Unit first, Unit second, Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[135]);
            packet.getOutput().writeByte(mode);
            
            // In mode 0, first and second go out, then every non-null unit's id. first is read
            // only in this branch.
            if (mode == 0)
            {
                packet.getOutput().writeByte(first.id);
                packet.getOutput().writeByte(second.id);
                
                // i is narrowed to a byte after each step, so the walk reaches index 127 at most.
                // The step after 127 yields (byte)128 = -128.
                for (int i = constants[4]; i < units.length; i = (byte)(i + constants[10]))
                {
                    if (units[i] != null)
                    {
                        packet.getOutput().writeByte(units[i].id);
                    }
                }
            }
            else if (mode == constants[10])
            {
                // Mode 1 (constants[10]) sends second's id and then the ids of the non-null units.
                packet.getOutput().writeByte(second.id);
                
                for (int i = constants[4]; i < units.length; i = (byte)(i + constants[10]))
                {
                    if (units[i] != null)
                    {
                        packet.getOutput().writeByte(units[i].id);
                    }
                }
            }
            else if (mode == constants[51] || mode == constants[136])
            {
                // Modes 2 and 3 (constants[51], constants[136]) send only second's id. Any other
                // mode sends the mode byte alone.
                packet.getOutput().writeByte(second.id);
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[125] (111): the leader's id, then the ids of
     * units whose info.type is 455, 456 or 457 (constants[123], [124] and [126]). Null units and
     * units of other types are skipped.
     */
    public final void sendUnitPair(Unit leader, Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[125]);
            packet.getOutput().writeByte(leader.id);
            
            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null && (units[i].info.type == constants[123] || units[i].info.type == constants[124] || units[i].info.type == constants[126]))
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Same packet as sendUnitPair without closing the menu. The loop is bounded by constants[21] =
     * 24 instead of units.length, so the array needs at least 24 entries, and entries from index
     * 24 on are ignored.
     */
    public final void sendUnitPairB(Unit leader, Unit[] units) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[125]);
            packet.getOutput().writeByte(leader.id);
            
            for (int i = constants[4]; i < constants[21]; ++i)
            {
                if (units[i] != null && (units[i].info.type == constants[123] || units[i].info.type == constants[124] || units[i].info.type == constants[126]))
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then builds type constants[127] (112): the leader's id, then the id of each
     * unit whose type is constants[128] (454). It counts the matches as it writes them.
     */
    public final void sendUnitPairC(Unit leader, Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[127]);
            packet.getOutput().writeByte(leader.id);
            int count = constants[4];
            
            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null && units[i].info.type == constants[128])
                {
                    packet.getOutput().writeByte(units[i].id);
                    ++count;
                }
            }

            // Fewer than constants[39] = 20 matches shows a message instead of sending. For
            // example, 19 matching units gives the message, and 20 sends the packet.
            if (count < constants[39])
            {
                Options.showMessage(Preferences.textNeedMoreUnits);
                // The return still passes through the finally, so the unsent packet is released.
                return;
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * One short under type constants[129] (113).
     */
    public final void sendShortP(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[129]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Joins the two strings with one space; a null first becomes "null" through String.valueOf.
     * For example, "a" and "b" give "a b". The result and the kind byte go out under type
     * constants[90] (-21). Any exception is swallowed without printing.
     */
    public final void sendStringByteB(String first, String second, byte kind) {
        Packet packet = null;
        String text = (new StringBuffer(String.valueOf(first))).append(" ").append(second).toString();

        try
        {
            packet = new Packet((byte)constants[90]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(kind);
            this.connection.send(packet);
        }
        catch (Exception ignored)
        {
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[6] (118): the text first, then the short, the reverse of both the parameter
     * order and sendShortString's layout.
     */
    public final void sendShortStringB(short value, String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[6]);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[130] (119). The short is widened to int and passed to writeByte, so the
     * payload field is a byte.
     */
    public final void sendShortB(short value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[130]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Subtype constants[131] (-123) under the beginPacket outer type, with three strings. As in
     * sendClientInfo, release runs only when every write and the send succeeded.
     */
    public final void sendThreeStrings(String first, String second, String third) {
        try
        {
            Packet packet = beginPacket((byte)constants[131]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            packet.getOutput().writeUTF(third);
            this.connection.send(packet);
            packet.release();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Type constants[132] (121): a byte, then a string.
     */
    public final void sendByteString(byte value, String text) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[132]);
            packet.getOutput().writeByte(value);
            packet.getOutput().writeUTF(text);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Request subtype constants[133] (122): the first byte, then second passed to writeByte, so
     * both fields are byte-sized. sendByteC uses this subtype with its leading byte fixed.
     */
    public final void sendByteShortB(byte first, short second) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[133]);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[31] (92): the short and the text as in sendShortString, followed by an id
     * byte.
     */
    public final void sendShortStringByte(short value, String text, byte id) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[31]);
            packet.getOutput().writeShort(value);
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeByte(id);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Seven strings in argument order under type constants[134] (123). The packet is released only
     * when all writes and the send succeed. Any Exception is caught and printed.
     */
    public final void sendSevenStrings(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        try
        {
            Packet packet = new Packet((byte)constants[134]);
            packet.getOutput().writeUTF(first);
            packet.getOutput().writeUTF(second);
            packet.getOutput().writeUTF(third);
            packet.getOutput().writeUTF(fourth);
            packet.getOutput().writeUTF(fifth);
            packet.getOutput().writeUTF(sixth);
            packet.getOutput().writeUTF(seventh);
            this.connection.send(packet);
            packet.release();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Request subtype constants[133] (122) with a fixed leading byte constants[50] = 4, then the
     * caller's byte. In sendByteShortB, the caller chooses that leading byte.
     */
    public final void sendByteC(byte value) {
        Packet packet = null;

        try
        {
            packet = beginRequest((byte)constants[133]);
            packet.getOutput().writeByte(constants[50]);
            packet.getOutput().writeByte(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[121] (110): at most one unit of type 10 or 11
     * (constants[122], constants[20]), then every unit of type 455 or 456. With no unit of the
     * leading types, the payload starts directly with the later ids.
     */
    public final void sendUnitsFiltered(Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[121]);
            
            int i;
            // Only the first unit of either leading type is written.
            for (i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null && (units[i].info.type == constants[122] || units[i].info.type == constants[20]))
                {
                    packet.getOutput().writeByte(units[i].id);
                    break;
                }
            }

            // This second pass rescans from index 0. The two type sets do not overlap, so no unit
            // is written by both passes.
            for (i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null && (units[i].info.type == constants[123] || units[i].info.type == constants[124]))
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Same two passes as sendUnitsFiltered without closing the menu. Both loops stop at
     * constants[21] = 24 instead of units.length, so the array needs at least 24 entries.
     */
    public final void sendUnitsFilteredB(Unit[] units) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[121]);
            
            int i;
            for (i = constants[4]; i < constants[21]; ++i)
            {
                if (units[i] != null && (units[i].info.type == constants[122] || units[i].info.type == constants[20]))
                {
                    packet.getOutput().writeByte(units[i].id);
                    break;
                }
            }

            for (i = constants[4]; i < constants[21]; ++i)
            {
                if (units[i] != null && (units[i].info.type == constants[123] || units[i].info.type == constants[124]))
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Closes the menu, then sends type constants[137] (126) with the id of every non-null unit,
     * without a count.
     */
    public final void sendUnitsF(Unit[] units) {
        Options.menu.close();
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[137]);
            
            for (int i = constants[4]; i < units.length; ++i)
            {
                if (units[i] != null)
                {
                    packet.getOutput().writeByte(units[i].id);
                }
            }

            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[138] (125): a leading byte of constants[10] = 1, then the short. sendShortQ
     * uses the same type with leading byte 2, so that byte tells the two packets apart.
     */
    public final void sendShortC(short value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[138]);
            packet.getOutput().writeByte(constants[10]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Type constants[138] (125): a leading byte of constants[51] = 2, then the value written as a
     * short.
     */
    public final void sendShortQ(int value) {
        Packet packet = null;

        try
        {
            packet = new Packet((byte)constants[138]);
            packet.getOutput().writeByte(constants[51]);
            packet.getOutput().writeShort(value);
            this.connection.send(packet);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            packet.release();
        }
    }

    /**
     * Public entry that rebuilds the table. Calling it after clears() allocates a new array, so
     * the senders work again.
     */
    public static void cinitclone() {
        initConstantTable();
    }

    // Packet opcodes and values compared or written by the senders above.
    private static void initConstantTable()
    {
        // A fresh array of 139 entries, indices 0 to 138. The highest index any sender reads is
        // 138, in sendShortC and sendShortQ.
        constants = new int[139];
        PacketSender.constants[0] = -29;
        PacketSender.constants[1] = -28;
        PacketSender.constants[2] = -30;
        PacketSender.constants[3] = -125;
        // Index 4 holds 0, the start of every loop and the source of the zero fields.
        PacketSender.constants[4] = 0;
        PacketSender.constants[5] = -127;
        PacketSender.constants[6] = 118;
        PacketSender.constants[7] = -122;
        PacketSender.constants[8] = -17;
        PacketSender.constants[9] = 28;
        // Index 10 holds 1. It is sendPosition's packet type, the threshold in the optional-field
        // senders, and a mode value in the mode-based senders.
        PacketSender.constants[10] = 1;
        PacketSender.constants[11] = -126;
        PacketSender.constants[12] = -108;
        PacketSender.constants[13] = 42;
        PacketSender.constants[14] = 94;
        PacketSender.constants[15] = -109;
        PacketSender.constants[16] = 15;
        PacketSender.constants[17] = 108;
        PacketSender.constants[18] = 16;
        PacketSender.constants[19] = 17;
        PacketSender.constants[20] = 11;
        PacketSender.constants[21] = 24;
        PacketSender.constants[22] = 14;
        PacketSender.constants[23] = 13;
        PacketSender.constants[24] = 41;
        PacketSender.constants[25] = -77;
        PacketSender.constants[26] = 36;
        PacketSender.constants[27] = 12;
        PacketSender.constants[28] = 40;
        PacketSender.constants[29] = 29;
        PacketSender.constants[30] = 34;
        PacketSender.constants[31] = 92;
        PacketSender.constants[32] = -103;
        PacketSender.constants[33] = -107;
        PacketSender.constants[34] = -106;
        PacketSender.constants[35] = -105;
        PacketSender.constants[36] = -104;
        PacketSender.constants[37] = 19;
        PacketSender.constants[38] = 21;
        PacketSender.constants[39] = 20;
        PacketSender.constants[40] = 22;
        PacketSender.constants[41] = 44;
        PacketSender.constants[42] = 99;
        PacketSender.constants[43] = 106;
        PacketSender.constants[44] = 107;
        PacketSender.constants[45] = 66;
        PacketSender.constants[46] = 56;
        PacketSender.constants[47] = 57;
        PacketSender.constants[48] = 46;
        PacketSender.constants[49] = 45;
        PacketSender.constants[50] = 4;
        PacketSender.constants[51] = 2;
        PacketSender.constants[52] = 73;
        // Written in place of a null world's id in sendItemsAndWorlds.
        PacketSender.constants[53] = -1;
        PacketSender.constants[54] = 60;
        PacketSender.constants[55] = 61;
        PacketSender.constants[56] = -14;
        PacketSender.constants[57] = -12;
        PacketSender.constants[58] = -9;
        PacketSender.constants[59] = -10;
        PacketSender.constants[60] = 47;
        PacketSender.constants[61] = -23;
        PacketSender.constants[62] = -78;
        PacketSender.constants[63] = -121;
        PacketSender.constants[64] = -120;
        PacketSender.constants[65] = -119;
        PacketSender.constants[66] = -101;
        PacketSender.constants[67] = 43;
        PacketSender.constants[68] = 59;
        PacketSender.constants[69] = 80;
        PacketSender.constants[70] = 81;
        PacketSender.constants[71] = 65;
        PacketSender.constants[72] = 68;
        PacketSender.constants[73] = -79;
        PacketSender.constants[74] = 79;
        PacketSender.constants[75] = -93;
        PacketSender.constants[76] = -87;
        PacketSender.constants[77] = -86;
        PacketSender.constants[78] = 74;
        PacketSender.constants[79] = -88;
        PacketSender.constants[80] = -76;
        PacketSender.constants[81] = 83;
        PacketSender.constants[82] = -85;
        PacketSender.constants[83] = 100;
        PacketSender.constants[84] = 25;
        PacketSender.constants[85] = -84;
        PacketSender.constants[86] = -83;
        PacketSender.constants[87] = 23;
        PacketSender.constants[88] = 93;
        PacketSender.constants[89] = -20;
        PacketSender.constants[90] = -21;
        PacketSender.constants[91] = -22;
        PacketSender.constants[92] = -19;
        PacketSender.constants[93] = -99;
        PacketSender.constants[94] = -67;
        PacketSender.constants[95] = -65;
        PacketSender.constants[96] = -97;
        PacketSender.constants[97] = -115;
        PacketSender.constants[98] = -113;
        PacketSender.constants[99] = -112;
        PacketSender.constants[100] = -111;
        PacketSender.constants[101] = -114;
        PacketSender.constants[102] = -63;
        PacketSender.constants[103] = -61;
        PacketSender.constants[104] = -62;
        PacketSender.constants[105] = -60;
        PacketSender.constants[106] = -95;
        PacketSender.constants[107] = -94;
        PacketSender.constants[108] = -92;
        PacketSender.constants[109] = -90;
        PacketSender.constants[110] = -89;
        PacketSender.constants[111] = -91;
        PacketSender.constants[112] = -70;
        PacketSender.constants[113] = -68;
        PacketSender.constants[114] = -69;
        PacketSender.constants[115] = -102;
        PacketSender.constants[116] = -82;
        PacketSender.constants[117] = 102;
        PacketSender.constants[118] = 104;
        PacketSender.constants[119] = 105;
        PacketSender.constants[120] = -72;
        PacketSender.constants[121] = 110;
        PacketSender.constants[122] = 10;
        // Indices 123, 124, 126 and 128 are unit info types that the unit senders compare against;
        // they are never written as opcodes.
        PacketSender.constants[123] = 455;
        PacketSender.constants[124] = 456;
        PacketSender.constants[125] = 111;
        PacketSender.constants[126] = 457;
        PacketSender.constants[127] = 112;
        PacketSender.constants[128] = 454;
        PacketSender.constants[129] = 113;
        PacketSender.constants[130] = 119;
        PacketSender.constants[131] = -123;
        PacketSender.constants[132] = 121;
        PacketSender.constants[133] = 122;
        PacketSender.constants[134] = 123;
        PacketSender.constants[135] = 124;
        PacketSender.constants[136] = 3;
        PacketSender.constants[137] = 126;
        PacketSender.constants[138] = 125;
    }

    /**
     * Drops the singleton and the table. Until cinitclone runs again, every sender throws
     * NullPointerException at its first constants lookup; most senders catch and print it, but
     * sendEmpty lets it through. The next getInstance builds a new instance that fetches the
     * connection anew.
     */
    public static void clears()
    {
        instance = null;
        constants = null;
    }

}
