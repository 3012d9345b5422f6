// Stand-in for the PPS kit VAST parser base: reads the Ad elements of a VAST document.
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.vast.VastContent;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class VastParser {
    public abstract void parseContent(XmlPullParser parser, VastContent content);

    public abstract List<VastContent> parseVastContents(XmlPullParser parser);

    public static Vast parseVast(XmlPullParser parser) throws XmlPullParserException, IOException {
        Vast vast = new Vast();
        VastContent content = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                String name = parser.getName();
                if ("Ad".equals(name)) {
                    content = new VastContent();
                    content.id = parser.getAttributeValue(null, "id");
                } else if (content != null) {
                    if ("AdTitle".equals(name)) {
                        content.adTitle = parser.nextText().trim();
                    } else if ("Impression".equals(name)) {
                        content.impressions.add(parser.nextText().trim());
                    } else if ("MediaFile".equals(name)) {
                        content.mediaFiles.add(parser.nextText().trim());
                    }
                }
            } else if (event == XmlPullParser.END_TAG && "Ad".equals(parser.getName()) && content != null) {
                vast.vastContents.add(content);
                content = null;
            }
        }
        return vast;
    }

    public static class Vast {
        public List<VastContent> vastContents = new ArrayList<>();
    }
}
