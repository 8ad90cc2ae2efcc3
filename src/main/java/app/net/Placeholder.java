package app.net;

/**
 * The owner object that MainActivity's upgrade dialog hands to
 * ConfirmClickListener; it carries nothing.
 */
public class Placeholder {
}
