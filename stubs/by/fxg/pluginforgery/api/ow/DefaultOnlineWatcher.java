// Stand-in for PluginForgery's default online watcher.
package by.fxg.pluginforgery.api.ow;

public class DefaultOnlineWatcher implements IForgeryOnlineWatcher {
}
