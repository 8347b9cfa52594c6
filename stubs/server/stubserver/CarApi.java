package stubserver;

/**
 * Stand-in endpoints for car checks and driving-licence photos.
 */
final class CarApi {

    private CarApi() {
    }

    static void install(StubServer server) {
    }
}
