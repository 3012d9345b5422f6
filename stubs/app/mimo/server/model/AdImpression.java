// Stand-in for the mimo SDK's ad-server reply data: the number of ads returned.
package app.mimo.server.model;

public class AdImpression {
    public int count;
}
