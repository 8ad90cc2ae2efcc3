package app.popup.view;

/**
 * The settings of one open popup, as the keyboard helpers read them.
 */
public class PopupInfo {
    /** The popup these settings belong to. */
    public PopupView popup;
    /** Whether the popup moves up when the soft keyboard covers its focused field. */
    public boolean adjustForKeyboard = true;
}
