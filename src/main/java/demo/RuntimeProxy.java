package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * The host's proxy handed to the engine; the engine asks nothing of it here.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    /**
     * The activity is not kept, so this proxy holds no state.
     */
    public RuntimeProxy(Activity activity) {
    }
}
