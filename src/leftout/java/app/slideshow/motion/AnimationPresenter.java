// Left out of the build: the constructor of Google Mobile Ads internals (gms.internal.ads.pi) that R8 merged into AnimationPresenter.
// Moved unchanged from src/main/java/app/slideshow/motion/AnimationPresenter.java; only library code created or called it.
package app.slideshow.motion;

import com.google.android.gms.internal.ads.pi;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class AnimationPresenter {
    public final Object view;
    public int index;
    public boolean running;
    public boolean done;
    public final Object pageSet;
    public final Object motionParams;
    public Object currentTask;

    /**
     * Sorts each list entry by prefix. An entry custom:name:true or custom:name:false stores
     * Boolean TRUE or FALSE under name in the view map. An entry without the custom: prefix is
     * appended to motionParams in order. A null list leaves both collections empty.
     */
    public AnimationPresenter(HashSet set, boolean status, int id, pi item, List list, boolean isDone) {
        this.pageSet = set;
        this.running = status;
        this.index = id;
        this.currentTask = item;
        this.done = isDone;
        this.motionParams = new ArrayList();
        this.view = new HashMap<String, Boolean>();
        if (list != null) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                String str = (String) iterator.next();
                if (str.startsWith("custom:")) {
                    // The limit of 3 keeps any later colons inside split[2]. For example,
                    // custom:a:b:c gives split[2] = b:c, which matches neither value and is
                    // dropped, as is custom:a with only two parts. A repeated name keeps its last
                    // value.
                    String[] split = str.split(":", 3);
                    if (split.length == 3) {
                        if ("true".equals(split[2])) {
                            Boolean bool = Boolean.TRUE;
                            Map map = (Map) this.view;
                            String str2 = split[1];
                            map.put(str2, bool);
                        } else {
                            if ("false".equals(split[2])) {
                                Boolean bool2 = Boolean.FALSE;
                                Map map2 = (Map) this.view;
                                String str3 = split[1];
                                map2.put(str3, bool2);
                            }
                        }
                    }
                } else {
                    ((List) this.motionParams).add(str);
                }
            }
        }
    }
}
