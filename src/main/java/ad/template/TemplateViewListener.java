/*
 * Gives template view callbacks the controller, and ViewCloseTask reaches the container and view
 * through it.
 */
package ad.template;

public class TemplateViewListener implements TemplateUIController.TemplateAdLoadCallback {
    public final TemplateUIController controller;

    public TemplateViewListener(TemplateUIController feedbackViewModelInitializer) {
        this.controller = feedbackViewModelInitializer;
    }

}
