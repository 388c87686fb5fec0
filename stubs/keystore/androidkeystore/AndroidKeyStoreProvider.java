/*
 * Stand-in for the device keystore (Android's "AndroidKeyStore" JCA provider), written for this
 * project: Robolectric has no keystore, so MasterKey and EncryptedSharedPreferences find none. This
 * provider keeps AES keys in memory for the life of the JVM under their keystore alias; Tink then
 * encrypts with them through the JDK's own AES/GCM/NoPadding cipher.
 */
package androidkeystore;

import java.security.Provider;
import java.security.Security;
import java.util.Map;

public final class AndroidKeyStoreProvider extends Provider {
    public static final String NAME = "AndroidKeyStore";

    private AndroidKeyStoreProvider() {
        super(NAME, "1.0", "Stand-in for the device keystore: AES keys kept in memory by alias");
        putService(new Created(this, "KeyStore", NAME, AndroidKeyStoreSpi.class.getName()));
        putService(new Created(this, "KeyGenerator", "AES", AndroidKeyStoreKeyGenerator.class.getName()));
    }

    /** Adds the provider to the JVM once; later calls (from any test or the start) do nothing. */
    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    /** Makes the provider's engines directly, so no class has to be looked up by name. */
    private static final class Created extends Provider.Service {
        Created(Provider provider, String type, String algorithm, String className) {
            super(provider, type, algorithm, className, null, (Map<String, String>) null);
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            return getType().equals("KeyStore") ? new AndroidKeyStoreSpi() : new AndroidKeyStoreKeyGenerator();
        }
    }
}
