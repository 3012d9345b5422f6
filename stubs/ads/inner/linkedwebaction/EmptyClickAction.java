// Stand-in for the PPS kit empty click action: does nothing and hands the click on.
package ads.inner.linkedwebaction;

import ad.content.cache.BaseAction;

public class EmptyClickAction extends BaseAction {
}
