/*
 * Stand-in for the device keystore (Android's "AndroidKeyStore" AES KeyGenerator), written for this
 * project: initialised with an android.security.keystore.KeyGenParameterSpec, it makes a random
 * AES key of the spec's size and keeps it in AndroidKeyStoreSpi under the spec's keystore alias. The spec is read by its methods, so a spec from any Robolectric sandbox's class
 * loader is accepted.
 */
package androidkeystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreKeyGenerator extends KeyGeneratorSpi {
    private static final String SPEC = "android.security.keystore.KeyGenParameterSpec";

    private String alias;
    private int keySize;
    private SecureRandom random;

    @Override
    protected void engineInit(SecureRandom random) {
        throw new IllegalStateException("Cannot initialize without a " + SPEC + " parameter");
    }

    @Override
    protected void engineInit(int keySize, SecureRandom random) {
        throw new IllegalStateException("Cannot initialize without a " + SPEC + " parameter");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
        if (params == null || !params.getClass().getName().equals(SPEC)) {
            throw new InvalidAlgorithmParameterException("Unsupported params class: " + params + ". Only " + SPEC + " supported");
        }
        String alias;
        int size;
        try {
            alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
            size = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
        } catch (ReflectiveOperationException e) {
            throw new InvalidAlgorithmParameterException("Unreadable " + SPEC, e);
        }
        // -1: the spec left the size to the keystore, whose AES default is 128 bits.
        if (size == -1) size = 128;
        if (size != 128 && size != 192 && size != 256) {
            throw new InvalidAlgorithmParameterException("Unsupported AES key size: " + size);
        }
        this.alias = alias;
        this.keySize = size;
        this.random = random;
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (alias == null) throw new IllegalStateException("Not initialized");
        byte[] bytes = new byte[keySize / 8];
        (random == null ? new SecureRandom() : random).nextBytes(bytes);
        SecretKey key = new SecretKeySpec(bytes, "AES");
        AndroidKeyStoreSpi.entries.put(alias, new AndroidKeyStoreSpi.Entry(key));
        return key;
    }
}
