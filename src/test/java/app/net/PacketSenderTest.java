package app.net;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static testing.Emulator.current;
import static testing.Emulator.waitFor;

import javax.microedition.lcdui.TextBox;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import app.state.CommandLabels;
import app.state.MainCanvas;
import state.SynchronizedVector;
import testing.Emulator;
import testing.Wire;

class PacketSenderTest {
    private Wire wire;

    @BeforeEach
    void connect() throws Exception {
        wire = new Wire();
    }

    @AfterEach
    void close() throws Exception {
        wire.close();
    }

    @Test
    void eachWayOfStartingAPacketPutsItsLayoutOnTheWire() throws Exception {
        PacketSender sender = PacketSender.getInstance();
        sender.sendPosition(300, -2);
        assertArrayEquals(new byte[] {1, 0, 4, 1, 44, -1, -2}, wire.frame());
        sender.sendName("ab");
        assertArrayEquals(new byte[] {-29, 0, 5, -122, 0, 2, 'a', 'b'}, wire.frame());
        sender.sendIndexByte(5);
        assertArrayEquals(new byte[] {-28, 0, 2, -108, 5}, wire.frame());
        sender.sendByteShort(3, 258);
        assertArrayEquals(new byte[] {-30, 0, 4, -109, 3, 1, 2}, wire.frame());
    }

    private static Item itemOfCategory(int category) {
        Item item = new Item();
        item.template = new ItemTemplate();
        item.template.category = category;
        return item;
    }

    @Test
    void usingAnItemOfCategory24OpensTheChatWindow() throws Exception {
        Player.getLocal().items = new Item[] {itemOfCategory(3), itemOfCategory(24)};
        PacketSender.getInstance().sendItemUse(0);
        assertArrayEquals(new byte[] {11, 0, 1, 0}, wire.frame());
        assertEquals(MainCanvas.instance, current());

        PacketSender.getInstance().sendItemUse(1);
        assertArrayEquals(new byte[] {11, 0, 1, 1}, wire.frame());
        waitFor(() -> current() instanceof TextBox);
        ((TextBox) current()).setString("hi");
        Emulator.press(CommandLabels.OK);
        assertArrayEquals(new byte[] {-28, 0, 5, -126, 0, 2, 'h', 'i'}, wire.frame());
    }

    @Test
    void anEntityListSendsNothingWhenBothListsAreEmpty() throws Exception {
        PacketSender.getInstance().sendEntityList(new SynchronizedVector(), new SynchronizedVector(), 1);
        wire.assertSilent();
    }
}
