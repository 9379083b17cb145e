/* Stand-in for play-services' task: only what the app's unreached library branches name. */
package app.tasks;

public class MessageResult {

}
