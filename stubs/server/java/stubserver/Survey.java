/*
 * Stand-in for the app's servers, written for this project: the operator API's survey route, which
 * takes players' reviews of the app and keeps them. A review needs a rating of 1 to 5 and a
 * description of at most 500 characters; otherwise it is refused (400) with the field's name as
 * errorMessage.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

public final class Survey {
    private static final Gson gson = new Gson();
    private static final List<JsonObject> reviews = new ArrayList<>();

    private Survey() {}

    /** The reviews taken so far, oldest first. */
    public static synchronized List<JsonObject> reviews() {
        return new ArrayList<>(reviews);
    }

    /** POST api/v1/survey/review {rating, description, appVersion, countryCode, customerId, firstName, phoneNumber, languageCode, platform}. */
    static synchronized StubServer.Response review(StubServer.Request request) {
        JsonObject review = gson.fromJson(request.text(), JsonObject.class);
        int rating = review.has("rating") ? review.get("rating").getAsInt() : 0;
        String description = review.has("description") ? review.get("description").getAsString() : "";
        String invalid = rating < 1 || rating > 5 ? "rating" : description.length() > 500 ? "description" : null;
        if (invalid != null) {
            JsonObject error = new JsonObject();
            error.addProperty("errorMessage", invalid);
            error.addProperty("errorCode", 400);
            return StubServer.Response.json(400, error.toString());
        }
        reviews.add(review);
        return StubServer.Response.json(200, "{}");
    }
}
