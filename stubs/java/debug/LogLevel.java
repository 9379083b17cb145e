/* Stand-in for the push SDK's log levels. */
package debug;

public enum LogLevel { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }
