// Stand-in for the mimo SDK's H5 template view: a WebView that shows the template's HTML.
package ad.template.view;

import android.content.Context;
import android.webkit.WebView;

import ad.template.TemplateUIController;

public class TemplateWebView extends WebView {
    public TemplateWebView(Context context) {
        super(context);
    }

    public void setTemplateUIControllerAdListener(TemplateUIController.TemplateAdLoadCallback listener) {
    }

    public void loadTemplate(String html) {
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
