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
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "Ad".equals(parser.getName())) {
                vast.vastContents.add(new VastContent());
            }
        }
        return vast;
    }

    public static class Vast {
        public List<VastContent> vastContents = new ArrayList<>();
    }
}
