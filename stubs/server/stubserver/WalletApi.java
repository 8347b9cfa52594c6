package stubserver;

/**
 * Stand-in endpoints for the wallet: balance, statements, withdrawals and withdrawal accounts.
 */
final class WalletApi {

    private WalletApi() {
    }

    static void install(StubServer server) {
    }
}
