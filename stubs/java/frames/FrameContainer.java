/* Stand-in for an animated image's frames (shrunk names): only what the app's unreached library branches name. */
package frames;

public class FrameContainer {
    public State state;

    public static class State {
        public Object loader;
    }
}
