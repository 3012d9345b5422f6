// Stand-in for the mimo SDK's ad slot: the placement id and how many ads to ask for.
package app.mimo.server.model;

public class AdSlot {
    public String tagId;
    public int adsCount;
}
