// Stand-in for org.bitcoinj.core.Address under its obfuscated name: a_5 = params (the field of
// PrefixedChecksummedBytes), q = fromString. It is an Address itself, made from a real one (of(Address)) and
// handing on to it, so it passes wherever bitcoinj takes an Address; a legacy address becomes the
// LegacyAddress stand-in d0.
package v1.b.a;

import org.bitcoinj.core.Address;
import org.bitcoinj.core.AddressFormatException;
import org.bitcoinj.core.LegacyAddress;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.PrefixedChecksummedBytes;
import org.bitcoinj.script.Script;

public class b extends Address {
    public final Address address;
    public final NetworkParameters a_5;

    protected b(Address address) {
        super(address.getParameters(), address.getHash());
        this.address = address;
        this.a_5 = address.getParameters();
    }

    /** Address.fromString: the address that str spells on the network params (an AddressFormatException as c). */
    public static b q(NetworkParameters params, String str) {
        try {
            return of(Address.fromString(params, str));
        } catch (AddressFormatException e) {
            throw c.of(e);
        }
    }

    public static b of(Address address) {
        if (address == null || address instanceof b) {
            return (b) address;
        }
        return address instanceof LegacyAddress ? new d0((LegacyAddress) address) : new b(address);
    }

    @Override
    public byte[] getHash() {
        return address.getHash();
    }

    @Override
    public Script.ScriptType getOutputScriptType() {
        return address.getOutputScriptType();
    }

    @Override
    public int compareTo(PrefixedChecksummedBytes o) {
        return address.compareTo(o instanceof b ? ((b) o).address : o);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Address && address.equals(o instanceof b ? ((b) o).address : o);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public String toString() {
        return address.toString();
    }
}
