/*
 * Keeps one process-wide TCP link to a chat server. connect() stores login details and starts a
 * ConnectThread; on success a WriteThread drains a packet queue and a ReadThread hands each
 * delimited frame to onDataReceived. Outgoing messages are fastjson text ending in "$_$". While
 * not connected they wait in pendingMessages and are flushed after the server confirms login (type
 * 2001), which also starts a two-minute heartbeat on an Android Handler. Failures in the current
 * threads disconnect and retry a few times; the state field and synchronized start/stop methods
 * keep threads from starting twice.
 */
package braberio.youshon.com.imsocket.socket;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

import braberio.youshon.com.imsocket.callback.ConnectionCallback;
import braberio.youshon.com.imsocket.callback.HandlerRegistry;
import braberio.youshon.com.imsocket.callback.MessageCallback;
import braberio.youshon.com.imsocket.callback.ResultCallback;
import braberio.youshon.com.imsocket.client.domain.Message;
import braberio.youshon.com.imsocket.client.domain.MsgCode;
import braberio.youshon.com.imsocket.client.util.MessageHelp;
import braberio.youshon.com.imsocket.socket.protocol.FrameDecoder;
import braberio.youshon.com.imsocket.socket.protocol.FrameEncoder;
import braberio.youshon.com.imsocket.socket.protocol.PacketReader;
import braberio.youshon.com.imsocket.socket.protocol.Packet;
import braberio.youshon.com.imsocket.socket.protocol.ReceivedFrame;
import braberio.youshon.com.imsocket.socket.protocol.SocketAddressInfo;
import braberio.youshon.com.imsocket.socket.protocol.SocketProtocol;
import braberio.youshon.com.imsocket.socket.util.SocketLogger;
import braberio.youshon.com.imsocket.socket.util.StringCodec;

public class SocketClient {
    public static final String TAG = SocketClient.class.getSimpleName();
    /**
     * Eagerly created singleton; the Handler field is built by the constructor, so it binds to the
     * Looper of the thread that first loads this class, and that thread must have one.
     */
    private static SocketClient instance = new SocketClient();
    private String host;
    private int port;
    private String token;
    private long userId;
    private int clientType;

    /**
     * Recreated lazily by getSocket after disconnect nulls it, since a closed java.net.Socket
     * cannot be connected again.
     */
    private Socket socket;
    private SocketAddressInfo address;
    /**
     * Null counts as Disconnected (see getState); only setState writes it.
     */
    private State state;
    private String charset;
    private FrameDecoder frameDecoder = null;
    private FrameEncoder frameEncoder;
    private SocketProtocol protocol;
    private ConnectThread connectThread;
    private WriteThread writeThread;
    private ReadThread readThread;
    /**
     * True only while disconnect runs, so a nested disconnect call returns early.
     */
    private boolean disconnecting;
    private long connectedAt;
    private long lastPingAt;
    private HandlerRegistry handlers = null;
    /**
     * Counts automatic reconnects after thread failures; reset to 0 on a successful login and when
     * sendMessage starts a connect.
     */
    private int retryCount = 0;
    // 连接断开时发送的消息，登录成功后发出
    private final ConcurrentLinkedQueue<Message> pendingMessages = new ConcurrentLinkedQueue<Message>();

    public static SocketClient getInstance() {
        return instance;
    }

    /**
     * Registers the connection, login-result and message callbacks that the lifecycle methods and
     * onDataReceived look up.
     */
    private SocketClient() {
        handlers = new HandlerRegistry();
        handlers.register(new ConnectionCallback());
        handlers.register(new ResultCallback());
        handlers.register(new MessageCallback());
    }

    /**
     * Acts only from Disconnected, so calls while a connect is underway or live are no-ops;
     * synchronized so two callers cannot both pass that check and start the same thread twice.
     */
    private synchronized void startConnect() {
        if (!isDisconnected()) {
            return;
        }

        // A missing address is only logged; getAddress never returns null, so the connect goes on
        // with a default SocketAddressInfo.
        if (getAddress() == null) {
            SocketLogger.log("we need a SocketClientAddress to connect");
        }

        getProtocol().setCharset(getCharset()).setFrameEncoder(getFrameEncoder()).setFrameDecoder(getFrameDecoder());
        getProtocol().getPacketConfig().setDelimiter("$_$");
        getProtocol().getHeartbeat().init();
        // The ping carries the delimiter itself because sendText adds none.
        getProtocol().getHeartbeat().setPingMessage("{\"object\":\"ping\",\"type\":3001}$_$");
        // State must become Connecting before the thread starts, so that later startConnect calls
        // return early.
        setState(State.Connecting);
        getConnectThread().start();
    }

    /**
     * Closes the socket, stops and forgets all three threads, then reports through onDisconnected;
     * it never schedules a retry itself, which is why dropConnection calls scheduleRetry
     * separately.
     */
    public synchronized void disconnect() {
        if (isDisconnected()) {
            return;
        }

        if (isDisconnecting()) {
            return;
        }

        setDisconnecting(true);
        // isConnecting also lets a socket that is still connecting be closed.
        if (!getSocket().isClosed() || isConnecting()) {
            try {
                getSocket().getOutputStream().close();
                getSocket().getInputStream().close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    getSocket().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Dropped so the next connect gets a new Socket from getSocket.
                socket = null;
            }
        }


        // Threads are interrupted and cleared while this lock is held, so when a failing thread
        // later enters the synchronized dropConnection it no longer matches a field and no retry
        // is scheduled.
        if (connectThread != null) {
            connectThread.interrupt();
            connectThread = null;
        }

        if (writeThread != null) {
            writeThread.interrupt();
            writeThread = null;
        }

        if (readThread != null) {
            readThread.interrupt();
            readThread = null;
        }

        onDisconnected();
    }

    public long getUserId() {
        return userId;
    }

    /**
     * userId must be non-null because it is unboxed for the comparison and assignment. Pending
     * messages survive a reconnect as the same user but are cleared when the user changes, so
     * queued messages never go out under another login.
     */
    public void connect(String host, int port, Long userId, String accessToken, int clientType) {

        if (isConnected() || isConnecting()) {
            // Tear down first; startConnect would otherwise return early because the state is not
            // Disconnected.
            disconnect();
        }

        if (this.userId != userId) {
            pendingMessages.clear();
        }
        this.host = host;
        this.port = port;
        this.token = accessToken;
        this.userId = userId;
        this.clientType = clientType;
        this.address = new SocketAddressInfo(host, port);
        startConnect();

    }

    public void disconnectIfActive() {
        if (isConnected() || isConnecting()) {
            disconnect();
        }
    }

    /**
     * Connected: serialized with fastjson, delimiter appended, and queued for the writer. Not
     * connected but with a user id and token: held until login, and a connect is started if none
     * is underway. Otherwise the message is dropped.
     */
    public void sendMessage(Message msg) {
        if (isConnected()) {
            sendText(JSON.toJSONString(msg) + "$_$");
        } else if (userId > 0 && !TextUtils.isEmpty(token)) {// 连接断开时重试，消息在登录成功后发出
            pendingMessages.add(msg);
            if (isDisconnected()) {
                // A send by the caller restarts the full set of automatic retries.
                retryCount = 0;
                startConnect();
            }
        }

    }

    /**
     * Returns null without queuing when not connected; the returned Packet can be passed to
     * WriteThread.cancel.
     */
    private Packet sendText(String message) {
        if (!isConnected()) {
            return null;
        }

        Packet packet = new Packet(message);
        getWriteThread().enqueue(packet);
        return packet;
    }

    private Packet sendBytes(byte[] bytes) {
        if (!isConnected()) {
            return null;
        }

        Packet packet = new Packet(bytes);
        getWriteThread().enqueue(packet);
        return packet;
    }

    public boolean isConnected() {
        return getState() == State.Connected;
    }

    public boolean isDisconnected() {
        return getState() == State.Disconnected;
    }

    public boolean isConnecting() {
        return getState() == State.Connecting;
    }

    public Socket getSocket() {
        if (socket == null) {
            socket = new Socket();
        }
        return socket;
    }

    public SocketAddressInfo getAddress() {
        if (address == null) {
            address = new SocketAddressInfo();
        }
        return address;
    }

    protected SocketClient setState(State state) {
        this.state = state;
        return this;
    }

    /**
     * A client that never connected reports Disconnected.
     */
    public State getState() {
        return state == null ? State.Disconnected : state;
    }

    /**
     * Defaults to UTF-8; the decoder, encoder and protocol all take this value.
     */
    public String getCharset() {
        if (charset == null) {
            charset = "UTF-8";
        }
        return charset;
    }

    public FrameDecoder getFrameDecoder() {
        if (frameDecoder == null) {
            frameDecoder = new FrameDecoder(getCharset());
        }
        return frameDecoder;
    }

    public FrameEncoder getFrameEncoder() {
        if (frameEncoder == null) {
            frameEncoder = new FrameEncoder(getCharset());
        }
        return frameEncoder;
    }

    protected SocketProtocol getProtocol() {
        if (protocol == null) {
            protocol = new SocketProtocol();
        }
        return protocol;
    }

    private Handler handler = new Handler();
    /**
     * Set true by onDisconnected and false after a successful login; HeartbeatTask skips its tick
     * while true, which ends the chain since only sendHeartbeat reposts the task.
     */
    boolean stopped = false;
    private Runnable heartbeatTask = new HeartbeatTask(SocketClient.this);

    /**
     * Runs on the Handler's thread every 1000 * 60 * 2 = 120000 ms: retry either pings or
     * reconnects, then the task reposts itself.
     */
    final void sendHeartbeat() {
        instance.retry();
        handler.postDelayed(heartbeatTask, 1000 * 60 * 2);
    }

    protected ConnectThread getConnectThread() {
        if (connectThread == null) {
            connectThread = new ConnectThread();
        }
        return connectThread;
    }

    protected WriteThread getWriteThread() {
        if (writeThread == null) {
            writeThread = new WriteThread();
        }
        return writeThread;
    }

    protected ReadThread getReadThread() {
        if (readThread == null) {
            readThread = new ReadThread();
        }
        return readThread;
    }

    protected SocketClient setDisconnecting(boolean disconnecting) {
        this.disconnecting = disconnecting;
        return this;
    }

    protected boolean isDisconnecting() {
        return this.disconnecting;
    }


    protected SocketClient setConnectedAt(long when) {
        this.connectedAt = when;
        return this;
    }

    protected SocketClient setLastPingAt(long when) {
        this.lastPingAt = when;
        return this;
    }


    /**
     * Called on ConnectThread. State is set to Connected first because both worker loops and
     * sendText check isConnected; the login message then goes through the write queue.
     */
    protected void onConnected() {
        setState(State.Connected);
        getWriteThread().start();
        getReadThread().start();
        setConnectedAt(System.currentTimeMillis());
        setLastPingAt(System.currentTimeMillis());
        sendMessage(MessageHelp.getInstance().createLoginMessage(String.valueOf(userId), token, clientType));

        handlers.getConnectionCallback().onConnected();
    }

    /**
     * Marks stopped so the pending heartbeat tick does nothing; a new chain starts only after the
     * next successful login.
     */
    protected void onDisconnected() {
        setDisconnecting(false);
        setState(State.Disconnected);
        stopped = true;

        handlers.getConnectionCallback().onDisconnected();
    }

    /**
     * Parses each delimited frame as a Message and dispatches on its type; frames with no text (as
     * when decoding failed in ReadThread) or that parse to null are ignored, and unlisted types
     * are dropped.
     */
    protected void onDataReceived(@NonNull ReceivedFrame frame) {
        if (frame == null || frame.getText() == null) {
            return;
        }

        Message msg = JSON.parseObject(frame.getText(), Message.class);
        if (msg == null) {
            return;
        }

        int type = msg.getType();//消息类型 统一用type

        if (type == 2001) {//登录结果

            int code = msg.getCode();
            String msgStr = msg.getMsg();
            if (code == MsgCode.CODE_SUCCESS.getCode().intValue()) {
                retryCount = 0;
                handlers.getResultCallback().onSuccess();
                // isConnected is checked before each poll, so if the link drops mid-flush the rest
                // stay queued; a message polled just as it drops goes back into the queue through
                // sendMessage.
                for (Message pending; isConnected() && (pending = pendingMessages.poll()) != null; ) {
                    sendMessage(pending);
                }

                stopped = false;
                // Removing first keeps a single heartbeat chain when login succeeds more than once
                // on the same Handler.
                handler.removeCallbacks(heartbeatTask);
                handler.postDelayed(heartbeatTask, 1000 * 60 * 2);
            } else {

                handlers.getResultCallback().onError(code, msgStr);
            }
        } else {
            if (type == 1000) {//收到文本消息

                handlers.getMessageCallback().onMessageReceived(msg);
            } else if (type == 1008) {

                handlers.getMessageCallback().onMessageDeliveryAckReceived(msg);
            } else if (type == 1009) {

                handlers.getMessageCallback().onMessageOffLine(msg);
            } else if (type == 4001) {

                handlers.getMessageCallback().onMessageHistory(msg);
            } else if (type == 6000) {

                handlers.getMessageCallback().onCmdMessageReceived(msg);
            } else if (type == 7000) {

                handlers.getMessageCallback().onMessageDelete(msg);
            } else if (type == 3001) {//心跳
                getProtocol().getHeartbeat().resetCount();//收到pong重置计数器
            }
        }
    }

    protected void onPacketStart(Packet packet) {

    }

    protected void onPacketEnd(Packet packet) {

    }

    protected void onPacketProgress(Packet packet, float progress) {

    }

    /**
     * Sends queued packets one at a time in FIFO order, writing an optional header, the body whole
     * or in chunks, and an optional trailer, flushing each; runs until the client leaves Connected
     * or the thread is interrupted.
     */
    private class WriteThread extends Thread {

        // Made with the thread: a queue made lazily could be made twice, by the thread's first take() and the
        // first enqueue() (the login, sent right after start()), and the login would wait in the other one.
        private LinkedBlockingQueue<Packet> queue = new LinkedBlockingQueue<Packet>();
        private Packet current;

        protected LinkedBlockingQueue<Packet> getQueue() {
            if (queue == null) {
                queue = new LinkedBlockingQueue<Packet>();
            }
            return queue;
        }

        protected WriteThread setCurrentPacket(Packet packet) {
            this.current = packet;
            return this;
        }

        public Packet getCurrentPacket() {
            return current;
        }

        /**
         * Ignores a packet already being written or already queued; put on this unbounded queue
         * does not block.
         */
        public void enqueue(Packet packet) {
            if (getCurrentPacket() == packet || getQueue().contains(packet)) {
                return;
            }
            try {
                getQueue().put(packet);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * A packet being written is only flagged, and the send loop stops at its next isActive
         * check; a queued one is removed.
         */
        public void cancel(Packet packet) {
            if (getCurrentPacket() != null && getCurrentPacket() == packet) {
                getCurrentPacket().setCanceled(true);
            } else {
                getQueue().remove(packet);
            }
        }

        @Override
        public void run() {
            super.run();
            try {
                while (instance.isConnected() && !Thread.interrupted()) {
                    // Blocks until a packet arrives; an interrupt from disconnect throws here and
                    // ends the loop through the catch.
                    Packet packet = getQueue().take();
                    // if stopping, break;
                    if (packet == null) break;

                    setCurrentPacket(packet);
                    // Clears a cancel left from earlier so a re-sent packet is not skipped.
                    packet.setCanceled(false);
                    // notify start
                    notifyStart(packet);

                    notifyProgress(packet);

                    if (!isActive(packet)) {
                        continue;
                    } else {
                        byte[] bytes = packet.getData();
                        // Text packets are encoded with the protocol charset when no raw bytes
                        // were given; an empty result is skipped without notifyEnd.
                        if (bytes == null && packet.getMessage() != null) {
                            bytes = StringCodec.toBytes(packet.getMessage(), instance.getProtocol().getCharset());
                        }
                        if (bytes == null || bytes.length <= 0) {
                            continue;
                        }

                        byte[] headerBytes = instance.getProtocol().getPacketConfig().getHeaderData();

                        if (headerBytes != null) {
                            if (!isActive(packet)) {
                                continue;
                            }
                            instance.getSocket().getOutputStream().write(headerBytes);
                            instance.getSocket().getOutputStream().flush();
                            notifyProgress(packet);
                        }

                        int chunkSize = instance.getProtocol().getPacketConfig().getSendChunkSize();

                        // -1 sends the body in one write; otherwise, say 10 bytes with chunk size
                        // 4 go out as 4, 4 and 2 bytes, with a cancel check before and a progress
                        // call after each write.
                        if (chunkSize == -1) {
                            if (!isActive(packet)) {
                                continue;
                            }
                            instance.getSocket().getOutputStream().write(bytes);
                            instance.getSocket().getOutputStream().flush();
                        } else {
                            int pointer = 0;
                            while (pointer < bytes.length) {
                                if (!isActive(packet)) {
                                    break;
                                }
                                int nextPointer = Math.min(bytes.length, pointer + chunkSize);
                                instance.getSocket().getOutputStream().write(bytes, pointer,
                                        nextPointer - pointer);
                                instance.getSocket().getOutputStream().flush();
                                pointer = nextPointer;
                                notifyProgress(packet);
                            }
                        }

                        byte[] footerBytes = instance.getProtocol().getPacketConfig().getTrailerData();

                        if (footerBytes != null) {
                            if (!isActive(packet)) {
                                continue;
                            }
                            instance.getSocket().getOutputStream().write(footerBytes);
                            instance.getSocket().getOutputStream().flush();
                        }

                        notifyEnd(packet);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, the interrupt included, goes to dropConnection, which retries only
                // if this is still the current writer.
                instance.dropConnection(this);
            }
        }

        /**
         * Checked between writes; an inactive packet is also canceled, which flags it if current
         * or removes it from the queue.
         */
        private boolean isActive(Packet packet) {
            boolean active = true;
            if (packet.isCanceled() || Thread.currentThread().isInterrupted()) {
                active = false;
                discard(packet);
            }
            return active;
        }

        private void discard(Packet packet) {
            cancel(packet);
        }

        private void notifyStart(Packet packet) {
            onPacketStart(packet);
        }

        private void notifyEnd(Packet packet) {
            onPacketEnd(packet);
        }

        /**
         * Reports 1f on every call, however much has been written.
         */
        private void notifyProgress(Packet packet) {
            onPacketProgress(packet, 1f);
        }
    }

    private class ConnectThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                // Blocks up to the address's connection timeout; on success onConnected runs on
                // this thread.
                instance.getSocket().connect(new InetSocketAddress(instance.getAddress().getHost(), instance.getAddress().getPort()), instance.getAddress().getConnectionTimeout());
                onConnected();
            } catch (Exception e) {
                e.printStackTrace();
                instance.dropConnection(this);
            }
        }
    }

    /**
     * Reads delimiter-terminated frames up to the configured size limit and hands each to
     * onDataReceived on this thread.
     */
    private class ReadThread extends Thread {

        @Override
        public void run() {
            super.run();
            try {
                PacketReader packetReader = new PacketReader(instance.getSocket().getInputStream());
                while (instance.isConnected() && !Thread.interrupted()) {
                    byte[] bytes = packetReader.read(instance.getProtocol().getPacketConfig().getReaderDelimiter(), instance.getProtocol().getPacketConfig().getReaderLimit());

                    // A null read is taken as the end of the connection: disconnect without a
                    // retry, so reconnecting waits for a later send or connect.
                    if (bytes == null) {
                        instance.disconnect();
                        break;
                    }

                    String text = null;
                    try {
                        // A decoding failure leaves text null, which onDataReceived ignores.
                        text = new String(bytes, Charset.forName(instance.getProtocol().getCharset()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ReceivedFrame frame = new ReceivedFrame(bytes, text);
                    onDataReceived(frame);
                }
            } catch (Exception e) {
                e.printStackTrace();
                instance.dropConnection(this);
            }
        }
    }

    /**
     * Counts pings without a pong: counts 0, 1 and 2 each send a ping and increment; the tick that
     * finds 3 reconnects with the saved login, keeping pendingMessages since the user is
     * unchanged. While not connected the count still rises though sendText sends nothing.
     */
    protected void retry() {
        if (getProtocol().getHeartbeat().getCount() < 3) {
            getProtocol().getHeartbeat().increaseCount();
            sendText(getProtocol().getHeartbeat().getPingMessage());
        } else {
            disconnect();
            // connect skips its own disconnect because the state is now Disconnected.
            connect(host, port, userId, token, clientType);
        }


    }

    /**
     * Synchronized with disconnect, so the comparison sees the fields after any concurrent
     * disconnect has finished.
     */
    private synchronized void dropConnection(Thread thread) {// 只有当前连接的线程出错才断开重连，主动断开不重连
        if (thread == connectThread || thread == writeThread || thread == readThread) {
            disconnect();
            scheduleRetry();
        }
    }

    /**
     * Allows a retry while retryCount is 0 through 3, so four automatic attempts follow a run of
     * failures before it gives up until the count is reset.
     */
    private void scheduleRetry() {
        if (retryCount <= 3) {
            ++retryCount;
            startConnect();
        }
    }

    public enum State {
        Disconnected, Connecting, Connected;
    }

}
