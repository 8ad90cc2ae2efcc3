package app.net;

/**
 * The holder of MainActivity's press-back-twice-to-exit state.
 */
public class SharedState {
    /** A first back press was made and the second one is awaited. */
    public static boolean active;
    /** When the first back press was made. */
    public static long startTime;
    /** When the latest back press was made. */
    public static long lastTime;
}
