// Stand-in for the mimo SDK's touch record: where a tap went down and up, and the view's size.
package app.listener;

public class TouchInfo {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int width;
    public int height;

    @Override
    public String toString() {
        return downX + "," + downY + "," + upX + "," + upY + "," + width + "," + height;
    }
}
