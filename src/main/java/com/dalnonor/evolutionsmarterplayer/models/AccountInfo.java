package com.dalnonor.evolutionsmarterplayer.models;

import java.io.Serializable;

/**
 * Response of the account call, made of a user block and a server block.
 */
public class AccountInfo implements Serializable {
    /**
     * Either block is null if its key is missing from the response.
     */
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("user_info")
    private UserInfo userInfo;
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() { return userInfo; }
    public ServerInfo getServerInfo() { return serverInfo; }

    /**
     * Most values stay strings as sent, and only auth is read as a number.
     */
    public static class UserInfo implements Serializable {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("username")
        private String username;
        /**
         * The password comes back from the server and is kept in this Serializable object.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("password")
        private String password;
        /**
         * auth is an Integer and is null when the key is absent.
         */
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("auth")
        private Integer auth;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("status")
        private String status;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("exp_date")
        private String expDate;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("is_trial")
        private String isTrial;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("active_cons")
        private String activeCons;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("created_at")
        private String createdAt;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("max_connections")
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

    /**
     * The host, port and protocol are separate strings, so any URL built from them has to be put
     * together by the caller.
     */
    public static class ServerInfo implements Serializable {
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("url")
        private String url;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("port")
        private String port;
        @com.google.gson.annotations.Expose
        @com.google.gson.annotations.SerializedName("server_protocol")
        private String serverProtocol;

        public String getUrl() { return url; }
        public String getPort() { return port; }
        public String getServerProtocol() { return serverProtocol; }
    }
}
