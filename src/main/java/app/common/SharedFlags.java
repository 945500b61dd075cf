package app.common;

/**
 * Holds a single static boolean flag shared within the application.
 */
public class SharedFlags {

    /**
     * Static, so there is one value per process, and it starts false each time the process starts.
     */
    public static boolean enabled = false;
}
