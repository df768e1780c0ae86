// Stand-in for the Bitcoin network's peers, which cannot be reached here: one plain node on the
// loopback address and a free port, speaking the peer protocol through bitcoinj's own message
// classes. It does the version handshake, answers ping, and answers header and block requests from
// the chain it holds (the main network's genesis block: it mines nothing, since it cannot make proof
// of work). A transaction that a peer sends or offers (inv, getdata, tx) is kept and announced to
// every connected peer, the sender included: this node is the whole network here, and a wallet counts
// its payment as sent once a peer announces it back, as the network's other nodes do when it spreads.
// The wallet reaches it only through its own trusted-peer setting.
package app.stubpeer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bitcoinj.core.Block;
import org.bitcoinj.core.GetBlocksMessage;
import org.bitcoinj.core.GetDataMessage;
import org.bitcoinj.core.GetHeadersMessage;
import org.bitcoinj.core.HeadersMessage;
import org.bitcoinj.core.InventoryItem;
import org.bitcoinj.core.InventoryMessage;
import org.bitcoinj.core.Message;
import org.bitcoinj.core.MessageSerializer;
import org.bitcoinj.core.NetworkParameters;
import org.bitcoinj.core.NotFoundMessage;
import org.bitcoinj.core.Ping;
import org.bitcoinj.core.Pong;
import org.bitcoinj.core.Sha256Hash;
import org.bitcoinj.core.Transaction;
import org.bitcoinj.core.VersionAck;
import org.bitcoinj.core.VersionMessage;
import org.bitcoinj.params.MainNetParams;

/**
 * Unlike a node of the real network, it keeps only genesis in its chain, checks no transaction it
 * receives and exchanges no peer addresses. start creates one shared node per process, and stop
 * closes the server socket and every connection. An accept thread starts a daemon reader per
 * socket, and those threads share the chain, the transaction map and the connection list.
 */
public final class PeerServer {

    private static PeerServer running;

    public static synchronized PeerServer start() throws IOException {
        if (running == null) {
            running = new PeerServer(MainNetParams.get());
        }
        return running;
    }

    public static synchronized PeerServer get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.close();
            running = null;
        }
    }

    private final NetworkParameters params;
    private final MessageSerializer serializer;
    private final ServerSocket server;
    private final List<Block> chain = new ArrayList<>();
    private final Map<Sha256Hash, Transaction> transactions = new ConcurrentHashMap<>();
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    public final int port;

    private PeerServer(NetworkParameters params) throws IOException {
        this.params = params;
        this.serializer = params.getDefaultSerializer();
        chain.add(params.getGenesisBlock());
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        port = server.getLocalPort();
        Thread acceptor = new Thread(this::accept, "stub-peer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** The transactions that peers gave this node. */
    public Collection<Transaction> transactions() {
        return transactions.values();
    }

    /** How many peers have finished the handshake and are still connected. */
    public int connectedPeers() {
        int count = 0;
        for (Connection connection : connections) {
            count += connection.ready ? 1 : 0;
        }
        return count;
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Connection connection = new Connection(server.accept());
                connections.add(connection);
                Thread reader = new Thread(connection, "stub-peer-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void close() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : connections) {
            connection.close();
        }
    }

    /** The blocks after the first locator hash this node holds (after genesis if none), up to stop. */
    private List<Block> blocksAfter(GetBlocksMessage request) {
        int from = 0;
        for (Sha256Hash hash : request.getLocator().getHashes()) {
            int index = indexOf(hash);
            if (index >= 0) {
                from = index;
                break;
            }
        }
        List<Block> blocks = new ArrayList<>();
        for (int i = from + 1; i < chain.size() && blocks.size() < HeadersMessage.MAX_HEADERS; i++) {
            blocks.add(chain.get(i));
            if (chain.get(i).getHash().equals(request.getStopHash())) {
                break;
            }
        }
        return blocks;
    }

    private int indexOf(Sha256Hash hash) {
        for (int i = 0; i < chain.size(); i++) {
            if (chain.get(i).getHash().equals(hash)) {
                return i;
            }
        }
        return -1;
    }

    private final class Connection implements Runnable {
        private final Socket socket;
        private final OutputStream out;
        volatile boolean ready;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            this.out = socket.getOutputStream();
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    // magic (4), command (12), payload length (4, little-endian), checksum (4)
                    byte[] header = new byte[24];
                    in.readFully(header);
                    int length = ByteBuffer.wrap(header, 16, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                    byte[] packet = new byte[24 + length];
                    System.arraycopy(header, 0, packet, 0, 24);
                    in.readFully(packet, 24, length);
                    handle(serializer.deserialize(ByteBuffer.wrap(packet)));
                }
            } catch (Exception e) {
                // the peer left, or the node stops
            } finally {
                close();
            }
        }

        synchronized void send(Message message) throws IOException {
            serializer.serialize(message, out);
            out.flush();
        }

        void close() {
            ready = false;
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private void handle(Message message) throws IOException {
            if (message instanceof VersionMessage) {
                // Advertises a best height of 0 (chain size minus one), where a main-network peer
                // reports a far higher one.
                VersionMessage version = new VersionMessage(params, chain.size() - 1);
                version.localServices = VersionMessage.NODE_NETWORK | VersionMessage.NODE_BLOOM | VersionMessage.NODE_WITNESS;
                version.relayTxesBeforeFilter = true;
                send(version);
                send(new VersionAck());
            } else if (message instanceof VersionAck) {
                ready = true;
            } else if (message instanceof Ping && ((Ping) message).hasNonce()) {
                send(new Pong(((Ping) message).getNonce()));
            } else if (message instanceof GetHeadersMessage) {
                List<Block> headers = new ArrayList<>();
                for (Block block : blocksAfter((GetBlocksMessage) message)) {
                    headers.add(block.cloneAsHeader());
                }
                // With only genesis held, blocksAfter always starts past it, so this reply carries
                // no headers, whereas a main-network peer sends up to 2000.
                send(new HeadersMessage(params, headers));
            } else if (message instanceof GetBlocksMessage) {
                List<Block> blocks = blocksAfter((GetBlocksMessage) message);
                if (!blocks.isEmpty()) {
                    InventoryMessage inventory = new InventoryMessage(params);
                    for (Block block : blocks) {
                        inventory.addBlock(block);
                    }
                    send(inventory);
                }
            } else if (message instanceof GetDataMessage) {
                List<InventoryItem> missing = new ArrayList<>();
                for (InventoryItem item : ((GetDataMessage) message).getItems()) {
                    Transaction tx = transactions.get(item.hash);
                    int index = indexOf(item.hash);
                    if (tx != null) {
                        send(tx);
                    } else if (index >= 0 && (item.type == InventoryItem.Type.BLOCK || item.type == InventoryItem.Type.WITNESS_BLOCK)) {
                        send(chain.get(index));
                    } else {
                        missing.add(item);
                    }
                }
                if (!missing.isEmpty()) {
                    send(new NotFoundMessage(params, missing));
                }
            } else if (message instanceof InventoryMessage) {
                GetDataMessage request = new GetDataMessage(params);
                for (InventoryItem item : ((InventoryMessage) message).getItems()) {
                    if (item.type == InventoryItem.Type.TRANSACTION && !transactions.containsKey(item.hash)) {
                        request.addTransaction(item.hash, false);
                    }
                }
                if (!request.getItems().isEmpty()) {
                    send(request);
                }
            } else if (message instanceof Transaction) {
                Transaction tx = (Transaction) message;
                // Any transaction is stored and announced without checking its inputs or scripts,
                // which real nodes verify before relaying.
                if (transactions.putIfAbsent(tx.getTxId(), tx) == null) {
                    for (Connection other : connections) {
                        if (other.ready) {
                            other.send(InventoryMessage.with(tx));
                        }
                    }
                }
            }
        }
    }
}
