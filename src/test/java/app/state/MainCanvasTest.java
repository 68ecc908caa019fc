package app.state;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;

import org.junit.jupiter.api.Test;

import app.net.Combat;
import app.net.Config;
import app.net.FarmTask;
import app.net.Player;
import testing.Emulator;
import testing.Wire;

class MainCanvasTest {
    @Test
    void theNumberKeysPickTheAutoTaskThatRuns() throws Exception {
        Wire wire = new Wire();
        Player.getLocal().hitpoints = 1;
        Player.getLocal().state = 20;
        Player.getLocal().route.tiles = new int[5];
        Config.mapId = 1;
        Display.getDisplay(MainMidlet.instance).setCurrent(MainCanvas.instance);
        Emulator.waitFor(() -> Emulator.current() == MainCanvas.instance);
        Emulator.access().keyPressed(Canvas.KEY_NUM2);
        Emulator.waitFor(() -> Combat.task != null);
        assertTrue(Combat.task instanceof FarmTask);
        assertEquals(74, wire.payload(34).readShort());
        Emulator.access().keyPressed(Canvas.KEY_NUM0);
        Emulator.waitFor(() -> Combat.task == null);
        wire.close();
    }
}
