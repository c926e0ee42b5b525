// Stand-in for a UMP form web-view provider (unreachable here): stores its inputs.
package app.consent;

/** Provider of the consent form's web view. */
public class WebViewHolder {
    public final ApplicationHolder application;
    public final Providers handler;
    public final Providers provider;

    public WebViewHolder(ApplicationHolder application, Providers handler, Providers provider) {
        this.application = application;
        this.handler = handler;
        this.provider = provider;
    }
}
