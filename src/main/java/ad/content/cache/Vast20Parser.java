/*
 * VAST parser that hands the whole document to VastParser.parseVast and returns its content list;
 * parseContent does nothing.
 */
package ad.content.cache;

import com.huawei.openalliance.ad.ppskit.beans.vast.VastContent;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class Vast20Parser extends VastParser {

    @Override
    public void parseContent(XmlPullParser xmlPullParser, VastContent vastContent) {
    }

    @Override
    public List<VastContent> parseVastContents(XmlPullParser xmlPullParser) {
        List<VastContent> vastContents = new ArrayList<>();
        try {
            vastContents = VastParser.parseVast(xmlPullParser).vastContents;
        } catch (Throwable th) {
            AdLogger2.e("Vast20Parser", "read vast content error: %s", th.getClass().getSimpleName());
        }
        return vastContents;
    }
}
