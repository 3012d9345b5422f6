/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package ads.sdk.core.model.content.ui.listeners;

public interface ClickListener {
}
