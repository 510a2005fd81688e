/*
 * Names one frame image; fileName stays null until loadFrames sets it.
 */
package frames;

final public class FrameSpec {
    public String fileName = null;
}
