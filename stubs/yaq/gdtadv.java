// Stand-in for the ad SDK's protected runtime, which holds the hidden method bodies. It runs
// none: it answers what a run or test put in answers for an id, else the type's empty value,
// and keeps each call in calls as {id, kind, args}.
package yaq;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class gdtadv {
    public static final Map<Integer, Object> answers = new ConcurrentHashMap<Integer, Object>();
    public static final List<Object[]> calls = Collections.synchronizedList(new ArrayList<Object[]>());

    private static Object answer(int id, int kind, Object[] args) {
        calls.add(new Object[]{id, kind, args});
        return answers.get(id);
    }

    public static long getJresult(int id, int kind, Object... args) {
        Object result = answer(id, kind, args);
        return result == null ? 0L : (Long) result;
    }

    public static Object getobjresult(int id, int kind, Object... args) {
        return answer(id, kind, args);
    }

    public static void getVresult(int id, int kind, Object... args) {
        answer(id, kind, args);
    }

    public static boolean getZresult(int id, int kind, Object... args) {
        Object result = answer(id, kind, args);
        return result != null && (Boolean) result;
    }

    public static int getIresult(int id, int kind, Object... args) {
        Object result = answer(id, kind, args);
        return result == null ? 0 : (Integer) result;
    }
}
