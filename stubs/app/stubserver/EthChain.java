// Stand-in for the ETH API (app.network.api2.BlockchainApi2, served under eth/) for the local
// ApiServer: 40 blocks generated from a fixed seed, transfers between a set of addresses that only
// spend what they hold, block rewards to rotating miners, and pending transactions; address
// summaries are summed from those.
package app.stubserver;

import static app.stubserver.ApiServer.error;
import static app.stubserver.ApiServer.hex;
import static app.stubserver.ApiServer.intParam;
import static app.stubserver.ApiServer.m;
import static app.stubserver.ApiServer.ok;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

public final class EthChain {
    static final BigInteger ETHER = BigInteger.TEN.pow(18);
    static final BigInteger REWARD = ETHER.shiftLeft(1);
    static final long GAS = 21_000;

    /**
     * The chain is built once in the constructor and nothing adds blocks or moves the mempool into
     * them, so unlike a live Ethereum node the latest block and the pending list never change
     * while the server runs.
     */
    public final List<Block> blocks = new ArrayList<>();
    /** Pending transactions, oldest first. */
    public final List<Tx> mempool = new ArrayList<>();
    public final List<String> addresses = new ArrayList<>();
    private final Map<String, Tx> txs = new HashMap<>();

    public static final class Block {
        public final long number;
        public final String hash;
        public final String parent;
        public final String miner;
        public final long time;
        public final List<Tx> txs = new ArrayList<>();

        Block(long number, String parent, String miner, long time) {
            this.number = number;
            this.hash = "0x" + hex("eth:block:" + number);
            this.parent = parent;
            this.miner = miner;
            this.time = time;
        }

        BigInteger fees() {
            BigInteger fees = BigInteger.ZERO;
            for (Tx tx : txs) {
                fees = fees.add(tx.fee());
            }
            return fees;
        }

        BigInteger difficulty() {
            return BigInteger.valueOf(7_000_000_000_000_000L + (number % 1000) * 1_000_000_000L);
        }
    }

    public static final class Tx {
        public final String hash;
        public final String from;
        public final String to;
        public final BigInteger value;
        public final BigInteger gasPrice;
        public final long nonce;
        /** Null while pending. */
        public final Block block;
        public final long firstSeen;

        Tx(String hash, String from, String to, BigInteger value, BigInteger gasPrice, long nonce, Block block, long firstSeen) {
            this.hash = hash;
            this.from = from;
            this.to = to;
            this.value = value;
            this.gasPrice = gasPrice;
            this.nonce = nonce;
            this.block = block;
            this.firstSeen = firstSeen;
        }

        BigInteger fee() {
            return gasPrice.multiply(BigInteger.valueOf(GAS));
        }
    }

    EthChain(long now, long firstNumber) {
        Random random = new Random(1559);
        for (int i = 0; i < 10; i++) {
            addresses.add("0x" + hex("eth:address:" + i).substring(0, 40));
        }
        Map<String, BigInteger> held = new HashMap<>();
        Map<String, Long> nonces = new HashMap<>();
        String parent = "0x" + hex("eth:parent");
        for (int i = 0; i < 40; i++) {
            // Blocks are exactly 13 seconds apart, and miners cycle through the addresses by i * 3
            // mod 10 (0, 3, 6, 9, 2, ...), while real Ethereum block times vary. Only these 40
            // numbers exist, so any other block number or hash finds nothing.
            Block block = new Block(firstNumber + i, parent, addresses.get(i * 3 % addresses.size()), now - (39 - i) * 13L);
            for (int k = random.nextInt(6); k > 0; k--) {
                Tx tx = transfer(random, held, nonces, block, block.time - 20 - random.nextInt(60));
                if (tx != null) {
                    block.txs.add(tx);
                }
            }
            // Each miner is paid 2 ether plus every fee in its block, as under the fee rules
            // before EIP-1559; since EIP-1559, Ethereum burns the base fee and pays only the tips.
            held.merge(block.miner, REWARD.add(block.fees()), BigInteger::add);
            blocks.add(block);
            parent = block.hash;
        }
        Map<String, BigInteger> pending = new HashMap<>(held);
        for (int k = 0; k < 20; k++) {
            Tx tx = transfer(random, pending, nonces, null, now - 300 + k * 15L);
            if (tx != null) {
                mempool.add(tx);
            }
        }
        for (Block block : blocks) {
            for (Tx tx : block.txs) {
                txs.put(tx.hash, tx);
            }
        }
        for (Tx tx : mempool) {
            txs.put(tx.hash, tx);
        }
    }

    private Tx transfer(Random random, Map<String, BigInteger> held, Map<String, Long> nonces, Block block, long firstSeen) {
        BigInteger gasPrice = BigInteger.valueOf(20 + random.nextInt(80)).multiply(BigInteger.TEN.pow(9));
        BigInteger fee = gasPrice.multiply(BigInteger.valueOf(GAS));
        List<String> able = new ArrayList<>();
        for (String address : addresses) {
            if (held.getOrDefault(address, BigInteger.ZERO).compareTo(fee.add(ETHER.divide(BigInteger.TEN))) > 0) {
                able.add(address);
            }
        }
        if (able.isEmpty()) {
            return null;
        }
        String from = able.get(random.nextInt(able.size()));
        String to = addresses.get((addresses.indexOf(from) + 1 + random.nextInt(addresses.size() - 1)) % addresses.size());
        BigInteger value = held.get(from).subtract(fee).multiply(BigInteger.valueOf(5 + random.nextInt(35))).divide(BigInteger.valueOf(100));
        long nonce = nonces.getOrDefault(from, 0L);
        nonces.put(from, nonce + 1);
        held.put(from, held.get(from).subtract(value).subtract(fee));
        held.merge(to, value, BigInteger::add);
        return new Tx("0x" + hex("eth:tx:" + from + ":" + nonce), from, to, value, gasPrice, nonce, block, firstSeen);
    }

    public Block latest() {
        return blocks.get(blocks.size() - 1);
    }

    public Block block(String hashOrNumber) {
        for (Block block : blocks) {
            if (block.hash.equalsIgnoreCase(hashOrNumber) || String.valueOf(block.number).equals(hashOrNumber)) {
                return block;
            }
        }
        return null;
    }

    public Tx tx(String hash) {
        return txs.get(hash.toLowerCase());
    }

    /** Confirmed transactions newest first. */
    private List<Tx> confirmed(String address) {
        List<Tx> list = new ArrayList<>();
        for (int i = blocks.size() - 1; i >= 0; i--) {
            List<Tx> inBlock = new ArrayList<>(blocks.get(i).txs);
            Collections.reverse(inBlock);
            for (Tx tx : inBlock) {
                if (address == null || tx.from.equalsIgnoreCase(address) || tx.to.equalsIgnoreCase(address)) {
                    list.add(tx);
                }
            }
        }
        return list;
    }

    private String known(String address) {
        for (String a : addresses) {
            if (a.equalsIgnoreCase(address) || a.substring(2).equalsIgnoreCase(address)) {
                return a;
            }
        }
        return null;
    }

    Map<String, Object> summary(String address) {
        BigInteger received = BigInteger.ZERO;
        BigInteger sent = BigInteger.ZERO;
        BigInteger fees = BigInteger.ZERO;
        BigInteger rewards = BigInteger.ZERO;
        int nonce = 0;
        List<Tx> history = confirmed(address);
        for (Tx tx : history) {
            if (tx.to.equals(address)) {
                received = received.add(tx.value);
            }
            if (tx.from.equals(address)) {
                sent = sent.add(tx.value);
                fees = fees.add(tx.fee());
                nonce++;
            }
        }
        for (Block block : blocks) {
            if (block.miner.equals(address)) {
                rewards = rewards.add(REWARD).add(block.fees());
            }
        }
        return m("hash", address, "balance", received.add(rewards).subtract(sent).subtract(fees).toString(),
                "totalReceived", received.toString(), "totalSent", sent.toString(), "totalFees", fees.toString(),
                "transactionCount", String.valueOf(history.size()), "nonce", String.valueOf(nonce),
                "internalTransactionCount", "0", "tokenTransferCount", "0",
                "lastUpdatedAtNumber", String.valueOf(latest().number));
    }

    MockResponse route(List<String> path, HttpUrl url) {
        String first = path.isEmpty() ? "" : path.get(0);
        if (path.size() == 2 && first.equals("block") && path.get(1).equals("latest")) {
            return ok(m("number", String.valueOf(latest().number)));
        } else if (path.size() == 1 && first.equals("blocks")) {
            int size = intParam(url, "size", 15);
            long from = Long.parseLong(url.queryParameter("from") == null ? String.valueOf(latest().number) : url.queryParameter("from"));
            if (size <= 0 || size > 100) {
                return error(400, m("error", "size must be between 1 and 100"));
            }
            List<Object> headers = new ArrayList<>();
            String lowest = null;
            for (long number = Math.min(from, latest().number); number > from - size && number >= blocks.get(0).number; number--) {
                headers.add(header(block(String.valueOf(number))));
                lowest = String.valueOf(number);
            }
            return ok(m("blockHeaders", headers, "size", headers.size(), "from", lowest));
        } else if (path.size() == 2 && first.equals("block")) {
            Block block = block(path.get(1));
            if (block == null) {
                return notFound();
            }
            List<Object> list = new ArrayList<>();
            for (Tx tx : block.txs) {
                list.add(txJson(tx));
            }
            return ok(m("header", header(block), "transactions", list,
                    "internalTransactions", new ArrayList<>(), "transfers", new ArrayList<>()));
        } else if (path.size() == 1 && first.equals("transactions")) {
            String status = url.queryParameter("status") == null ? "pending" : url.queryParameter("status");
            List<Tx> all;
            if (status.equals("pending")) {
                all = new ArrayList<>(mempool);
                Collections.reverse(all);
            } else if (status.equals("confirmed")) {
                all = confirmed(null);
            } else {
                return error(400, m("error", "status must be pending or confirmed"));
            }
            int page = Math.max(1, intParam(url, "page", 1));
            return ok(page(all, page, (page - 1) * (long) intParam(url, "size", 15), intParam(url, "size", 15)));
        } else if (path.size() == 2 && first.equals("transaction")) {
            Tx tx = tx(path.get(1));
            return tx == null ? notFound() : ok(txJson(tx));
        } else if (path.size() == 3 && first.equals("address")) {
            String address = known(path.get(1));
            if (address == null) {
                return notFound();
            } else if (path.get(2).equals("summary")) {
                return ok(summary(address));
            } else if (path.get(2).equals("transactions")) {
                int page = intParam(url, "page", 0);
                int size = intParam(url, "size", 15);
                Map<String, Object> body = page(confirmed(address), page, page * (long) size, size);
                body.put("deleted", false);
                return ok(body);
            }
        }
        return notFound();
    }

    private Map<String, Object> page(List<Tx> all, int page, long offset, int size) {
        if (page < 0 || size <= 0) {
            throw new NumberFormatException("page must not be negative and size must be positive");
        }
        List<Object> list = new ArrayList<>();
        for (long i = offset; i < all.size() && i < offset + size; i++) {
            list.add(txJson(all.get((int) i)));
        }
        return m("transactions", list, "size", list.size(), "page", String.valueOf(page));
    }

    private static MockResponse notFound() {
        return error(404, m("error", "not found"));
    }

    Map<String, Object> txJson(Tx tx) {
        Block block = tx.block;
        // Every confirmed transaction reports success, gasUsed equal to the 21,000 limit and empty
        // data, as a plain ether transfer would; contract calls, failed transactions and internal
        // transactions never occur here.
        return m("hash", tx.hash, "from", tx.from, "to", tx.to, "value", tx.value.toString(),
                "gasPrice", tx.gasPrice.toString(), "gasLimit", String.valueOf(GAS),
                "gasUsed", block == null ? null : String.valueOf(GAS), "nonce", String.valueOf(tx.nonce), "data", "0x",
                "blockHash", block == null ? null : block.hash,
                "blockNumber", block == null ? null : String.valueOf(block.number),
                "transactionIndex", block == null ? null : String.valueOf(block.txs.indexOf(tx)),
                "timestamp", String.valueOf(block == null ? tx.firstSeen : block.time),
                "firstSeen", String.valueOf(tx.firstSeen), "state", block == null ? "PENDING" : "CONFIRMED",
                "success", block == null ? null : Boolean.TRUE, "error", null,
                "internalTransactions", new ArrayList<>());
    }

    Map<String, Object> header(Block block) {
        // totalDifficulty is synthetic: the number times 3×10^15 plus the difficulties of the
        // generated blocks up to this one. On Ethereum it is the sum of every difficulty since
        // genesis.
        BigInteger total = BigInteger.valueOf(block.number).multiply(BigInteger.valueOf(3_000_000_000_000_000L));
        for (Block b : blocks) {
            if (b.number <= block.number) {
                total = total.add(b.difficulty());
            }
        }
        StringBuilder bloom = new StringBuilder("0x");
        for (int i = 0; i < 512; i++) {
            bloom.append('0');
        }
        // size is an estimate of 540 bytes plus 110 per transaction, not the length of an encoded
        // block.
        return m("hash", block.hash, "parentHash", block.parent, "number", String.valueOf(block.number),
                "timestamp", String.valueOf(block.time), "miner", block.miner,
                "difficulty", block.difficulty().toString(), "totalDifficulty", total.toString(),
                "gasLimit", "15000000", "gasUsed", String.valueOf(GAS * block.txs.size()),
                "size", String.valueOf(540 + 110 * block.txs.size()), "nonce", "0x" + hex("nonce" + block.hash).substring(0, 16),
                "extraData", "0x", "logsBloom", bloom.toString(),
                "sha3Uncles", "0x" + hex("uncles:none"), "uncles", new ArrayList<>(),
                "transactionsRoot", "0x" + hex("txroot" + block.hash), "stateRoot", "0x" + hex("state" + block.hash),
                "transactionCount", block.txs.size(), "internalTransactionCount", 0,
                "staticReward", REWARD.toString(), "totalFees", block.fees().toString(),
                "blockReward", REWARD.add(block.fees()).toString(), "totalUncleReward", "0");
    }
}
