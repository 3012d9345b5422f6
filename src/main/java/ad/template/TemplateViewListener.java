package ad.template;

/**
 * Keeps the controller so callbacks from the template view can reach it.
 */
public class TemplateViewListener implements FeedbackViewModelInitializer.FeedbackCallback {
    public final FeedbackViewModelInitializer controller;

    public TemplateViewListener(FeedbackViewModelInitializer feedbackViewModelInitializer) {
        this.controller = feedbackViewModelInitializer;
    }

}
