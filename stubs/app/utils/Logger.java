// Stand-in for the mimo SDK's logger under the name this package calls: app.mimo.util.Logger writes to logcat.
package app.utils;

public class Logger extends app.mimo.util.Logger {
}
