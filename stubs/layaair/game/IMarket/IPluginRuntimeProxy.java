/*
 * Stand-in for the LayaAir engine (not served by any registry): the host's proxy handed to the
 * engine. Nothing here calls into it.
 */
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
