// Stand-in for org.bitcoinj.crypto.KeyCrypterScrypt under its obfuscated name: ctor(iterations);
// t(CharSequence) = deriveKey, giving the KeyParameter stand-in v1.c.b.s.j. It is a
// KeyCrypterScrypt itself, so it passes wherever bitcoinj takes a KeyCrypter.
package v1.b.b;

import org.bitcoinj.crypto.KeyCrypterScrypt;

public class l extends KeyCrypterScrypt {
    public l(int iterations) {
        super(iterations);
    }

    public v1.c.b.s.j t(CharSequence password) {
        return v1.c.b.s.j.of(deriveKey(password));
    }
}
