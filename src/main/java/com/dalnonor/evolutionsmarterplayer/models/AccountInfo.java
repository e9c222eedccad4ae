/*
 * Holds the decoded reply to the account request, which is a user_info object and a server_info
 * object, each mapped to a nested class by its JSON key. Gson fills the private fields directly,
 * and the classes offer getters only, so nothing in them can be changed after decoding. Keys
 * missing from the reply leave the fields null. Both nested classes are Serializable as well,
 * which Java serialization needs in order to write an AccountInfo as a whole.
 */
package com.dalnonor.evolutionsmarterplayer.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInfo implements Serializable {
    @Expose
    @SerializedName("user_info")
    private UserInfo userInfo;
    @Expose
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() { return userInfo; }
    public ServerInfo getServerInfo() { return serverInfo; }

    public static class UserInfo implements Serializable {
        @Expose
        @SerializedName("username")
        private String username;
        @Expose
        @SerializedName("password")
        private String password;
        /**
         * auth is a boxed Integer, so it is null when the key is absent, and unboxing that null to
         * int throws NullPointerException. Gson still parses a quoted numeric string such as "1",
         * but a non-numeric one fails the whole decode.
         */
        @Expose
        @SerializedName("auth")
        private Integer auth;
        @Expose
        @SerializedName("status")
        private String status;
        @Expose
        @SerializedName("exp_date")
        private String expDate;
        @Expose
        @SerializedName("is_trial")
        private String isTrial;
        @Expose
        @SerializedName("active_cons")
        private String activeCons;
        @Expose
        @SerializedName("created_at")
        private String createdAt;
        @Expose
        @SerializedName("max_connections")
        private String maxConnections;

        public String getUsername() { return username; }
        public String getPassword() { return password; }
        public Integer getAuth() { return auth; }
        public String getStatus() { return status; }
        public String getExpDate() { return expDate; }
        public String getIsTrial() { return isTrial; }
        public String getActiveCons() { return activeCons; }
        public String getCreatedAt() { return createdAt; }
        public String getMaxConnections() { return maxConnections; }
    }

    public static class ServerInfo implements Serializable {
        @Expose
        @SerializedName("url")
        private String url;
        @Expose
        @SerializedName("port")
        private String port;
        @Expose
        @SerializedName("server_protocol")
        private String serverProtocol;

        public String getUrl() { return url; }
        public String getPort() { return port; }
        public String getServerProtocol() { return serverProtocol; }
    }
}
