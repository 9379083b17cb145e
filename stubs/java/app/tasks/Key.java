/* Stand-in for play-services' task key: only what the app's unreached library branches name. */
package app.tasks;

public class Key {

}
