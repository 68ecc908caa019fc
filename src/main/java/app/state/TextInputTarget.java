package app.state;

/**
 * Where a TextBoxListener hands the confirmed text; inputFinished turns true when the box closes,
 * whichever command closed it.
 */
public class TextInputTarget {
    public volatile boolean inputFinished;
    public String text;

    public void setInputText(String text) {
        this.text = text;
    }
}
