// Stand-in for Huawei HMS com.huawei.hms.push.RemoteMessage, written for this project (the HMS SDK is
// not served by Maven Central). On a device without Huawei Mobile Services no message ever arrives; this
// is the value an HmsMessageService subclass receives when one is handed to it (e.g. by a test). It keeps
// the data payload as sent: getData returns it, getDataOfMap reads it as a JSON object (empty map when it
// is not one).
package com.huawei.hms.push;

import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RemoteMessage {
    private final String messageId;
    private final String from;
    private final String data;
    private final Notification notification;

    public RemoteMessage(String messageId, String from, String data, Notification notification) {
        this.messageId = messageId;
        this.from = from;
        this.data = data;
        this.notification = notification;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getFrom() {
        return from;
    }

    public String getData() {
        return data;
    }

    public Map<String, String> getDataOfMap() {
        Map<String, String> map = new HashMap<>();
        if (data == null) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, json.optString(key));
            }
        } catch (JSONException e) {
            return Collections.emptyMap();
        }
        return map;
    }

    // Null for a data-only message.
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;
        private final Uri imageUrl;

        public Notification(String title, String body, Uri imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }
    }
}
