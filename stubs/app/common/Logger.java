// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package app.common;

public class Logger extends app.mimo.util.Logger {
}
