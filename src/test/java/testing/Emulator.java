package testing;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import app.state.MainCanvas;
import app.state.MainMidlet;
import app.state.Pauser;

/**
 * Runs the program's MIDlet in MicroEmulator once for the whole test run, with no Server setting.
 */
public final class Emulator {
    private static boolean started;

    public static synchronized void start() {
        if (!started) {
            started = true;
            String jad = Emulator.class.getResource("/test.jad").getPath();
            Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system",
                    "app.state.MainMidlet", "--propertiesjad", jad});
        }
        waitFor(() -> MainMidlet.instance != null && MainCanvas.instance != null);
    }

    public static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    public static Displayable current() {
        return access().getCurrent();
    }

    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000L;
        while (!condition.getAsBoolean()) {
            assertTrue(System.currentTimeMillis() < end, "timed out");
            Pauser.pause(20L);
        }
    }

    /**
     * Chooses the command with that label on the current screen, as a user would.
     */
    public static void press(String label) {
        Displayable shown = current();
        for (Object ui : access().getCurrentUI().getCommandsUI()) {
            Command command = ((CommandUI) ui).getCommand();
            if (command.getLabel().equals(label)) {
                access().commandAction(command, shown);
                return;
            }
        }
        fail("no command " + label);
    }
}
