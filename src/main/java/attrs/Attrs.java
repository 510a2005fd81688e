/*
 * Holds one shared table of styleable attribute ids.
 */
package attrs;

public abstract class Attrs {

    // Styleable attribute ids.
    public static final int[] styleableIds = {
            16842948, 16842987, 16842993, 2130969105, 2130969106, 2130969107, 
            2130969108, 2130969109, 2130969270, 2130969597, 2130969718, 2130969724
    };
}
