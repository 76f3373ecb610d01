// Small replacement of the cn.itsite.abase library for this app, written from the app's callers.
package cn.itsite.abase.network.http;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services. The server's address is the system property "server.url"; the
 * URLs below follow from it and are recomputed, with the Retrofit instance, when getService sees
 * that the property has changed.
 */
public class HttpHelper {
    private static final String SERVER_URL_PROPERTY = "server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/";

    public static String BASE_URL;
    public static String MP3_URL;
    public static String WEATHER_URL;

    private static Retrofit sRetrofit;

    static {
        serverUrl();
    }

    /** Reads the property and, if it differs from BASE_URL, recomputes the URLs. */
    private static boolean serverUrl() {
        String url = System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
        if (!url.endsWith("/")) {
            url += "/";
        }
        if (url.equals(BASE_URL)) {
            return false;
        }
        BASE_URL = url;
        MP3_URL = url + "mp3/";
        WEATHER_URL = url + "v3/weather/weatherInfo";
        return true;
    }

    public static synchronized <T> T getService(Class<T> service) {
        if (serverUrl() || sRetrofit == null) {
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return sRetrofit.create(service);
    }
}
