// Stand-in for the mimo SDK's show listener; the same interface as DismissTask.AdShowListener.
package renbezo.core.internal.common.view.listener;

import app.toast.DismissTask;

public interface AdShowListener extends DismissTask.AdShowListener {
}
