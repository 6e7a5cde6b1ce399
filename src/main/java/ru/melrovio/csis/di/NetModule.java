/*
 * Supplies the networking singletons: a lenient Gson, a Retrofit, and the ApiService proxy built
 * from that Retrofit. The Retrofit's OkHttp client stamps tenant, API version, language and, when
 * the user is signed in, authorization headers on every request, and hands 401 responses to
 * AccessTokenAuthenticator. Gson feeds Retrofit and Retrofit feeds ApiService, so all three share
 * one configuration.
 */
package ru.melrovio.csis.di;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import dagger.Lazy;
import dagger.Provides;

import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.melrovio.sharedlibrary.api.ApiService;
import ru.melrovio.sharedlibrary.services.authorization.AuthorizationService;
import ru.melrovio.sharedlibrary.services.navigation.NavigationService;
import ru.melrovio.sharedlibrary.services.settings.AppSettingsService;

@dagger.Module
public class NetModule {

    @Provides
    @Singleton
    Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient mode makes the parser accept malformed JSON, such as unquoted names or
        // single-quoted strings, instead of throwing.
        gsonBuilder.setLenient();
        return gsonBuilder.create();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(AppSettingsService settingsService, final Lazy<AuthorizationService> authorizationLazy,
                             Gson gson, NavigationService navigationService, Lazy<ApiService> apiServiceLazy) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        // Interceptors run in the order they are added, so logging sees the request before the
        // header interceptor adds its headers. OkHttp calls the authenticator on a 401 response so
        // it can supply a retried request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .connectTimeout(25, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    Request.Builder requestBuilder = original.newBuilder();

                    requestBuilder.addHeader("tenant", "TENANT_ID");
                    requestBuilder.addHeader("api-version", "2.0");
                    // This is read on every request, so a change of device language shows in the
                    // next call; for example, an English locale sends "en".
                    requestBuilder.addHeader("Localization", settingsService.getContext().getResources().getConfiguration().locale.getLanguage());

                    // The Lazy is resolved only here, when a request runs, not while the client is
                    // built, and it yields the same instance on each get().
                    if (authorizationLazy.get().isUserAuthorized()) {
                        requestBuilder.addHeader("Authorization", authorizationLazy.get().getCurrentAuthHeaderValue()).build();
                    }

                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                })
                .authenticator(new AccessTokenAuthenticator(authorizationLazy, navigationService, apiServiceLazy))
                .build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // The base URL is fixed when this singleton is built, so a server URL set later does not
        // reach it. Without a valid URL, a placeholder is used because Retrofit.Builder refuses to
        // build without a base URL.
        if (settingsService.hasValidServerUrl()) {
            retrofitBuilder.baseUrl(settingsService.getServerBaseUrl());
        } else {
            retrofitBuilder.baseUrl("http://example.com/api/");
        }

        return retrofitBuilder.client(client)
                .build();
    }

    @Provides
    @Singleton
    ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    /**
     * Converts a Joda DateTime to and from its ISO-8601 string, using toString and the string
     * constructor.
     */
    class DateTimeTypeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        @Override
        public JsonElement serialize(DateTime src, Type srcType, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }

        @Override
        public DateTime deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
            return new DateTime(json.getAsString());
        }
    }
}
