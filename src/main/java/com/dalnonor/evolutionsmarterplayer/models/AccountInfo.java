package com.dalnonor.evolutionsmarterplayer.models;

import java.io.Serializable;

/**
 * Response of the account call, made of a user block and a server block.
 */
public class AccountInfo implements Serializable {
    /**
     * Either block is null if its key is missing from the response.
     */
    @com.b.b.a.a_2
    @com.b.b.a.c_2(a = "user_info")
    private UserInfo userInfo;
    @com.b.b.a.a_2
    @com.b.b.a.c_2(a = "server_info")
    private ServerInfo serverInfo;

    public UserInfo getUserInfo() { return userInfo; }
    public ServerInfo getServerInfo() { return serverInfo; }

    /**
     * Most values stay strings as sent, and only auth is read as a number.
     */
    public static class UserInfo implements Serializable {
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "username")
        private String username;
        /**
         * The password comes back from the server and is kept in this Serializable object.
         */
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "password")
        private String password;
        /**
         * auth is an Integer and is null when the key is absent.
         */
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "auth")
        private Integer auth;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "status")
        private String status;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "exp_date")
        private String expDate;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "is_trial")
        private String isTrial;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "active_cons")
        private String activeCons;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "created_at")
        private String createdAt;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "max_connections")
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
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "url")
        private String url;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "port")
        private String port;
        @com.b.b.a.a_2
        @com.b.b.a.c_2(a = "server_protocol")
        private String serverProtocol;

        public String getUrl() { return url; }
        public String getPort() { return port; }
        public String getServerProtocol() { return serverProtocol; }
    }
}
