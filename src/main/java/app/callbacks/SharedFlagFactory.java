/*
 * Holds one shared instance with kind 0, created lazily on the first getInstance call.
 */
package app.callbacks;




public class SharedFlagFactory {
    public final int kind;
    public static SharedFlagFactory instance;

    public SharedFlagFactory(int kind) {
        this.kind = kind;
    }

    /**
     * The null check is repeated inside the class lock so a thread that waited on the lock does
     * not create a second instance. The public constructor and field still let other instances be
     * set from outside, and getInstance returns whatever the field holds.
     */
    public static SharedFlagFactory getInstance() {
        if (instance == null) {
            synchronized (SharedFlagFactory.class) {
                if (instance == null) {
                    instance = new SharedFlagFactory(0);
                }
            }
        }
        return instance;
    }





}
