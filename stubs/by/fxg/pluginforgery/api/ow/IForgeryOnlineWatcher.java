// Stand-in for PluginForgery's online watcher API.
package by.fxg.pluginforgery.api.ow;

public interface IForgeryOnlineWatcher {
}
