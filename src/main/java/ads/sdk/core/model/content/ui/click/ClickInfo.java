/*
 * Holds one click's coordinates and a creative size as public mutable fields; toString prints them
 * under the label MaterialClickInfo.
 */
package ads.sdk.core.model.content.ui.click;

public class ClickInfo {
    public String creativeSize;
    /**
     * Boxed Integer, so a coordinate may be null and then prints as null.
     */
    public Integer clickX;
    public Integer clickY;

    public ClickInfo(Integer clickX, Integer clickY, String creativeSize) {
        this.clickX = clickX;
        this.clickY = clickY;
        this.creativeSize = creativeSize;
    }

    @Override
    public String toString() {
        return "MaterialClickInfo{" +
                "clickX=" + clickX +
                ", clickY=" + clickY +
                ", creativeSize='" + creativeSize + '\'' +
                '}';
    }
}
