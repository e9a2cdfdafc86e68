/*
 * Offers a static runScript hook that receives a script string together with a Data object.
 */
package com.draveno.zombie.script;

import com.draveno.zombie.data.Data;

public class ScriptManager {
    public static void runScript(String script, Data data) {
    }
}
