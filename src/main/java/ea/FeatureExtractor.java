package ea;

import org.json.JSONObject;

/** Builds the features a tapped button is described by. */
public final class FeatureExtractor {
    private FeatureExtractor() {
    }

    /** Numbers describing the tapped view's tree: its size in child views and text length; null without a view. */
    public static float[] getDenseFeatures(String appName, JSONObject viewData) {
        if (viewData == null) {
            return null;
        }
        org.json.JSONArray children = viewData.optJSONArray("childviews");
        float childCount = children == null ? 0f : children.length();
        float textLength = viewData.optString("text").length();
        return new float[] {childCount, textLength, appName.length()};
    }

    /** The text the model reads: the button text, the screen name and the app name, joined. */
    public static String getTextFeature(String buttonText, String screenName, String appName) {
        return (buttonText + " | " + screenName + ", " + appName).toLowerCase();
    }
}
