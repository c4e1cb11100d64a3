/*
 * Heartbeat tick that asks its client to send a heartbeat unless the client is marked stopped.
 */
package braberio.youshon.com.imsocket.socket;

class HeartbeatTask implements Runnable {
    final SocketClient owner;

    HeartbeatTask(SocketClient client){
        this.owner = client;
    }

    @Override
    public void run() {
        if(!owner.stopped){
            owner.sendHeartbeat();
        }
    }
}
