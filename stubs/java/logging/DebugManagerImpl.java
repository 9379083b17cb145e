/* Stand-in for the push SDK's debug settings: keeps the log level it is given. */
package logging;

import debug.LogLevel;

public final class DebugManagerImpl {
    public LogLevel logLevel = LogLevel.WARN;

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }
}
