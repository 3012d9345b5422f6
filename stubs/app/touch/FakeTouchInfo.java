// Stand-in for the mimo SDK's touch record under the template banner's name; the same record as app.listener.AdClickListener.
package app.touch;

import app.listener.AdClickListener;

public class FakeTouchInfo extends AdClickListener {
}
