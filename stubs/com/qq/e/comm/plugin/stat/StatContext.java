// Stand-in for a part of the ad SDK, which is not rebuilt here: one ad's statistics; the show
// reports are kept in reports instead of being sent.
package com.qq.e.comm.plugin.stat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StatContext {
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
}
