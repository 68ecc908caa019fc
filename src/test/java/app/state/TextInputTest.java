package app.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static testing.Emulator.current;
import static testing.Emulator.press;
import static testing.Emulator.waitFor;

import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import testing.Emulator;
import testing.Wire;

class TextInputTest {
    @BeforeAll
    static void host() {
        Emulator.start();
    }

    private static TextInputTarget close(String label) {
        TextInputTarget target = new TextInputTarget();
        TextBox box = new TextBox("Name", "alice", 16, TextField.ANY);
        Display.getDisplay(MainMidlet.instance).setCurrent(box);
        waitFor(() -> current() == box);
        new TextBoxListener(target, box).commandAction(new Command(label, Command.OK, 1), box);
        assertTrue(target.inputFinished);
        waitFor(() -> current() == MainCanvas.instance);
        assertTrue(Emulator.access().isFullScreenMode());
        return target;
    }

    @Test
    void okHandsTheTextToItsTargetAndCancelHandsNothing() {
        assertEquals("alice", close(CommandLabels.OK).text);
        assertNull(close(CommandLabels.CANCEL).text);
    }

    private static void type(String title, String text) {
        waitFor(() -> current() instanceof TextBox && ((TextBox) current()).getTitle().equals(title));
        ((TextBox) current()).setString(text);
        press(CommandLabels.OK);
    }

    @Test
    void onceConnectedTheProgramTakesNameAndPasswordAndLogsIn() throws Exception {
        Wire wire = new Wire(MainMidlet.instance::connect);
        type("Login", "alice");
        type("Password", "secret");

        DataInputStream info = wire.payload(-29);
        assertEquals(-125, info.readByte());
        info.skipBytes(3);
        assertEquals(MainCanvas.instance.getWidth(), info.readInt());
        assertEquals(MainCanvas.instance.getHeight(), info.readInt());
        info.skipBytes(2);
        assertEquals(System.getProperty("microedition.platform"), info.readUTF());
        info.skipBytes(10);
        assertEquals("1.0.2", info.readUTF());

        DataInputStream login = wire.payload(-29);
        assertEquals(-127, login.readByte());
        assertEquals("alice", login.readUTF());
        assertEquals("secret", login.readUTF());
        waitFor(() -> current() == MainCanvas.instance);
        wire.close();
    }

    @Test
    void cancellingTheLoginSendsNothing() throws Exception {
        Wire wire = new Wire(MainMidlet.instance::connect);
        waitFor(() -> current() instanceof TextBox);
        press(CommandLabels.CANCEL);
        waitFor(() -> current() == MainCanvas.instance);
        wire.assertSilent();
        wire.close();
    }
}
