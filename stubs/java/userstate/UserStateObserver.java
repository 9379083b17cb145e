/* Stand-in for the push SDK's user state observer. */
package userstate;

public interface UserStateObserver {
    void onUserStateChange(UserStateChange change);
}
