// Stand-in for the UMP consent request (unreachable here): its fields.
package request;

/** Body of a consent request. */
public class ConsentRequest {
    public Object appId;
    public Object deviceInfo;
    public Object languageCode;
    public Object underAgeOfConsent;
    public Object storedInfos;
    public Object screenInfo;
    public Object appInfo;
    public Object sdkInfo;
    public Object debugParams;
}
