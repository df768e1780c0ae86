// Stand-in for the Stellar Horizon API (ledgers, transactions) for the local ApiServer: 40 ledgers
// generated from a fixed seed with their transactions, listed by paging token with Horizon's
// order, cursor and limit.
package app.stubserver;

import static app.stubserver.ApiServer.chars;
import static app.stubserver.ApiServer.error;
import static app.stubserver.ApiServer.hex;
import static app.stubserver.ApiServer.iso;
import static app.stubserver.ApiServer.m;
import static app.stubserver.ApiServer.ok;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;

/**
 * Only the two list paths in route are served; a single ledger or transaction, which Horizon
 * answers at the links these records carry, gives a 404 here.
 */
public final class XlmChain {
    public final List<Ledger> ledgers = new ArrayList<>();
    /** All transactions, oldest first. */
    public final List<Tx> txs = new ArrayList<>();
    public final List<String> accounts = new ArrayList<>();

    public static final class Ledger {
        public final long sequence;
        public final String hash;
        public final String previous;
        public final long closedAt;
        public final List<Tx> txs = new ArrayList<>();

        Ledger(long sequence, String previous, long closedAt) {
            this.sequence = sequence;
            this.hash = hex("xlm:ledger:" + sequence);
            this.previous = previous;
            this.closedAt = closedAt;
        }

        long token() {
            return sequence << 32;
        }
    }

    public static final class Tx {
        public final String hash;
        public final Ledger ledger;
        public final int index;
        public final String source;
        public final long accountSequence;
        public final int operations;
        public final boolean successful;

        Tx(Ledger ledger, int index, String source, long accountSequence, int operations, boolean successful) {
            this.hash = hex("xlm:tx:" + ledger.sequence + ":" + index);
            this.ledger = ledger;
            this.index = index;
            this.source = source;
            this.accountSequence = accountSequence;
            this.operations = operations;
            this.successful = successful;
        }

        long token() {
            return ledger.token() + ((index + 1L) << 12);
        }
    }

    XlmChain(long now, long firstSequence) {
        Random random = new Random(31);
        long[] sequences = new long[8];
        for (int i = 0; i < sequences.length; i++) {
            accounts.add("G" + chars("xlm:account:" + i, "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567", 55));
            sequences[i] = 100_000_000_000L * (i + 1);
        }
        String previous = hex("xlm:parent");
        for (int i = 0; i < 40; i++) {
            Ledger ledger = new Ledger(firstSequence + i, previous, now - (39 - i) * 5L);
            for (int k = 0, count = 1 + random.nextInt(4); k < count; k++) {
                int account = random.nextInt(accounts.size());
                Tx tx = new Tx(ledger, k, accounts.get(account), ++sequences[account], 1 + random.nextInt(3), random.nextInt(10) != 0);
                ledger.txs.add(tx);
                txs.add(tx);
            }
            ledgers.add(ledger);
            previous = ledger.hash;
        }
    }

    MockResponse route(List<String> path, HttpUrl url) {
        String root = url.resolve("/horizon.stellar.org/").toString();
        List<Object[]> all = new ArrayList<>();
        if (path.equals(Collections.singletonList("ledgers"))) {
            for (Ledger ledger : ledgers) {
                all.add(new Object[]{ledger.token(), ledgerJson(ledger, root)});
            }
            return list(all, url);
        } else if (path.equals(Collections.singletonList("transactions"))) {
            for (Tx tx : txs) {
                all.add(new Object[]{tx.token(), txJson(tx, root)});
            }
            return list(all, url);
        }
        return error(404, m("type", "https://stellar.org/horizon-errors/not_found", "title", "Resource Missing",
                "status", 404, "detail", "The resource at the url requested was not found."));
    }

    /** Pairs of paging token and record, oldest first, paged as Horizon does. */
    private static MockResponse list(List<Object[]> all, HttpUrl url) {
        String order = url.queryParameter("order") == null ? "asc" : url.queryParameter("order");
        String cursor = url.queryParameter("cursor");
        String limitText = url.queryParameter("limit");
        int limit;
        long after;
        try {
            limit = limitText == null ? 10 : Integer.parseInt(limitText);
            after = cursor == null || cursor.isEmpty() ? -1 : cursor.equals("now") ? Long.MAX_VALUE : Long.parseLong(cursor);
        } catch (NumberFormatException e) {
            return badRequest(limitText != null && !limitText.matches("\\d+") ? "limit" : "cursor");
        }
        if (!order.equals("asc") && !order.equals("desc")) {
            return badRequest("order");
        } else if (limit < 1 || limit > 200) {
            return badRequest("limit");
        }
        boolean desc = order.equals("desc");
        if (after == -1 && desc) {
            after = Long.MAX_VALUE;
        }
        List<Object> records = new ArrayList<>();
        String last = cursor;
        for (int i = 0; i < all.size() && records.size() < limit; i++) {
            Object[] item = all.get(desc ? all.size() - 1 - i : i);
            long token = (Long) item[0];
            if (desc ? token < after : token > after) {
                records.add(item[1]);
                last = String.valueOf(token);
            }
        }
        String first = records.isEmpty() ? cursor : (String) ((Map<?, ?>) records.get(0)).get("paging_token");
        return ok(m("_links", m(
                        "self", m("href", url.toString()),
                        "next", m("href", url.newBuilder().setQueryParameter("cursor", last).build().toString()),
                        "prev", m("href", url.newBuilder().setQueryParameter("cursor", first)
                                .setQueryParameter("order", desc ? "asc" : "desc").build().toString())),
                "_embedded", m("records", records)));
    }

    private static MockResponse badRequest(String field) {
        return error(400, m("type", "https://stellar.org/horizon-errors/bad_request", "title", "Bad Request",
                "status", 400, "detail", "The request you sent was invalid in some way.",
                "extras", m("invalid_field", field, "reason", "invalid " + field)));
    }

    private static String xdr(String seed) {
        // Each XDR field is Base64 of ASCII hex text rather than an encoded XDR structure, so it
        // does not decode to what Horizon's field carries.
        return Base64.getEncoder().encodeToString(hex(seed).getBytes(StandardCharsets.US_ASCII));
    }

    Map<String, Object> ledgerJson(Ledger ledger, String root) {
        int succeeded = 0;
        int operations = 0;
        long fees = 0;
        for (Tx tx : ledger.txs) {
            succeeded += tx.successful ? 1 : 0;
            operations += tx.successful ? tx.operations : 0;
            fees += 100L * tx.operations;
        }
        String self = root + "ledgers/" + ledger.sequence;
        // Horizon's ledger links also name operations, payments and effects, while only self and
        // transactions are given here; total_coins, protocol_version and the size and fee limits
        // are fixed values.
        return m("_links", m("self", m("href", self), "transactions", m("href", self + "/transactions{?cursor,limit,order}", "templated", true)),
                "id", ledger.hash, "paging_token", String.valueOf(ledger.token()), "hash", ledger.hash,
                "prev_hash", ledger.previous, "sequence", ledger.sequence,
                "successful_transaction_count", succeeded, "failed_transaction_count", ledger.txs.size() - succeeded,
                "operation_count", operations, "tx_set_operation_count", operations, "closed_at", iso(ledger.closedAt),
                "total_coins", "105443902087.3472865",
                "fee_pool", BigDecimal.valueOf(3_000_000_000_000L + fees * (ledger.sequence % 1000), 7).toPlainString(),
                "base_fee_in_stroops", 100, "base_reserve_in_stroops", 5000000, "max_tx_set_size", 1000,
                "protocol_version", 17, "header_xdr", xdr("header" + ledger.hash));
    }

    Map<String, Object> txJson(Tx tx, String root) {
        String self = root + "transactions/" + tx.hash;
        // Fewer links than Horizon gives a transaction (no operations, effects, precedes or
        // succeeds), and memo_type is always none with a single made-up signature.
        return m("_links", m("self", m("href", self), "account", m("href", root + "accounts/" + tx.source),
                        "ledger", m("href", root + "ledgers/" + tx.ledger.sequence)),
                "id", tx.hash, "paging_token", String.valueOf(tx.token()), "successful", tx.successful,
                "hash", tx.hash, "ledger", tx.ledger.sequence, "created_at", iso(tx.ledger.closedAt),
                "source_account", tx.source, "source_account_sequence", String.valueOf(tx.accountSequence),
                "fee_account", tx.source, "fee_charged", String.valueOf(100 * tx.operations),
                "max_fee", String.valueOf(200 * tx.operations), "operation_count", tx.operations,
                "envelope_xdr", xdr("envelope" + tx.hash), "result_xdr", xdr("result" + tx.hash),
                "result_meta_xdr", xdr("meta" + tx.hash), "fee_meta_xdr", xdr("fee" + tx.hash),
                "memo_type", "none", "signatures", Collections.singletonList(xdr("signature" + tx.hash)),
                "valid_after", iso(0), "valid_before", iso(tx.ledger.closedAt + 300));
    }
}
