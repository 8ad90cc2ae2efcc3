package app.net;

/**
 * Stands in for the missing owner object that MainActivity's upgrade dialog hands to
 * ConfirmClickListener; it carries nothing.
 */
public class Placeholder {
}
