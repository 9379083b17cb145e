/* Stand-in for the push SDK's user state change event. */
package userstate;

public final class UserStateChange {
}
