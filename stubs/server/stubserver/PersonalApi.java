package stubserver;

/**
 * Stand-in endpoints for personal info.
 */
final class PersonalApi {

    private PersonalApi() {
    }

    static void install(StubServer server) {
    }
}
