package com.dalnonor.evolutionsmarterplayer.api;

import b.x;

import d.m;

import java.util.concurrent.TimeUnit;

/**
 * Builds the HTTP client and the service adapter that every PlayerApi call goes through.
 */
public class ApiClientFactory {
    /**
     * baseUrl is passed straight to the builder, and each call appends "player_api.php" to it.
     */
    public static m buildRetrofit(String baseUrl) {
        // 120-second timeouts
        x client = new x.a_2()
                .a(120L, TimeUnit.SECONDS)
                .c(120L, TimeUnit.SECONDS)
                .b(120L, TimeUnit.SECONDS)
                .a(false)
        .a();

        // The converter factory added here turns response bodies into the model classes, using the
        // serialized names declared on their fields.
        return new m.a_2()
                .a(baseUrl)
                .a(client)
                .a(d.a.a.a_2.a())
                .a();
    }
}
