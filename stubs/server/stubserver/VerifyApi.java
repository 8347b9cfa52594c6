package stubserver;

/**
 * Stand-in endpoints for identity verification: the city list and the submitted renter record.
 */
final class VerifyApi {

    private VerifyApi() {
    }

    static void install(StubServer server) {
    }
}
