/*
 * Hands out the shared global settings service through the instance factory.
 */
package nut.java.portable.lib.common.global;

import nut.java.portable.lib.common.handler._Handler;
import nut.java.portable.reflect.common.API;

@API
public class _HandlerGlobal extends _Handler {

    protected _HandlerGlobal() { }

    public static _IGlobalService service() {
        // Created on first call, reused afterwards.
        return instanceFactory().sharedInstance(_IGlobalService.class);
    }
}
