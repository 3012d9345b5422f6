// Stand-in for the mimo SDK's touch record under the template banner's name; the same record as app.listener.TouchInfo.
package app.touch;

import app.listener.TouchInfo;

public class FakeTouchInfo extends TouchInfo {
}
