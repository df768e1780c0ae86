// Stand-in for the haskoin-store API of one UTXO coin (btc or bch) for the local ApiServer: 40
// blocks generated from a fixed seed, their transactions spending earlier outputs, and a mempool;
// balances and address histories are summed from those transactions.
package app.stubserver;

import static app.stubserver.ApiServer.chars;
import static app.stubserver.ApiServer.error;
import static app.stubserver.ApiServer.hex;
import static app.stubserver.ApiServer.intParam;
import static app.stubserver.ApiServer.m;
import static app.stubserver.ApiServer.ok;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Unlike a live haskoin-store, this chain is generated once in the constructor from a seed taken
 * from the coin name and held in memory, and its block hashes, scripts, signatures and merkle
 * values are made up, so none of them verify as real chain data would.
 */
public final class UtxoChain {
    static final long SUBSIDY = 625_000_000L;
    private static final String ZERO = "0000000000000000000000000000000000000000000000000000000000000000";
    private static final String BASE58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final String CASHADDR = "qpzry9x8gf2tvdw0s3jn54khce6mua7l";

    public final String coin;
    public final List<Block> blocks = new ArrayList<>();
    /** Unconfirmed transactions, oldest first. */
    public final List<Tx> mempool = new ArrayList<>();
    public final List<String> addresses = new ArrayList<>();
    private final long bits;
    private final Map<String, Tx> txs = new HashMap<>();
    private final Map<String, List<Tx>> byAddress = new HashMap<>();

    public static final class Block {
        public final int height;
        public final String hash;
        public final String previous;
        public final long time;
        public final List<Tx> txs = new ArrayList<>();

        Block(int height, String hash, String previous, long time) {
            this.height = height;
            this.hash = hash;
            this.previous = previous;
            this.time = time;
        }
    }

    public static final class Tx {
        public final String txid;
        /** Null while in the mempool. */
        public final Block block;
        public final long time;
        /** The outputs spent, in input order; null stands for the coinbase input. */
        public final List<Out> inputs = new ArrayList<>();
        public final List<Out> outputs = new ArrayList<>();
        public long fee;

        Tx(String txid, Block block, long time) {
            this.txid = txid;
            this.block = block;
            this.time = time;
        }

        /**
         * Size is estimated from the counts alone, 10 bytes plus 148 per input and 34 per output,
         * where the real API reports each transaction's serialized size, and the weight given out
         * below is simply four times this estimate.
         */
        int size() {
            return 10 + 148 * inputs.size() + 34 * outputs.size();
        }
    }

    public static final class Out {
        public final Tx tx;
        public final int index;
        public final String address;
        public final long value;
        Tx spender;
        int spenderInput;

        Out(Tx tx, String address, long value) {
            this.tx = tx;
            this.index = tx.outputs.size();
            this.address = address;
            this.value = value;
        }
    }

    UtxoChain(String coin, long now, int firstHeight) {
        this.coin = coin;
        this.bits = coin.equals("btc") ? 0x170e1ef9L : 0x18040fa0L;
        Random random = new Random(coin.hashCode());
        for (int i = 0; i < 12; i++) {
            addresses.add(coin.equals("btc") ? "1" + chars(coin + i, BASE58, 33)
                    : "bitcoincash:q" + chars(coin + i, CASHADDR, 41));
        }
        List<Out> unspent = new ArrayList<>();
        String previous = hex(coin + ":parent");
        for (int i = 0; i < 40; i++) {
            int height = firstHeight + i;
            String h = hex(coin + ":block:" + height);
            Block block = new Block(height, "0000000000000000000" + h.substring(19), previous,
                    now - (39 - i) * 600L - random.nextInt(120));
            List<Tx> spends = new ArrayList<>();
            for (int k = i == 0 ? 0 : 1 + random.nextInt(4); k > 0; k--) {
                Tx tx = spend(random, unspent, block, block.time, height + "." + k);
                if (tx != null) {
                    spends.add(tx);
                }
            }
            Tx coinbase = new Tx(hex(coin + ":coinbase:" + height), block, block.time);
            coinbase.inputs.add(null);
            long fees = 0;
            for (Tx tx : spends) {
                fees += tx.fee;
            }
            coinbase.outputs.add(new Out(coinbase, addresses.get(i % addresses.size()), SUBSIDY + fees));
            block.txs.add(coinbase);
            block.txs.addAll(spends);
            for (Tx tx : block.txs) {
                unspent.addAll(tx.outputs);
            }
            blocks.add(block);
            previous = block.hash;
        }
        // A mempool of 40, more than the two pages of 15 that the transaction lists read.
        for (int k = 0; k < 40; k++) {
            Tx tx = spend(random, unspent, null, now - 600 + k * 15L, "mempool." + k);
            if (tx != null) {
                mempool.add(tx);
            }
        }
        // Address histories: newest first, the mempool ahead of the blocks.
        List<Tx> newestFirst = new ArrayList<>(mempool);
        Collections.reverse(newestFirst);
        for (int i = blocks.size() - 1; i >= 0; i--) {
            List<Tx> inBlock = new ArrayList<>(blocks.get(i).txs);
            Collections.reverse(inBlock);
            newestFirst.addAll(inBlock);
        }
        for (Tx tx : newestFirst) {
            txs.put(tx.txid, tx);
            Set<String> touched = new LinkedHashSet<>();
            for (Out in : tx.inputs) {
                if (in != null) {
                    touched.add(key(in.address));
                }
            }
            for (Out out : tx.outputs) {
                touched.add(key(out.address));
            }
            for (String address : touched) {
                byAddress.computeIfAbsent(address, a -> new ArrayList<>()).add(tx);
            }
        }
    }

    private Tx spend(Random random, List<Out> unspent, Block block, long time, String label) {
        if (unspent.isEmpty()) {
            return null;
        }
        List<Out> inputs = new ArrayList<>();
        inputs.add(unspent.remove(random.nextInt(unspent.size())));
        if (random.nextBoolean() && !unspent.isEmpty()) {
            inputs.add(unspent.remove(random.nextInt(unspent.size())));
        }
        long total = 0;
        for (Out in : inputs) {
            total += in.value;
        }
        long fee = 1_000 + random.nextInt(20_000);
        if (total <= fee + 10_000) {
            unspent.addAll(inputs);
            return null;
        }
        Tx tx = new Tx(hex(coin + ":tx:" + label), block, time);
        for (Out in : inputs) {
            in.spender = tx;
            in.spenderInput = tx.inputs.size();
            tx.inputs.add(in);
        }
        String from = inputs.get(0).address;
        String to = addresses.get(random.nextInt(addresses.size()));
        if (to.equals(from)) {
            to = addresses.get((addresses.indexOf(from) + 1) % addresses.size());
        }
        long amount = (total - fee) * (20 + random.nextInt(60)) / 100;
        tx.outputs.add(new Out(tx, to, amount));
        if (total - fee - amount > 0) {
            tx.outputs.add(new Out(tx, from, total - fee - amount));
        }
        tx.fee = fee;
        return tx;
    }

    /** Addresses compare without the cash-address prefix, BCH ones in lower case. */
    private String key(String address) {
        if (coin.equals("bch")) {
            String lower = address.toLowerCase();
            return lower.startsWith("bitcoincash:") ? lower.substring("bitcoincash:".length()) : lower;
        }
        return address;
    }

    public Block best() {
        return blocks.get(blocks.size() - 1);
    }

    public Block block(String hashOrHeight) {
        for (Block block : blocks) {
            if (block.hash.equalsIgnoreCase(hashOrHeight) || String.valueOf(block.height).equals(hashOrHeight)) {
                return block;
            }
        }
        return null;
    }

    public Tx tx(String txid) {
        return txs.get(txid.toLowerCase());
    }

    /**
     * Transactions touching the address, newest first; none for a well-formed BTC address the chain
     * never saw (zero balance, as the API answers), null for any other address it never saw.
     */
    public List<Tx> history(String address) {
        List<Tx> history = byAddress.get(key(address));
        // An unseen BCH address, even a valid one, gives null here and so a 404 from route, where
        // the real API answers it as it answers an unseen BTC address.
        return history == null && coin.equals("btc") && wellFormed(address) ? Collections.emptyList() : history;
    }

    private static boolean wellFormed(String address) {
        try {
            org.bitcoinj.core.Address.fromString(org.bitcoinj.params.MainNetParams.get(), address);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /** Difficulty from the compact target: max target / target. */
    public BigDecimal difficulty() {
        BigInteger target = BigInteger.valueOf(bits & 0xffffff).shiftLeft(8 * ((int) (bits >>> 24) - 3));
        BigInteger max = BigInteger.valueOf(0xffff).shiftLeft(8 * (0x1d - 3));
        return new BigDecimal(max).divide(new BigDecimal(target), 2, RoundingMode.HALF_UP);
    }

    MockResponse route(List<String> path, HttpUrl url) {
        String first = path.isEmpty() ? "" : path.get(0);
        boolean notx = "true".equals(url.queryParameter("notx"));
        if (path.size() == 2 && first.equals("transaction")) {
            Tx tx = tx(path.get(1));
            return tx == null ? notFound() : ok(txJson(tx));
        } else if (path.size() == 1 && first.equals("transactions")) {
            List<Object> list = new ArrayList<>();
            for (String txid : split(url.queryParameter("txids"))) {
                Tx tx = tx(txid);
                if (tx == null) {
                    return notFound();
                }
                list.add(txJson(tx));
            }
            return ok(list);
        } else if (path.size() == 1 && first.equals("mempool")) {
            List<String> ids = new ArrayList<>();
            for (int i = mempool.size() - 1; i >= 0; i--) {
                ids.add(mempool.get(i).txid);
            }
            return ok(page(ids, url));
        } else if (path.size() == 3 && first.equals("address") && path.get(2).equals("balance")) {
            return history(path.get(1)) == null ? notFound() : ok(balance(path.get(1)));
        } else if (path.size() == 4 && first.equals("address") && path.get(2).equals("transactions")
                && path.get(3).equals("full")) {
            List<Tx> history = history(path.get(1));
            if (history == null) {
                return notFound();
            }
            List<Object> list = new ArrayList<>();
            for (Tx tx : page(history, url)) {
                list.add(txJson(tx));
            }
            return ok(list);
        } else if (path.size() == 2 && first.equals("block") && path.get(1).equals("best")) {
            return ok(blockJson(best(), notx));
        } else if (path.size() == 2 && first.equals("block") && path.get(1).equals("heights")) {
            List<Object> list = new ArrayList<>();
            for (String height : split(url.queryParameter("heights"))) {
                Block block = block(String.valueOf(Integer.parseInt(height)));
                if (block != null) {
                    list.add(blockJson(block, notx));
                }
            }
            return ok(list);
        } else if (path.size() == 2 && first.equals("block")) {
            Block block = block(path.get(1));
            return block == null ? notFound() : ok(blockJson(block, notx));
        }
        return notFound();
    }

    private static List<String> split(String joined) {
        List<String> list = new ArrayList<>();
        if (joined != null) {
            for (String part : joined.split(",")) {
                if (!part.trim().isEmpty()) {
                    list.add(part.trim());
                }
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, HttpUrl url) {
        int offset = intParam(url, "offset", 0);
        int limit = intParam(url, "limit", 100);
        if (offset < 0 || limit < 0) {
            throw new NumberFormatException("limit and offset must not be negative");
        }
        int from = Math.min(offset, list.size());
        return list.subList(from, (int) Math.min((long) from + limit, list.size()));
    }

    private static MockResponse notFound() {
        return error(404, m("error", "not-found-or-invalid-arg", "message", "Requested resource not found or invalid argument"));
    }

    Map<String, Object> balance(String address) {
        String key = key(address);
        long confirmed = 0;
        long unconfirmed = 0;
        long received = 0;
        int utxo = 0;
        String shown = address;
        for (Tx tx : history(address)) {
            for (Out out : tx.outputs) {
                if (key(out.address).equals(key)) {
                    shown = out.address;
                    received += out.value;
                    if (tx.block != null) {
                        confirmed += out.value;
                    } else {
                        unconfirmed += out.value;
                    }
                    if (out.spender == null) {
                        utxo++;
                    }
                }
            }
            for (Out in : tx.inputs) {
                if (in != null && key(in.address).equals(key)) {
                    if (tx.block != null) {
                        confirmed -= in.value;
                    } else {
                        unconfirmed -= in.value;
                    }
                }
            }
        }
        return m("address", shown, "confirmed", confirmed, "unconfirmed", unconfirmed, "utxo", utxo,
                "txs", history(address).size(), "received", received);
    }

    private static String pkscript(String address) {
        return "76a914" + hex("pk:" + address).substring(0, 40) + "88ac";
    }

    Map<String, Object> txJson(Tx tx) {
        List<Object> inputs = new ArrayList<>();
        for (Out in : tx.inputs) {
            if (in == null) {
                inputs.add(m("coinbase", true, "txid", ZERO, "output", 4294967295L,
                        "sigscript", "03" + hex("cb:" + tx.txid).substring(0, 48), "sequence", 4294967295L,
                        "pkscript", null, "value", 0, "address", null, "witness", new ArrayList<>()));
            } else {
                inputs.add(m("coinbase", false, "txid", in.tx.txid, "output", in.index,
                        "sigscript", "47304402" + hex("sig:" + tx.txid + in.index).substring(0, 56), "sequence", 4294967295L,
                        "pkscript", pkscript(in.address), "value", in.value, "address", in.address,
                        "witness", new ArrayList<>()));
            }
        }
        List<Object> outputs = new ArrayList<>();
        for (Out out : tx.outputs) {
            outputs.add(m("address", out.address, "pkscript", pkscript(out.address), "value", out.value,
                    "spent", out.spender != null,
                    "spender", out.spender == null ? null : m("txid", out.spender.txid, "input", out.spenderInput)));
        }
        Object block = tx.block == null ? m("mempool", tx.time)
                : m("height", tx.block.height, "position", tx.block.txs.indexOf(tx));
        // version, locktime, rbf and deleted are fixed values here, where the real API reports
        // each transaction's own; the inputs are all legacy pay-to-address spends, so witness
        // lists stay empty.
        return m("txid", tx.txid, "size", tx.size(), "version", 1, "locktime", 0, "fee", tx.fee,
                "inputs", inputs, "outputs", outputs, "block", block, "deleted", false, "time", tx.time,
                "rbf", false, "weight", tx.size() * 4);
    }

    /** With notx only the coinbase id is listed, as the list screens need just that one. */
    Map<String, Object> blockJson(Block block, boolean notx) {
        List<String> ids = new ArrayList<>();
        long fees = 0;
        long outputs = 0;
        int size = 80;
        for (Tx tx : block.txs) {
            ids.add(tx.txid);
            fees += tx.fee;
            size += tx.size();
            for (Out out : tx.outputs) {
                outputs += out.value;
            }
        }
        // The nonce is read from the last eight hex digits of the made-up hash, and merkle is
        // derived from the joined txids rather than from a Merkle tree, so neither matches a real
        // header; bits is the coin's one fixed value for every block.
        return m("hash", block.hash, "height", block.height, "mainchain", true, "previous", block.previous,
                "time", block.time, "version", 536870912, "bits", bits, "nonce", Long.parseLong(block.hash.substring(56), 16),
                "size", size, "tx", notx ? ids.subList(0, 1) : ids, "merkle", hex(String.join("", ids)),
                "subsidy", SUBSIDY, "fees", fees, "outputs", outputs, "weight", size * 4);
    }
}
