package app.net;

import javax.microedition.lcdui.TextField;

import app.state.MainMidlet;
import app.state.TextInputTarget;

/**
 * The chat box: a line the user confirms in it is sent as chat.
 */
public final class ChatWindow extends TextInputTarget {
    public static void show(String text) {
        MainMidlet.instance.ask("Chat", text, TextField.ANY, new ChatWindow());
    }

    public final void setInputText(String text) {
        PacketSender.getInstance().sendLabel(text);
    }
}
