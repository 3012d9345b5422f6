// Stand-in for the PPS kit video progress listener.
package ad.content.cache;

public interface ProgressListener {
}
