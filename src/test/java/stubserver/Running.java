package stubserver;

/** The one stand-in server of a test run, kept outside Robolectric's sandboxes (see AppTestRunner). */
public final class Running {
    private static StubServer server;

    public static synchronized StubServer server(int... ports) throws Exception {
        if (server == null) {
            server = StubServer.start(ports);
        }
        return server;
    }
}
