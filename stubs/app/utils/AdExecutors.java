// Stand-in for the mimo SDK's executors under the name this package calls: renbezo.core.internal.common.utils.AdExecutors holds the pool.
package app.utils;

public class AdExecutors extends renbezo.core.internal.common.utils.AdExecutors {
}
