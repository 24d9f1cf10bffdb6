/*
 * Tallies connection outcomes: a list of distinct failed hosts plus counters for reconnects and
 * attempts. addFailedHost skips a host that is already listed, so each host appears at most once.
 * The counters are public fields and can also be reached through setters and getters.
 */
package livestream.connection;

import java.util.ArrayList;
import java.util.List;

public class ConnectStats {
    public final List<String> failedHosts;
    public int reconnects;
    public int attempts;

    public ConnectStats() {
        failedHosts = new ArrayList<>();
    }

    public void addFailedHost(String host) {
        if (!failedHosts.contains(host)) {
            failedHosts.add(host);
        }
    }

    public void incrementReconnects() {
        this.reconnects++;
    }

    public void setAttempts(int attempts) {
        this.attempts = attempts;
    }

    public ConnectStats markStart() {
        System.currentTimeMillis();
        return this;
    }

    public int getAttempts() {
        return attempts;
    }

    public int getReconnects() {
        return reconnects;
    }
}
