/* Stand-in for WorkManager's input merger: only what the app's unreached library branches name. */
package androidx.work;

public class OverwritingInputMerger {

}
