package app.state;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import app.net.ClientInfo;
import app.net.Flags;
import app.net.MessageHandler;
import app.net.Options;
import app.net.PacketSender;
import state.ErrorListener;
import state.Session;
import state.SessionListener;

/**
 * The MIDlet: shows the main canvas and connects to the server named by the setting Server
 * (host:port, from the JAD or a system property); once connected, asks for the login name and
 * password and logs in.
 */
public final class MainMidlet extends MIDlet implements ErrorListener {
    public static MainMidlet instance;
    public Session session;

    protected final void startApp() {
        if (instance != null) {
            return;
        }
        instance = this;
        MainCanvas canvas = new MainCanvas();
        Display.getDisplay(this).setCurrent(canvas);
        Options.touchEnabled = canvas.hasPointerEvents();
        Options.screenWidth = canvas.getWidth();
        Options.screenHeight = canvas.getHeight();
        Options.fullScreen = true;
        Flags.soundOn = System.getProperty("microedition.media.version") != null;
        String version = getAppProperty("MIDlet-Version");
        if (version != null) {
            ClientInfo.buildName = version;
        }
        String server = setting("Server");
        if (server == null) {
            canvas.message = "No Server setting";
        } else {
            connect(server);
        }
    }

    /**
     * Connects a new session to host:port; once it is connected, the login is asked for.
     */
    final void connect(String server) {
        session = new Session(new Login(), new MessageHandler());
        session.listener.errorListener = this;
        session.connect(server);
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
        if (session != null) {
            session.close();
        }
    }

    /**
     * The JAD property of that name, or else the system property.
     */
    public final String setting(String name) {
        String value = getAppProperty(name);
        return value != null ? value : System.getProperty(name);
    }

    public final void onError() {
        MainCanvas.instance.message = "Cannot connect to the server";
        MainCanvas.instance.refresh();
    }

    /**
     * Shows a text box with OK and Cancel; OK hands its text to the target.
     */
    public final void ask(String title, String text, int constraints, TextInputTarget target) {
        TextBox box = new TextBox(title, text, 64, constraints);
        box.addCommand(new Command(CommandLabels.OK, Command.OK, 1));
        box.addCommand(new Command(CommandLabels.CANCEL, Command.CANCEL, 1));
        box.setCommandListener(new TextBoxListener(target, box));
        Display.getDisplay(this).setCurrent(box);
    }

    /**
     * Asks for a text and waits until the box closes: the text, or null when cancelled.
     */
    final String await(String title, int constraints) {
        TextInputTarget target = new TextInputTarget();
        ask(title, "", constraints, target);
        while (!target.inputFinished) {
            Pauser.pause(50L);
        }
        return target.text;
    }

    /**
     * Once connected, asks for the login name and the password, then sends the login.
     */
    private static final class Login extends SessionListener implements Runnable {
        public final void onConnected() {
            MainCanvas.instance.refresh();
            new Thread(this).start();
        }

        public final void run() {
            String name = instance.await("Login", TextField.ANY);
            String password = name == null ? null : instance.await("Password", TextField.ANY | TextField.PASSWORD);
            if (password != null) {
                PacketSender.getInstance().sendLogin(name, password, "");
            }
        }
    }
}
