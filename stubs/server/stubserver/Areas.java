package stubserver;

/**
 * The endpoints of the backend stand-in, one class an area of the app.
 */
final class Areas {

    private Areas() {
    }

    static void install(StubServer server) {
        LaunchApi.install(server);
        PassportApi.install(server);
        StorageApi.install(server);
        VerifyApi.install(server);
        PersonalApi.install(server);
        CarApi.install(server);
        WalletApi.install(server);
    }
}
