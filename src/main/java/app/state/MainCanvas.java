/*
 * Shows a full-screen status text and lets the number keys pick the auto task. paint reads the
 * session's state, the local player and Combat.task on each repaint and writes them as six lines,
 * white on black. keyPressed hands a new LevelHangTask (key 1) or FarmTask (key 2) to
 * Combat.start, or null (key 0), then repaints. Other classes change shared state and call refresh
 * so that the next paint shows it.
 */
package app.state;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import app.net.BaseTask;
import app.net.Combat;
import app.net.Config;
import app.net.FarmTask;
import app.net.LevelHangTask;
import app.net.Player;
import state.Session;

/**
 * The game screen, full screen: the connection, the local player, the auto task and the last
 * message shown to the user. The number keys pick the auto task.
 */
public final class MainCanvas extends Canvas {
    public static MainCanvas instance;
    /** The channel mode the channel senders write. */
    public static int currentMode;
    public String message = "";

    public MainCanvas() {
        instance = this;
        setFullScreenMode(true);
    }

    public final void refresh() {
        repaint();
    }

    protected final void paint(Graphics g) {
        Session session = MainMidlet.instance.session;
        Player local = Player.getLocal();
        BaseTask task = Combat.task;
        String[] lines = {
            session == null ? "Not connected" : session.connecting ? "Connecting"
                    : session.running ? "Connected" : "Not connected",
            "HP " + local.hitpoints + "/" + local.maxHitpoints + "  map " + Config.mapId
                    + "  at " + local.tileX + "," + local.tileY,
            "Auto: " + (task == null ? "none" : task.toString()),
            "1: Hang 9x  2: Đánh Heo",
            "0: no auto task",
            message
        };
        // Lines sit one font height apart, starting at y 2; with a height of 15 they start at 2,
        // 17, 32 and so on.
        int height = Font.getDefaultFont().getHeight();
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xFFFFFF);
        for (int i = 0; i < lines.length; i++) {
            g.drawString(lines[i], 2, 2 + i * height, Graphics.TOP | Graphics.LEFT);
        }
    }

    protected final void keyPressed(int key) {
        if (key == KEY_NUM1) {
            Combat.start(new LevelHangTask());
        } else if (key == KEY_NUM2) {
            Combat.start(new FarmTask());
        } else if (key == KEY_NUM0) {
            // A null task ends the running task's loop after its current tick, because run checks
            // Combat.task.
            Combat.start(null);
        }
        repaint();
    }
}
