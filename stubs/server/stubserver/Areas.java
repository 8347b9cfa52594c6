package stubserver;

/**
 * The endpoints of the backend stand-in, one class an area of the app.
 */
final class Areas {

    private Areas() {
    }

    static void install(StubServer server) {
        PassportApi.install(server);
        LaunchApi.install(server);
    }
}
