/*
 * Mutable holder for one connection attempt, built around the server to reach. Callers fill the
 * public fields directly after construction; the getters only read those fields back and change
 * nothing.
 */
package livestream.connection;

/**
 * Where and as whom a client connects: the server's address and what the enter-room request
 * carries.
 */
public class ConnectParams {

    /**
     * Host and port pair that cannot change after construction; the public final fields and the
     * getters return the same values.
     */
    public static class Server {
        public final String host;
        public final int port;

        public Server(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
    }

    public Server serverAddress;
    /**
     * Every string field starts as an empty string rather than null, so a getter never returns
     * null for a field that was left unset.
     */
    public String token = "", deviceId = "", locale = "", location = "", operator = "", liveStreamId = "", appVer = "",
            expTag = "", attach = "", broadcastGiftToken = "", redPackId = "", serviceToken = "", kpf = "", kpn = "", authorId = "";
    /**
     * Numeric and boolean fields keep Java's defaults, 0 and false, until a caller sets them.
     */
    public int clientId, reconnectCount, lastErrorCode, appType, sourceType;
    public boolean author, custodian, firstEnter;

    /**
     * Only the server is taken at construction; everything else is assigned afterwards through the
     * public fields.
     */
    public ConnectParams(Server serverAddress) {
        this.serverAddress = serverAddress;
    }

    public Server getServerAddress() { return serverAddress; }
    public String getToken() { return token; }
    public int getClientId() { return clientId; }
    public String getDeviceId() { return deviceId; }
    public boolean isAuthor() { return author; }
    public boolean isCustodian() { return custodian; }
    public int getReconnectCount() { return reconnectCount; }
    public int getLastErrorCode() { return lastErrorCode; }
    public String getLocale() { return locale; }
    public String getLocation() { return location; }
    public String getOperator() { return operator; }
    public String getLiveStreamId() { return liveStreamId; }
    public boolean isFirstEnter() { return firstEnter; }
    public String getAppVer() { return appVer; }
    public String getExpTag() { return expTag; }
    public String getAttach() { return attach; }
    public int getAppType() { return appType; }
    public int getSourceType() { return sourceType; }
    public String getBroadcastGiftToken() { return broadcastGiftToken; }
    public String getRedPackId() { return redPackId; }
    public String getServiceToken() { return serviceToken; }
    public String getKpf() { return kpf; }
    public String getKpn() { return kpn; }
    public String getAuthorId() { return authorId; }

    @Override
    public String toString() {
        // Prints only the live stream id, so token, deviceId and the other fields never appear in
        // text built from this method.
        return "ConnectParams{liveStreamId=" + liveStreamId + "}";
    }
}
